/*
 * Binds the write-off quantity entry row. It is a ConstraintLayout with an editable quantity field
 * and its label and unit, an error text, a divider and a barrier, plus a second set of quantity
 * label, value and unit grouped under nonPartGroup. inflate builds it from
 * R.layout.write_off_quantity_item, and bind resolves each child in a fixed order. bind throws a
 * NullPointerException with the resource name of the first one missing. The Group and Barrier are
 * ConstraintLayout helpers found by ID like any child.
 */
package ru.calvotor.darkstore.feature_write_off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_write_off.R;

public final class WriteOffQuantityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a drawn view; bind still requires it to be present by
   * ID.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final HiveAppTextView inputError;

  /**
   * Typed as plain View, so no narrower cast is made and any view type with this ID satisfies
   * bind.
   */
  @NonNull
  public final View interactDivider;

  /**
   * A Group passes visibility changes on to the views it references, so one call on it can show or
   * hide several views in the row.
   */
  @NonNull
  public final Group nonPartGroup;

  @NonNull
  public final HiveAppTextView nonPartQuantityLabel;

  @NonNull
  public final HiveAppTextView nonPartQuantityUnit;

  @NonNull
  public final HiveAppTextView nonPartQuantityValue;

  /**
   * Although a separate field, this is the row's root, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout partQuantityLayout;

  @NonNull
  public final HiveAppEditText quantityInput;

  @NonNull
  public final HiveAppTextView quantityLabel;

  @NonNull
  public final HiveAppTextView quantityUnit;

  private WriteOffQuantityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull HiveAppTextView inputError,
      @NonNull View interactDivider, @NonNull Group nonPartGroup,
      @NonNull HiveAppTextView nonPartQuantityLabel,
      @NonNull HiveAppTextView nonPartQuantityUnit,
      @NonNull HiveAppTextView nonPartQuantityValue,
      @NonNull ConstraintLayout partQuantityLayout, @NonNull HiveAppEditText quantityInput,
      @NonNull HiveAppTextView quantityLabel, @NonNull HiveAppTextView quantityUnit) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.inputError = inputError;
    this.interactDivider = interactDivider;
    this.nonPartGroup = nonPartGroup;
    this.nonPartQuantityLabel = nonPartQuantityLabel;
    this.nonPartQuantityUnit = nonPartQuantityUnit;
    this.nonPartQuantityValue = nonPartQuantityValue;
    this.partQuantityLayout = partQuantityLayout;
    this.quantityInput = quantityInput;
    this.quantityLabel = quantityLabel;
    this.quantityUnit = quantityUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteOffQuantityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteOffQuantityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added manually after
    // inflation.
    View root = inflater.inflate(R.layout.write_off_quantity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteOffQuantityItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on a break, it names the view just found
    // absent; this order also decides which ID is reported when several are missing.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.inputError;
      HiveAppTextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.interactDivider;
      View interactDivider = ViewBindings.findChildViewById(rootView, id);
      if (interactDivider == null) {
        break missingId;
      }

      id = R.id.nonPartGroup;
      Group nonPartGroup = ViewBindings.findChildViewById(rootView, id);
      if (nonPartGroup == null) {
        break missingId;
      }

      id = R.id.nonPartQuantityLabel;
      HiveAppTextView nonPartQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (nonPartQuantityLabel == null) {
        break missingId;
      }

      id = R.id.nonPartQuantityUnit;
      HiveAppTextView nonPartQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (nonPartQuantityUnit == null) {
        break missingId;
      }

      id = R.id.nonPartQuantityValue;
      HiveAppTextView nonPartQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (nonPartQuantityValue == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it is never reported missing; this
      // line throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout partQuantityLayout = (ConstraintLayout) rootView;

      id = R.id.quantityInput;
      HiveAppEditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      HiveAppTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.quantityUnit;
      HiveAppTextView quantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (quantityUnit == null) {
        break missingId;
      }

      // The root is passed twice in effect, once as rootView and once as partQuantityLayout.
      return new WriteOffQuantityItemBinding((ConstraintLayout) rootView, barrier, inputError,
          interactDivider, nonPartGroup, nonPartQuantityLabel, nonPartQuantityUnit,
          nonPartQuantityValue, partQuantityLayout, quantityInput, quantityLabel, quantityUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
