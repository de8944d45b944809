/*
 * Binds the field_search_task_item layout under a LinearLayout root: five HiveAppTextView fields
 * plus two divider sections, held as DividerBinding wrappers rather than raw views. inflate
 * creates the tree and hands its root to bind. bind looks up seven ids in a fixed order, wraps the
 * two divider views with DividerBinding.bind, and builds the holder only when every lookup
 * succeeds. A failed lookup ends in a NullPointerException naming that id.
 */
package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.databinding.DividerBinding;
import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.featuresupply.R;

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
   * Holds the result of DividerBinding.bind on the view found at R.id.orderLineBottomDivider, not
   * the view itself.
   */
  @NonNull
  public final DividerBinding orderLineBottomDivider;

  @NonNull
  public final DividerBinding orderLineDivider;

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
    // false is passed whatever attachToParent is. The parent only supplies layout params and
    // addView below attaches, so attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.field_search_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSearchTaskItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the first absent view and
      // later ids are not searched.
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
      // Found as a plain View and checked for null before wrapping, so DividerBinding.bind is
      // called only with a view that exists.
      View orderLineBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderLineBottomDivider == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so if a later lookup fails, this wrapper is
      // dropped along with everything else.
      DividerBinding binding_orderLineBottomDivider = DividerBinding.bind(orderLineBottomDivider);

      id = R.id.orderLineDivider;
      View orderLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderLineDivider == null) {
        break missingId;
      }
      DividerBinding binding_orderLineDivider = DividerBinding.bind(orderLineDivider);

      // Reached only after all seven lookups succeed. The root must be a LinearLayout, or the cast
      // throws a ClassCastException.
      return new FieldSearchTaskItemBinding((LinearLayout) rootView, fieldCounterpartyName,
          fieldNotFoundErrorLabel, fieldNotFoundLabel, fieldTaskInfo, fieldTaskNumber,
          binding_orderLineBottomDivider, binding_orderLineDivider);
    }
    // Turns the stored id into its resource name for the message. For an absent fieldTaskInfo it
    // names that entry instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
