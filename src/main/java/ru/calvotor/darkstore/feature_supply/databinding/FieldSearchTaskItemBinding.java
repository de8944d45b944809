/*
 * Binds the field_search_task_item layout, whose root is a LinearLayout, to five HiveAppTextView
 * fields and two DividerBinding fields. Each divider is the root of a nested layout that gets its
 * own binding. inflate inflates the layout and delegates to bind. bind resolves the ids in field
 * order and stops at the first one it cannot find.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.databinding.DividerBinding;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FieldSearchTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView fieldCounterpartyName;

  @NonNull
  public final HiveAppTextView fieldNotFoundErrorLabel;

  @NonNull
  public final HiveAppTextView fieldNotFoundLabel;

  @NonNull
  public final HiveAppTextView fieldTaskInfo;

  @NonNull
  public final HiveAppTextView fieldTaskNumber;

  /**
   * Holds a nested binding rather than a raw View, so callers reach the divider's parts through
   * DividerBinding and the divider's root through its getRoot.
   */
  @NonNull
  public final DividerBinding orderLineBottomDivider;

  @NonNull
  public final DividerBinding orderLineDivider;

  /**
   * Takes the two DividerBinding objects that bind has already built from the found divider views.
   */
  private FieldSearchTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView fieldCounterpartyName,
      @NonNull HiveAppTextView fieldNotFoundErrorLabel, @NonNull HiveAppTextView fieldNotFoundLabel,
      @NonNull HiveAppTextView fieldTaskInfo, @NonNull HiveAppTextView fieldTaskNumber,
      @NonNull DividerBinding orderLineBottomDivider, @NonNull DividerBinding orderLineDivider) {
    this.rootView = rootView;
    this.fieldCounterpartyName = fieldCounterpartyName;
    this.fieldNotFoundErrorLabel = fieldNotFoundErrorLabel;
    this.fieldNotFoundLabel = fieldNotFoundLabel;
    this.fieldTaskInfo = fieldTaskInfo;
    this.fieldTaskNumber = fieldTaskNumber;
    this.orderLineBottomDivider = orderLineBottomDivider;
    this.orderLineDivider = orderLineDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSearchTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSearchTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when attachToParent is false; when it is true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.field_search_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSearchTaskItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the id of the most recent lookup, and the code after this block uses it to
    // name the missing view.
    missingId: {
      id = R.id.fieldCounterpartyName;
      HiveAppTextView fieldCounterpartyName = ViewBindings.findChildViewById(rootView, id);
      if (fieldCounterpartyName == null) {
        break missingId;
      }

      id = R.id.fieldNotFoundErrorLabel;
      HiveAppTextView fieldNotFoundErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldNotFoundErrorLabel == null) {
        break missingId;
      }

      id = R.id.fieldNotFoundLabel;
      HiveAppTextView fieldNotFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldNotFoundLabel == null) {
        break missingId;
      }

      id = R.id.fieldTaskInfo;
      HiveAppTextView fieldTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (fieldTaskInfo == null) {
        break missingId;
      }

      id = R.id.fieldTaskNumber;
      HiveAppTextView fieldTaskNumber = ViewBindings.findChildViewById(rootView, id);
      if (fieldTaskNumber == null) {
        break missingId;
      }

      id = R.id.orderLineBottomDivider;
      // Looked up as a plain View because the found view is only the root of the nested divider
      // layout.
      View orderLineBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderLineBottomDivider == null) {
        break missingId;
      }
      // The binding is created only after the null check, so DividerBinding.bind is never called
      // with null. Its result goes into the field, not the View.
      DividerBinding binding_orderLineBottomDivider = DividerBinding.bind(orderLineBottomDivider);

      id = R.id.orderLineDivider;
      View orderLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderLineDivider == null) {
        break missingId;
      }
      // This runs only after orderLineBottomDivider is fully bound. If orderLineDivider is
      // missing, that earlier binding is discarded and the error names orderLineDivider.
      DividerBinding binding_orderLineDivider = DividerBinding.bind(orderLineDivider);

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FieldSearchTaskItemBinding((LinearLayout) rootView, fieldCounterpartyName,
          fieldNotFoundErrorLabel, fieldNotFoundLabel, fieldTaskInfo, fieldTaskNumber,
          binding_orderLineBottomDivider, binding_orderLineDivider);
    }
    // Example: if only fieldTaskInfo is absent, the first three lookups pass, and the message
    // names fieldTaskInfo; neither divider is ever looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
