/*
 * Binds the notification-view layout: a FrameLayout root holding a content ConstraintLayout, a
 * counter RelativeLayout with its text, and description and header text views. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. It builds the binding
 * only when all five are found. The first missing id is turned into its resource name and thrown
 * as a NullPointerException, so a layout lacking a view fails at bind time rather than later at
 * use.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class LayoutNotificationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RelativeLayout counter;

  @NonNull
  public final HiveAppTextView counterText;

  @NonNull
  public final HiveAppTextView description;

  @NonNull
  public final HiveAppTextView header;

  private LayoutNotificationViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RelativeLayout counter,
      @NonNull HiveAppTextView counterText, @NonNull HiveAppTextView description,
      @NonNull HiveAppTextView header) {
    this.rootView = rootView;
    this.content = content;
    this.counter = counter;
    this.counterText = counterText;
    this.description = description;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_view, parent, false);
    // attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById searches only beneath rootView, not rootView itself, so each id must
      // belong to a descendant.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.counter;
      RelativeLayout counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counterText;
      HiveAppTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.description;
      HiveAppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      HiveAppTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new LayoutNotificationViewBinding((FrameLayout) rootView, content, counter,
          counterText, description, header);
    }
    // id still holds the last id tried, so the message names exactly the first view that failed.
    // For example, with content found and counter absent, id is R.id.counter here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
