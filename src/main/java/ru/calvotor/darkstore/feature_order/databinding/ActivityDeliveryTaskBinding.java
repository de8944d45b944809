/*
 * Binds the activity_delivery_task layout, exposing seven required child views in public final
 * fields: two action buttons, a text view, a slider button, two frames and a toolbar. The
 * CoordinatorLayout root is exposed as well. Both inflate overloads funnel into bind, which looks
 * up each child in a fixed order and calls the private constructor only once all are found. A
 * missing view makes bind throw an exception naming it, so a returned binding never holds null
 * fields. rootLayout is the root itself, so it is the same object getRoot() returns.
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

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;
import ru.calvotor.darkstore.feature_order.R;

public final class ActivityDeliveryTaskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final HiveAppTextView btnBarcode;

  @NonNull
  public final WindowInsetsFrameLayout contentFrame;

  @NonNull
  public final HiveSliderButtonView finishDeliverySlide;

  @NonNull
  public final WindowInsetsFrameLayout fullscreenFrame;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final HiveActionButtonView subButton;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  /**
   * Private so that instances come only from bind, which has already checked each view against
   * null.
   */
  private ActivityDeliveryTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HiveActionButtonView bottomButton, @NonNull HiveAppTextView btnBarcode,
      @NonNull WindowInsetsFrameLayout contentFrame,
      @NonNull HiveSliderButtonView finishDeliverySlide,
      @NonNull WindowInsetsFrameLayout fullscreenFrame, @NonNull CoordinatorLayout rootLayout,
      @NonNull HiveActionButtonView subButton, @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.btnBarcode = btnBarcode;
    this.contentFrame = contentFrame;
    this.finishDeliverySlide = finishDeliverySlide;
    this.fullscreenFrame = fullscreenFrame;
    this.rootLayout = rootLayout;
    this.subButton = subButton;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only for layout params here. A
    // true attachToParent requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_delivery_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryTaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The checked order is bottomButton, btnBarcode, content_frame, finishDeliverySlide,
    // fullscreen_frame, subButton and toolbarHeader. The first null exits this block while id
    // still names it: with btnBarcode and toolbarHeader both absent, the message reports
    // btnBarcode.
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

      id = R.id.finishDeliverySlide;
      HiveSliderButtonView finishDeliverySlide = ViewBindings.findChildViewById(rootView, id);
      if (finishDeliverySlide == null) {
        break missingId;
      }

      id = R.id.fullscreen_frame;
      WindowInsetsFrameLayout fullscreenFrame = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenFrame == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only its
      // descendants. This cast runs before the subButton and toolbarHeader lookups, so a root that
      // is not a CoordinatorLayout fails with ClassCastException before either can be reported
      // missing.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.subButton;
      HiveActionButtonView subButton = ViewBindings.findChildViewById(rootView, id);
      if (subButton == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and rootLayout refer to
      // the same object.
      return new ActivityDeliveryTaskBinding((CoordinatorLayout) rootView, bottomButton, btnBarcode,
          contentFrame, finishDeliverySlide, fullscreenFrame, rootLayout, subButton, toolbarHeader);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
