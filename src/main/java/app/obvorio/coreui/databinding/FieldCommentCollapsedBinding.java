/*
 * Binds the field_comment_collapsed layout: a LinearLayout root with a button LinearLayout, a
 * button icon, a button text, a content LinearLayout and a value shown in a
 * HiveAppNoScrollTextView rather than the plain text view. inflate always ends in bind. bind fills
 * the five final fields through the private constructor in one step, so a returned binding never
 * has a field left unset.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppNoScrollTextView;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class FieldCommentCollapsedBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; fieldCommentButton and fieldCommentContent are found among its
   * children, so neither is this same view.
   */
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

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root gets no
   * LayoutParams from a parent.
   */
  @NonNull
  public static FieldCommentCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldCommentCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root, not parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.field_comment_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldCommentCollapsedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out with id set to that check's ID; a layout lacking only
    // fieldCommentButtonText passes the first two lookups and is reported as missing
    // fieldCommentButtonText.
    missingId: {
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
      HiveAppNoScrollTextView fieldCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldCommentValue == null) {
        break missingId;
      }

      return new FieldCommentCollapsedBinding((LinearLayout) rootView, fieldCommentButton,
          fieldCommentButtonIcon, fieldCommentButtonText, fieldCommentContent, fieldCommentValue);
    }
    // The name is resolved through rootView's own Resources, so the message shows the ID in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
