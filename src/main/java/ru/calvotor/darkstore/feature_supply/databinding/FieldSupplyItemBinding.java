/*
 * Binds the field_supply_item layout, whose root is a RelativeLayout, to two HiveAppTextView
 * fields, a nested RelativeLayout and a plain divider View. inflate inflates the layout and
 * delegates to bind. bind looks up date, label, productFieldContent and supplyFieldDivider in that
 * order. It returns a binding only if all four are found, and otherwise throws naming the first
 * one that is missing.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FieldSupplyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HiveAppTextView date;

  @NonNull
  public final HiveAppTextView label;

  @NonNull
  public final RelativeLayout productFieldContent;

  /**
   * A plain View, not a nested binding, so the layout entry with this id is used as a single view.
   */
  @NonNull
  public final View supplyFieldDivider;

  /**
   * Private; every argument has passed the null checks in bind before it reaches this constructor.
   */
  private FieldSupplyItemBinding(@NonNull RelativeLayout rootView, @NonNull HiveAppTextView date,
      @NonNull HiveAppTextView label, @NonNull RelativeLayout productFieldContent,
      @NonNull View supplyFieldDivider) {
    this.rootView = rootView;
    this.date = date;
    this.label = label;
    this.productFieldContent = productFieldContent;
    this.supplyFieldDivider = supplyFieldDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSupplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSupplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params; the view is attached to it only in the next step, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.field_supply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSupplyItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and goes straight to building
    // the error message from id.
    missingId: {
      id = R.id.date;
      HiveAppTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.label;
      HiveAppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.productFieldContent;
      RelativeLayout productFieldContent = ViewBindings.findChildViewById(rootView, id);
      if (productFieldContent == null) {
        break missingId;
      }

      id = R.id.supplyFieldDivider;
      View supplyFieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (supplyFieldDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the nested productFieldContent is a separate
      // RelativeLayout found by id.
      return new FieldSupplyItemBinding((RelativeLayout) rootView, date, label, productFieldContent,
          supplyFieldDivider);
    }
    // Example: if only supplyFieldDivider is missing, the three earlier lookups succeed, and the
    // message ends with the resource name for supplyFieldDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
