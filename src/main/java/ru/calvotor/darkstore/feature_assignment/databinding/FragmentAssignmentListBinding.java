/*
 * Binds fragment_assignment_list: a RelativeLayout root plus an action button, a coordinator, a
 * toolbar, an empty-list view, a RecyclerView and a swipe-refresh container. The inflate overloads
 * create the tree from R.layout.fragment_assignment_list and pass the root to bind. bind searches
 * six children in a fixed order and builds the instance only if all are found. The root is stored
 * twice, once behind getRoot and once as rootLayout, so both refer to the same view.
 */
package ru.calvotor.darkstore.feature_assignment.databinding;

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

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveEmptyListView;
import ru.calvotor.darkstore.coreui.view.HiveSwipeRefreshLayout;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_assignment.R;

/**
 * View binding for the {@code fragment_assignment_list} layout.
 */
public final class FragmentAssignmentListBinding implements ViewBinding {
  /**
   * Private; read through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveToolbarView layoutActivityToolbar;

  @NonNull
  public final HiveEmptyListView layoutEmptyList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final HiveSwipeRefreshLayout swipeContainer;

  /**
   * Reachable only from bind, after every argument has been found non-null.
   */
  private FragmentAssignmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull HiveActionButtonView bottomButton, @NonNull CoordinatorLayout coordinator,
      @NonNull HiveToolbarView layoutActivityToolbar, @NonNull HiveEmptyListView layoutEmptyList,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout,
      @NonNull HiveSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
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
  public static FragmentAssignmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; the root is added with addView afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assignment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so the exception names the first missing child in
    // the order bottomButton, coordinator, layout_activity_toolbar, layout_empty_list,
    // recyclerView, swipeContainer. With only layout_empty_list missing, the message names it and
    // recyclerView is never searched.
    missingId: {
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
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

      // rootLayout is the root itself, obtained by cast, so it has no id step and never appears in
      // the missing-view message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipeContainer;
      HiveSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentAssignmentListBinding((RelativeLayout) rootView, bottomButton, coordinator,
          layoutActivityToolbar, layoutEmptyList, recyclerView, rootLayout, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
