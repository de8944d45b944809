/*
 * Holds the header toolbar layout's root and six of its views as final fields, so callers do not
 * have to look them up again. Both inflate overloads build the view from the layout resource and
 * pass it to bind. Callers can also pass an already inflated view straight to bind. bind finds the
 * children in a fixed order and throws if any is absent, so every binding it returns has all its
 * fields set.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class LayoutHeaderToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  /**
   * This is the same object as the root view, because bind casts the root instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout icons;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final ProgressBar toolbarProgress;

  @NonNull
  public final HiveAppTextView toolbarTitle;

  private LayoutHeaderToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull RelativeLayout header, @NonNull RelativeLayout icons,
      @NonNull RelativeLayout titleContent, @NonNull ProgressBar toolbarProgress,
      @NonNull HiveAppTextView toolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.header = header;
    this.icons = icons;
    this.titleContent = titleContent;
    this.toolbarProgress = toolbarProgress;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the method returns this root and not the parent. The parent
    // only supplies layout params. If attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_header_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id naming the first view that was not found.
    // For example, if back is found but close is not, the message names close and the later views
    // are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root itself serves as the header, so it is cast instead of looked up. A root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.icons;
      RelativeLayout icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.titleContent;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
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

      return new LayoutHeaderToolbarBinding((RelativeLayout) rootView, back, close, header, icons,
          titleContent, toolbarProgress, toolbarTitle);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
