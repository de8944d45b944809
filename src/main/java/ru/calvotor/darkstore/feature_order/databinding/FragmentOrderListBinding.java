/*
 * Wraps the order-list layout, a RelativeLayout root, and holds typed references to its bottom
 * action button, toolbar, empty-list view, RecyclerView and swipe-refresh container. Inflation
 * runs through the three-argument inflate, which hands the view to bind. bind resolves the five
 * children in a fixed order and builds the instance only when all are present; otherwise it throws
 * before any object exists.
 */
package ru.calvotor.darkstore.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveEmptyListView;
import ru.calvotor.darkstore.coreui.view.HiveSwipeRefreshLayout;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_order.R;

/**
 * Binding for fragment_order_list: toolbar, refreshable list, empty-list view and bottom button.
 */
public final class FragmentOrderListBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final HiveToolbarView layoutActivityToolbar;

  @NonNull
  public final HiveEmptyListView layoutEmptyList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiveSwipeRefreshLayout swipeContainer;

  private FragmentOrderListBinding(@NonNull RelativeLayout rootView, @NonNull HiveActionButtonView bottomButton, @NonNull HiveToolbarView layoutActivityToolbar, @NonNull HiveEmptyListView layoutEmptyList, @NonNull RecyclerView recyclerView, @NonNull HiveSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.layoutActivityToolbar = layoutActivityToolbar;
    this.layoutEmptyList = layoutEmptyList;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, which suits
    // callers that attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    // attachToParent true dereferences parent, so that combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottomButton, layout_activity_toolbar, layout_empty_list,
    // recyclerView, swipeContainer, and id holds the one being tried. Example: if the toolbar is
    // found but both layout_empty_list and swipeContainer are absent, the block stops at
    // layout_empty_list and that name is reported.
    missingId: {
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.layout_activity_toolbar;
      HiveToolbarView layoutActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityToolbar == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      HiveEmptyListView layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      HiveSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast runs only after all five views are found. A root that is not a RelativeLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new FragmentOrderListBinding((RelativeLayout) rootView, bottomButton, layoutActivityToolbar, layoutEmptyList, recyclerView, swipeContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like "...:id/swipeContainer" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
