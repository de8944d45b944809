/*
 * Binds a ConstraintLayout row from R.layout.layout_defect_field that holds two text views, label
 * and value. inflate creates the root and defers to bind. bind looks up label first and then
 * value, and returns a binding only when both exist; otherwise it throws NullPointerException
 * naming the missing id.
 */
package ru.calvotor.darkstore.feature_supply_defects.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply_defects.R;

public final class LayoutDefectFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppTextView label;

  @NonNull
  public final HiveAppTextView value;

  /**
   * Only bind calls this, after both children have been checked as non-null.
   */
  private LayoutDefectFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppTextView label, @NonNull HiveAppTextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefectFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root and not the parent; a
    // parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_defect_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefectFieldBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // label is checked before value, so if both are missing the error names label.
      id = R.id.label;
      HiveAppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      HiveAppTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutDefectFieldBinding((ConstraintLayout) rootView, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
