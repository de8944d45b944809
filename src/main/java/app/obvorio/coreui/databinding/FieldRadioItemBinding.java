/*
 * Binds the field_radio_item layout, whose root is a ConstraintLayout. inflate builds the view
 * tree and passes its root to bind. bind finds the HiveAppTextView content text and the
 * RadioButton by ID and throws, naming the first one that is absent.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class FieldRadioItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HiveAppTextView fieldContentText;

    @NonNull
    public final RadioButton radioBtn;

    private FieldRadioItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull HiveAppTextView fieldContentText, @NonNull RadioButton radioBtn) {
        this.rootView = rootView;
        this.fieldContentText = fieldContentText;
        this.radioBtn = radioBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FieldRadioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout's root and not parent; parent only
        // supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.field_radio_item, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FieldRadioItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A missing view jumps past the return to the throw. fieldContentText is checked first, so
        // if both views are missing the message names fieldContentText.
        missingId: {
            id = R.id.fieldContentText;
            HiveAppTextView fieldContentText = ViewBindings.findChildViewById(rootView, id);
            if (fieldContentText == null) {
                break missingId;
            }

            id = R.id.radioBtn;
            RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FieldRadioItemBinding((ConstraintLayout) rootView, fieldContentText, radioBtn);
        }
        // id still holds the ID of the lookup that failed, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
