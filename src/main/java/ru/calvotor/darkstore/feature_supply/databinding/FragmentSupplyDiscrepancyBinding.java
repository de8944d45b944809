/*
 * Holds typed references to the fragment_supply_discrepancy layout: its CoordinatorLayout root and
 * one RecyclerView found by id. The inflate overloads create the layout and pass its root to bind,
 * which throws a NullPointerException naming the id when the RecyclerView is absent.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.feature_supply.R;

public final class FragmentSupplyDiscrepancyBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final RecyclerView recyclerView;

  private FragmentSupplyDiscrepancyBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyDiscrepancyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyDiscrepancyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.fragment_supply_discrepancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("ResourceType")
  public static FragmentSupplyDiscrepancyBinding bind(@NonNull final View rootView) {
    int id;
    id = R.id.recyclerView;
    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // The resource name is fetched only on this failure path, turning the numeric id into a
      // readable name for the message.
      final String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast expects the layout root to be a CoordinatorLayout; any other root type throws
    // ClassCastException.
    return new FragmentSupplyDiscrepancyBinding((CoordinatorLayout) rootView, recyclerView);
  }
}
