/*
 * Binds the fragment_list_roll_cage screen layout: a RelativeLayout root containing a toolbar, a
 * swipe-refresh container, a coordinator layout, a recycler view and an empty-list view. bind
 * checks five children in turn and reuses the root for rootLayout. It builds the binding only when
 * all five are present; otherwise it throws, naming the first id it could not find. The inflate
 * overloads only produce the root view and then defer to bind.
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

public final class FragmentListRollCageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveEmptyListView layoutEmptyList;

  @NonNull
  public final HiveToolbarView layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same view as rootView: bind casts the root rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final HiveSwipeRefreshLayout swipeContainer;

  private FragmentListRollCageBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentListRollCageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListRollCageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it, but attaching is left to the code
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_roll_cage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListRollCageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The layout ids for the empty-list view and the toolbar use underscore names while their
      // fields use camel case. The lookup must use the layout's id, so renaming either side alone
      // breaks bind.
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

      // No id is assigned for this step, and the cast cannot break out of the block. A root that
      // is not a RelativeLayout throws ClassCastException here, after four children were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipeContainer;
      HiveSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentListRollCageBinding((RelativeLayout) rootView, coordinator, layoutEmptyList,
          layoutToolbar, recyclerView, rootLayout, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
