/*
 * Binds the dialog-button row: a LinearLayout root holding an image, a progress bar and a text
 * view. Both inflate overloads inflate the layout detached, attach it on request, and end in bind,
 * which resolves the three ids in the order image, progress, text. bind returns a binding only
 * when all three exist. Otherwise it throws with the first missing view's resource name.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class RowDialogBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView interactImg;

  @NonNull
  public final ProgressBar interactProgress;

  @NonNull
  public final HiveAppTextView interactText;

  private RowDialogBtnBinding(@NonNull LinearLayout rootView, @NonNull ImageView interactImg,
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
  public static RowDialogBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDialogBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_dialog_btn, parent, false);
    // The view is added only here, after inflating with attachToRoot false, so parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDialogBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.interactImg;
      ImageView interactImg = ViewBindings.findChildViewById(rootView, id);
      if (interactImg == null) {
        break missingId;
      }

      id = R.id.interactProgress;
      // If both the progress bar and the text are missing, the break here leaves id as
      // R.id.interactProgress, so only that view is reported.
      ProgressBar interactProgress = ViewBindings.findChildViewById(rootView, id);
      if (interactProgress == null) {
        break missingId;
      }

      id = R.id.interactText;
      HiveAppTextView interactText = ViewBindings.findChildViewById(rootView, id);
      if (interactText == null) {
        break missingId;
      }

      // This cast checks the root type, and a root that is not a LinearLayout throws
      // ClassCastException even when all three children were found.
      return new RowDialogBtnBinding((LinearLayout) rootView, interactImg, interactProgress,
          interactText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
