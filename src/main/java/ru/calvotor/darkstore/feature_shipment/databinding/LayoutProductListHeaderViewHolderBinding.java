/*
 * Binds the product list header layout, a RelativeLayout root, to its single text view,
 * shipmentCountText. inflate builds the view tree, and bind finds the text view by id, returning a
 * holder or throwing.
 */
package ru.calvotor.darkstore.feature_shipment.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.calvotor.darkstore.feature_shipment.R;

public final class LayoutProductListHeaderViewHolderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView shipmentCountText;

  private LayoutProductListHeaderViewHolderBinding(RelativeLayout rootView,
      TextView shipmentCountText) {
    this.rootView = rootView;
    this.shipmentCountText = shipmentCountText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutProductListHeaderViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutProductListHeaderViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching disabled lets the parent supply layout parameters. addView attaches
    // the root only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_list_header_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, no labeled block is needed. A missing view throws a
   * NullPointerException whose message carries the id's full resource name.
   */
  public static LayoutProductListHeaderViewHolderBinding bind(View rootView) {
    int id = R.id.shipmentCountText;
    TextView shipmentCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (shipmentCountText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException even though the
    // lookup has already succeeded.
    return new LayoutProductListHeaderViewHolderBinding((RelativeLayout) rootView,
        shipmentCountText);
  }
}
