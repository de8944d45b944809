/*
 * Binds a layout whose root is itself a ResizableGridView and has no child views to look up, so
 * the binding holds only that root. inflate loads R.layout.layout_attachments_grid and passes the
 * root to bind.
 */
package ru.calvotor.darkstore.feature_supply_defects.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.feature_supply_defects.R;
import ru.calvotor.darkstore.featuresupplydefects.presentation.view.ResizableGridView;

public final class LayoutAttachmentsGridBinding implements ViewBinding {
  @NonNull
  private final ResizableGridView rootView;

  private LayoutAttachmentsGridBinding(@NonNull ResizableGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ResizableGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the grid itself as the returned view. If attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_attachments_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentsGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's type, so any other kind of View here throws
    // ClassCastException.
    return new LayoutAttachmentsGridBinding((ResizableGridView) rootView);
  }
}
