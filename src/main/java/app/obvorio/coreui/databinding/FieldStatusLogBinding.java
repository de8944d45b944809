/*
 * Binds the field_status_log layout, a FrameLayout root whose children include an arrow ImageView,
 * three LinearLayout containers, a divider, and header and status HiveAppTextViews. The inflate
 * overloads create the tree and pass its root to bind. bind looks up all seven children by ID in a
 * fixed order and hands them to the private constructor. The first lookup that returns null ends
 * bind with a NullPointerException naming that ID, so a binding is only built when every field
 * holds a view.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class FieldStatusLogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    /**
     * R.id values are shared across the module's layouts, but lookups start at this binding's
     * root, so a view with the same ID in another tree is never picked up.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * The divider is held as a plain View; only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout statusActualContainer;

    @NonNull
    public final HiveAppTextView statusHeaderTextView;

    @NonNull
    public final LinearLayout statusLogContainer;

    @NonNull
    public final HiveAppTextView statusTextView;

    private FieldStatusLogBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView arrowImageView, @NonNull LinearLayout container,
            @NonNull View divider, @NonNull LinearLayout statusActualContainer,
            @NonNull HiveAppTextView statusHeaderTextView,
            @NonNull LinearLayout statusLogContainer, @NonNull HiveAppTextView statusTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.container = container;
        this.divider = divider;
        this.statusActualContainer = statusActualContainer;
        this.statusHeaderTextView = statusHeaderTextView;
        this.statusLogContainer = statusLogContainer;
        this.statusTextView = statusTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldStatusLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FieldStatusLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that bind gets the FrameLayout root rather
        // than parent.
        View root = inflater.inflate(R.layout.field_status_log, parent, false);
        // The root is added to parent by hand, so parent must be non-null when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FieldStatusLogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block to the throw below; the return at its end
        // runs only when all seven views are found.
        missingId: {
            // id is assigned before each lookup so that after a break it names the missing view.
            // For example, if divider is absent, arrowImageView and container pass and the message
            // names divider.
            id = R.id.arrowImageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            // findChildViewById looks only among the views under rootView and returns null when
            // none has this ID.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.statusActualContainer;
            LinearLayout statusActualContainer = ViewBindings.findChildViewById(rootView, id);
            if (statusActualContainer == null) {
                break missingId;
            }

            id = R.id.statusHeaderTextView;
            HiveAppTextView statusHeaderTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusHeaderTextView == null) {
                break missingId;
            }

            id = R.id.statusLogContainer;
            LinearLayout statusLogContainer = ViewBindings.findChildViewById(rootView, id);
            if (statusLogContainer == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            HiveAppTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FieldStatusLogBinding((FrameLayout) rootView, arrowImageView, container, divider,
                    statusActualContainer, statusHeaderTextView, statusLogContainer, statusTextView);
        }
        // getResourceName turns the numeric ID into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
