/*
 * Holds typed references to the fragment_supply_history_task_info layout: an AppBarLayout, a
 * header view, a RecyclerView and a toolbar, all under a CoordinatorLayout root. The inflate
 * overloads create the layout and pass its root to bind, which resolves appbar, appbarHeader,
 * recyclerView and toolbarHeader by id in that order. A missing child stops the lookup and throws
 * a NullPointerException naming its id. Otherwise the private constructor stores every view in a
 * final field.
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

import com.google.android.material.appbar.AppBarLayout;

import ru.calvotor.darkstore.coreui.view.HiveToolbarHeaderView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FragmentSupplyHistoryTaskInfoBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  /**
   * Distinct from toolbarHeader: this is a HiveToolbarHeaderView found under R.id.appbarHeader.
   */
  public final HiveToolbarHeaderView appbarHeader;

  /**
   * Alias of rootView, assigned from the root in bind.
   */
  public final CoordinatorLayout coordinator;

  public final RecyclerView recyclerView;

  public final HiveToolbarView toolbarHeader;

  private FragmentSupplyHistoryTaskInfoBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appbar, @NonNull final HiveToolbarHeaderView appbarHeader,
      @NonNull final CoordinatorLayout coordinator, @NonNull final RecyclerView recyclerView,
      @NonNull final HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarHeader = appbarHeader;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyHistoryTaskInfoBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyHistoryTaskInfoBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; parent, if given, only
    // supplies layout params unless attachToParent adds the root to it below.
    final View root = inflater.inflate(R.layout.fragment_supply_history_task_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("ResourceType")
  public static FragmentSupplyHistoryTaskInfoBinding bind(
      @NonNull final View rootView) {
    int id;
    // Any break leaves this block with id set to the view that was not found, and control falls
    // through to the throw.
    missingId: {
      id = R.id.appbar;
      final AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appbarHeader;
      final HiveToolbarHeaderView appbarHeader = (HiveToolbarHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
        break missingId;
      }

      // Needs no null check: the root is cast directly, throwing ClassCastException if it is not a
      // CoordinatorLayout.
      final CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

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

      return new FragmentSupplyHistoryTaskInfoBinding((CoordinatorLayout) rootView, appbar, appbarHeader, coordinator, recyclerView, toolbarHeader);
    }
    // Example: if appbar is found but appbarHeader is not, the message carries R.id.appbarHeader's
    // resource name, and recyclerView and toolbarHeader are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
