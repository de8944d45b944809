/*
 * Binds the row_group_item layout, whose root is a ConstraintLayout, to typed fields. inflate
 * creates the tree and passes it to bind, which looks up ten child ids in order and throws on the
 * first one that is absent. The content field is not looked up but is the root itself, so getRoot
 * and content return the same object. Only bind calls the private constructor, so every field of a
 * returned binding is set.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class RowGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * This is the same object as rootView. bind assigns the cast root here instead of searching for
   * a child, so content can never be the cause of a missing-view failure.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final HiveAppTextView date;

  @NonNull
  public final HiveAppTextView deliveryDestination;

  @NonNull
  public final HiveAppTextView deliveryDetails;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as plain View, like itemMask and space, so any view class under these ids is accepted.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final View itemMask;

  @NonNull
  public final HiveAppTextView label;

  @NonNull
  public final View space;

  @NonNull
  public final ImageView state;

  private RowGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull ConstraintLayout content, @NonNull HiveAppTextView date,
      @NonNull HiveAppTextView deliveryDestination, @NonNull HiveAppTextView deliveryDetails,
      @NonNull ImageView icon, @NonNull View itemDivider, @NonNull View itemMask,
      @NonNull HiveAppTextView label, @NonNull View space, @NonNull ImageView state) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.content = content;
    this.date = date;
    this.deliveryDestination = deliveryDestination;
    this.deliveryDetails = deliveryDetails;
    this.icon = icon;
    this.itemDivider = itemDivider;
    this.itemMask = itemMask;
    this.label = label;
    this.space = space;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added to it below only when attachToParent
    // is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.row_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout before the remaining lookups. A root of another type
      // therefore fails with ClassCastException here, even when all children exist.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.date;
      HiveAppTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // These ids use underscores while the fields are camel case. The lookup id, not the field
      // name, is what must match the layout.
      id = R.id.delivery_destination;
      HiveAppTextView deliveryDestination = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDestination == null) {
        break missingId;
      }

      id = R.id.delivery_details;
      HiveAppTextView deliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetails == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.itemMask;
      View itemMask = ViewBindings.findChildViewById(rootView, id);
      if (itemMask == null) {
        break missingId;
      }

      id = R.id.label;
      HiveAppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new RowGroupItemBinding((ConstraintLayout) rootView, chipGroup, content, date,
          deliveryDestination, deliveryDetails, icon, itemDivider, itemMask, label, space, state);
    }
    // If date is the first absent view, id still holds R.id.date, and the message carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
