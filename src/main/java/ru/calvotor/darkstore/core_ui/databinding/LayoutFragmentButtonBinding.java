/*
 * Binds the layout_fragment_button layout: a LinearLayout root with a RelativeLayout content area,
 * a main icon and text, an extra text, an action icon and action text, and a divider. The inflate
 * overloads build the tree and pass its root to bind, which can also be called on an existing
 * tree. bind looks up all seven children in one pass and keeps them in final fields. It throws an
 * exception that names the first child missing in lookup order.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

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

  /**
   * The divider is typed as a plain View, so the layout may use any view class for it.
   */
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
    // The inflater is never asked to attach, so it returns the button's own root, which bind
    // needs. When attachToParent is true, addView attaches the root, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_fragment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // Each id is stored before its lookup, and the first null exits the block. The lookups run
    // from buttonActionIcon through divider. With buttonText and divider both absent, the message
    // names buttonText.
    missingId: {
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
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutFragmentButtonBinding((LinearLayout) rootView, buttonActionIcon,
          buttonActionText, buttonExtraText, buttonIcon, buttonText, content, divider);
    }
    // Only the id stored last is reported, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
