/*
 * Holds typed references to the views of the supply row layout, so callers reach each child
 * without their own lookups. Both inflate overloads lead into bind: the one-argument form passes a
 * null parent and false, and the three-argument form inflates unattached and adds the root itself
 * when asked. bind looks up each child by id and calls the private constructor only once every
 * lookup has succeeded. Any missing child ends in an exception, so a binding that exists has every
 * field set.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply.R;

/**
 * Binding for row_supply_item. All ten children are required, including barrier and
 * optional_text despite its name.
 */
public final class RowSupplyItemBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier only guides constraints in the layout, yet bind still fails if no view with its id
   * is present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final HiveAppTextView containers;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HiveAppTextView optionalText;

  @NonNull
  public final ImageView packageIcon;

  @NonNull
  public final HiveAppTextView positions;

  @NonNull
  public final HiveAppTextView quantity;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references, so one call
   * here can show or hide the referenced quantity views together.
   */
  @NonNull
  public final Group quantityGroup;

  @NonNull
  public final HiveAppTextView responsibleName;

  @NonNull
  public final HiveAppTextView title;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what makes the
   * NonNull marks on the fields hold.
   */
  private RowSupplyItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView bottomIcon, @NonNull HiveAppTextView containers, @NonNull ImageView icon, @NonNull HiveAppTextView optionalText,
      @NonNull ImageView packageIcon, @NonNull HiveAppTextView positions,
      @NonNull HiveAppTextView quantity, @NonNull Group quantityGroup,
      @NonNull HiveAppTextView responsibleName,
      @NonNull HiveAppTextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomIcon = bottomIcon;
    this.containers = containers;
    this.icon = icon;
    this.optionalText = optionalText;
    this.packageIcon = packageIcon;
    this.positions = positions;
    this.quantity = quantity;
    this.quantityGroup = quantityGroup;
    this.responsibleName = responsibleName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root each time, narrower than the View type in the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static RowSupplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until whoever adds it, such
    // as a list adapter, supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSupplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params, and the row is added by hand if asked. A true flag with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.row_supply_item, parent, false);
    // Adding the view here instead of passing true to inflate matters, because LayoutInflater with
    // attach set to true returns the parent rather than the row root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs against the row root whether or not it was attached, so lookups stay inside
    // this row.
    return bind(root);
  }

  @NonNull
  public static RowSupplyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Views are checked in field order, barrier first, so the exception names the earliest missing
    // one only.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views under rootView by id and returns null when none
      // matches, which is what each check below relies on.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_icon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.containers;
      HiveAppTextView containers = ViewBindings.findChildViewById(rootView, id);
      if (containers == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.optional_text;
      HiveAppTextView optionalText = ViewBindings.findChildViewById(rootView, id);
      if (optionalText == null) {
        break missingId;
      }

      id = R.id.package_icon;
      ImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      id = R.id.positions;
      HiveAppTextView positions = ViewBindings.findChildViewById(rootView, id);
      if (positions == null) {
        break missingId;
      }

      id = R.id.quantity;
      HiveAppTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_group;
      // The Group is a view in the tree too, so it is found by id like the visible children.
      Group quantityGroup = ViewBindings.findChildViewById(rootView, id);
      if (quantityGroup == null) {
        break missingId;
      }

      id = R.id.responsible_name;
      HiveAppTextView responsibleName = ViewBindings.findChildViewById(rootView, id);
      if (responsibleName == null) {
        break missingId;
      }

      id = R.id.title;
      HiveAppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowSupplyItemBinding((ConstraintLayout) rootView, barrier, bottomIcon, containers,
          icon, optionalText,
          packageIcon, positions, quantity, quantityGroup, responsibleName, title);
    }
    // getResourceName turns the integer id into its readable resource name, so the message
    // identifies the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means bind either gives a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
