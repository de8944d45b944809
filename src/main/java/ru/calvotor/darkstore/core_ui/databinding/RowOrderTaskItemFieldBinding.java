/*
 * Binds the row_order_task_item_field layout, a LinearLayout root with seven required children.
 * bind looks them up in field order, wraps the divider include in a DividerBinding as soon as it
 * is found, and throws on the first absent id. Only after all seven succeed does it cast the root
 * and call the private constructor. The inflate overloads build the tree and delegate to bind, so
 * every path to an instance goes through these checks.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class RowOrderTaskItemFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view. bind wraps the view found under divider with
   * DividerBinding.bind.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final RelativeLayout fieldContent;

  @NonNull
  public final HiveAppTextView fieldDescription;

  @NonNull
  public final HiveAppTextView fieldHeader;

  /**
   * Like every child here, this is looked up from the root rather than from another field's view.
   * Nesting inside the layout does not change how bind finds it.
   */
  @NonNull
  public final RelativeLayout fieldHeaderLayout;

  @NonNull
  public final ImageView fieldIcon;

  @NonNull
  public final HiveAppTextView fieldSubheader;

  private RowOrderTaskItemFieldBinding(@NonNull LinearLayout rootView,
      @NonNull DividerBinding divider, @NonNull RelativeLayout fieldContent,
      @NonNull HiveAppTextView fieldDescription, @NonNull HiveAppTextView fieldHeader,
      @NonNull RelativeLayout fieldHeaderLayout, @NonNull ImageView fieldIcon,
      @NonNull HiveAppTextView fieldSubheader) {
    this.rootView = rootView;
    this.divider = divider;
    this.fieldContent = fieldContent;
    this.fieldDescription = fieldDescription;
    this.fieldHeader = fieldHeader;
    this.fieldHeaderLayout = fieldHeaderLayout;
    this.fieldIcon = fieldIcon;
    this.fieldSubheader = fieldSubheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderTaskItemFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderTaskItemFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. addView runs below only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_order_task_item_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderTaskItemFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the other lookups. The
      // DividerBinding is therefore built even if a later id is missing and the method then
      // throws.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.fieldContent;
      RelativeLayout fieldContent = ViewBindings.findChildViewById(rootView, id);
      if (fieldContent == null) {
        break missingId;
      }

      id = R.id.fieldDescription;
      HiveAppTextView fieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (fieldDescription == null) {
        break missingId;
      }

      id = R.id.fieldHeader;
      HiveAppTextView fieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (fieldHeader == null) {
        break missingId;
      }

      id = R.id.fieldHeaderLayout;
      RelativeLayout fieldHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldHeaderLayout == null) {
        break missingId;
      }

      id = R.id.fieldIcon;
      ImageView fieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldIcon == null) {
        break missingId;
      }

      id = R.id.fieldSubheader;
      HiveAppTextView fieldSubheader = ViewBindings.findChildViewById(rootView, id);
      if (fieldSubheader == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new RowOrderTaskItemFieldBinding((LinearLayout) rootView, binding_divider,
          fieldContent, fieldDescription, fieldHeader, fieldHeaderLayout, fieldIcon,
          fieldSubheader);
    }
    // If fieldHeader is absent, divider, fieldContent and fieldDescription have already been
    // found. id is then R.id.fieldHeader, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
