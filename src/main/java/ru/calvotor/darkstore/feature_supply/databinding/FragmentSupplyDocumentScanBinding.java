/*
 * Holds typed references to the fragment_supply_document_scan layout: its CoordinatorLayout root,
 * a RecyclerView and a toolbar. Both inflate overloads end in bind, which takes the root as the
 * coordinator and then looks up recyclerView and toolbarHeader by id, building the holder only
 * when both exist.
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

import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FragmentSupplyDocumentScanBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  public final CoordinatorLayout coordinator;

  public final RecyclerView recyclerView;

  public final HiveToolbarView toolbarHeader;

  private FragmentSupplyDocumentScanBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final CoordinatorLayout coordinator, @NonNull final RecyclerView recyclerView,
      @NonNull final HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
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
  public static FragmentSupplyDocumentScanBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyDocumentScanBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params while the
    // returned view stays the layout root; attaching happens only when asked, and then parent must
    // not be null.
    final View root = inflater.inflate(R.layout.fragment_supply_document_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("ResourceType")
  public static FragmentSupplyDocumentScanBinding bind(
      @NonNull final View rootView) {
    // Left unassigned until the first lookup; the coordinator step before it cannot break out, so
    // id is always set before the throw is reached.
    int id;
    missingId: {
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

      return new FragmentSupplyDocumentScanBinding((CoordinatorLayout) rootView, coordinator, recyclerView, toolbarHeader);
    }
    // Example: with recyclerView present and toolbarHeader missing, id is R.id.toolbarHeader and
    // the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
