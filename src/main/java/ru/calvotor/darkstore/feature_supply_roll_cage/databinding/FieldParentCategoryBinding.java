/*
 * Binds R.layout.field_parent_category, a ConstraintLayout root with an image view, a text view, a
 * nested RecyclerView and an included divider layout. inflate hands the root to bind, which
 * resolves the four children in order and throws NullPointerException naming the first one
 * missing. The divider is not kept as a raw view. Its found view is passed to DividerBinding.bind,
 * and the resulting nested binding is stored, so callers reach its contents through
 * attributeDivider.
 */
package ru.calvotor.darkstore.feature_supply_roll_cage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.core_ui.databinding.DividerBinding;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply_roll_cage.R;

public final class FieldParentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the view with id attributeDivider, not that view itself.
   */
  @NonNull
  public final DividerBinding attributeDivider;

  @NonNull
  public final ImageView ivExpandable;

  @NonNull
  public final HiveAppTextView parentCategory;

  @NonNull
  public final RecyclerView rvChildReason;

  private FieldParentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerBinding attributeDivider, @NonNull ImageView ivExpandable,
      @NonNull HiveAppTextView parentCategory, @NonNull RecyclerView rvChildReason) {
    this.rootView = rootView;
    this.attributeDivider = attributeDivider;
    this.ivExpandable = ivExpandable;
    this.parentCategory = parentCategory;
    this.rvChildReason = rvChildReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldParentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldParentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than the parent. Attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.field_parent_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldParentCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.attributeDivider;
      // Looked up as a plain View because it is only passed on to DividerBinding.bind below.
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any failure inside DividerBinding.bind surfaces
      // ahead of a missing ivExpandable, parentCategory or rvChildReason.
      DividerBinding binding_attributeDivider = DividerBinding.bind(attributeDivider);

      id = R.id.ivExpandable;
      ImageView ivExpandable = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandable == null) {
        break missingId;
      }

      id = R.id.parentCategory;
      HiveAppTextView parentCategory = ViewBindings.findChildViewById(rootView, id);
      if (parentCategory == null) {
        break missingId;
      }

      id = R.id.rvChildReason;
      RecyclerView rvChildReason = ViewBindings.findChildViewById(rootView, id);
      if (rvChildReason == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FieldParentCategoryBinding((ConstraintLayout) rootView, binding_attributeDivider,
          ivExpandable, parentCategory, rvChildReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
