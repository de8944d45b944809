/*
 * Binds the field_search_item layout, a FrameLayout root holding a divider view, an ImageView and
 * a HiveAppTextView. inflate builds the tree and passes the root to bind. bind looks up the three
 * children by ID in the order divider, image, text. It stops at the first missing one and throws a
 * NullPointerException that names it.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class FieldSearchItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The divider is held as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View attributeDivider;

    @NonNull
    public final ImageView attributeImage;

    @NonNull
    public final HiveAppTextView attributeText;

    private FieldSearchItemBinding(@NonNull FrameLayout rootView, @NonNull View attributeDivider,
            @NonNull ImageView attributeImage, @NonNull HiveAppTextView attributeText) {
        this.rootView = rootView;
        this.attributeDivider = attributeDivider;
        this.attributeImage = attributeImage;
        this.attributeText = attributeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FieldSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the FrameLayout root; parent only supplies its
        // LayoutParams.
        View root = inflater.inflate(R.layout.field_search_item, parent, false);
        // Attaching by hand needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FieldSearchItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any null lookup breaks out of this block to the throw, skipping the return.
        missingId: {
            // id is set before each lookup. For example, if only attributeText is missing, the
            // first two lookups pass and the exception names attributeText.
            id = R.id.attributeDivider;
            View attributeDivider = ViewBindings.findChildViewById(rootView, id);
            if (attributeDivider == null) {
                break missingId;
            }

            id = R.id.attributeImage;
            ImageView attributeImage = ViewBindings.findChildViewById(rootView, id);
            if (attributeImage == null) {
                break missingId;
            }

            id = R.id.attributeText;
            HiveAppTextView attributeText = ViewBindings.findChildViewById(rootView, id);
            if (attributeText == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FieldSearchItemBinding((FrameLayout) rootView, attributeDivider, attributeImage,
                    attributeText);
        }
        // id still holds the ID of the failed lookup, turned here into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
