/*
 * Binds the field_supply_item layout under a RelativeLayout root: two HiveAppTextView fields, date
 * and label, an inner RelativeLayout and a divider View. bind resolves the four ids in order and
 * constructs the holder only when all exist. The first absent id ends in a NullPointerException
 * carrying its resource name. The inflate overloads create the tree and hand its root to bind.
 */
package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.featuresupply.R;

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
   * Declared as a plain View, so any view class at R.id.supplyFieldDivider satisfies the lookup.
   */
  @NonNull
  public final View supplyFieldDivider;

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
    // attachToParent is not forwarded. The parent only supplies layout params, and addView below
    // attaches, which requires a non-null parent.
    View root = inflater.inflate(R.layout.field_supply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSupplyItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup. If only label is absent, date is found, the break
      // leaves R.id.label in id, and the last two ids are never searched.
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

      // A root that is not a RelativeLayout fails at this cast.
      return new FieldSupplyItemBinding((RelativeLayout) rootView, date, label,
          productFieldContent, supplyFieldDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
