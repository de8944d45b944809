/*
 * Binds the dialog_progress layout, a LinearLayout root with a RelativeLayout and a ProgressBar
 * child, both required. The inflate overloads inflate the layout and call bind, which returns a
 * holder with both fields set or throws naming the first absent id.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final ProgressBar dialogProgress;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dialogContent, @NonNull ProgressBar dialogProgress) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogProgress = dialogProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; addView attaches it, and bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // id holds the view being sought; e.g. if dialogProgress is missing after dialogContent was
    // found, the exception names R.id.dialogProgress.
    missingId: {
      id = R.id.dialogContent;
      RelativeLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogProgress;
      ProgressBar dialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgress == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout or this cast fails.
      return new DialogProgressBinding((LinearLayout) rootView, dialogContent, dialogProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
