/*
 * Binds one part row of the write-off totals: a ConstraintLayout holding label and value texts for
 * best-before date, production date and quantity. inflate builds the row from
 * R.layout.write_off_product_total_part_item_layout, and bind resolves all six texts in a fixed
 * order. bind throws a NullPointerException with the resource name of the first one absent. The
 * six public fields stay fixed for the life of the binding, so callers set text on them directly
 * rather than searching the row again.
 */
package ru.calvotor.darkstore.feature_write_off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_write_off.R;

public final class WriteOffProductTotalPartItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Labels and values come in pairs; each pair is two separate views, so both must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final HiveAppTextView bestBeforeDateLabel;

  @NonNull
  public final HiveAppTextView bestBeforeDateValue;

  @NonNull
  public final HiveAppTextView productionDateLabel;

  @NonNull
  public final HiveAppTextView productionDateValue;

  @NonNull
  public final HiveAppTextView quantityLabel;

  @NonNull
  public final HiveAppTextView quantityValue;

  private WriteOffProductTotalPartItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppTextView bestBeforeDateLabel, @NonNull HiveAppTextView bestBeforeDateValue,
      @NonNull HiveAppTextView productionDateLabel,
      @NonNull HiveAppTextView productionDateValue, @NonNull HiveAppTextView quantityLabel,
      @NonNull HiveAppTextView quantityValue) {
    this.rootView = rootView;
    this.bestBeforeDateLabel = bestBeforeDateLabel;
    this.bestBeforeDateValue = bestBeforeDateValue;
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
  public static WriteOffProductTotalPartItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteOffProductTotalPartItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching is a separate step below, and true
    // with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.write_off_product_total_part_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteOffProductTotalPartItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run best-before, then production date, then quantity, label before value each time,
    // so if the layout drops several IDs only the first in that order is named.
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

      // Reached only when all six lookups returned views; the root itself is cast, not looked up.
      return new WriteOffProductTotalPartItemLayoutBinding((ConstraintLayout) rootView,
          bestBeforeDateLabel, bestBeforeDateValue, productionDateLabel, productionDateValue,
          quantityLabel, quantityValue);
    }
    // id still holds the last ID assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
