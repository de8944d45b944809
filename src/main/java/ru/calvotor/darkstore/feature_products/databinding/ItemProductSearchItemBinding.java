/*
 * Binds a product search result row: a LinearLayout root holding a check image, a divider, a
 * product image and a HiveAppTextView for the name. bind resolves the four children in order and
 * stops at the first one absent, throwing with that child's resource name. Only then does it cast
 * the root and build the binding. The inflate overloads build the tree and pass it to bind, so
 * every entry point shares these checks.
 */
package ru.calvotor.darkstore.feature_products.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_products.R;

public final class ItemProductSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  /**
   * The divider is typed as a plain View, so only generic View members are available on it without
   * a cast.
   */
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
    // With attachToRoot false the inflater returns the LinearLayout root for binding. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_product_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSearchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Order of lookups is checkImageView, divider, productImageView, productNameTextView. For
      // example, if divider and productNameTextView are both missing, id is R.id.divider at the
      // break, and only divider is named.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException once all children
      // are found.
      return new ItemProductSearchItemBinding((LinearLayout) rootView, checkImageView, divider,
          productImageView, productNameTextView);
    }
    // Reached only through a break, so id is the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
