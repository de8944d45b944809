/*
 * Binds the activity_barcode_capture layout: a FrameLayout root plus six required child views,
 * among them closeButton and the scanBarcode BarcodeScannerView. Both inflate overloads route
 * through bind, which looks up each child, and bind is the only way to reach the private
 * constructor. A binding is returned only when every child is present; otherwise bind throws,
 * naming the first absent one. rootLayout holds the root view itself, so it and getRoot() are the
 * same object.
 */
package ru.calvotor.darkstore.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_order.R;
import ru.calvotor.qrscan.view.BarcodeScannerView;

public final class ActivityBarcodeCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView fieldIcon;

  @NonNull
  public final HiveAppTextView fieldText;

  @NonNull
  public final ConstraintLayout productInfo;

  @NonNull
  public final FrameLayout productInfoContainer;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final BarcodeScannerView scanBarcode;

  /**
   * Private, so only bind builds instances, and it does so only after every lookup has succeeded.
   */
  private ActivityBarcodeCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView fieldIcon,
      @NonNull HiveAppTextView fieldText, @NonNull ConstraintLayout productInfo,
      @NonNull FrameLayout productInfoContainer, @NonNull FrameLayout rootLayout,
      @NonNull BarcodeScannerView scanBarcode) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fieldIcon = fieldIcon;
    this.fieldText = fieldText;
    this.productInfo = productInfo;
    this.productInfoContainer = productInfoContainer;
    this.rootLayout = rootLayout;
    this.scanBarcode = scanBarcode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, the root is added to parent
    // explicitly, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_barcode_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeCaptureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run closeButton, fieldIcon, fieldText, productInfo, productInfoContainer, then
    // scanBarcode, and the first null ends the block. For example, with fieldText and scanBarcode
    // both absent, the message names fieldText.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fieldIcon;
      ImageView fieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldIcon == null) {
        break missingId;
      }

      id = R.id.fieldText;
      HiveAppTextView fieldText = ViewBindings.findChildViewById(rootView, id);
      if (fieldText == null) {
        break missingId;
      }

      id = R.id.productInfo;
      ConstraintLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.productInfoContainer;
      FrameLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      // This cast comes before the scanBarcode lookup. A root that is not a FrameLayout therefore
      // fails with ClassCastException before a missing scanBarcode could be reported.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.scanBarcode;
      BarcodeScannerView scanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcode == null) {
        break missingId;
      }

      return new ActivityBarcodeCaptureBinding((FrameLayout) rootView, closeButton, fieldIcon,
          fieldText, productInfo, productInfoContainer, rootLayout, scanBarcode);
    }
    // Looks up the resource name of the failing ID so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
