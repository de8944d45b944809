/*
 * Binds the roll cage history layout: a RelativeLayout root holding a coordinator, a swipe-refresh
 * container, a toolbar, an empty-list view and a RecyclerView. Both inflate overloads end in bind.
 * bind looks up each child by ID in order and exposes the root twice, as rootView for getRoot and
 * as the public rootLayout. If any lookup fails, it throws a NullPointerException naming the first
 * missing ID.
 */
package ru.calvotor.darkstore.feature_supply_roll_cage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
import ru.calvotor.darkstore.feature_supply_roll_cage.R;

public final class FragmentRollCageHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by ID below the root, so this is a different view from rootLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveEmptyListView layoutEmptyList;

  @NonNull
  public final HiveToolbarView layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView: bind casts the root into this field rather than searching
   * for it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final HiveSwipeRefreshLayout swipeContainer;

  private FragmentRollCageHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull HiveEmptyListView layoutEmptyList,
      @NonNull HiveToolbarView layoutToolbar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rootLayout, @NonNull HiveSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.layoutEmptyList = layoutEmptyList;
    this.layoutToolbar = layoutToolbar;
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
  public static FragmentRollCageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRollCageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach, so it returns the layout
    // root and bind searches the right tree. attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.fragment_roll_cage_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRollCageHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      HiveEmptyListView layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      HiveToolbarView layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is assigned between lookups without changing id, so a failure in the next step still
      // reports R.id.swipeContainer, not R.id.recyclerView.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipeContainer;
      HiveSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentRollCageHistoryBinding((RelativeLayout) rootView, coordinator,
          layoutEmptyList, layoutToolbar, recyclerView, rootLayout, swipeContainer);
    }
    // The message names the step that broke out. For example, if coordinator, the empty list and
    // the toolbar resolve but recyclerView does not, it names R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
