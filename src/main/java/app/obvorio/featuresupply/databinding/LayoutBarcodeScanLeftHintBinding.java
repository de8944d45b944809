/*
 * Binds the views of layout_barcode_scan_left_hint: a FrameLayout root that must hold an ImageView
 * and a HiveAppTextView label, found by the same ids, imageView and label, that
 * LayoutBarcodeScanHintBinding uses. inflate creates the tree and passes the root to bind. bind
 * finds imageView and then label and builds the holder, or throws naming the first id it lacks.
 */
package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.featuresupply.R;

public final class LayoutBarcodeScanLeftHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HiveAppTextView label;

  private LayoutBarcodeScanLeftHintBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull HiveAppTextView label) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarcodeScanLeftHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarcodeScanLeftHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root, which bind casts; attaching with
    // true would hand back parent instead.
    View root = inflater.inflate(R.layout.layout_barcode_scan_left_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarcodeScanLeftHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      HiveAppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root itself is cast rather than searched, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new LayoutBarcodeScanLeftHintBinding((FrameLayout) rootView, imageView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
