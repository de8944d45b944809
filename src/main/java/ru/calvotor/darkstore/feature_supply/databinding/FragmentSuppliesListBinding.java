/*
 * Holds typed references to the views of the fragment_supplies_list layout, so callers reach them
 * without their own id lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind can also be called directly on a view inflated elsewhere; it looks up each required
 * child by id in a fixed order and builds the holder only when all are found. The first missing
 * child stops the lookup and raises a NullPointerException naming that id. All fields are final
 * and set once in the private constructor.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.view.HiveEmptyListView;
import ru.calvotor.darkstore.coreui.view.HiveSwipeRefreshLayout;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FragmentSuppliesListBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as rootLayout.
   */
  private final RelativeLayout rootView;

  public final CoordinatorLayout coordinator;

  public final HiveToolbarView layoutActivityToolbar;

  public final HiveEmptyListView layoutEmptyList;

  public final RecyclerView recyclerView;

  /**
   * Set from the root cast to RelativeLayout rather than from a looked-up child, so it refers to
   * the same instance as rootView.
   */
  public final RelativeLayout rootLayout;

  public final HiveSwipeRefreshLayout swipeContainer;

  private FragmentSuppliesListBinding(@NonNull final RelativeLayout rootView,
      @NonNull final CoordinatorLayout coordinator, @NonNull final HiveToolbarView layoutActivityToolbar,
      @NonNull final HiveEmptyListView layoutEmptyList, @NonNull final RecyclerView recyclerView,
      @NonNull final RelativeLayout rootLayout, @NonNull final HiveSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.layoutActivityToolbar = layoutActivityToolbar;
    this.layoutEmptyList = layoutEmptyList;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuppliesListBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuppliesListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // passing parent still lets the root take layout params from it, and attaching is done by hand
    // below.
    final View root = inflater.inflate(R.layout.fragment_supplies_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("ResourceType")
  public static FragmentSuppliesListBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when any check breaks out of this
    // block, id names the missing view for the exception below.
    missingId: {
      id = R.id.coordinator;
      final CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.layout_activity_toolbar;
      final HiveToolbarView layoutActivityToolbar = (HiveToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityToolbar == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      final HiveEmptyListView layoutEmptyList = (HiveEmptyListView) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself is the RelativeLayout; a root of
      // another type fails this cast with ClassCastException.
      final RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipeContainer;
      final HiveSwipeRefreshLayout swipeContainer = (HiveSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentSuppliesListBinding((RelativeLayout) rootView, coordinator, layoutActivityToolbar, layoutEmptyList, recyclerView, rootLayout, swipeContainer);
    }
    // Example: if coordinator and layout_activity_toolbar resolve but layout_empty_list does not,
    // id still holds R.id.layout_empty_list and the message ends with that view's resource name;
    // recyclerView and swipeContainer are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
