/*
 * Wraps the fragment_task_parcel_placement layout and exposes its empty-list hint and recycler
 * view as fields. inflate builds the tree without attaching it, adds it to parent on request, then
 * defers to bind. bind resolves both views under the root or throws naming the first one it could
 * not find.
 */
package ru.calvotor.darkstore.feature_parcel_placement.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_parcel_placement.R;

public final class FragmentTaskParcelPlacementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppTextView emptyListHint;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTaskParcelPlacementBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppTextView emptyListHint,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyListHint = emptyListHint;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskParcelPlacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskParcelPlacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the layout root, not the parent, comes back for bind.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_task_parcel_placement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskParcelPlacementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: emptyListHint first, then recyclerView. If both are absent, only
    // emptyListHint is reported, because the first break skips the second lookup and leaves id at
    // R.id.emptyListHint.
    missingId: {
      id = R.id.emptyListHint;
      HiveAppTextView emptyListHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyListHint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is what lets the fields be
      // declared @NonNull.
      return new FragmentTaskParcelPlacementBinding((ConstraintLayout) rootView, emptyListHint, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
