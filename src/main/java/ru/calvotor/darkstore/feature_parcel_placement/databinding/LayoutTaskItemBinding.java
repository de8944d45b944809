/*
 * Binds a task item row: a LinearLayout root holding an included divider, a ChipGroup, an
 * ImageView and a HiveAppTextView title. bind looks each child up in a fixed order and wraps the
 * divider in its own DividerBinding. It builds this binding only when all four children are found;
 * otherwise it throws, naming the first one missing. The inflate overloads only create the tree
 * and delegate to bind, so every entry point goes through the same checks.
 */
package ru.calvotor.darkstore.feature_parcel_placement.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.chip.ChipGroup;

import ru.calvotor.darkstore.core_ui.databinding.DividerBinding;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_parcel_placement.R;

public final class LayoutTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds a binding for the included divider layout, not a bare View, so the divider's own
   * views are reached through this object.
   */
  @NonNull
  public final DividerBinding bottomDivider;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HiveAppTextView title;

  private LayoutTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull DividerBinding bottomDivider, @NonNull ChipGroup chipGroup,
      @NonNull ImageView imageView, @NonNull HiveAppTextView title) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.chipGroup = chipGroup;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not the parent, is returned and bound. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent child decides the message. For example,
      // if the divider is found but chipGroup is missing, id is left as R.id.chipGroup and the
      // message names chipGroup.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // The included divider view is wrapped in its own binding as soon as it is found, before the
      // remaining children are checked.
      DividerBinding binding_bottomDivider = DividerBinding.bind(bottomDivider);

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      HiveAppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new LayoutTaskItemBinding((LinearLayout) rootView, binding_bottomDivider, chipGroup,
          imageView, title);
    }
    // id holds whichever lookup broke out, so only one missing view is reported even if several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
