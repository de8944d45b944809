/*
 * Binds the row_group_list layout, a ConstraintLayout root with three required children:
 * container, description and tvRecommendedDate. inflate builds the tree, and bind resolves each id
 * in that order, throwing on the first absent one. A constructed binding therefore has all three
 * fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class RowGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HiveAppTextView description;

  @NonNull
  public final HiveAppTextView tvRecommendedDate;

  private RowGroupListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull HiveAppTextView description, @NonNull HiveAppTextView tvRecommendedDate) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.tvRecommendedDate = tvRecommendedDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is the literal false in this call. Attaching is done only by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      HiveAppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvRecommendedDate;
      HiveAppTextView tvRecommendedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedDate == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new RowGroupListBinding((ConstraintLayout) rootView, container, description,
          tvRecommendedDate);
    }
    // id holds the last value assigned before the break. For example, it is R.id.tvRecommendedDate
    // when only that view is absent, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
