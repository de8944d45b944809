/*
 * Binds the activity_attachments layout, whose CoordinatorLayout root holds two
 * WindowInsetsFrameLayout containers and a HiveToolbarView header. inflate creates the tree and
 * defers to bind, which looks up the three children by id in a fixed order and stops at the first
 * one missing. The root is exposed twice, as getRoot and as rootLayout, so no lookup is made for
 * it.
 */
package ru.calvotor.darkstore.feature_attachments.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;
import ru.calvotor.darkstore.feature_attachments.R;

public final class ActivityAttachmentsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final WindowInsetsFrameLayout contentFrame;

  public final WindowInsetsFrameLayout fullscreenFrame;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  public final CoordinatorLayout rootLayout;

  public final HiveToolbarView toolbarHeader;

  private ActivityAttachmentsBinding(CoordinatorLayout rootView,
      WindowInsetsFrameLayout contentFrame, WindowInsetsFrameLayout fullscreenFrame,
      CoordinatorLayout rootLayout, HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.fullscreenFrame = fullscreenFrame;
    this.rootLayout = rootLayout;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityAttachmentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAttachmentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // and that root is what bind expects.
    View root = inflater.inflate(R.layout.activity_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAttachmentsBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order content_frame, fullscreen_frame, toolbarHeader. When several are
      // absent, only the first in this order appears in the exception.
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

      // The cast comes before the toolbar lookup, so a root that is not a CoordinatorLayout fails
      // with ClassCastException even if toolbarHeader is also missing.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      return new ActivityAttachmentsBinding((CoordinatorLayout) rootView, contentFrame,
          fullscreenFrame, rootLayout, toolbarHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
