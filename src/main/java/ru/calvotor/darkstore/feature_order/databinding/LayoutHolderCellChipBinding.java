/*
 * Binds the cell-chip holder layout, a FrameLayout root around one ChipGroup, through inflate or
 * bind; bind either returns with chipGroup set or throws.
 */
package ru.calvotor.darkstore.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;

import ru.calvotor.darkstore.feature_order.R;

/**
 * Binding for layout_holder_cell_chip: a FrameLayout holding the chip group of the bound cell.
 */
public final class LayoutHolderCellChipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  private LayoutHolderCellChipBinding(@NonNull FrameLayout rootView, @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderCellChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderCellChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. When attachToParent is true the view is added to parent below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_holder_cell_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderCellChipBinding bind(@NonNull View rootView) {
    int id;
    // chipGroup is the only required child, so a break always leaves id at R.id.chipGroup and the
    // message names it.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws even though the chip group was
      // found.
      return new LayoutHolderCellChipBinding((FrameLayout) rootView, chipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
