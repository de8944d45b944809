/*
 * Binds the row_interaction_btn layout, a LinearLayout root holding an image, a progress bar and a
 * HiveAppTextView. inflate creates the tree and hands it to bind. bind searches for the three
 * children in order and stops at the first one missing, throwing with its resource name; otherwise
 * it returns a binding whose public fields point at the found views.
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

public final class RowInteractionBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView interactImg;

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
    // Inflated unattached so the row root is returned, then added to parent by hand;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_interaction_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInteractionBtnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run image, progress bar, text; if interactImg is found but interactProgress is not,
    // id is R.id.interactProgress when the break jumps past the return, and interactText is never
    // searched.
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

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException, not the missing-id error.
      return new RowInteractionBtnBinding((LinearLayout) rootView, interactImg, interactProgress,
          interactText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
