/*
 * Wraps the supply history task screen layout, a CoordinatorLayout root holding two
 * WindowInsetsFrameLayout containers, and gives typed access to them. Either inflate overload
 * loads the layout and hands the resulting root view to bind. bind can also be called directly on
 * a view inflated elsewhere. It looks up each required child by id and builds the holder, or
 * throws a NullPointerException naming the first id it could not find.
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

import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;
import ru.calvotor.darkstore.feature_supply.R;

public final class ActivitySupplyHistoryTaskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout contentFrame;

  @NonNull
  public final WindowInsetsFrameLayout fullscreenFrame;

  /**
   * Same object as rootView, exposed under the layout's root id; bind fills it by casting the
   * root, not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  private ActivitySupplyHistoryTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WindowInsetsFrameLayout contentFrame,
      @NonNull WindowInsetsFrameLayout fullscreenFrame, @NonNull CoordinatorLayout rootLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.fullscreenFrame = fullscreenFrame;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplyHistoryTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyHistoryTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater only uses parent to build the root's
    // layout parameters; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_supply_history_task, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyHistoryTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the id of the
    // view that was not found.
    missingId: {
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

      // The root cast happens after both lookups, so a root that is not a CoordinatorLayout fails
      // with ClassCastException only when both frames exist.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new ActivitySupplyHistoryTaskBinding((CoordinatorLayout) rootView, contentFrame,
          fullscreenFrame, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
