/*
 * Binds the write-off reasons list screen, a CoordinatorLayout root with one RecyclerView. inflate
 * builds it from R.layout.write_off_reasons_list_fragment_layout, and bind checks only the
 * recycler. If the recycler is absent, bind throws a NullPointerException with its resource name.
 */
package ru.calvotor.darkstore.feature_write_off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.feature_write_off.R;

public final class WriteOffReasonsListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the private root returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView recyclerView;

  private WriteOffReasonsListFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteOffReasonsListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must place getRoot() into the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteOffReasonsListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only; with attachToParent true it must be non-null
    // because the view is added to it directly.
    View root = inflater.inflate(R.layout.write_off_reasons_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteOffReasonsListFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The coordinator is the root itself, so no lookup is made and it cannot trigger the
      // missing-ID path; id is first assigned below, before the only break.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new WriteOffReasonsListFragmentLayoutBinding((CoordinatorLayout) rootView, coordinator,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
