/*
 * Binds the two text views of the nightly_inventory_accounting_quantity_item layout, a label and a
 * quantity, to typed final fields. The inflate overloads inflate the layout and delegate to bind,
 * which looks the views up by id under the root and builds the instance only when both are
 * present.
 */
package ru.calvotor.darkstore.feature_nightly_inventory.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_nightly_inventory.R;

public final class NightlyInventoryAccountingQuantityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppTextView label;

  @NonNull
  public final HiveAppTextView quantity;

  private NightlyInventoryAccountingQuantityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppTextView label, @NonNull HiveAppTextView quantity) {
    this.rootView = rootView;
    this.label = label;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NightlyInventoryAccountingQuantityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NightlyInventoryAccountingQuantityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false and then calling addView keeps the inflated
    // root as the returned view. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.nightly_inventory_accounting_quantity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NightlyInventoryAccountingQuantityItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, label then quantity; if label is missing, quantity is never
    // searched and the exception names label's id. The casts assume the layout's types, so a view
    // of another class throws ClassCastException instead.
    missingId: {
      id = R.id.label;
      HiveAppTextView label = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.quantity;
      HiveAppTextView quantity = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      return new NightlyInventoryAccountingQuantityItemBinding((ConstraintLayout) rootView, label,
          quantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
