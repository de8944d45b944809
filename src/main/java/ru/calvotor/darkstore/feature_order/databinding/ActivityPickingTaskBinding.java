/*
 * Binds the views of the activity_picking_task layout to typed fields, so callers reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates the layout and
 * hands the root to bind, or calls bind directly on a root that is already inflated. bind looks up
 * each required child in a fixed order. It then either builds the immutable holder or throws,
 * naming the first view it could not find.
 */
package ru.calvotor.darkstore.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;
import ru.calvotor.darkstore.feature_order.R;

public final class ActivityPickingTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to CoordinatorLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final HiveSliderButtonView bottomSliderButton;

  @NonNull
  public final HiveAppTextView btnBarcode;

  @NonNull
  public final HiveAppTextView btnClear;

  @NonNull
  public final WindowInsetsFrameLayout contentFrame;

  @NonNull
  public final WindowInsetsFrameLayout fullscreenFrame;

  @NonNull
  public final EditText inputBarcode;

  /**
   * Same object as rootView, because bind takes it from the root cast rather than from a child
   * search.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  /**
   * Private, so instances come only from bind, which has already checked every found view for
   * null.
   */
  private ActivityPickingTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HiveActionButtonView bottomButton, @NonNull HiveSliderButtonView bottomSliderButton,
      @NonNull HiveAppTextView btnBarcode, @NonNull HiveAppTextView btnClear,
      @NonNull WindowInsetsFrameLayout contentFrame,
      @NonNull WindowInsetsFrameLayout fullscreenFrame, @NonNull EditText inputBarcode,
      @NonNull CoordinatorLayout rootLayout, @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomSliderButton = bottomSliderButton;
    this.btnBarcode = btnBarcode;
    this.btnClear = btnClear;
    this.contentFrame = contentFrame;
    this.fullscreenFrame = fullscreenFrame;
    this.inputBarcode = inputBarcode;
    this.rootLayout = rootLayout;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. This way the
    // layout's own top view, not the parent, goes to bind; a given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_picking_task, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickingTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id before searching, so breaking out of this block leaves id
    // on the first missing view for the error message.
    missingId: {
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomSliderButton;
      HiveSliderButtonView bottomSliderButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSliderButton == null) {
        break missingId;
      }

      id = R.id.btnBarcode;
      HiveAppTextView btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btnClear;
      HiveAppTextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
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

      id = R.id.inputBarcode;
      EditText inputBarcode = ViewBindings.findChildViewById(rootView, id);
      if (inputBarcode == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so it is cast rather than searched for. The id is
      // not changed, so a later failure still names its own view.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      return new ActivityPickingTaskBinding((CoordinatorLayout) rootView, bottomButton,
          bottomSliderButton, btnBarcode, btnClear, contentFrame, fullscreenFrame, inputBarcode,
          rootLayout, toolbarHeader);
    }
    // Reached only through a break. For example, if btnClear is absent after the first three views
    // were found, id is R.id.btnClear and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
