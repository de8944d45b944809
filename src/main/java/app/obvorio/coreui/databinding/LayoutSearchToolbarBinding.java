/*
 * Binds the search-toolbar layout: a FrameLayout root whose descendants are two image views, a
 * container ConstraintLayout, a progress bar and an edit text. bind is the single path from both
 * inflate overloads and from callers holding an already inflated view. It resolves the five ids in
 * field order and stops at the first one absent. Only when all five are present is the binding
 * built, so every public field is non-null.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppEditText;

public final class LayoutSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HiveAppEditText search;

  private LayoutSearchToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView action,
      @NonNull ImageView close, @NonNull ConstraintLayout container,
      @NonNull ProgressBar progressBar, @NonNull HiveAppEditText search) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.container = container;
    this.progressBar = progressBar;
    this.search = search;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent but not attached, so its layout params come from
    // parent even when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.action;
      // The lookup searches rootView's descendants. If rootView is not a ViewGroup, every lookup
      // returns null and the first id, action, is reported.
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search;
      HiveAppEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new LayoutSearchToolbarBinding((FrameLayout) rootView, action, close, container,
          progressBar, search);
    }
    // The message is the fixed prefix followed by the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
