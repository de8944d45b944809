/*
 * Binds the host-tabs layout of the parcel-placement feature: a ConstraintLayout root with a
 * bottom action button, a TabLayout and a ViewPager. inflate produces the tree and hands it to
 * bind. bind checks the three children in order and returns a binding only when all are found.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.feature_parcel_placement.R;

/**
 * Every field is final and filled once by the private constructor, which only bind calls, so an
 * instance always has all three views.
 */
public final class FragmentHostTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHostTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveActionButtonView bottomButton,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against this feature's own R.layout.fragment_host_tabs. parent only lends layout
    // parameters here, and attachToParent true needs it non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_host_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostTabsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bottomButton, tabLayout, viewPager. Example: if tabLayout is present and
    // viewPager is missing, the first two steps pass, the third breaks and the message names
    // viewPager.
    missingId: {
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout or this cast throws.
      return new FragmentHostTabsBinding((ConstraintLayout) rootView, bottomButton, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
