/*
 * Wraps the field_product_edit_header layout, whose root is a ConstraintLayout, and holds its
 * image view and product-name text as final fields, so callers look each view up once. Both
 * inflate overloads produce a root view and pass it to bind. bind resolves the children and is the
 * only code that calls the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply_roll_cage.R;

public final class FieldProductEditHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodsImageView;

  @NonNull
  public final HiveAppTextView productName;

  private FieldProductEditHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodsImageView, @NonNull HiveAppTextView productName) {
    this.rootView = rootView;
    this.goodsImageView = goodsImageView;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldProductEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with a null parent, no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldProductEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.field_product_edit_header, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly and a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldProductEditHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.goodsImageView;
      ImageView goodsImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageView == null) {
        break missingId;
      }

      id = R.id.productName;
      HiveAppTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new FieldProductEditHeaderBinding((ConstraintLayout) rootView, goodsImageView,
          productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
