/*
 * Maps the activity_blank layout to typed fields: a barcode text view and two
 * WindowInsetsFrameLayout containers under a CoordinatorLayout root. inflate always inflates the
 * tree detached, optionally adds the result to the parent, then hands it to bind. bind looks up
 * each required child by ID and either builds the binding or throws, naming the first ID it could
 * not find.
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
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;

public final class ActivityBlankBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HiveAppTextView btnBarcode;

  @NonNull
  public final WindowInsetsFrameLayout contentFrame;

  @NonNull
  public final WindowInsetsFrameLayout fullscreenFrame;

  private ActivityBlankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HiveAppTextView btnBarcode, @NonNull WindowInsetsFrameLayout contentFrame,
      @NonNull WindowInsetsFrameLayout fullscreenFrame) {
    this.rootView = rootView;
    this.btnBarcode = btnBarcode;
    this.contentFrame = contentFrame;
    this.fullscreenFrame = fullscreenFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still supplies layout
    // params. When attachToParent is true the parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The root view must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
      return new ActivityBlankBinding((CoordinatorLayout) rootView, btnBarcode, contentFrame,
          fullscreenFrame);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
