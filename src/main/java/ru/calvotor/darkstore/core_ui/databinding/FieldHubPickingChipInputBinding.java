/*
 * Gives typed access to the field_hub_picking_chip_input layout: header text and image inside a
 * RelativeLayout, a ChipGroup, an edit text with an overlay layout, and a nested divider binding.
 * Both inflate overloads end in bind, which looks up every child under the ConstraintLayout root
 * in a fixed order and throws on the first one missing. The root itself is exposed twice, through
 * getRoot and as editFieldLayout.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldHubPickingChipInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerBinding attributeDivider;

  @NonNull
  public final HiveAppTextView attributeHeader;

  @NonNull
  public final ImageView attributeImage;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Same object as rootView, assigned in bind without a lookup. Changes made through either
   * reference affect the one view.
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
    // Inflated without attaching. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.field_hub_picking_chip_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldHubPickingChipInputBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up. Any null result breaks out with it intact and
    // skips the constructor, so no partly filled binding is returned.
    missingId: {
      id = R.id.attributeDivider;
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }
      // The divider is bound through its own DividerBinding; an exception from that call
      // propagates instead of the missing-ID one below.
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

      // The root view itself serves as the edit field layout.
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

      // Both root references use the same cast target. A root that is not a ConstraintLayout would
      // already have failed with ClassCastException at the editFieldLayout cast, after the
      // chipGroup lookup.
      return new FieldHubPickingChipInputBinding((ConstraintLayout) rootView,
          binding_attributeDivider, attributeHeader, attributeImage, chipGroup, editFieldLayout,
          editFieldOverlay, editFieldText, headerLayout);
    }
    // Example: if the layout lacks editFieldText, every earlier lookup succeeds, id is left at
    // R.id.editFieldText, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
