/*
 * Gives typed access to a small ConstraintLayout-rooted layout that holds one radio button and one
 * text view. inflate creates the tree and hands it to bind. bind looks up the text first and the
 * button second, then throws a NullPointerException naming whichever id is missing first. If both
 * are absent, only the text's id is reported.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldRadioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppTextView fieldContentText;

  /**
   * Typed as AppCompatRadioButton, so a child with this id that is a plain RadioButton makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton radioBtn;

  private FieldRadioItemBinding(@NonNull ConstraintLayout rootView,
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
  public static FieldRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. Attaching happens only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.field_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, but the cast happens only at construction, after both
   * lookups have succeeded.
   */
  @NonNull
  public static FieldRadioItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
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

      return new FieldRadioItemBinding((ConstraintLayout) rootView, fieldContentText, radioBtn);
    }
    // For example, when only radioBtn is missing, the first lookup passes, id becomes
    // R.id.radioBtn, and that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
