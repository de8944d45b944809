/*
 * Binds the fragment toolbar layout and exposes its close button and two text views. Inflation,
 * with or without a parent, ends in bind. bind finds each child by id in a fixed order and, if any
 * lookup returns null, throws naming the first id it could not find.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class LayoutFragmentToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final HiveAppTextView toolbarExtra;

  @NonNull
  public final HiveAppTextView toolbarText;

  private LayoutFragmentToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull HiveAppTextView toolbarExtra,
      @NonNull HiveAppTextView toolbarText) {
    this.rootView = rootView;
    this.close = close;
    this.toolbarExtra = toolbarExtra;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent supplies layout parameters only; the attach flag is
    // honoured by addView below.
    View root = inflater.inflate(R.layout.layout_fragment_toolbar, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      // close is typed ImageButton, so a view of another class with this id throws
      // ClassCastException rather than counting as absent.
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.toolbarExtra;
      HiveAppTextView toolbarExtra = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExtra == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      HiveAppTextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutFragmentToolbarBinding((ConstraintLayout) rootView, close, toolbarExtra,
          toolbarText);
    }
    // When control lands here, id holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
