/*
 * Holds typed references to the four child views of the item_product_search_item layout under a
 * LinearLayout root: two image views, a divider view and a HiveAppTextView. Both inflate overloads
 * end in bind, which resolves the children one by one and builds the holder only when all four are
 * found.
 */
package ru.calvotor.darkstore.featureproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

import ru.calvotor.darkstore.featureproducts.R;

public final class ItemProductSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final HiveAppTextView productNameTextView;

  private ItemProductSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImageView, @NonNull View divider,
      @NonNull ImageView productImageView, @NonNull HiveAppTextView productNameTextView) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.divider = divider;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it, so
    // bind receives the item view rather than the parent. A true flag needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_product_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSearchItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order and each one sets id before searching, so the error reports
      // the first absent view. For example, with checkImageView found but divider missing, id
      // still holds R.id.divider at the break, and the message names divider.
      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      HiveAppTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      return new ItemProductSearchItemBinding((LinearLayout) rootView, checkImageView, divider,
          productImageView, productNameTextView);
    }
    // getResourceName turns the int id into its package:id/name form for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
