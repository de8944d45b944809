/*
 * Binds the fragment_supply_task layout, whose root is a FrameLayout, to fields for an empty-list
 * view, a search button, a list and a content ConstraintLayout. inflate creates the tree, and bind
 * resolves all four children by id. The instance is built only once every child is found, and the
 * first absent id is reported in a NullPointerException. None of the four fields is the root, so
 * getRoot returns a distinct view.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.view.HiveEmptyListView;
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FragmentSupplyTaskBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiveEmptyListView layoutEmptyList;

  @NonNull
  public final HiveInteractButtonView productSearchButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout taskContentLayout;

  private FragmentSupplyTaskBinding(@NonNull FrameLayout rootView,
      @NonNull HiveEmptyListView layoutEmptyList,
      @NonNull HiveInteractButtonView productSearchButton, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout taskContentLayout) {
    this.rootView = rootView;
    this.layoutEmptyList = layoutEmptyList;
    this.productSearchButton = productSearchButton;
    this.recyclerView = recyclerView;
    this.taskContentLayout = taskContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent layout params; the caller attaches getRoot where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_supply_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyTaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: with layout_empty_list found but productSearchButton missing, the block exits with
    // id set to R.id.productSearchButton, and that name goes into the message.
    missingId: {
      id = R.id.layout_empty_list;
      HiveEmptyListView layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.productSearchButton;
      HiveInteractButtonView productSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (productSearchButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.taskContentLayout;
      ConstraintLayout taskContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskContentLayout == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so it throws ClassCastException only after all four
      // lookups pass.
      return new FragmentSupplyTaskBinding((FrameLayout) rootView, layoutEmptyList,
          productSearchButton, recyclerView, taskContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
