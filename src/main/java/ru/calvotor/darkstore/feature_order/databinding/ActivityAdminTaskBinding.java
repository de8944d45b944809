/*
 * Binds the activity_admin_task layout, exposing its two required frames and the CoordinatorLayout
 * root, which is reachable both through getRoot() and through the public rootLayout field. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so a
 * returned binding always has all fields set. If either frame is absent, bind throws instead of
 * returning.
 */
package ru.calvotor.darkstore.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;
import ru.calvotor.darkstore.feature_order.R;

public final class ActivityAdminTaskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout contentFrame;

  @NonNull
  public final WindowInsetsFrameLayout fullscreenFrame;

  @NonNull
  public final CoordinatorLayout rootLayout;

  private ActivityAdminTaskBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityAdminTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView call below and never by the inflater, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_admin_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminTaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // content_frame is looked up before fullscreen_frame. The first one that is null breaks out of
    // this block while id still holds its ID, so the exception names it.
    missingId: {
      id = R.id.content_frame;
      WindowInsetsFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fullscreen_frame;
      WindowInsetsFrameLayout fullscreenFrame = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenFrame == null) {
        break missingId;
      }

      // rootLayout is the root view itself, so it is cast rather than searched for, because
      // findChildViewById searches only below the root. rootLayout and getRoot() therefore return
      // the same object.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new ActivityAdminTaskBinding((CoordinatorLayout) rootView, contentFrame,
          fullscreenFrame, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
