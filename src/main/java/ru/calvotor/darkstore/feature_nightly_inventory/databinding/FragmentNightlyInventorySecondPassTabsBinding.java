/*
 * Binds the second-pass tabs layout: a FrameLayout root that also serves as rootLayout, with a
 * TabLayout, a ViewPager, a divider and a bottom action button. inflate delegates to bind. bind
 * fetches the children in field order and stops at the first absent id to report it; otherwise it
 * passes everything to the private constructor.
 */
package ru.calvotor.darkstore.feature_nightly_inventory.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.feature_nightly_inventory.R;

public final class FragmentNightlyInventorySecondPassTabsBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiveActionButtonView btnBottomAction;

  /**
   * Plain View, so whatever view class the layout uses for this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Same object as the root returned by getRoot; bind takes it from rootView instead of a lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentNightlyInventorySecondPassTabsBinding(@NonNull FrameLayout rootView,
      @NonNull HiveActionButtonView btnBottomAction, @NonNull View divider,
      @NonNull FrameLayout rootLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBottomAction = btnBottomAction;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNightlyInventorySecondPassTabsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightlyInventorySecondPassTabsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by addView and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.fragment_nightly_inventory_second_pass_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightlyInventorySecondPassTabsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the missing view; if divider
    // and viewPager are both absent, divider is the one reported.
    missingId: {
      id = R.id.btnBottomAction;
      HiveActionButtonView btnBottomAction = (HiveActionButtonView) ViewBindings.findChildViewById(rootView, id);
      if (btnBottomAction == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is rootLayout itself, so it is cast rather than searched for; a root that is not
      // a FrameLayout throws ClassCastException here, before tabLayout and viewPager are checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentNightlyInventorySecondPassTabsBinding((FrameLayout) rootView,
          btnBottomAction, divider, rootLayout, tabLayout, viewPager);
    }
    // Resolves the int id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
