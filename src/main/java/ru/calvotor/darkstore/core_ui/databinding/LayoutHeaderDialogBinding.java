/*
 * Binds the layout_header_dialog layout: a RelativeLayout root with a close image, a content
 * layout, a status-bar view, a subtitle and a title. The inflate overloads build the tree and hand
 * its root to bind. bind can also take a tree that already exists. bind resolves all five children
 * in one pass and stores them in final fields, and it throws an exception naming the first child
 * it cannot find.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class LayoutHeaderDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogHeaderClose;

  @NonNull
  public final RelativeLayout dialogHeaderContent;

  /**
   * The status-bar view is typed as a plain View, so any view class in the layout can fill this
   * slot.
   */
  @NonNull
  public final View dialogHeaderStatusBar;

  @NonNull
  public final HiveAppTextView dialogHeaderSubtitle;

  @NonNull
  public final HiveAppTextView dialogHeaderTitle;

  private LayoutHeaderDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogHeaderClose, @NonNull RelativeLayout dialogHeaderContent,
      @NonNull View dialogHeaderStatusBar, @NonNull HiveAppTextView dialogHeaderSubtitle,
      @NonNull HiveAppTextView dialogHeaderTitle) {
    this.rootView = rootView;
    this.dialogHeaderClose = dialogHeaderClose;
    this.dialogHeaderContent = dialogHeaderContent;
    this.dialogHeaderStatusBar = dialogHeaderStatusBar;
    this.dialogHeaderSubtitle = dialogHeaderSubtitle;
    this.dialogHeaderTitle = dialogHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, since it would then return the parent and bind would
    // search the wrong root. addView attaches the view when asked, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_header_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // Each id is stored before its lookup, so the first null leaves the block with that id still
    // held. The order is close, content, status bar, subtitle, title. If the subtitle and title
    // are both absent, the subtitle is reported.
    missingId: {
      id = R.id.dialogHeaderClose;
      ImageView dialogHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderClose == null) {
        break missingId;
      }

      id = R.id.dialogHeaderContent;
      RelativeLayout dialogHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderContent == null) {
        break missingId;
      }

      id = R.id.dialogHeaderStatusBar;
      View dialogHeaderStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderStatusBar == null) {
        break missingId;
      }

      id = R.id.dialogHeaderSubtitle;
      HiveAppTextView dialogHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogHeaderTitle;
      HiveAppTextView dialogHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new LayoutHeaderDialogBinding((RelativeLayout) rootView, dialogHeaderClose,
          dialogHeaderContent, dialogHeaderStatusBar, dialogHeaderSubtitle, dialogHeaderTitle);
    }
    // This line is reached only through a break. The saved id is resolved to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
