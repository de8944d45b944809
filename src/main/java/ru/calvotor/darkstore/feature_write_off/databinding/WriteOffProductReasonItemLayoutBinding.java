/*
 * Binds one row of the write-off reasons display: a ConstraintLayout with a label text and a value
 * text. inflate builds it from R.layout.write_off_product_reason_item_layout, and bind resolves
 * both children in order, label first. If either is absent, bind throws a NullPointerException
 * with that view's resource name.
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

public final class WriteOffProductReasonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppTextView label;

  @NonNull
  public final HiveAppTextView value;

  private WriteOffProductReasonItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppTextView label, @NonNull HiveAppTextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteOffProductReasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteOffProductReasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the row take layout parameters sized for that parent;
    // attachToParent alone decides whether it is added, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.write_off_product_reason_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteOffProductReasonItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      HiveAppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      HiveAppTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type fails
      // with ClassCastException.
      return new WriteOffProductReasonItemLayoutBinding((ConstraintLayout) rootView, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
