package com.brimevo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical card whose first child is its header; a tap on the header shows or hides the other
 * children, which start hidden.
 */
public class ExpandableCardView extends LinearLayout {

    private boolean expanded;

    public ExpandableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the children exist; all but the header start hidden.
        setExpanded(false);
        // The card needs at least one child: getChildAt(0) is null otherwise and this throws.
        getChildAt(0).setOnClickListener(v -> setExpanded(!expanded));
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
    }
}
