/*
 * Holds typed references to the views of the field_checkbox_item layout. The root is a FrameLayout
 * holding a ConstraintLayout content area, a checkbox, a switch, an image, several text views,
 * dividers, a mask and a barrier. Both inflate overloads end in bind. An already inflated root can
 * also go straight to bind. bind finds the twelve children by ID and passes them to the private
 * constructor, so a returned object has every field set. After that it only hands out the same
 * final references.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppCheckBox;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class FieldCheckboxItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts its argument to FrameLayout, so a root of any other type
   * fails with a ClassCastException before this is set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiveAppTextView attributeAmount;

  @NonNull
  public final HiveAppCheckBox attributeCheckbox;

  @NonNull
  public final ConstraintLayout attributeContent;

  @NonNull
  public final View attributeDivider;

  @NonNull
  public final ImageView attributeImage;

  @NonNull
  public final HiveAppTextView attributeImageText;

  @NonNull
  public final HiveAppTextView attributeLabel;

  @NonNull
  public final View attributeMask;

  @NonNull
  public final SwitchCompat attributeSwitch;

  @NonNull
  public final HiveAppTextView attributeText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomDivider;

  /**
   * Private so instances come only from bind, which has already null-checked every argument.
   */
  private FieldCheckboxItemBinding(@NonNull FrameLayout rootView,
      @NonNull HiveAppTextView attributeAmount, @NonNull HiveAppCheckBox attributeCheckbox,
      @NonNull ConstraintLayout attributeContent, @NonNull View attributeDivider,
      @NonNull ImageView attributeImage, @NonNull HiveAppTextView attributeImageText,
      @NonNull HiveAppTextView attributeLabel, @NonNull View attributeMask,
      @NonNull SwitchCompat attributeSwitch, @NonNull HiveAppTextView attributeText,
      @NonNull Barrier barrier, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.attributeAmount = attributeAmount;
    this.attributeCheckbox = attributeCheckbox;
    this.attributeContent = attributeContent;
    this.attributeDivider = attributeDivider;
    this.attributeImage = attributeImage;
    this.attributeImageText = attributeImageText;
    this.attributeLabel = attributeLabel;
    this.attributeMask = attributeMask;
    this.attributeSwitch = attributeSwitch;
    this.attributeText = attributeText;
    this.barrier = barrier;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout attributes declared on the root element are not turned into
   * LayoutParams until the view is added to a parent.
   */
  @NonNull
  public static FieldCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout's own root rather than parent,
    // which bind needs; parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.field_checkbox_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldCheckboxItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A break skips the constructor and lands at the throw with id still holding the ID just
    // searched. Lookups run in field order, so if both attributeCheckbox and barrier were missing,
    // only attributeCheckbox is named.
    missingId: {
      id = R.id.attributeAmount;
      HiveAppTextView attributeAmount = ViewBindings.findChildViewById(rootView, id);
      if (attributeAmount == null) {
        break missingId;
      }

      id = R.id.attributeCheckbox;
      HiveAppCheckBox attributeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (attributeCheckbox == null) {
        break missingId;
      }

      id = R.id.attributeContent;
      ConstraintLayout attributeContent = ViewBindings.findChildViewById(rootView, id);
      if (attributeContent == null) {
        break missingId;
      }

      id = R.id.attributeDivider;
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }

      id = R.id.attributeImage;
      ImageView attributeImage = ViewBindings.findChildViewById(rootView, id);
      if (attributeImage == null) {
        break missingId;
      }

      id = R.id.attributeImageText;
      HiveAppTextView attributeImageText = ViewBindings.findChildViewById(rootView, id);
      if (attributeImageText == null) {
        break missingId;
      }

      id = R.id.attributeLabel;
      HiveAppTextView attributeLabel = ViewBindings.findChildViewById(rootView, id);
      if (attributeLabel == null) {
        break missingId;
      }

      id = R.id.attributeMask;
      View attributeMask = ViewBindings.findChildViewById(rootView, id);
      if (attributeMask == null) {
        break missingId;
      }

      id = R.id.attributeSwitch;
      SwitchCompat attributeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (attributeSwitch == null) {
        break missingId;
      }

      id = R.id.attributeText;
      HiveAppTextView attributeText = ViewBindings.findChildViewById(rootView, id);
      if (attributeText == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FieldCheckboxItemBinding((FrameLayout) rootView, attributeAmount, attributeCheckbox,
          attributeContent, attributeDivider, attributeImage, attributeImageText, attributeLabel,
          attributeMask, attributeSwitch, attributeText, barrier, bottomDivider);
    }
    // getResourceName turns the int ID into a package:id/name string, so the message for a missing
    // checkbox ends in id/attributeCheckbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
