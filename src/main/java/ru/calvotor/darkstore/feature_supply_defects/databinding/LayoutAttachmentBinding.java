/*
 * Wraps a layout whose root is a CardView and exposes five of its child views as final fields, so
 * callers need no id lookups of their own. Callers use one of the inflate overloads, which inflate
 * R.layout.layout_attachment and pass the root to bind, or they call bind directly on a view they
 * already have. bind finds the children in a fixed order. It either returns a fully populated
 * binding or throws NullPointerException naming the first id it could not find.
 */
package ru.calvotor.darkstore.feature_supply_defects.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply_defects.R;

/**
 * The constructor is private, so an instance exists only after bind has found every child, and
 * each public field then refers to a real view.
 */
public final class LayoutAttachmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HiveAppTextView orderNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton retryButton;

  private LayoutAttachmentBinding(@NonNull CardView rootView, @NonNull ImageButton closeButton,
      @NonNull ImageView imageView, @NonNull HiveAppTextView orderNumber,
      @NonNull ProgressBar progressBar, @NonNull ImageButton retryButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.orderNumber = orderNumber;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root rather than the parent, while
    // a non-null parent still supplies the root's layout params; attaching is done by hand below.
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if rootView is not a CardView, even after all five
      // children were found.
      return new LayoutAttachmentBinding((CardView) rootView, closeButton, imageView, orderNumber,
          progressBar, retryButton);
    }
    // getResourceName gives the full "package:type/entry" name of the id, which pins down the
    // absent view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
