/*
 * Holds the notification view layout as a FrameLayout root and five named views: a content
 * container, a counter, the counter's text, a description and a header text. Both inflate
 * overloads build the view from the layout resource and pass it to bind. bind looks up all five in
 * order and throws as soon as one is missing, so a binding it returns has every field set.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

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
    // attachToRoot is false even when attaching, so this method returns the inflated root and not
    // the parent. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first missing view. For
    // example, if content and counter are found but counterText is not, the message names
    // counterText and the description and header are never searched.
    missingId: {
      id = R.id.content;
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutNotificationViewBinding((FrameLayout) rootView, content, counter, counterText,
          description, header);
    }
    // The message shows the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
