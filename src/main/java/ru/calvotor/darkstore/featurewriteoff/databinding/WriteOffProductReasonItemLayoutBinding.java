/*
 * Binds write_off_product_reason_item_layout, a ConstraintLayout root holding two HiveAppTextView
 * children, label and value. Both inflate overloads produce the root and pass it to bind, which
 * resolves label and then value and throws a NullPointerException naming the first one that is
 * missing.
 */
package ru.calvotor.darkstore.featurewriteoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.widget.HiveAppTextView;

import ru.calvotor.darkstore.featurewriteoff.R;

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
  public static WriteOffProductReasonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteOffProductReasonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so the returned view is the
    // item root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.write_off_product_reason_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteOffProductReasonItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.label;
      HiveAppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only after label is found, so a message naming value means label was present.
      id = R.id.value;
      HiveAppTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new WriteOffProductReasonItemLayoutBinding((ConstraintLayout) rootView, label, value);
    }
    // The message is the fixed prefix plus a resource name, such as one ending in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
