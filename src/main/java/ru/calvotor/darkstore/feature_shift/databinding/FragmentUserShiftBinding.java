/*
 * Binds the user shift layout to typed view fields: two text views, fullName and mobile, a
 * RecyclerView, and app bar header and toolbar views. Callers either inflate the layout or pass an
 * existing root to bind. bind looks up six children by id in a fixed order. It either returns a
 * holder with all of them or throws a NullPointerException naming the first one missing. The
 * coordinator field is the root itself, taken by cast rather than by lookup.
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
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_shift.R;

/**
 * Every field is final and assigned once, and the private constructor is only reached after all
 * null checks pass, so a returned holder has no null view references.
 */
public final class FragmentUserShiftBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final HiveToolbarHeaderView appbarHeader;

  public final CoordinatorLayout coordinator;

  public final HiveAppTextView fullName;

  public final HiveAppTextView mobile;

  public final RecyclerView recyclerView;

  public final HiveToolbarView toolbarHeader;

  private FragmentUserShiftBinding(CoordinatorLayout rootView, AppBarLayout appbar,
      HiveToolbarHeaderView appbarHeader, CoordinatorLayout coordinator,
      HiveAppTextView fullName, HiveAppTextView mobile, RecyclerView recyclerView,
      HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarHeader = appbarHeader;
    this.coordinator = coordinator;
    this.fullName = fullName;
    this.mobile = mobile;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentUserShiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attaching disabled lets the parent provide layout
   * parameters. addView then attaches the root only when asked, and in that case parent must be
   * non-null.
   */
  public static FragmentUserShiftBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, or the casts throw ClassCastException. The lookup order
   * decides which id is reported: if fullName and recyclerView are both absent, the message names
   * fullName.
   */
  public static FragmentUserShiftBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appbarHeader;
      HiveToolbarHeaderView appbarHeader = (HiveToolbarHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is obtained by casting.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fullName;
      HiveAppTextView fullName = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.mobile;
      HiveAppTextView mobile = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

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

      return new FragmentUserShiftBinding((CoordinatorLayout) rootView, appbar, appbarHeader,
          coordinator, fullName, mobile, recyclerView, toolbarHeader);
    }
    // Turns the stored integer id into its package:type/entry name, so the message reads like one
    // ending in id/mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
