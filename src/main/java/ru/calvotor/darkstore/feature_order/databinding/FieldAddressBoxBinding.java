/*
 * Binds the field_address_box layout. inflate builds the view tree and passes its root to bind.
 * bind finds five required children and wraps them, with the root, in an immutable holder. If any
 * child is missing, bind throws a NullPointerException naming it instead of returning a partial
 * binding.
 */
package ru.calvotor.darkstore.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_order.R;

public final class FieldAddressBoxBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout must have one at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View attributeDivider;

  @NonNull
  public final View attributeMask;

  @NonNull
  public final ChipGroup itemsChipGroup;

  @NonNull
  public final HiveAppTextView tvAmount;

  @NonNull
  public final HiveAppTextView tvBarcode;

  private FieldAddressBoxBinding(@NonNull FrameLayout rootView, @NonNull View attributeDivider,
      @NonNull View attributeMask, @NonNull ChipGroup itemsChipGroup,
      @NonNull HiveAppTextView tvAmount, @NonNull HiveAppTextView tvBarcode) {
    this.rootView = rootView;
    this.attributeDivider = attributeDivider;
    this.attributeMask = attributeMask;
    this.itemsChipGroup = itemsChipGroup;
    this.tvAmount = tvAmount;
    this.tvBarcode = tvBarcode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldAddressBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldAddressBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, so the root view,
    // not the parent, goes to bind.
    View root = inflater.inflate(R.layout.field_address_box, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldAddressBoxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each one, so a break reports the first
    // absent view.
    missingId: {
      id = R.id.attributeDivider;
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }

      id = R.id.attributeMask;
      View attributeMask = ViewBindings.findChildViewById(rootView, id);
      if (attributeMask == null) {
        break missingId;
      }

      id = R.id.itemsChipGroup;
      // findChildViewById is generic, so a view with this id that is not a ChipGroup fails with a
      // ClassCastException at this assignment rather than at first use.
      ChipGroup itemsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemsChipGroup == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      HiveAppTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      HiveAppTextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      return new FieldAddressBoxBinding((FrameLayout) rootView, attributeDivider, attributeMask,
          itemsChipGroup, tvAmount, tvBarcode);
    }
    // Reached only by a break. getResourceName turns the numeric id into its readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
