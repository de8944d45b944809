/*
 * Binds field_assignment_time_input, a LinearLayout holding an error text view and a time edit
 * text. It is either inflated on its own or bound from an included root, as
 * FieldAssignmentRadioEditBinding does. bind requires both children and throws
 * NullPointerException naming the first one it cannot find.
 */
package ru.calvotor.darkstore.feature_assignment.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_assignment.R;

/**
 * View binding for the {@code field_assignment_time_input} layout.
 */
public final class FieldAssignmentTimeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView errorText;

  @NonNull
  public final HiveAppEditText timeEditText;

  private FieldAssignmentTimeInputBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView errorText, @NonNull HiveAppEditText timeEditText) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.timeEditText = timeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldAssignmentTimeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller supplies a container and layout params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldAssignmentTimeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here; addView does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.field_assignment_time_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldAssignmentTimeInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // errorText is checked before timeEditText, so when both are absent only errorText appears in
    // the message.
    missingId: {
      id = R.id.errorText;
      HiveAppTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.timeEditText;
      HiveAppEditText timeEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeEditText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FieldAssignmentTimeInputBinding((LinearLayout) rootView, errorText, timeEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
