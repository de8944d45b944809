/*
 * Binds the write-off task screen's layout to typed fields. inflate builds the view tree,
 * optionally adds it to the parent, then passes the root to bind. bind looks up each required
 * child by id and either returns a binding that holds them all or throws, naming the first id it
 * could not find. Callers use getRoot as the screen's view and the public fields to reach the
 * toolbar, tabs, pager, both frames and the bottom button.
 */
package ru.calvotor.darkstore.feature_write_off.databinding;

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
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;
import ru.calvotor.darkstore.feature_write_off.R;

/**
 * Holds the views of write_off_task_activity_layout. The constructor is private and only bind
 * calls it, after every required view has been found, so no field is ever null.
 */
public final class WriteOffTaskActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final WindowInsetsFrameLayout contentFrame;

  @NonNull
  public final WindowInsetsFrameLayout fullscreenFrame;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  @NonNull
  public final ViewPager viewPager;

  private WriteOffTaskActivityLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HiveActionButtonView bottomButton, @NonNull WindowInsetsFrameLayout contentFrame,
      @NonNull WindowInsetsFrameLayout fullscreenFrame, @NonNull TabLayout tabLayout,
      @NonNull HiveToolbarView toolbarHeader, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.contentFrame = contentFrame;
    this.fullscreenFrame = fullscreenFrame;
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
  public static WriteOffTaskActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteOffTaskActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while adding it stays below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.write_off_task_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteOffTaskActivityLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was
    // missing.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the throw at
    // its end.
    missingId: {
      // The lookups run in a fixed order and the first missing view stops the rest, so the error
      // names one id only.
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = (HiveActionButtonView) ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.content_frame;
      WindowInsetsFrameLayout contentFrame = (WindowInsetsFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fullscreen_frame;
      WindowInsetsFrameLayout fullscreenFrame = (WindowInsetsFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenFrame == null) {
        break missingId;
      }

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

      // The root must be a CoordinatorLayout, and each found view must be of its field's type, or
      // the casts throw ClassCastException.
      return new WriteOffTaskActivityLayoutBinding((CoordinatorLayout) rootView, bottomButton,
          contentFrame, fullscreenFrame, tabLayout, toolbarHeader, viewPager);
    }
    // getResourceName gives the full "package:id/name" form, so the message shows which layout id
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
