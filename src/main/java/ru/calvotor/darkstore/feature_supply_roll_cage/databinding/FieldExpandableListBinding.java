/*
 * Binds R.layout.field_expandable_list, whose root is itself a RecyclerView. bind looks up no
 * children: the root also serves as rvParentCategory, so getRoot() and that field return the same
 * object.
 */
package ru.calvotor.darkstore.feature_supply_roll_cage.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.feature_supply_roll_cage.R;

public final class FieldExpandableListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same instance as rootView, so a change made through one reference is seen through
   * the other.
   */
  @NonNull
  public final RecyclerView rvParentCategory;

  private FieldExpandableListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvParentCategory) {
    this.rootView = rootView;
    this.rvParentCategory = rvParentCategory;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldExpandableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the RecyclerView as the returned view. If attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.field_expandable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldExpandableListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The type is checked by a cast, not a lookup, so a root of another type throws
    // ClassCastException here.
    RecyclerView rvParentCategory = (RecyclerView) rootView;

    return new FieldExpandableListBinding((RecyclerView) rootView, rvParentCategory);
  }
}
