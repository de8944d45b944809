/*
 * Binds the views of the activity_demo_ui layout to typed fields. inflate() builds the view tree
 * and passes its root to bind(), which looks up each required child by id and fails fast if any is
 * absent, so a constructed binding always holds non-null views. The root itself must be a
 * CoordinatorLayout and is exposed both through getRoot() and as rootLayout.
 */
package app.obvorio.featuredemoui.databinding;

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

import app.obvorio.coreui.view.HiveToolbarView;
import app.obvorio.coreui.widget.WindowInsetsFrameLayout;
import app.obvorio.featuredemoui.R;

import com.google.android.material.tabs.TabLayout;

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
    // Inflates without a parent, so the root is not attached anywhere and the caller must add it
    // to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root rather than the parent, which
    // is what bind() needs. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_demo_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoUiBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on breaking out of this block, it names the first view
    // found missing in this order.
    missingId: {
      id = R.id.content_frame;
      ConstraintLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fullscreen_frame;
      WindowInsetsFrameLayout fullscreenFrame = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenFrame == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, so a root of another type fails here with
      // ClassCastException.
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

      return new ActivityDemoUiBinding((CoordinatorLayout) rootView, contentFrame, fullscreenFrame,
          rootLayout, tabLayout, toolbarHeader, viewPager);
    }
    // Resolves the id to its resource name, in the package:type/entry form, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
