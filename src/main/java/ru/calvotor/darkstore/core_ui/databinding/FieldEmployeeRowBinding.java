/*
 * Gives typed access to the views of the field_employee_row layout: a LinearLayout root, a nested
 * divider binding and three HiveAppTextView children. Both inflate overloads end in bind, which
 * can also wrap an existing root view. bind throws unless every child is found, so a returned
 * instance has all fields set.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

/**
 * Represents a field binding that comprises a divider and three text views.
 *
 * @property textIndex The text view for the field index.
 * @property textValue The text view for the field value.
 * @property textDate The text view for the field date.
 * @property divider The divider of the row.
 */
public final class FieldEmployeeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // The layout is always inflated unattached, with the parent only supplying layout parameters.
    // Attaching is done by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.field_employee_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldEmployeeRowBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so breaking out of the block leaves it pointing at the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The found view is wrapped in its own DividerBinding; an exception thrown by
      // DividerBinding.bind propagates instead of the one below.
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
    // Checks run in a fixed order, so only the first missing view is named. If textDate is absent,
    // getResourceName yields a name in the package:id/textDate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
