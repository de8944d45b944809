/*
 * Binds the field_header layout: one ImageView, goodsImageView, inside a ConstraintLayout root.
 * inflate creates the tree, and bind checks for the image view and throws a NullPointerException
 * with its resource name if it is absent. bind is also applied to an included header view of
 * another layout, so this check can fail from there.
 */
package ru.calvotor.darkstore.feature_survey.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.feature_survey.R;

@SuppressWarnings("VisibleForTests")
public final class FieldHeaderBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * The only required child; bind throws if no view with R.id.goodsImageView exists under root.
     */
    @NonNull
    public final ImageView goodsImageView;

    private FieldHeaderBinding(final ConstraintLayout rootView,
                               final ImageView goodsImageView) {
        this.rootView = rootView;
        this.goodsImageView = goodsImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FieldHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated detached so bind receives the layout root. Attaching to parent with a true flag
        // needs parent to be non-null.
        final var root = inflater.inflate(R.layout.field_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FieldHeaderBinding bind(@NonNull final View root) {
        // With a single lookup, a failure always reports R.id.goodsImageView.
        int id;
        missingId:
        {
            id = R.id.goodsImageView;
            ImageView goodsImageView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (goodsImageView == null) {
                break missingId;
            }

            // Requires root to be a ConstraintLayout, or the cast throws ClassCastException.
            return new FieldHeaderBinding((ConstraintLayout) root, goodsImageView);
        }
        final var missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
