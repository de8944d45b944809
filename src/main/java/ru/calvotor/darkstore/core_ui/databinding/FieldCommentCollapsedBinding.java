/*
 * Binds the field_comment_collapsed layout: a LinearLayout root with a button row (a LinearLayout,
 * an ImageView icon and a HiveAppTextView text) and a content LinearLayout that holds a
 * HiveAppNoScrollTextView value. inflate creates the tree and hands it to bind. bind resolves the
 * five children one after another and builds the binding only if every one is found. The order of
 * these checks decides which id is reported when several are missing: the earliest one in the
 * sequence wins.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppNoScrollTextView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldCommentCollapsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fieldCommentButton;

  @NonNull
  public final ImageView fieldCommentButtonIcon;

  @NonNull
  public final HiveAppTextView fieldCommentButtonText;

  @NonNull
  public final LinearLayout fieldCommentContent;

  @NonNull
  public final HiveAppNoScrollTextView fieldCommentValue;

  private FieldCommentCollapsedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fieldCommentButton, @NonNull ImageView fieldCommentButtonIcon,
      @NonNull HiveAppTextView fieldCommentButtonText, @NonNull LinearLayout fieldCommentContent,
      @NonNull HiveAppNoScrollTextView fieldCommentValue) {
    this.rootView = rootView;
    this.fieldCommentButton = fieldCommentButton;
    this.fieldCommentButtonIcon = fieldCommentButtonIcon;
    this.fieldCommentButtonText = fieldCommentButtonText;
    this.fieldCommentContent = fieldCommentContent;
    this.fieldCommentValue = fieldCommentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldCommentCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldCommentCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because attachToRoot is false. Attaching
    // happens through addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.field_comment_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldCommentCollapsedBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checking starts with the button container, then its icon and text, then the content and
      // value. So if both fieldCommentButtonIcon and fieldCommentValue are missing, only the
      // icon's id is reported.
      id = R.id.fieldCommentButton;
      LinearLayout fieldCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (fieldCommentButton == null) {
        break missingId;
      }

      id = R.id.fieldCommentButtonIcon;
      ImageView fieldCommentButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldCommentButtonIcon == null) {
        break missingId;
      }

      id = R.id.fieldCommentButtonText;
      HiveAppTextView fieldCommentButtonText = ViewBindings.findChildViewById(rootView, id);
      if (fieldCommentButtonText == null) {
        break missingId;
      }

      id = R.id.fieldCommentContent;
      LinearLayout fieldCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (fieldCommentContent == null) {
        break missingId;
      }

      id = R.id.fieldCommentValue;
      // This child is typed as HiveAppNoScrollTextView, not HiveAppTextView. A view with this id
      // of another class makes the assignment's cast throw ClassCastException.
      HiveAppNoScrollTextView fieldCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldCommentValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The constructor arguments follow the field order.
      return new FieldCommentCollapsedBinding((LinearLayout) rootView, fieldCommentButton,
          fieldCommentButtonIcon, fieldCommentButtonText, fieldCommentContent, fieldCommentValue);
    }
    // The id left from the last lookup is the missing one. getResourceName gives its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
