/*
 * Binds the field_status_log_item layout: a ConstraintLayout root holding two plain TextViews, one
 * for the log entry and one for the time. inflate builds the tree and passes the root to bind.
 * bind finds both text views by ID and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;

public final class FieldStatusLogItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both text views here are plain TextViews, not the HiveAppTextView used by the other bindings
     * in this package.
     */
    @NonNull
    public final TextView logEntryTextView;

    @NonNull
    public final TextView timeTextView;

    private FieldStatusLogItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView logEntryTextView, @NonNull TextView timeTextView) {
        this.rootView = rootView;
        this.logEntryTextView = logEntryTextView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldStatusLogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FieldStatusLogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout's own ConstraintLayout root.
        View root = inflater.inflate(R.layout.field_status_log_item, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FieldStatusLogItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // logEntryTextView is checked first; if both views are missing the message names it, and
        // id keeps whichever ID failed.
        missingId: {
            id = R.id.logEntryTextView;
            TextView logEntryTextView = ViewBindings.findChildViewById(rootView, id);
            if (logEntryTextView == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FieldStatusLogItemBinding((ConstraintLayout) rootView, logEntryTextView,
                    timeTextView);
        }
        // The failed ID's resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
