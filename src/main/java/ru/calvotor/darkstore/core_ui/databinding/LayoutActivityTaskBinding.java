/*
 * Binds the views of the layout_activity_task layout: a CoordinatorLayout root holding a bottom
 * action button, a barcode text view, two WindowInsetsFrameLayout frames and a toolbar header. The
 * inflate overloads create the view tree and pass its root to bind. bind can also be called
 * directly on a tree that already exists. bind looks up each child once, and the resulting object
 * only keeps those references, so later changes to the tree do not update it.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;

public final class LayoutActivityTaskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final HiveAppTextView btnBarcode;

  @NonNull
  public final WindowInsetsFrameLayout contentFrame;

  @NonNull
  public final WindowInsetsFrameLayout fullscreenFrame;

  /**
   * This is the root itself, taken by cast in bind rather than found by id, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private LayoutActivityTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HiveActionButtonView bottomButton, @NonNull HiveAppTextView btnBarcode,
      @NonNull WindowInsetsFrameLayout contentFrame,
      @NonNull WindowInsetsFrameLayout fullscreenFrame, @NonNull CoordinatorLayout rootLayout,
      @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.btnBarcode = btnBarcode;
    this.contentFrame = contentFrame;
    this.fullscreenFrame = fullscreenFrame;
    this.rootLayout = rootLayout;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the root receives no layout params
   * from a container.
   */
  @NonNull
  public static LayoutActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent, and bind
    // needs the layout's own root. The parent only supplies layout params here. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // Each step stores its id before the lookup and leaves the block on the first null, so id
    // names the absent view. Because the order is fixed, only the first gap is reported: with both
    // btnBarcode and toolbarHeader absent, the message names btnBarcode.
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

      id = R.id.fullscreen_frame;
      WindowInsetsFrameLayout fullscreenFrame = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenFrame == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException, not with the
      // missing-view error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      return new LayoutActivityTaskBinding((CoordinatorLayout) rootView, bottomButton, btnBarcode,
          contentFrame, fullscreenFrame, rootLayout, toolbarHeader);
    }
    // This line is reached only through a break. The integer id is turned into its resource name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
