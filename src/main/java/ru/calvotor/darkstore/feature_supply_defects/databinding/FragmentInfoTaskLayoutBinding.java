/*
 * Wraps the fragment_info_task_layout layout, whose root is a CoordinatorLayout holding an app
 * bar, a header view, a recycler view and a toolbar view. inflate creates the tree unattached,
 * adds it to parent if asked and passes the root to bind. bind resolves the four children in
 * order. It returns the binding only if all four are present and otherwise throws naming the first
 * gap.
 */
package ru.calvotor.darkstore.feature_supply_defects.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvotor.darkstore.coreui.view.HiveToolbarHeaderView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_supply_defects.R;

public final class FragmentInfoTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HiveToolbarHeaderView header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentInfoTaskLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull HiveToolbarHeaderView header,
      @NonNull RecyclerView recyclerView,
      @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.header = header;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root and not parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_info_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is appbar, header, recyclerView, toolbarHeader, and the first null stops the chain.
    // For example, if appbar and header resolve but recyclerView does not, id is
    // R.id.recyclerView, toolbarHeader is skipped, and the message ends in id/recyclerView.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.header;
      HiveToolbarHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      // Requires the inflated root to be a CoordinatorLayout; otherwise the cast throws
      // ClassCastException before any binding exists.
      return new FragmentInfoTaskLayoutBinding((CoordinatorLayout) rootView, appbar, header, recyclerView, toolbarHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
