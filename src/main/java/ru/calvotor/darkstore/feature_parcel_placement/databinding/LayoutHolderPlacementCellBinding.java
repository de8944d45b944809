/*
 * Wraps the placement cell layout, whose root is a single TextView, so callers reach that view
 * through getRoot() with no ID lookups. Both inflate overloads build the tree and delegate to
 * bind, which only checks the root and casts it.
 */
package ru.calvotor.darkstore.feature_parcel_placement.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.calvotor.darkstore.feature_parcel_placement.R;

public final class LayoutHolderPlacementCellBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutHolderPlacementCellBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderPlacementCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderPlacementCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attachToRoot is false, and parent only
    // supplies layout params. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_holder_placement_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderPlacementCellBinding bind(@NonNull View rootView) {
    // This guards against callers that ignore the annotation by failing early with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a TextView, this throws ClassCastException.
    return new LayoutHolderPlacementCellBinding((TextView) rootView);
  }
}
