/*
 * Binds the fragment button layout and gives typed access to two icons, three text views, a
 * content container and a divider. Callers either inflate the layout, optionally adding it to a
 * parent, or bind a view they already have; both routes meet in bind. bind checks seven children
 * one by one in a fixed order. It builds the holder only after all are found, so a returned holder
 * never carries a null field.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class LayoutFragmentButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonActionIcon;

  @NonNull
  public final HiveAppTextView buttonActionText;

  @NonNull
  public final HiveAppTextView buttonExtraText;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final HiveAppTextView buttonText;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final View divider;

  private LayoutFragmentButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonActionIcon, @NonNull HiveAppTextView buttonActionText,
      @NonNull HiveAppTextView buttonExtraText, @NonNull ImageView buttonIcon,
      @NonNull HiveAppTextView buttonText, @NonNull RelativeLayout content,
      @NonNull View divider) {
    this.rootView = rootView;
    this.buttonActionIcon = buttonActionIcon;
    this.buttonActionText = buttonActionText;
    this.buttonExtraText = buttonExtraText;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
    this.content = content;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which only borrows the parent's layout
    // parameters; adding happens below.
    View root = inflater.inflate(R.layout.layout_fragment_button, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentButtonBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; the exception at the end reads it.
    int id;
    missingId: {
      // Search order is buttonActionIcon, buttonActionText, buttonExtraText, buttonIcon,
      // buttonText, content, divider. If, for example, buttonIcon and divider are both absent, the
      // message names buttonIcon.
      id = R.id.buttonActionIcon;
      ImageView buttonActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionIcon == null) {
        break missingId;
      }

      id = R.id.buttonActionText;
      HiveAppTextView buttonActionText = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionText == null) {
        break missingId;
      }

      id = R.id.buttonExtraText;
      HiveAppTextView buttonExtraText = ViewBindings.findChildViewById(rootView, id);
      if (buttonExtraText == null) {
        break missingId;
      }

      id = R.id.buttonIcon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.buttonText;
      HiveAppTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.content;
      // findChildViewById has a generic return type, so a view with this id that is not a
      // RelativeLayout fails with ClassCastException at this assignment instead of being treated
      // as absent.
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed only as View, so any widget carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type that getRoot returns.
      return new LayoutFragmentButtonBinding((LinearLayout) rootView, buttonActionIcon,
          buttonActionText, buttonExtraText, buttonIcon, buttonText, content, divider);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
