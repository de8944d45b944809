/*
 * Binds the single BarcodeCustomView of the barcode_scanner_view layout to a typed field. inflate
 * requires a parent and inflates the layout straight into it. It then binds the parent itself, so
 * getRoot returns the parent that was passed in.
 */
package ru.calvotor.darkstore.core_qr_scan.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ru.calvotor.darkstore.core_qr_scan.R;
import ru.calvotor.qrscan.view.BarcodeCustomView;

public final class BarcodeScannerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeCustomView zxingBarcode;

  private BarcodeScannerViewBinding(@NonNull View rootView,
      @NonNull BarcodeCustomView zxingBarcode) {
    this.rootView = rootView;
    this.zxingBarcode = zxingBarcode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScannerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the missing view's ID,
    // so the code after the block can report its name.
    missingId: {
      id = R.id.zxingBarcode;
      BarcodeCustomView zxingBarcode = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcode == null) {
        break missingId;
      }

      return new BarcodeScannerViewBinding(rootView, zxingBarcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BarcodeScannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are added to parent directly, and no separate root is created for this
    // binding.
    inflater.inflate(R.layout.barcode_scanner_view, parent);
    return bind(parent);
  }
}
