/*
 * Binds the field_tags layout, a ConstraintLayout root holding one Material ChipGroup. inflate
 * builds the tree and passes the root to bind. bind looks up the ChipGroup by ID and either
 * returns the binding or throws a NullPointerException that names the missing ID.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;

import com.google.android.material.chip.ChipGroup;

public final class FieldTagsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the only child view the binding exposes; callers reach the chips through it.
     */
    @NonNull
    public final ChipGroup chipGroup;

    private FieldTagsBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FieldTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the ConstraintLayout root rather than
        // parent.
        View root = inflater.inflate(R.layout.field_tags, parent, false);
        // Attaching by hand needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FieldTagsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, a break here always means chipGroup was not found, and id holds
        // R.id.chipGroup.
        missingId: {
            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FieldTagsBinding((ConstraintLayout) rootView, chipGroup);
        }
        // The message carries the resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
