/*
 * Base for a settings layout with an expandable legal card: the constructor receives nine views
 * and keeps six as public final fields, leaving arrowNotifications, arrowShare and
 * textNotifications unstored. localFieldCount is handed to ViewDataBinding for its observable
 * field tracking.
 */
package app.ui.binding;

import android.view.View;

public abstract class ExpandableCardBaseBinding extends androidx.databinding.ViewDataBinding {

        // views
        public final android.widget.TextView enableDisableNotifications;
        public final com.brimevo.utils.ExpandableCardView legalCard;
        public final android.widget.RelativeLayout notificationLayout;
        public final android.widget.RelativeLayout shareLayout;
        public final android.widget.TextView versionText;
        public final android.widget.RelativeLayout versionLayout;

        /**
         * Arguments are matched by position only; both arrows are AppCompatImageViews and three
         * arguments are RelativeLayouts, so a swapped pair would still compile and bind the wrong
         * view.
         */
        public ExpandableCardBaseBinding(Object bindingComponent, View root,
                                                            int localFieldCount, androidx.appcompat.widget.AppCompatImageView arrowNotifications, androidx.appcompat.widget.AppCompatImageView arrowShare, android.widget.TextView enableDisableNotifications, com.brimevo.utils.ExpandableCardView legalCard, android.widget.RelativeLayout notificationLayout, android.widget.RelativeLayout shareLayout, android.widget.TextView textNotifications, android.widget.TextView versionText, android.widget.RelativeLayout versionLayout
                                    ) {
            super(bindingComponent, root, localFieldCount);
            this.enableDisableNotifications = enableDisableNotifications;
            this.legalCard = legalCard;
            this.notificationLayout = notificationLayout;
            this.shareLayout = shareLayout;
            this.versionText = versionText;
            this.versionLayout = versionLayout;
        }

}
