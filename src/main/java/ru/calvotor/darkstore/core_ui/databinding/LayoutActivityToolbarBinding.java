/*
 * Binds the views of the layout_activity_toolbar layout: a RelativeLayout root with action, back
 * and close images, an icons group, a background layout, a progress bar and a title. The inflate
 * overloads build the tree and pass its root to bind, or bind can be called on an existing tree.
 * bind resolves all seven children in one pass and keeps the results in final fields. If any child
 * is absent, bind throws an exception that names it.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class LayoutActivityToolbarBinding implements ViewBinding {
  /**
   * getRoot returns this object. The constructor is private, so the field is set only through
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout icons;

  @NonNull
  public final RelativeLayout toolbarBackground;

  @NonNull
  public final ProgressBar toolbarProgress;

  @NonNull
  public final HiveAppTextView toolbarTitle;

  private LayoutActivityToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView action,
      @NonNull ImageButton back, @NonNull ImageButton close, @NonNull RelativeLayout icons,
      @NonNull RelativeLayout toolbarBackground, @NonNull ProgressBar toolbarProgress,
      @NonNull HiveAppTextView toolbarTitle) {
    this.rootView = rootView;
    this.action = action;
    this.back = back;
    this.close = close;
    this.icons = icons;
    this.toolbarBackground = toolbarBackground;
    this.toolbarProgress = toolbarProgress;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the inflated root and not the parent. The
    // parent still provides layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // The lookups run in field order, and id is updated before each one so the exit path knows
    // which view was not found. If close and icons are both absent, the message names close,
    // because close is checked first.
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icons;
      RelativeLayout icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      RelativeLayout toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbarProgress;
      ProgressBar toolbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgress == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      HiveAppTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the layout is not a RelativeLayout.
      return new LayoutActivityToolbarBinding((RelativeLayout) rootView, action, back, close, icons,
          toolbarBackground, toolbarProgress, toolbarTitle);
    }
    // The id saved last is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
