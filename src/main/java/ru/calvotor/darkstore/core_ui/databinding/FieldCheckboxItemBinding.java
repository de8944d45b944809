/*
 * Gives typed access to the field_checkbox_item layout: a ConstraintLayout root holding a
 * HiveAppCheckBox and a HiveAppTextView. inflate builds the tree from the resource and passes it
 * to bind, which finds both children by id. Only then does bind construct the binding through the
 * private constructor. If either child is absent, bind throws instead of returning, so every field
 * of a returned binding is set.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppCheckBox;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppCheckBox checkbox;

  @NonNull
  public final HiveAppTextView fieldContentText;

  private FieldCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppCheckBox checkbox, @NonNull HiveAppTextView fieldContentText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.fieldContentText = fieldContentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is not attached
    // anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes layout params. Attaching is
    // done below by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.field_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldCheckboxItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.checkbox;
      HiveAppCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fieldContentText;
      HiveAppTextView fieldContentText = ViewBindings.findChildViewById(rootView, id);
      if (fieldContentText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FieldCheckboxItemBinding((ConstraintLayout) rootView, checkbox, fieldContentText);
    }
    // Example: when checkbox is missing, the block exits right after the first lookup with id
    // still equal to R.id.checkbox. fieldContentText is never searched, and the message names the
    // checkbox id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
