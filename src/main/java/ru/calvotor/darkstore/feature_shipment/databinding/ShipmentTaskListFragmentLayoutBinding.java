/*
 * Binds the shipment task list layout to typed view fields: a RelativeLayout root holding a
 * CoordinatorLayout, an empty-list view, a RecyclerView, a swipe-refresh container and a toolbar.
 * inflate builds the tree and passes its root to bind. bind finds five children by id in a fixed
 * order and returns a holder only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package ru.calvotor.darkstore.feature_shipment.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.view.HiveEmptyListView;
import ru.calvotor.darkstore.coreui.view.HiveSwipeRefreshLayout;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_shipment.R;

public final class ShipmentTaskListFragmentLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * A child found by id, not the root. The root itself is exposed as rootLayout and through
   * getRoot.
   */
  public final CoordinatorLayout coordinator;

  public final HiveEmptyListView emptyListView;

  public final RecyclerView recyclerView;

  public final RelativeLayout rootLayout;

  public final HiveSwipeRefreshLayout swipeContainer;

  public final HiveToolbarView toolbarView;

  private ShipmentTaskListFragmentLayoutBinding(RelativeLayout rootView,
      CoordinatorLayout coordinator, HiveEmptyListView emptyListView,
      RecyclerView recyclerView, RelativeLayout rootLayout,
      HiveSwipeRefreshLayout swipeContainer, HiveToolbarView toolbarView) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.emptyListView = emptyListView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeContainer = swipeContainer;
    this.toolbarView = toolbarView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ShipmentTaskListFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShipmentTaskListFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters to the inflated root. addView attaches the root when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.shipment_task_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the casts throw ClassCastException. A view of another
   * type under any of these ids fails the same way.
   */
  public static ShipmentTaskListFragmentLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, it names the view that was not
      // found. For example, with emptyListView and toolbarView both missing, emptyListView is
      // reported.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.emptyListView;
      HiveEmptyListView emptyListView = (HiveEmptyListView) ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken by cast, since findChildViewById searches only below the root and would
      // not find it.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipeContainer;
      HiveSwipeRefreshLayout swipeContainer = (HiveSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      HiveToolbarView toolbarView = (HiveToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new ShipmentTaskListFragmentLayoutBinding((RelativeLayout) rootView, coordinator,
          emptyListView, recyclerView, rootLayout, swipeContainer, toolbarView);
    }
    // getResourceName expands the integer id to its package:type/entry form, for example one
    // ending in id/swipeContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
