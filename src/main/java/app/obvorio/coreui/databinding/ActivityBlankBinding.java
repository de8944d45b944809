/*
 * Wraps the activity_blank layout, whose root is a CoordinatorLayout, and keeps direct references
 * to its HiveAppTextView and its two WindowInsetsFrameLayout children. Both inflate overloads end
 * in bind, which resolves each child by id and either returns a fully populated holder or throws,
 * so callers reach the views through the final fields and getRoot.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.coreui.widget.WindowInsetsFrameLayout;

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
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by addView below, so the inflated root itself, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlankBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // Lookups run in field order and id always holds the id of the latest lookup, so a break
    // leaves it naming the missing view; e.g. if content_frame is absent after btnBarcode was
    // found, the message is built from R.id.content_frame and fullscreen_frame is never looked up.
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

      // Reached only when all three lookups succeeded, so no field is null; the root must be a
      // CoordinatorLayout or this cast fails.
      return new ActivityBlankBinding((CoordinatorLayout) rootView, btnBarcode, contentFrame,
          fullscreenFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
