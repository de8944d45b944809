/*
 * Holds typed references to the fragment_supply_package_amount layout: a bottom action button, a
 * RecyclerView and a toolbar inside a FrameLayout root. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks each child up by id and builds the holder only if all
 * three exist. The root is kept private and reached through getRoot.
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

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FragmentSupplyPackageAmountBinding implements ViewBinding {
  /**
   * The FrameLayout root, the only field not found by an id lookup.
   */
  private final FrameLayout rootView;

  public final HiveActionButtonView bottomButton;

  public final RecyclerView recyclerView;

  public final HiveToolbarView toolbarHeader;

  private FragmentSupplyPackageAmountBinding(@NonNull final FrameLayout rootView,
      @NonNull final HiveActionButtonView bottomButton, @NonNull final RecyclerView recyclerView,
      @NonNull final HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyPackageAmountBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyPackageAmountBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; parent only provides
    // layout params.
    final View root = inflater.inflate(R.layout.fragment_supply_package_amount, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("ResourceType")
  public static FragmentSupplyPackageAmountBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookups run button, list, toolbar; the first one returning null breaks out with id naming
      // it.
      id = R.id.bottomButton;
      final HiveActionButtonView bottomButton = (HiveActionButtonView) ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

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

      // The root is cast to FrameLayout; a root of another type throws ClassCastException.
      return new FragmentSupplyPackageAmountBinding((FrameLayout) rootView, bottomButton, recyclerView, toolbarHeader);
    }
    // Example: if only toolbarHeader is missing, id is R.id.toolbarHeader and getResourceName
    // turns it into the readable name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
