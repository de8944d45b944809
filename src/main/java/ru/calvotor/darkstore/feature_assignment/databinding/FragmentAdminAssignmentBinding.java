/*
 * Binds fragment_admin_assignment, whose root CoordinatorLayout is exposed twice, as rootView
 * through getRoot and as the public coordinator field, alongside a RecyclerView and a toolbar
 * header. inflate delegates to bind, which searches for the two children and throws
 * NullPointerException naming the first one absent. A returned instance always has all fields
 * non-null.
 */
package ru.calvotor.darkstore.feature_assignment.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_assignment.R;

/**
 * View binding for the {@code fragment_admin_assignment} layout.
 */
public final class FragmentAdminAssignmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentAdminAssignmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView recyclerView,
      @NonNull HiveToolbarView toolbarHeader) {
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
  public static FragmentAdminAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView does when requested, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_admin_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminAssignmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any id is set, so a root that is not a CoordinatorLayout throws
      // ClassCastException immediately; coordinator needs no lookup and can never be the reported
      // missing view.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      // If this view is absent, id is R.id.recyclerView at the break and the toolbar is not
      // searched.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      return new FragmentAdminAssignmentBinding((CoordinatorLayout) rootView, coordinator,
          recyclerView, toolbarHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
