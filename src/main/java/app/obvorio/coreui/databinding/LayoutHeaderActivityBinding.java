/*
 * Binds the activity header layout, whose single required child is the title text view. Both
 * inflate overloads delegate to bind. bind returns a holder only when the title is found and
 * otherwise throws, naming its id.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class LayoutHeaderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView activityHeaderTitle;

  private LayoutHeaderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView activityHeaderTitle) {
    this.rootView = rootView;
    this.activityHeaderTitle = activityHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater; addView below attaches the view when the
    // caller asks.
    View root = inflater.inflate(R.layout.layout_header_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root, so the title must be a descendant, not the root
      // itself.
      id = R.id.activityHeaderTitle;
      HiveAppTextView activityHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityHeaderTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutHeaderActivityBinding((LinearLayout) rootView, activityHeaderTitle);
    }
    // Reached only through the break above, when the title lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
