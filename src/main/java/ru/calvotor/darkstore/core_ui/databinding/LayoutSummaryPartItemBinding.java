/*
 * Gives typed access to a summary row: label and value text views for the best-before date, the
 * production date and the quantity, plus a bottom divider, all under a ConstraintLayout root.
 * inflate builds the tree from layout_summary_part_item and passes it to bind. bind resolves all
 * seven children before the private constructor stores them. The binding keeps no state beyond
 * these references.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class LayoutSummaryPartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each date and the quantity use separate label and value views, so a caption and its data can
   * be set on their own.
   */
  @NonNull
  public final HiveAppTextView bestBeforeDateLabel;

  @NonNull
  public final HiveAppTextView bestBeforeDateValue;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final HiveAppTextView productionDateLabel;

  @NonNull
  public final HiveAppTextView productionDateValue;

  @NonNull
  public final HiveAppTextView quantityLabel;

  @NonNull
  public final HiveAppTextView quantityValue;

  private LayoutSummaryPartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppTextView bestBeforeDateLabel, @NonNull HiveAppTextView bestBeforeDateValue,
      @NonNull View bottomDivider, @NonNull HiveAppTextView productionDateLabel,
      @NonNull HiveAppTextView productionDateValue, @NonNull HiveAppTextView quantityLabel,
      @NonNull HiveAppTextView quantityValue) {
    this.rootView = rootView;
    this.bestBeforeDateLabel = bestBeforeDateLabel;
    this.bestBeforeDateValue = bestBeforeDateValue;
    this.bottomDivider = bottomDivider;
    this.productionDateLabel = productionDateLabel;
    this.productionDateValue = productionDateValue;
    this.quantityLabel = quantityLabel;
    this.quantityValue = quantityValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryPartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryPartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root proper layout params. Because attachToRoot is
    // false, the call returns the row itself, which bind needs as its rootView.
    View root = inflater.inflate(R.layout.layout_summary_part_item, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryPartItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are seven lookups in a fixed order. If both best-before views exist but bottomDivider
    // does not, id still holds R.id.bottomDivider at the break, the four later views are never
    // searched, and only that one name appears in the exception.
    missingId: {
      id = R.id.bestBeforeDateLabel;
      HiveAppTextView bestBeforeDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (bestBeforeDateLabel == null) {
        break missingId;
      }

      id = R.id.bestBeforeDateValue;
      HiveAppTextView bestBeforeDateValue = ViewBindings.findChildViewById(rootView, id);
      if (bestBeforeDateValue == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      // The divider is looked up as a plain View, so any view type with this id passes the check.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.productionDateLabel;
      HiveAppTextView productionDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (productionDateLabel == null) {
        break missingId;
      }

      id = R.id.productionDateValue;
      HiveAppTextView productionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (productionDateValue == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      HiveAppTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.quantityValue;
      HiveAppTextView quantityValue = ViewBindings.findChildViewById(rootView, id);
      if (quantityValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new LayoutSummaryPartItemBinding((ConstraintLayout) rootView, bestBeforeDateLabel,
          bestBeforeDateValue, bottomDivider, productionDateLabel, productionDateValue,
          quantityLabel, quantityValue);
    }
    // Only a break reaches this line, so id is always one of the seven ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
