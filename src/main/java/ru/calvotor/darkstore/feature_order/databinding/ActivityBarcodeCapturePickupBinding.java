/*
 * Binds the activity_barcode_capture_pickup layout: a FrameLayout root with a required closeButton
 * and a required scanBarcode BarcodeScannerView. Both inflate overloads end in bind, the sole
 * caller of the private constructor, so a returned binding always holds both views. rootLayout is
 * the root view itself and the same object as getRoot().
 */
package ru.calvotor.darkstore.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.feature_order.R;
import ru.calvotor.qrscan.view.BarcodeScannerView;

public final class ActivityBarcodeCapturePickupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final BarcodeScannerView scanBarcode;

  private ActivityBarcodeCapturePickupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull FrameLayout rootLayout,
      @NonNull BarcodeScannerView scanBarcode) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.scanBarcode = scanBarcode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeCapturePickupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeCapturePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. Passing attachToParent as true with a null
    // parent therefore fails at that call.
    View root = inflater.inflate(R.layout.activity_barcode_capture_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeCapturePickupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // closeButton is checked first and scanBarcode second. Whichever is null first breaks out with
    // id still set to its ID.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only beneath it, so it is
      // cast instead. Because the cast runs before the scanBarcode lookup, a root that is not a
      // FrameLayout throws ClassCastException first.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.scanBarcode;
      BarcodeScannerView scanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcode == null) {
        break missingId;
      }

      return new ActivityBarcodeCapturePickupBinding((FrameLayout) rootView, closeButton, rootLayout,
          scanBarcode);
    }
    // The resource name of id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
