/*
 * Gives typed, final references to the views of the activity_supply_task layout so callers need no
 * repeated lookups. Both inflate overloads end in bind, which searches the root for each required
 * child by id in a fixed order and builds an instance only if all are present. The first id not
 * found stops the search and is named in a NullPointerException. The root must be a
 * CoordinatorLayout, and it is exposed twice, through getRoot() and as rootLayout.
 */
package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.obvorio.coreui.view.HiveActionButtonView;
import app.obvorio.coreui.view.HiveToolbarView;
import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.coreui.widget.WindowInsetsFrameLayout;
import app.obvorio.featuresupply.R;

import com.google.android.material.tabs.TabLayout;

/**
 * This class contains a direct reference to one of the layout's views. Avoid using this for
 * uninitialized views or for accessing views in a different layout. Note that this class is a
 * generated view binder; it should not be instantiated directly. Instead, use one of
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)},
 */
public final class ActivitySupplyTaskBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both come from the view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final HiveAppTextView btnBarcode;

  @NonNull
  public final WindowInsetsFrameLayout contentFrame;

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
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than the parent, and bind gets the right view. The parent still supplies layout params, and
    // attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.activity_supply_task, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException
    // despite the @Nullable parameter.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block can report exactly which view was missing.
    missingId: {
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btnBarcode;
      HiveAppTextView btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.content_frame;
      WindowInsetsFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Typed as plain View, so any kind of view with this id satisfies the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fullscreen_frame;
      WindowInsetsFrameLayout fullscreenFrame = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenFrame == null) {
        break missingId;
      }

      // The root needs no lookup. If it is not a CoordinatorLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views.
      return new ActivitySupplyTaskBinding((CoordinatorLayout) rootView, bottomButton, btnBarcode,
          contentFrame, divider, fullscreenFrame, rootLayout, tabLayout, toolbarHeader, viewPager);
    }
    // Example: if the layout lacks tabLayout, the first five lookups succeed, the break leaves id
    // as R.id.tabLayout, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
