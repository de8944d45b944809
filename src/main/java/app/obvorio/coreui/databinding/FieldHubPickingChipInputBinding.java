/*
 * Binds the field_hub_picking_chip_input layout, whose ConstraintLayout root holds header text and
 * an image, a chip group, an edit text with an overlay, and an included divider. inflate creates
 * the root, and bind resolves each child in a fixed order and throws as soon as one is missing.
 * The divider is exposed as its own DividerBinding rather than as a plain view. editFieldLayout
 * and getRoot refer to the same ConstraintLayout.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppEditText;
import app.obvorio.coreui.widget.HiveAppTextView;

import com.google.android.material.chip.ChipGroup;

public final class FieldHubPickingChipInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the nested binding for the included divider, built by DividerBinding.bind from the
   * child found under the attributeDivider id.
   */
  @NonNull
  public final DividerBinding attributeDivider;

  @NonNull
  public final HiveAppTextView attributeHeader;

  @NonNull
  public final ImageView attributeImage;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * This is the root view itself, not a separate child; it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout editFieldLayout;

  @NonNull
  public final LinearLayout editFieldOverlay;

  @NonNull
  public final HiveAppEditText editFieldText;

  @NonNull
  public final RelativeLayout headerLayout;

  private FieldHubPickingChipInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerBinding attributeDivider, @NonNull HiveAppTextView attributeHeader,
      @NonNull ImageView attributeImage, @NonNull ChipGroup chipGroup,
      @NonNull ConstraintLayout editFieldLayout, @NonNull LinearLayout editFieldOverlay,
      @NonNull HiveAppEditText editFieldText, @NonNull RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.attributeDivider = attributeDivider;
    this.attributeHeader = attributeHeader;
    this.attributeImage = attributeImage;
    this.chipGroup = chipGroup;
    this.editFieldLayout = editFieldLayout;
    this.editFieldOverlay = editFieldOverlay;
    this.editFieldText = editFieldText;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldHubPickingChipInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldHubPickingChipInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.field_hub_picking_chip_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldHubPickingChipInputBinding bind(@NonNull View rootView) {
    int id;
    // A missing child sends control past the return to the exception. id holds the lookup that
    // failed, so a missing chipGroup reports the chipGroup resource name.
    missingId: {
      id = R.id.attributeDivider;
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }
      // The found view is passed to DividerBinding.bind at once, before the remaining children are
      // checked, so the field holds that binding instead of the raw view.
      DividerBinding binding_attributeDivider = DividerBinding.bind(attributeDivider);

      id = R.id.attributeHeader;
      HiveAppTextView attributeHeader = ViewBindings.findChildViewById(rootView, id);
      if (attributeHeader == null) {
        break missingId;
      }

      id = R.id.attributeImage;
      ImageView attributeImage = ViewBindings.findChildViewById(rootView, id);
      if (attributeImage == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly, so this entry cannot be missing and id
      // is left unchanged.
      ConstraintLayout editFieldLayout = (ConstraintLayout) rootView;

      id = R.id.editFieldOverlay;
      LinearLayout editFieldOverlay = ViewBindings.findChildViewById(rootView, id);
      if (editFieldOverlay == null) {
        break missingId;
      }

      id = R.id.editFieldText;
      HiveAppEditText editFieldText = ViewBindings.findChildViewById(rootView, id);
      if (editFieldText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      return new FieldHubPickingChipInputBinding((ConstraintLayout) rootView,
          binding_attributeDivider, attributeHeader, attributeImage, chipGroup,
          editFieldLayout, editFieldOverlay, editFieldText, headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
