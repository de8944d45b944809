/*
 * Binds R.layout.field_product_discrepancy, a ConstraintLayout root with eleven required children.
 * They are a Barrier, an included warning-label layout, a divider View, a product image, a label,
 * and six text views named for ordered, accepted and discrepancy, each with an Amount counterpart.
 * inflate hands the root to bind, which resolves the children in a fixed order. It either returns
 * a populated binding or throws NullPointerException naming the first id it could not find.
 * isForSaleLabel is stored as a FieldWarningLabelBinding built from its found view, not as the raw
 * view.
 */
package ru.calvotor.darkstore.feature_supply_roll_cage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.databinding.FieldWarningLabelBinding;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply_roll_cage.R;

public final class FieldProductDiscrepancyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although a Barrier is a ConstraintLayout helper, bind requires it by id like any other child,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A nested binding built from the view with id isForSaleLabel; callers reach that included
   * layout's contents through it.
   */
  @NonNull
  public final FieldWarningLabelBinding isForSaleLabel;

  @NonNull
  public final HiveAppTextView productFieldAccepted;

  @NonNull
  public final HiveAppTextView productFieldAcceptedAmount;

  @NonNull
  public final HiveAppTextView productFieldDiscrepancy;

  @NonNull
  public final HiveAppTextView productFieldDiscrepancyAmount;

  /**
   * Typed as plain View, so a view of any type with this id meets bind.
   */
  @NonNull
  public final View productFieldDivider;

  @NonNull
  public final ImageView productFieldImage;

  @NonNull
  public final HiveAppTextView productFieldLabel;

  @NonNull
  public final HiveAppTextView productFieldOrdered;

  @NonNull
  public final HiveAppTextView productFieldOrderedAmount;

  private FieldProductDiscrepancyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FieldWarningLabelBinding isForSaleLabel,
      @NonNull HiveAppTextView productFieldAccepted,
      @NonNull HiveAppTextView productFieldAcceptedAmount,
      @NonNull HiveAppTextView productFieldDiscrepancy,
      @NonNull HiveAppTextView productFieldDiscrepancyAmount, @NonNull View productFieldDivider,
      @NonNull ImageView productFieldImage, @NonNull HiveAppTextView productFieldLabel,
      @NonNull HiveAppTextView productFieldOrdered,
      @NonNull HiveAppTextView productFieldOrderedAmount) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.isForSaleLabel = isForSaleLabel;
    this.productFieldAccepted = productFieldAccepted;
    this.productFieldAcceptedAmount = productFieldAcceptedAmount;
    this.productFieldDiscrepancy = productFieldDiscrepancy;
    this.productFieldDiscrepancyAmount = productFieldDiscrepancyAmount;
    this.productFieldDivider = productFieldDivider;
    this.productFieldImage = productFieldImage;
    this.productFieldLabel = productFieldLabel;
    this.productFieldOrdered = productFieldOrdered;
    this.productFieldOrderedAmount = productFieldOrderedAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldProductDiscrepancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldProductDiscrepancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, and a non-null parent still
    // supplies layout params. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.field_product_discrepancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldProductDiscrepancyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order the fields are declared, and the first null ends the block,
      // so exactly one id is reported. For example, with productFieldImage and productFieldLabel
      // both missing, the message names productFieldImage.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.isForSaleLabel;
      // Fetched as a plain View because it is only handed to FieldWarningLabelBinding.bind.
      View isForSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (isForSaleLabel == null) {
        break missingId;
      }
      // This runs before the nine later lookups, so a failure inside FieldWarningLabelBinding.bind
      // comes before any check from productFieldAccepted onward.
      FieldWarningLabelBinding binding_isForSaleLabel = FieldWarningLabelBinding.bind(isForSaleLabel);

      id = R.id.productFieldAccepted;
      HiveAppTextView productFieldAccepted = ViewBindings.findChildViewById(rootView, id);
      if (productFieldAccepted == null) {
        break missingId;
      }

      id = R.id.productFieldAcceptedAmount;
      HiveAppTextView productFieldAcceptedAmount = ViewBindings.findChildViewById(rootView, id);
      if (productFieldAcceptedAmount == null) {
        break missingId;
      }

      id = R.id.productFieldDiscrepancy;
      HiveAppTextView productFieldDiscrepancy = ViewBindings.findChildViewById(rootView, id);
      if (productFieldDiscrepancy == null) {
        break missingId;
      }

      id = R.id.productFieldDiscrepancyAmount;
      HiveAppTextView productFieldDiscrepancyAmount = ViewBindings.findChildViewById(rootView, id);
      if (productFieldDiscrepancyAmount == null) {
        break missingId;
      }

      id = R.id.productFieldDivider;
      View productFieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (productFieldDivider == null) {
        break missingId;
      }

      id = R.id.productFieldImage;
      ImageView productFieldImage = ViewBindings.findChildViewById(rootView, id);
      if (productFieldImage == null) {
        break missingId;
      }

      id = R.id.productFieldLabel;
      HiveAppTextView productFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (productFieldLabel == null) {
        break missingId;
      }

      id = R.id.productFieldOrdered;
      HiveAppTextView productFieldOrdered = ViewBindings.findChildViewById(rootView, id);
      if (productFieldOrdered == null) {
        break missingId;
      }

      id = R.id.productFieldOrderedAmount;
      HiveAppTextView productFieldOrderedAmount = ViewBindings.findChildViewById(rootView, id);
      if (productFieldOrderedAmount == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Seven of them are HiveAppTextView,
      // so swapping two would still compile but would put the wrong views in the fields.
      return new FieldProductDiscrepancyBinding((ConstraintLayout) rootView, barrier,
          binding_isForSaleLabel, productFieldAccepted, productFieldAcceptedAmount,
          productFieldDiscrepancy, productFieldDiscrepancyAmount, productFieldDivider,
          productFieldImage, productFieldLabel, productFieldOrdered, productFieldOrderedAmount);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
