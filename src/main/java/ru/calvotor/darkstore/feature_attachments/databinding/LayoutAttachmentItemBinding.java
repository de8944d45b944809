/*
 * Binds layout_attachment_item, a ConstraintLayout row with close and retry ImageButtons, an
 * ImageView, a HiveAppTextView and a ProgressBar. bind checks the five children in declaration
 * order and returns the holder only when all are present, so every field of a built instance is
 * non-null. Otherwise it throws with the name of the first absent id. Passing attachToParent false
 * keeps the row unattached while still taking layout params from parent.
 */
package ru.calvotor.darkstore.feature_attachments.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_attachments.R;

public final class LayoutAttachmentItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * closeButton and retryButton share the type ImageButton and are told apart only by their ids.
   */
  public final ImageButton closeButton;

  public final ImageView imageView;

  public final HiveAppTextView orderNumber;

  public final ProgressBar progressBar;

  public final ImageButton retryButton;

  private LayoutAttachmentItemBinding(ConstraintLayout rootView,
      ImageButton closeButton, ImageView imageView,
      HiveAppTextView orderNumber, ProgressBar progressBar,
      ImageButton retryButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.orderNumber = orderNumber;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutAttachmentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding, not the parent, even when attachToParent is true.
   */
  public static LayoutAttachmentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAttachmentItemBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // For example, with closeButton found and imageView missing, the block exits at the second
      // check and the message names imageView; orderNumber, progressBar and retryButton are then
      // never searched.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      HiveAppTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      ImageButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // All five lookups returned non-null views here; the cast still requires the root to be a
      // ConstraintLayout.
      return new LayoutAttachmentItemBinding((ConstraintLayout) rootView, closeButton, imageView,
          orderNumber, progressBar, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
