/*
 * Binds the write-off list screen: a RelativeLayout root holding a coordinator, an empty-list
 * placeholder, a recycler, a swipe-to-refresh container and a toolbar. The inflate overloads build
 * the view tree from R.layout.write_off_list_layout and pass it to bind. bind looks up each child
 * by ID and throws a NullPointerException naming the first ID it cannot find. Callers keep the
 * returned instance and reach the views through its public final fields, which the private
 * constructor sets once.
 */
package ru.calvotor.darkstore.feature_write_off.databinding;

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

import ru.calvotor.darkstore.coreui.view.HiveEmptyListView;
import ru.calvotor.darkstore.coreui.view.HiveSwipeRefreshLayout;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_write_off.R;

public final class WriteOffListLayoutBinding implements ViewBinding {
  /**
   * Same object as rootLayout; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveEmptyListView emptyListView;

  @NonNull
  public final RecyclerView recyclerView;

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
    // The inflater is never told to attach, so parent only supplies layout parameters and
    // attaching happens below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.write_off_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteOffListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id holding the
    // ID that was missing; the order of lookups decides which ID is reported when several are
    // absent.
    missingId: {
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

      // rootLayout is the root view itself, cast rather than searched for, so it can never be
      // reported missing; a root that is not a RelativeLayout fails here with ClassCastException.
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

      return new WriteOffListLayoutBinding((RelativeLayout) rootView, coordinator, emptyListView,
          recyclerView, rootLayout, swipeContainer, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
