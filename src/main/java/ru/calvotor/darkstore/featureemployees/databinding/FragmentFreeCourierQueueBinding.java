/*
 * Gives typed access to the views of the free courier queue layout. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id and either returns a binding
 * holding all of them or throws when one is absent. The public fields are set once in the
 * constructor, and getRoot returns the FrameLayout that was bound.
 */
package ru.calvotor.darkstore.featureemployees.databinding;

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

import ru.calvotor.darkstore.featureemployees.R;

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
   * Refers to the same object as rootView: the layout's root carries this id, so bind casts the
   * root rather than searching for it.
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
    // Shorthand for inflating with no parent, so the root is attached to nothing and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeCourierQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attach and adds the root by hand afterwards, so the result is
    // bound to the inflated layout itself rather than to the parent. The parent is still passed so
    // the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.fragment_free_courier_queue, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeCourierQueueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to look up before searching, so a break leaves id naming
    // the first missing view. Success returns from inside the block, so the code after it runs
    // only on failure.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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
    // Example: if swipeContainer is absent, the coordinator, layout_empty_list and recyclerView
    // lookups succeed. id is then R.id.swipeContainer at the break, toolbarHeader is never
    // searched, and the message carries swipeContainer's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
