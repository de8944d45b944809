/*
 * Binds the activity_demo_ui layout to typed fields so callers reach its views without repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by id in a fixed order and creates an instance only if every one is present.
 * The root must be a CoordinatorLayout and is kept twice: privately for getRoot and publicly as
 * rootLayout. If a child is absent, bind throws a NullPointerException naming that child's
 * resource.
 */
package ru.calvotor.darkstore.feature_demo_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;
import ru.calvotor.darkstore.feature_demo_ui.R;

public final class ActivityDemoUiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentFrame;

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

  private ActivityDemoUiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentFrame, @NonNull WindowInsetsFrameLayout fullscreenFrame,
      @NonNull CoordinatorLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull HiveToolbarView toolbarHeader, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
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
  public static ActivityDemoUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, while attaching is done as a separate
    // step below; if attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_demo_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoUiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.content_frame;
      // ViewBindings.findChildViewById searches the views beneath the root and never matches the
      // root itself.
      ConstraintLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fullscreen_frame;
      WindowInsetsFrameLayout fullscreenFrame = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenFrame == null) {
        break missingId;
      }

      // The root is cast here rather than looked up because the child search skips it; a root of
      // any other type throws ClassCastException.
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

      return new ActivityDemoUiBinding((CoordinatorLayout) rootView, contentFrame,
          fullscreenFrame, rootLayout, tabLayout, toolbarHeader, viewPager);
    }
    // For example, if tabLayout and viewPager are both absent, id still holds R.id.tabLayout here,
    // so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
