/*
 * Binds layout_activity_toolbar, a RelativeLayout with seven required children: an action image,
 * back and close image buttons, an icons container, a background container, a progress bar and a
 * title text. The inflate overloads build the tree and call bind. bind checks the children in the
 * order action, back, close, icons, toolbarBackground, toolbarProgress, toolbarTitle. It then
 * returns a populated binding, or throws naming the first one missing.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class LayoutActivityToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView action;

  /**
   * back and close are ImageButtons while action is a plain ImageView, so only the first two are
   * button widgets.
   */
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout icons;

  /**
   * A child container distinct from the root; the root itself is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout toolbarBackground;

  @NonNull
  public final ProgressBar toolbarProgress;

  @NonNull
  public final HiveAppTextView toolbarTitle;

  private LayoutActivityToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView action,
      @NonNull ImageButton back, @NonNull ImageButton close, @NonNull RelativeLayout icons,
      @NonNull RelativeLayout toolbarBackground, @NonNull ProgressBar toolbarProgress,
      @NonNull HiveAppTextView toolbarTitle) {
    this.rootView = rootView;
    this.action = action;
    this.back = back;
    this.close = close;
    this.icons = icons;
    this.toolbarBackground = toolbarBackground;
    this.toolbarProgress = toolbarProgress;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; attaching is done by addView
    // when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.back;
      // Null here means the layout lacks the id, and the break skips the remaining lookups.
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icons;
      RelativeLayout icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      RelativeLayout toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbarProgress;
      ProgressBar toolbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgress == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      HiveAppTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new LayoutActivityToolbarBinding((RelativeLayout) rootView, action, back, close, icons,
          toolbarBackground, toolbarProgress, toolbarTitle);
    }
    // Reports the first missing id in lookup order; with both close and toolbarTitle absent, the
    // message names close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
