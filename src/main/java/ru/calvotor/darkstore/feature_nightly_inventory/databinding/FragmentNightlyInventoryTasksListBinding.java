/*
 * Binds the nightly inventory task list layout: a FrameLayout root, also exposed as rootLayout,
 * holding a toolbar, a swipe-refresh container, a RecyclerView, an empty-list view and a
 * discrepancies button. inflate delegates to bind. bind checks the children in field order, then
 * either throws NullPointerException naming the first absent id or builds the holder of final
 * references.
 */
package ru.calvotor.darkstore.feature_nightly_inventory.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveEmptyListView;
import ru.calvotor.darkstore.coreui.view.HiveSwipeRefreshLayout;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_nightly_inventory.R;

public final class FragmentNightlyInventoryTasksListBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiveActionButtonView btnDiscrepancies;

  @NonNull
  public final HiveEmptyListView layoutEmptyList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root from getRoot; bind assigns it by casting rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final HiveSwipeRefreshLayout swipeContainer;

  @NonNull
  public final HiveToolbarView toolbar;

  /**
   * Private; bind supplies the arguments only after each lookup has succeeded.
   */
  private FragmentNightlyInventoryTasksListBinding(@NonNull FrameLayout rootView,
      @NonNull HiveActionButtonView btnDiscrepancies, @NonNull HiveEmptyListView layoutEmptyList,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootLayout,
      @NonNull HiveSwipeRefreshLayout swipeContainer, @NonNull HiveToolbarView toolbar) {
    this.rootView = rootView;
    this.btnDiscrepancies = btnDiscrepancies;
    this.layoutEmptyList = layoutEmptyList;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNightlyInventoryTasksListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightlyInventoryTasksListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens in addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nightly_inventory_tasks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightlyInventoryTasksListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is written before every lookup so that after a break it identifies the absent view; with
    // layout_empty_list and toolbar both missing, only layout_empty_list is reported because it
    // comes first.
    missingId: {
      id = R.id.btnDiscrepancies;
      HiveActionButtonView btnDiscrepancies = (HiveActionButtonView) ViewBindings.findChildViewById(rootView, id);
      if (btnDiscrepancies == null) {
        break missingId;
      }

      // The resource id is spelled layout_empty_list while the field is layoutEmptyList; edit the
      // layout under the underscored name.
      id = R.id.layout_empty_list;
      HiveEmptyListView layoutEmptyList = (HiveEmptyListView) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast here rather than looked up because the root is rootLayout; a root of another class
      // throws ClassCastException before swipeContainer and toolbar are checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.swipeContainer;
      HiveSwipeRefreshLayout swipeContainer = (HiveSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HiveToolbarView toolbar = (HiveToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentNightlyInventoryTasksListBinding((FrameLayout) rootView, btnDiscrepancies,
          layoutEmptyList, recyclerView, rootLayout, swipeContainer, toolbar);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
