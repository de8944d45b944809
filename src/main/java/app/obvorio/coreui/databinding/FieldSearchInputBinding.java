/*
 * Binds the field_search_input layout, a FrameLayout root holding an ImageView named editAction
 * and a HiveAppEditText. The inflate overloads create the tree and hand its root to bind. bind
 * looks up both children by ID and throws, naming the first missing one, so the returned binding
 * never holds a null view.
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
import app.obvorio.coreui.widget.HiveAppEditText;

public final class FieldSearchInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView editAction;

    @NonNull
    public final HiveAppEditText editFieldText;

    private FieldSearchInputBinding(@NonNull FrameLayout rootView, @NonNull ImageView editAction,
            @NonNull HiveAppEditText editFieldText) {
        this.rootView = rootView;
        this.editAction = editAction;
        this.editFieldText = editFieldText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FieldSearchInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for LayoutParams; attachToRoot stays false so bind gets the
        // FrameLayout root.
        View root = inflater.inflate(R.layout.field_search_input, parent, false);
        // The root is added to parent by hand, which requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FieldSearchInputBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // editAction is checked before editFieldText, so if both are missing the message names
        // editAction.
        missingId: {
            // id is assigned before each lookup so that after a break it names the view that was
            // not found.
            id = R.id.editAction;
            ImageView editAction = ViewBindings.findChildViewById(rootView, id);
            if (editAction == null) {
                break missingId;
            }

            id = R.id.editFieldText;
            HiveAppEditText editFieldText = ViewBindings.findChildViewById(rootView, id);
            if (editFieldText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root must be a FrameLayout, or the cast
            // throws ClassCastException.
            return new FieldSearchInputBinding((FrameLayout) rootView, editAction, editFieldText);
        }
        // The message carries the resource name of the failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
