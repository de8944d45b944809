/*
 * Wraps the field_warning_label layout: inflate builds the view tree and passes its root to bind,
 * which finds warningLabel and stores it with the root.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

/**
 * ViewBinding for field_warning_label, whose single required child is warningLabel inside a
 * FrameLayout root.
 */
public final class FieldWarningLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiveAppTextView warningLabel;

  private FieldWarningLabelBinding(@NonNull FrameLayout rootView,
      @NonNull HiveAppTextView warningLabel) {
    this.rootView = rootView;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldWarningLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldWarningLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The view is added to it afterwards, and only
    // when attachToParent is true, so inflate returns the label's own root either way.
    View root = inflater.inflate(R.layout.field_warning_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldWarningLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.warningLabel;
      HiveAppTextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout. A root of a different type fails
      // here with a ClassCastException, after the child has already been found.
      return new FieldWarningLabelBinding((FrameLayout) rootView, warningLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
