/*
 * Gives typed access to a FrameLayout-rooted layout whose children include a ConstraintLayout,
 * image views, a checkbox, a switch, several text views, a ChipGroup, divider and mask views, and
 * a constraint Barrier. An instance comes from inflate, which creates the view tree and passes it
 * to bind, or from bind called on an existing tree. bind performs fifteen lookups in a fixed order
 * and stops at the first one that returns null, throwing a NullPointerException that names that
 * id. The root is never searched for; it is only cast.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppCheckBox;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldRadioImageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the fifteen children, it is not found by id but taken directly
   * from the view passed to bind.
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

  /**
   * Declared as ImageView, so the field offers only ImageView methods, whatever ImageView subclass
   * the layout actually uses.
   */
  @NonNull
  public final ImageView attributeImageButton;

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

  /**
   * Barrier is a ConstraintLayout helper that draws nothing itself. It is still required: if it is
   * absent, bind fails with id set to R.id.barrier.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ChipGroup itemsChipGroup;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Only bind calls this constructor, passing each lookup result in the same order in which the
   * fields are declared.
   */
  private FieldRadioImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull HiveAppTextView attributeAmount, @NonNull HiveAppCheckBox attributeCheckbox,
      @NonNull ConstraintLayout attributeContent, @NonNull View attributeDivider,
      @NonNull ImageView attributeImage, @NonNull ImageView attributeImageButton,
      @NonNull HiveAppTextView attributeImageText, @NonNull HiveAppTextView attributeLabel,
      @NonNull View attributeMask, @NonNull SwitchCompat attributeSwitch,
      @NonNull HiveAppTextView attributeText, @NonNull Barrier barrier,
      @NonNull View bottomDivider, @NonNull ChipGroup itemsChipGroup,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.attributeAmount = attributeAmount;
    this.attributeCheckbox = attributeCheckbox;
    this.attributeContent = attributeContent;
    this.attributeDivider = attributeDivider;
    this.attributeImage = attributeImage;
    this.attributeImageButton = attributeImageButton;
    this.attributeImageText = attributeImageText;
    this.attributeLabel = attributeLabel;
    this.attributeMask = attributeMask;
    this.attributeSwitch = attributeSwitch;
    this.attributeText = attributeText;
    this.barrier = barrier;
    this.bottomDivider = bottomDivider;
    this.itemsChipGroup = itemsChipGroup;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldRadioImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied to any container and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldRadioImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot is false so that bind gets the layout
    // root rather than the parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.field_radio_image_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to the type of the variable it is stored in. So a child that has
   * the right id but an incompatible class throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public static FieldRadioImageItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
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

      id = R.id.attributeImageButton;
      ImageView attributeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (attributeImageButton == null) {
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
      // Checked like any visible child. If the first eleven lookups succeed and this one returns
      // null, the method breaks with id equal to R.id.barrier.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.itemsChipGroup;
      ChipGroup itemsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemsChipGroup == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The FrameLayout cast happens here, so a
      // root of another type fails after the lookups, not before them.
      return new FieldRadioImageItemBinding((FrameLayout) rootView, attributeAmount,
          attributeCheckbox, attributeContent, attributeDivider, attributeImage, attributeImageButton,
          attributeImageText, attributeLabel, attributeMask, attributeSwitch, attributeText,
          barrier, bottomDivider, itemsChipGroup, textContainer);
    }
    // The message uses the full resource name of the id that failed, for example the entry for
    // textContainer if only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
