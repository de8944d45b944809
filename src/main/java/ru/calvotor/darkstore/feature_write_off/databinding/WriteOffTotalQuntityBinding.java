/*
 * Wraps the views of the write_off_total_quntity layout so callers reach its three text views as
 * typed fields instead of looking them up. Both inflate overloads inflate the layout and hand the
 * root to bind. bind finds each child by ID and builds the binding, and callers that already hold
 * an inflated view can call it directly.
 */
package ru.calvotor.darkstore.feature_write_off.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_write_off.R;

/**
 * Binding for the write-off total row: a heading over two quantities, under a ConstraintLayout
 * root.
 */
public final class WriteOffTotalQuntityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppTextView heading;

  @NonNull
  public final HiveAppTextView leftQuantity;

  @NonNull
  public final HiveAppTextView rightQuantity;

  private WriteOffTotalQuntityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppTextView heading, @NonNull HiveAppTextView leftQuantity,
      @NonNull HiveAppTextView rightQuantity) {
    this.rootView = rootView;
    this.heading = heading;
    this.leftQuantity = leftQuantity;
    this.rightQuantity = rightQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteOffTotalQuntityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteOffTotalQuntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.write_off_total_quntity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteOffTotalQuntityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. A break out of this labeled block
    // therefore leaves id naming the first view that was missing, and the lookups after it never
    // run.
    missingId: {
      id = R.id.heading;
      HiveAppTextView heading = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.leftQuantity;
      HiveAppTextView leftQuantity = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftQuantity == null) {
        break missingId;
      }

      id = R.id.rightQuantity;
      HiveAppTextView rightQuantity = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightQuantity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new WriteOffTotalQuntityBinding((ConstraintLayout) rootView, heading, leftQuantity,
          rightQuantity);
    }
    // The missing ID is turned back into its resource name, so the exception message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
