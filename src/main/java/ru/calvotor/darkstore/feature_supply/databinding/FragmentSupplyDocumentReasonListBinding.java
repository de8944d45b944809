/*
 * Holds typed references to the views of fragment_supply_document_reason_list: a bottom action
 * button, a RecyclerView and a toolbar, all below a CoordinatorLayout root. The inflate overloads
 * create the layout and pass its root to bind. bind checks bottomButton, recyclerView and
 * toolbarHeader in that order and constructs the holder only if each exists. The first one missing
 * ends the search with a NullPointerException that names it.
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

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FragmentSupplyDocumentReasonListBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final HiveActionButtonView bottomButton;

  /**
   * Same instance as rootView and as getRoot's result; it is not a separate child view.
   */
  public final CoordinatorLayout coordinator;

  public final RecyclerView recyclerView;

  public final HiveToolbarView toolbarHeader;

  private FragmentSupplyDocumentReasonListBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final HiveActionButtonView bottomButton, @NonNull final CoordinatorLayout coordinator,
      @NonNull final RecyclerView recyclerView, @NonNull final HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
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
  public static FragmentSupplyDocumentReasonListBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyDocumentReasonListBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects, while
    // parent still supplies layout params.
    final View root = inflater.inflate(R.layout.fragment_supply_document_reason_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("ResourceType")
  public static FragmentSupplyDocumentReasonListBinding bind(
      @NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.bottomButton;
      final HiveActionButtonView bottomButton = (HiveActionButtonView) ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      // The coordinator is the root itself, so it needs no lookup and cannot be missing; a root
      // that is not a CoordinatorLayout throws ClassCastException here instead.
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

      return new FragmentSupplyDocumentReasonListBinding((CoordinatorLayout) rootView, bottomButton, coordinator, recyclerView, toolbarHeader);
    }
    // id holds whichever lookup ran last, for example R.id.toolbarHeader when the button and list
    // exist but the toolbar does not.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
