/*
 * Holds typed references to the views of the nightly_inventory_accept_piece_quantity layout, so
 * callers can reach them without repeating id lookups. Each inflate overload builds the view tree
 * and passes it to bind, which finds each required child by id, casts it and hands the set to the
 * private constructor. bind can also be called directly on a root that is already inflated. Every
 * field is final and set once, so an instance always refers to the single view tree it was built
 * from.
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

import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_nightly_inventory.R;

public final class NightlyInventoryAcceptPieceQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppTextView inputError;

  @NonNull
  public final View interactDivider;

  @NonNull
  public final HiveAppEditText partQuantityInput;

  /**
   * bind does not look this up by id; it fills the field with the root view itself, so this field
   * and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout partQuantityLayout;

  @NonNull
  public final HiveAppTextView partQuantityUnit;

  @NonNull
  public final HiveAppTextView quantityLabel;

  private NightlyInventoryAcceptPieceQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppTextView inputError, @NonNull View interactDivider,
      @NonNull HiveAppEditText partQuantityInput, @NonNull ConstraintLayout partQuantityLayout,
      @NonNull HiveAppTextView partQuantityUnit, @NonNull HiveAppTextView quantityLabel) {
    this.rootView = rootView;
    this.inputError = inputError;
    this.interactDivider = interactDivider;
    this.partQuantityInput = partQuantityInput;
    this.partQuantityLayout = partQuantityLayout;
    this.partQuantityUnit = partQuantityUnit;
    this.quantityLabel = quantityLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NightlyInventoryAcceptPieceQuantityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NightlyInventoryAcceptPieceQuantityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always done in the next step. With attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.nightly_inventory_accept_piece_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NightlyInventoryAcceptPieceQuantityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id naming the
    // first child that was not found, and the message below reports that resource name.
    missingId: {
      id = R.id.inputError;
      HiveAppTextView inputError = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.interactDivider;
      View interactDivider = ViewBindings.findChildViewById(rootView, id);
      if (interactDivider == null) {
        break missingId;
      }

      id = R.id.partQuantityInput;
      HiveAppEditText partQuantityInput = (HiveAppEditText) ViewBindings.findChildViewById(rootView, id);
      if (partQuantityInput == null) {
        break missingId;
      }

      // Here the root is cast to ConstraintLayout; a layout whose root is another type fails with
      // ClassCastException before any later lookup.
      ConstraintLayout partQuantityLayout = (ConstraintLayout) rootView;

      id = R.id.partQuantityUnit;
      HiveAppTextView partQuantityUnit = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (partQuantityUnit == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      HiveAppTextView quantityLabel = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      return new NightlyInventoryAcceptPieceQuantityBinding((ConstraintLayout) rootView, inputError,
          interactDivider, partQuantityInput, partQuantityLayout, partQuantityUnit, quantityLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
