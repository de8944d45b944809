/*
 * Binds the header toolbar layout and exposes back and close icons, the root as header, icon and
 * title containers, a progress bar and the title text. Inflation routes into bind, which looks up
 * six children in a fixed order and throws on the first one absent. Unlike the other fields,
 * header is not looked up: it is the root itself, so header and getRoot return the same object.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class LayoutHeaderToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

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
    // parent supplies layout parameters only; attachment is governed by the flag below.
    View root = inflater.inflate(R.layout.layout_header_toolbar, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderToolbarBinding bind(@NonNull View rootView) {
    // Set before each lookup; the header step leaves it unchanged because nothing is searched
    // there.
    int id;
    missingId: {
      // Order is back, close, icons, titleContent, toolbarProgress, toolbarTitle; the first null
      // lookup decides the reported id.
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

      // The root serves as header; a root that is not a RelativeLayout throws ClassCastException
      // here, before icons is looked up.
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
      // A view with this id that is not a ProgressBar throws ClassCastException instead of
      // counting as absent.
      ProgressBar toolbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgress == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      HiveAppTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView and header are the same object, passed twice.
      return new LayoutHeaderToolbarBinding((RelativeLayout) rootView, back, close, header, icons,
          titleContent, toolbarProgress, toolbarTitle);
    }
    // Reached only via a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
