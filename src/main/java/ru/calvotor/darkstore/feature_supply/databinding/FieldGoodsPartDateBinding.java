/*
 * Binds the goods part date field layout, a LinearLayout root holding two SupplyEditDateView
 * children. inflate loads the layout and passes its root to bind. bind casts the root first and
 * then finds both date views by id. The holder exposes the root twice, through getRoot and as
 * fieldPartContent, and a missing date view ends binding with a NullPointerException naming its
 * id.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.feature_supply.R;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.view.SupplyEditDateView;

public final class FieldGoodsPartDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final LinearLayout fieldPartContent;

  @NonNull
  public final SupplyEditDateView partBeforeDateLayout;

  @NonNull
  public final SupplyEditDateView partProdDateLayout;

  private FieldGoodsPartDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fieldPartContent, @NonNull SupplyEditDateView partBeforeDateLayout,
      @NonNull SupplyEditDateView partProdDateLayout) {
    this.rootView = rootView;
    this.fieldPartContent = fieldPartContent;
    this.partBeforeDateLayout = partBeforeDateLayout;
    this.partProdDateLayout = partProdDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldGoodsPartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldGoodsPartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.field_goods_part_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldGoodsPartDateBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when both date views exist.
    LinearLayout fieldPartContent = (LinearLayout) rootView;
    int id;
    missingId: {
      // The before-date view is checked first, so if both views are missing the message names this
      // id.
      id = R.id.partBeforeDateLayout;
      SupplyEditDateView partBeforeDateLayout = (SupplyEditDateView) ViewBindings.findChildViewById(rootView, id);
      if (partBeforeDateLayout == null) {
        break missingId;
      }

      id = R.id.partProdDateLayout;
      SupplyEditDateView partProdDateLayout = (SupplyEditDateView) ViewBindings.findChildViewById(rootView, id);
      if (partProdDateLayout == null) {
        break missingId;
      }

      return new FieldGoodsPartDateBinding((LinearLayout) rootView, fieldPartContent,
          partBeforeDateLayout, partProdDateLayout);
    }
    // Only reached through a break; id then holds the id of the date view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
