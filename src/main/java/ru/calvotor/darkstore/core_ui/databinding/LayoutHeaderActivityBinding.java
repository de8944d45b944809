/*
 * Binds the layout_header_activity layout: a LinearLayout root with a single title text. bind is
 * reached through the inflate overloads or called directly on an existing tree.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class LayoutHeaderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView activityHeaderTitle;

  private LayoutHeaderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView activityHeaderTitle) {
    this.rootView = rootView;
    this.activityHeaderTitle = activityHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind sees the header's own root. The parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_header_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderActivityBinding bind(@NonNull View rootView) {
    // With only one child there is a single check, so the error is thrown inline instead of
    // through a labelled block.
    int id = R.id.activityHeaderTitle;
    HiveAppTextView activityHeaderTitle = ViewBindings.findChildViewById(rootView, id);
    if (activityHeaderTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new LayoutHeaderActivityBinding((LinearLayout) rootView, activityHeaderTitle);
  }
}
