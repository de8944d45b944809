/*
 * Binds the dialog header layout and exposes a close icon, a content container, a status bar view,
 * and subtitle and title texts. Callers reach it through either inflate overload or by calling
 * bind on a view they already have. bind resolves the five children in a fixed order and stops at
 * the first one it cannot find, throwing with that id's resource name. Otherwise every field is
 * set and non-null.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class LayoutHeaderDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogHeaderClose;

  @NonNull
  public final RelativeLayout dialogHeaderContent;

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
    // The inflater receives parent only for its layout parameters; attaching is left to the flag
    // check below.
    View root = inflater.inflate(R.layout.layout_header_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw at the end reports exactly which id failed.
    int id;
    missingId: {
      // Order is dialogHeaderClose, dialogHeaderContent, dialogHeaderStatusBar,
      // dialogHeaderSubtitle, dialogHeaderTitle; the first null lookup determines the error
      // message.
      id = R.id.dialogHeaderClose;
      ImageView dialogHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderClose == null) {
        break missingId;
      }

      id = R.id.dialogHeaderContent;
      // The root and dialogHeaderContent are both RelativeLayouts, but this one is found among the
      // root's descendants, so it is not the root.
      RelativeLayout dialogHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderContent == null) {
        break missingId;
      }

      id = R.id.dialogHeaderStatusBar;
      // Accepts any View type, so only absence, not class, can make this lookup fail.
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

      // The root is cast to RelativeLayout, which matches getRoot's return type.
      return new LayoutHeaderDialogBinding((RelativeLayout) rootView, dialogHeaderClose,
          dialogHeaderContent, dialogHeaderStatusBar, dialogHeaderSubtitle, dialogHeaderTitle);
    }
    // Reached only via a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
