/*
 * Binds R.layout.layout_defect_quantity_and_reason_field, a ConstraintLayout root whose nine
 * required children are two nested ConstraintLayouts, one HiveAppEditText, five HiveAppTextViews
 * and a plain View. inflate produces the root and hands it to bind. bind resolves the children one
 * after another. It returns a binding holding all nine, or throws NullPointerException naming the
 * first id it could not find. Because the constructor is private, every public field of an
 * instance is a found, non-null view.
 */
package ru.calvotor.darkstore.feature_supply_defects.databinding;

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
import ru.calvotor.darkstore.feature_supply_defects.R;

public final class LayoutDefectQuantityAndReasonFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout defectReasonLayout;

  @NonNull
  public final HiveAppTextView defectReasonText;

  @NonNull
  public final HiveAppTextView defectReasonTitle;

  @NonNull
  public final HiveAppTextView inputError;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View interactDivider;

  @NonNull
  public final HiveAppTextView partQuantityUnit;

  /**
   * This is the only editable field in the binding; the others are text views, containers or the
   * divider.
   */
  @NonNull
  public final HiveAppEditText partQuantityValue;

  @NonNull
  public final HiveAppTextView quantityLabel;

  @NonNull
  public final ConstraintLayout quantityLayout;

  private LayoutDefectQuantityAndReasonFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout defectReasonLayout, @NonNull HiveAppTextView defectReasonText,
      @NonNull HiveAppTextView defectReasonTitle, @NonNull HiveAppTextView inputError,
      @NonNull View interactDivider, @NonNull HiveAppTextView partQuantityUnit,
      @NonNull HiveAppEditText partQuantityValue, @NonNull HiveAppTextView quantityLabel,
      @NonNull ConstraintLayout quantityLayout) {
    this.rootView = rootView;
    this.defectReasonLayout = defectReasonLayout;
    this.defectReasonText = defectReasonText;
    this.defectReasonTitle = defectReasonTitle;
    this.inputError = inputError;
    this.interactDivider = interactDivider;
    this.partQuantityUnit = partQuantityUnit;
    this.partQuantityValue = partQuantityValue;
    this.quantityLabel = quantityLabel;
    this.quantityLayout = quantityLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefectQuantityAndReasonFieldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefectQuantityAndReasonFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return this layout's root rather than the parent,
    // and a non-null parent still supplies layout params. Asking to attach with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_defect_quantity_and_reason_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefectQuantityAndReasonFieldBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The nine lookups run in alphabetical order of their id names, and the first null ends the
      // block, so only one missing id is reported even when several are absent. For example, if
      // both inputError and quantityLayout were missing, the message would name inputError.
      id = R.id.defectReasonLayout;
      ConstraintLayout defectReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (defectReasonLayout == null) {
        break missingId;
      }

      id = R.id.defectReasonText;
      HiveAppTextView defectReasonText = ViewBindings.findChildViewById(rootView, id);
      if (defectReasonText == null) {
        break missingId;
      }

      id = R.id.defectReasonTitle;
      HiveAppTextView defectReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (defectReasonTitle == null) {
        break missingId;
      }

      id = R.id.inputError;
      HiveAppTextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.interactDivider;
      // Any view type meets this lookup, because the target type is View.
      View interactDivider = ViewBindings.findChildViewById(rootView, id);
      if (interactDivider == null) {
        break missingId;
      }

      id = R.id.partQuantityUnit;
      HiveAppTextView partQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (partQuantityUnit == null) {
        break missingId;
      }

      id = R.id.partQuantityValue;
      // The generic lookup is assigned to HiveAppEditText, so a view with this id but of another
      // type fails with ClassCastException here, not with the missing-view message.
      HiveAppEditText partQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (partQuantityValue == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      HiveAppTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      ConstraintLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several of them are
      // HiveAppTextView, so swapping two would still compile but would put the wrong views in the
      // fields.
      return new LayoutDefectQuantityAndReasonFieldBinding((ConstraintLayout) rootView,
          defectReasonLayout, defectReasonText, defectReasonTitle, inputError, interactDivider,
          partQuantityUnit, partQuantityValue, quantityLabel, quantityLayout);
    }
    // The full resource name of the first missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
