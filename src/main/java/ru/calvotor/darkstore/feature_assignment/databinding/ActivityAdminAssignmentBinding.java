/*
 * Wraps the root CoordinatorLayout of the activity_admin_assignment layout together with two
 * WindowInsetsFrameLayout children found by id. inflate builds the tree and defers to bind, which
 * checks the children in order. bind either returns a complete instance or throws
 * NullPointerException naming the first id not found. The root is stored twice, as rootView behind
 * getRoot and as the public rootLayout.
 */
package ru.calvotor.darkstore.feature_assignment.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;
import ru.calvotor.darkstore.feature_assignment.R;

/**
 * View binding for the {@code activity_admin_assignment} layout.
 */
public final class ActivityAdminAssignmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout contentFrame;

  @NonNull
  public final WindowInsetsFrameLayout fullscreenFrame;

  @NonNull
  public final CoordinatorLayout rootLayout;

  private ActivityAdminAssignmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WindowInsetsFrameLayout contentFrame,
      @NonNull WindowInsetsFrameLayout fullscreenFrame,
      @NonNull CoordinatorLayout rootLayout) {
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
  public static ActivityAdminAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_admin_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminAssignmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only content_frame and fullscreen_frame are searched; if content_frame is absent, the
    // message names it and fullscreen_frame is never looked up.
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

      // rootLayout is the root view itself, taken by cast with no lookup, so it cannot be reported
      // missing; a root that is not a CoordinatorLayout throws ClassCastException.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new ActivityAdminAssignmentBinding((CoordinatorLayout) rootView, contentFrame,
          fullscreenFrame, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
