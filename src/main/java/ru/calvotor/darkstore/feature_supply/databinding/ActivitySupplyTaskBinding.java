/*
 * Binds the supply task screen layout: a CoordinatorLayout root with a toolbar, a tab strip, a
 * view pager, a barcode text, a bottom action button, a divider and two WindowInsetsFrameLayout
 * containers. inflate loads the layout and passes its root to bind. bind finds the eight required
 * children in a fixed order and wraps them, together with the root, in one holder. Binding stops
 * at the first child that is not found and throws a NullPointerException with that child's
 * resource name, so removing or renaming an id in the layout fails at bind time rather than at
 * first use.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;
import ru.calvotor.darkstore.feature_supply.R;

public final class ActivitySupplyTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot; rootLayout refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final HiveAppTextView btnBarcode;

  @NonNull
  public final WindowInsetsFrameLayout contentFrame;

  /**
   * Held as a plain View, so a view of any type under the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WindowInsetsFrameLayout fullscreenFrame;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySupplyTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HiveActionButtonView bottomButton, @NonNull HiveAppTextView btnBarcode,
      @NonNull WindowInsetsFrameLayout contentFrame, @NonNull View divider,
      @NonNull WindowInsetsFrameLayout fullscreenFrame, @NonNull CoordinatorLayout rootLayout,
      @NonNull TabLayout tabLayout, @NonNull HiveToolbarView toolbarHeader,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.btnBarcode = btnBarcode;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.fullscreenFrame = fullscreenFrame;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.toolbarHeader = toolbarHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then attaches by hand on the next lines; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_supply_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyTaskBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the error path below it, so reaching the
    // return means that all lookups succeeded.
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest one, for example bottomButton before viewPager.
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = (HiveActionButtonView) ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btnBarcode;
      HiveAppTextView btnBarcode = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.content_frame;
      WindowInsetsFrameLayout contentFrame = (WindowInsetsFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here; only the view's presence is checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fullscreen_frame;
      WindowInsetsFrameLayout fullscreenFrame = (WindowInsetsFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenFrame == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if it is not a CoordinatorLayout this throws
      // ClassCastException before the tab, toolbar and pager are checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = (HiveToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySupplyTaskBinding((CoordinatorLayout) rootView, bottomButton, btnBarcode,
          contentFrame, divider, fullscreenFrame, rootLayout, tabLayout, toolbarHeader, viewPager);
    }
    // Resolves the numeric id kept in id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
