/*
 * Binds the row_interaction_btn layout, a LinearLayout root holding an image, a progress bar and a
 * text view. bind checks interactImg, interactProgress and interactText in that order and stops at
 * the first absent id with an exception naming it. Otherwise it passes all three, with the cast
 * root, to the private constructor. The inflate overloads only create the view tree and delegate
 * to bind.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class RowInteractionBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView interactImg;

  /**
   * Found among the root's descendants like the other two views. The binding only holds the
   * reference and changes no state on it.
   */
  @NonNull
  public final ProgressBar interactProgress;

  @NonNull
  public final HiveAppTextView interactText;

  private RowInteractionBtnBinding(@NonNull LinearLayout rootView, @NonNull ImageView interactImg,
      @NonNull ProgressBar interactProgress, @NonNull HiveAppTextView interactText) {
    this.rootView = rootView;
    this.interactImg = interactImg;
    this.interactProgress = interactProgress;
    this.interactText = interactText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInteractionBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInteractionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The root is added to it below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_interaction_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInteractionBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.interactImg;
      ImageView interactImg = ViewBindings.findChildViewById(rootView, id);
      if (interactImg == null) {
        break missingId;
      }

      id = R.id.interactProgress;
      ProgressBar interactProgress = ViewBindings.findChildViewById(rootView, id);
      if (interactProgress == null) {
        break missingId;
      }

      id = R.id.interactText;
      HiveAppTextView interactText = ViewBindings.findChildViewById(rootView, id);
      if (interactText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new RowInteractionBtnBinding((LinearLayout) rootView, interactImg, interactProgress,
          interactText);
    }
    // If interactImg and interactProgress exist but interactText does not, id is R.id.interactText
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
