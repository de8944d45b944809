/*
 * Binds the phone settings layout, an app bar with header and toolbar views above a RecyclerView,
 * to typed fields. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind finds each required child by id and builds the holder only when all of them are
 * found. If any is missing, it throws a NullPointerException naming the first missing id in lookup
 * order. The coordinator field and getRoot both give the root itself.
 */
package ru.calvotor.darkstore.feature_shift.databinding;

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
import ru.calvotor.darkstore.feature_shift.R;

public final class FragmentPhoneSettingsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final HiveToolbarHeaderView appbarHeader;

  public final CoordinatorLayout coordinator;

  public final RecyclerView recyclerView;

  public final HiveToolbarView toolbarHeader;

  private FragmentPhoneSettingsBinding(CoordinatorLayout rootView, AppBarLayout appbar,
      HiveToolbarHeaderView appbarHeader, CoordinatorLayout coordinator,
      RecyclerView recyclerView, HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarHeader = appbarHeader;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentPhoneSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPhoneSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching is done by addView below,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, or the casts throw ClassCastException. Views found under
   * these ids must also match their declared types.
   */
  public static FragmentPhoneSettingsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.appbarHeader;
      HiveToolbarHeaderView appbarHeader = (HiveToolbarHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
        break missingId;
      }

      // The root is taken by cast, since findChildViewById searches only the root's descendants
      // and would not return the root.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = (HiveToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      return new FragmentPhoneSettingsBinding((CoordinatorLayout) rootView, appbar, appbarHeader,
          coordinator, recyclerView, toolbarHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
