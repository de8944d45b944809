/*
 * Holds typed references to the fragment_supply_package_not_available layout: a RecyclerView and a
 * toolbar inside a FrameLayout root. The inflate overloads create the layout and hand its root to
 * bind. bind finds recyclerView and then toolbarHeader by id and builds the immutable holder only
 * when both are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FragmentSupplyPackageNotAvailableBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public final HiveToolbarView toolbarHeader;

  private FragmentSupplyPackageNotAvailableBinding(@NonNull final FrameLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyPackageNotAvailableBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyPackageNotAvailableBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // With attachToRoot false the result is the layout root, not parent, which bind requires.
    final View root = inflater.inflate(R.layout.fragment_supply_package_not_available, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("ResourceType")
  public static FragmentSupplyPackageNotAvailableBinding bind(
      @NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      final HiveToolbarView toolbarHeader = (HiveToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root type.
      return new FragmentSupplyPackageNotAvailableBinding((FrameLayout) rootView, recyclerView, toolbarHeader);
    }
    // id is R.id.recyclerView if the list is missing, otherwise R.id.toolbarHeader.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
