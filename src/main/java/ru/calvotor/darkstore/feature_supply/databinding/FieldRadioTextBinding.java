/*
 * Binds the field_radio_text layout, whose root is a ConstraintLayout, to a HiveAppTextView and an
 * AppCompatRadioButton. inflate builds the view tree and hands its root to bind. bind finds both
 * children by id and throws if either one is missing.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FieldRadioTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppTextView fieldContentText;

  @NonNull
  public final AppCompatRadioButton radioBtn;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private FieldRadioTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppTextView fieldContentText, @NonNull AppCompatRadioButton radioBtn) {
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
  public static FieldRadioTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldRadioTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.field_radio_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldRadioTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The text view is checked first, so if both views are missing, the error names
    // fieldContentText.
    missingId: {
      id = R.id.fieldContentText;
      HiveAppTextView fieldContentText = ViewBindings.findChildViewById(rootView, id);
      if (fieldContentText == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      AppCompatRadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FieldRadioTextBinding((ConstraintLayout) rootView, fieldContentText, radioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name returned by getResourceName for
    // the last id tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
