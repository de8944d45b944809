/*
 * Binds a dialog-button row that holds an image, a progress bar and a text view in a LinearLayout
 * root. inflate builds it from row_dialog_btn and passes it to bind. bind resolves all three
 * children in order before the private constructor stores them, so a finished binding always has
 * all three references.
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
    // Inflating against the parent with attachToRoot false gives the row layout params from the
    // parent and returns the row, not the parent, for bind to wrap.
    View root = inflater.inflate(R.layout.row_dialog_btn, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException on this
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDialogBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is interactImg, interactProgress, interactText. For example, if the image is found
    // but the progress bar is not, id is R.id.interactProgress at the break and interactText is
    // skipped.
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

      // The root must be a LinearLayout; any other root makes this cast throw ClassCastException
      // after all three lookups pass.
      return new RowDialogBtnBinding((LinearLayout) rootView, interactImg, interactProgress,
          interactText);
    }
    // getResourceName turns the stored id into its resource name so the exception says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
