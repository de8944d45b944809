/*
 * Binds the field_status_log_item layout, whose ConstraintLayout root holds two text views.
 * inflate creates the tree and bind fetches both children by id into final fields, throwing if
 * either is absent, so a built instance never holds a null view.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;

public final class FieldStatusLogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView logEntryTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private so that bind, after finding both views, is the only way to create an instance.
   */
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
    // The parent, when given, only supplies layout params; attaching happens after inflation so
    // bind receives the item's own root.
    View root = inflater.inflate(R.layout.field_status_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldStatusLogItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // logEntryTextView is checked first, so if both views are missing the message names
      // logEntryTextView.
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FieldStatusLogItemBinding((ConstraintLayout) rootView, logEntryTextView,
          timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
