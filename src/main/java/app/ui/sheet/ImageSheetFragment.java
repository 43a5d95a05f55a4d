package app.ui.sheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.brimevo.magnusalpha.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import app.ui.binding.BottomSheetBindingBase;

/**
 * Bottom sheet with an offer's image, its description and a "more" action for its URL.
 * imageAdType "AppIcon" shows the image as a small icon beside the text; any other type shows it
 * as a large card above the text.
 */
public class ImageSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set by the caller before the sheet is shown. These are plain fields, not arguments, so a
     * sheet the system recreates starts with all five null.
     */
    public String imageUrl;
    public String description;
    public String url;
    public String imageAdType;
    public BottomSheetBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet, container, false);
        View root = binding.getRoot();

        // The base binding names these views by position: rootLayout is the icon row
        // (appIconLayout), descriptionText its text, titleText the card's text.
        ImageView image;
        // Constant first, so a null type is not an error and falls to the card layout.
        if ("AppIcon".equals(imageAdType)) {
            root.findViewById(R.id.card_view).setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            image = root.findViewById(R.id.icAppIcon);
            binding.descriptionText.setText(description);
        } else {
            // In card mode the icon row is hidden, so only the large image and titleText show.
            binding.rootLayout.setVisibility(View.GONE);
            image = binding.aspectImage;
            binding.titleText.setText(description);
        }
        // Picasso refuses an empty path; without an image the layout's placeholder stays.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl).into(image);
        }

        // contentLayout is moreLayout, actionButton the button inside it.
        if (!TextUtils.isEmpty(url)) {
            // The row and its button share one listener, so either opens the browser sheet. Tests
            // find that sheet by this tag.
            View.OnClickListener openUrl = v -> InAppSheetFragment.newInstance(url)
                    .show(getParentFragmentManager(), "InAppBrowserSheetDialog");
            binding.contentLayout.setOnClickListener(openUrl);
            binding.actionButton.setOnClickListener(openUrl);
        } else {
            // Without a URL the whole row is hidden, so there is nothing to tap.
            binding.contentLayout.setVisibility(View.GONE);
        }

        // iconImage is the close view.
        binding.iconImage.setOnClickListener(v -> dismiss());
        return root;
    }
}
