/*
 * Binds the fragment_order_admin_list layout: a RelativeLayout root containing an action button, a
 * coordinator, an empty-list view, a list and a swipe-refresh container. inflate builds the tree
 * and hands the root to bind. bind searches the children in a fixed order, casts the root for
 * rootLayout, and builds the holder only when all are present. A missing child ends in a
 * NullPointerException naming its resource id.
 */
package ru.calvotor.darkstore.feature_order.databinding;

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

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveEmptyListView;
import ru.calvotor.darkstore.coreui.view.HiveSwipeRefreshLayout;
import ru.calvotor.darkstore.feature_order.R;

public final class FragmentOrderAdminListBinding implements ViewBinding {
  /**
   * Top view cast from bind's argument, so the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveEmptyListView layoutEmptyList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, since bind derives both from one cast.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final HiveSwipeRefreshLayout swipeContainer;

  private FragmentOrderAdminListBinding(@NonNull RelativeLayout rootView,
      @NonNull HiveActionButtonView bottomButton, @NonNull CoordinatorLayout coordinator,
      @NonNull HiveEmptyListView layoutEmptyList, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rootLayout, @NonNull HiveSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.coordinator = coordinator;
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
  public static FragmentOrderAdminListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderAdminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root is what bind receives. addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_admin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderAdminListBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id on the first missing view. For
    // example, if layout_empty_list is absent after bottomButton and coordinator were found, the
    // error names layout_empty_list.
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

      // No lookup and no id change here, because the root is the rootLayout; the next failing
      // search still reports its own id.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipeContainer;
      HiveSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentOrderAdminListBinding((RelativeLayout) rootView, bottomButton, coordinator,
          layoutEmptyList, recyclerView, rootLayout, swipeContainer);
    }
    // Reached only through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
