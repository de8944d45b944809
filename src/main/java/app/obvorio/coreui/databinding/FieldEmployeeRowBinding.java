/*
 * Binds the field_employee_row layout: a LinearLayout root with three text views and a child with
 * ID divider. The divider is wrapped in a DividerBinding instead of being kept as a plain View.
 * inflate passes its result to bind, which finds each child in turn, binds the divider child
 * through DividerBinding.bind, and builds the row binding from the results.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class FieldEmployeeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the DividerBinding made from the divider child view, not the View itself.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final HiveAppTextView textDate;

  @NonNull
  public final HiveAppTextView textIndex;

  @NonNull
  public final HiveAppTextView textValue;

  private FieldEmployeeRowBinding(@NonNull LinearLayout rootView, @NonNull DividerBinding divider,
      @NonNull HiveAppTextView textDate, @NonNull HiveAppTextView textIndex,
      @NonNull HiveAppTextView textValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.textDate = textDate;
    this.textIndex = textIndex;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldEmployeeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldEmployeeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view returned here is the layout's own LinearLayout even when
    // a parent is given.
    View root = inflater.inflate(R.layout.field_employee_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldEmployeeRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A missing divider is reported before any text view is checked, since its lookup comes first.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs only after the null check passes and before the text views are looked up; anything
      // DividerBinding.bind throws propagates out of this method unchanged, bypassing the message
      // built below.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.textDate;
      HiveAppTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textIndex;
      HiveAppTextView textIndex = ViewBindings.findChildViewById(rootView, id);
      if (textIndex == null) {
        break missingId;
      }

      id = R.id.textValue;
      HiveAppTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new FieldEmployeeRowBinding((LinearLayout) rootView, binding_divider, textDate,
          textIndex, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
