/*
 * Turns the field_status_log layout into typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up seven required children by id and keeps them, with the
 * FrameLayout root, in final fields. bind also works on a root inflated elsewhere. A missing child
 * makes bind throw before any instance is made, so every field of an instance that exists is
 * non-null.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldStatusLogBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout statusActualContainer;

  @NonNull
  public final HiveAppTextView statusHeaderTextView;

  @NonNull
  public final LinearLayout statusLogContainer;

  @NonNull
  public final HiveAppTextView statusTextView;

  private FieldStatusLogBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowImageView,
      @NonNull LinearLayout container, @NonNull View divider,
      @NonNull LinearLayout statusActualContainer, @NonNull HiveAppTextView statusHeaderTextView,
      @NonNull LinearLayout statusLogContainer, @NonNull HiveAppTextView statusTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.container = container;
    this.divider = divider;
    this.statusActualContainer = statusActualContainer;
    this.statusHeaderTextView = statusHeaderTextView;
    this.statusLogContainer = statusLogContainer;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldStatusLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldStatusLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true the inflater would return the parent, not the
    // layout's root, so attaching is done separately below and bind always gets the root.
    View root = inflater.inflate(R.layout.field_status_log, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldStatusLogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Checks run in this order, so with both divider and statusTextView absent the error names
    // only divider.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.statusActualContainer;
      LinearLayout statusActualContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusActualContainer == null) {
        break missingId;
      }

      id = R.id.statusHeaderTextView;
      HiveAppTextView statusHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusHeaderTextView == null) {
        break missingId;
      }

      id = R.id.statusLogContainer;
      LinearLayout statusLogContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusLogContainer == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      HiveAppTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when all children were
      // found.
      return new FieldStatusLogBinding((FrameLayout) rootView, arrowImageView, container, divider,
          statusActualContainer, statusHeaderTextView, statusLogContainer, statusTextView);
    }
    // getResourceName gives the package-qualified name, one ending in id/divider in the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
