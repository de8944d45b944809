/*
 * Binds fragment_layout_info, a CoordinatorLayout holding an app bar, a header view, a toolbar
 * view and a list. inflate builds the tree, and bind resolves the four children in the order
 * appbar, header, recyclerView, toolbarHeader before constructing the binding. A tree lacking any
 * of them yields no binding because bind throws, so holders of an instance can use every field
 * without null checks.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.view.HiveToolbarHeaderView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;

/**
 * ViewBinding for fragment_layout_info. header and toolbarHeader are separate views of different
 * types, and both are required.
 */
public final class FragmentLayoutInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout.
   */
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

  private FragmentLayoutInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull HiveToolbarHeaderView header,
      @NonNull RecyclerView recyclerView, @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.header = header;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching means the returned root is this layout's
    // CoordinatorLayout, not the parent, and that root is what bind casts.
    View root = inflater.inflate(R.layout.fragment_layout_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Checked after appbar, so a tree lacking both appbar and header reports appbar.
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

      // The root cast happens only once every child has been found. A root of another type is
      // therefore reported by a ClassCastException, not by the missing-id message.
      return new FragmentLayoutInfoBinding((CoordinatorLayout) rootView, appbar, header,
          recyclerView, toolbarHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
