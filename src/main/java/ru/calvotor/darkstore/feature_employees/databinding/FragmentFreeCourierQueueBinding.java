/*
 * Binds fragment_free_courier_queue. Its FrameLayout root holds a coordinator, a swipe-refresh
 * container, a RecyclerView, an empty-list view and a toolbar. inflate creates the tree and passes
 * it to bind. bind checks five child ids in order and casts the root; only if every step succeeds
 * does it build an instance, whose fields never change afterwards. The first absent id ends the
 * search and is named in a NullPointerException. The root is kept both privately for getRoot and
 * publicly as rootLayout.
 */
package ru.calvotor.darkstore.feature_employees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.view.HiveEmptyListView;
import ru.calvotor.darkstore.coreui.view.HiveSwipeRefreshLayout;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_employees.R;

public final class FragmentFreeCourierQueueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveEmptyListView layoutEmptyList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final HiveSwipeRefreshLayout swipeContainer;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentFreeCourierQueueBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull HiveEmptyListView layoutEmptyList,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootLayout,
      @NonNull HiveSwipeRefreshLayout swipeContainer, @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.layoutEmptyList = layoutEmptyList;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeContainer = swipeContainer;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeCourierQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeCourierQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root that parent's layout params without attaching
    // it; addView below attaches it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_free_courier_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeCourierQueueBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.coordinator;
      // findChildViewById looks only beneath rootView, so these ids must belong to descendants,
      // not to the root.
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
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

      // This cast sits between the recyclerView and swipeContainer checks, so a root that is not a
      // FrameLayout throws ClassCastException before swipeContainer or toolbarHeader are looked
      // up.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.swipeContainer;
      HiveSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      return new FragmentFreeCourierQueueBinding((FrameLayout) rootView, coordinator,
          layoutEmptyList, recyclerView, rootLayout, swipeContainer, toolbarHeader);
    }
    // For example, if coordinator and layoutEmptyList are found but recyclerView is absent, id
    // holds R.id.recyclerView here and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
