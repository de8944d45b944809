/*
 * Binds the layout_fragment_toolbar layout: a ConstraintLayout root with a close button, a main
 * text and an extra text. The inflate overloads create the tree and pass its root to bind, or bind
 * can take an existing tree. bind finds the three children and wraps them, and throws an exception
 * naming the first child that is absent.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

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
    // Attachment is done by addView rather than by the inflater, so bind receives this toolbar's
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // The checks run close, then toolbarExtra, then toolbarText. If toolbarExtra and toolbarText
    // are both absent, the error names toolbarExtra, because the block exits at the first null.
    missingId: {
      id = R.id.close;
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutFragmentToolbarBinding((ConstraintLayout) rootView, close, toolbarExtra,
          toolbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
