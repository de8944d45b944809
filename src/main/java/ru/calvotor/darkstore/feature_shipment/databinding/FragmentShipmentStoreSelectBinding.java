/*
 * Binds the shipment store select layout, a LinearLayout root holding a HiveSearchView and a
 * RecyclerView, to typed fields. inflate builds the tree and passes its root to bind. bind looks
 * up the two children by id and either returns the holder or throws a NullPointerException naming
 * the first one missing. The coordinator field is the root itself.
 */
package ru.calvotor.darkstore.feature_shipment.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.view.HiveSearchView;
import ru.calvotor.darkstore.feature_shipment.R;

public final class FragmentShipmentStoreSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView and getRoot(), held under a second name.
   */
  public final LinearLayout coordinator;

  public final RecyclerView recyclerView;

  public final HiveSearchView searchInput;

  private FragmentShipmentStoreSelectBinding(LinearLayout rootView,
      LinearLayout coordinator, RecyclerView recyclerView, HiveSearchView searchInput) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentShipmentStoreSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentShipmentStoreSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. When attachToParent is true, addView attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shipment_store_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentShipmentStoreSelectBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout coordinator = (LinearLayout) rootView;

      // id is set before each lookup, so a break leaves the missing view's id in it for the
      // message below.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchInput;
      HiveSearchView searchInput = (HiveSearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new FragmentShipmentStoreSelectBinding((LinearLayout) rootView, coordinator,
          recyclerView, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
