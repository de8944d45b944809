/*
 * Collects the views of write_off_list_layout, whose RelativeLayout root holds a
 * CoordinatorLayout, a HiveEmptyListView, a RecyclerView, a HiveSwipeRefreshLayout and a
 * HiveToolbarView. The root is exposed twice, through getRoot and through the rootLayout field,
 * and both point to the same object. Either inflate overload ends in bind, which resolves five
 * children in order and throws a NullPointerException with the first missing id.
 */
package ru.calvotor.darkstore.featurewriteoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.view.HiveEmptyListView;
import app.obvorio.coreui.view.HiveSwipeRefreshLayout;
import app.obvorio.coreui.view.HiveToolbarView;

import ru.calvotor.darkstore.featurewriteoff.R;

public final class WriteOffListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveEmptyListView emptyListView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final HiveSwipeRefreshLayout swipeContainer;

  @NonNull
  public final HiveToolbarView toolbarView;

  private WriteOffListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull HiveEmptyListView emptyListView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout,
      @NonNull HiveSwipeRefreshLayout swipeContainer, @NonNull HiveToolbarView toolbarView) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.emptyListView = emptyListView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeContainer = swipeContainer;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteOffListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteOffListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here returns the inflated root instead of the parent while still using parent for
    // layout params; bind must receive that root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.write_off_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteOffListLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup assigns id first, so a break leaves id naming the absent view. For example,
      // with coordinator present and emptyListView missing, the message names emptyListView.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.emptyListView;
      HiveEmptyListView emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // below the root and would not find the root's own id. No id is assigned here, so this step
      // cannot break.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipeContainer;
      HiveSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      HiveToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object.
      return new WriteOffListLayoutBinding((RelativeLayout) rootView, coordinator, emptyListView,
          recyclerView, rootLayout, swipeContainer, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
