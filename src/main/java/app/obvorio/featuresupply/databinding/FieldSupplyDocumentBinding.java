/*
 * Binds the field_supply_document layout: a LinearLayout container, a SupplyEditDateView and a
 * HiveTextFieldView, each held under its own class. bind resolves the three ids in order and
 * builds the holder only if all are present; otherwise it throws a NullPointerException that names
 * the first absent id. inflate just creates the tree and passes its root to bind.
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

import app.obvorio.coreui.view.HiveTextFieldView;
import app.obvorio.featuresupply.R;
import app.obvorio.featuresupply.presentation.view.SupplyEditDateView;

public final class FieldSupplyDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fieldContent;

  @NonNull
  public final SupplyEditDateView fieldDateValue;

  @NonNull
  public final HiveTextFieldView fieldNumberValue;

  private FieldSupplyDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fieldContent, @NonNull SupplyEditDateView fieldDateValue,
      @NonNull HiveTextFieldView fieldNumberValue) {
    this.rootView = rootView;
    this.fieldContent = fieldContent;
    this.fieldDateValue = fieldDateValue;
    this.fieldNumberValue = fieldNumberValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSupplyDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSupplyDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and addView does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.field_supply_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSupplyDocumentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.fieldContent;
      LinearLayout fieldContent = ViewBindings.findChildViewById(rootView, id);
      if (fieldContent == null) {
        break missingId;
      }

      id = R.id.fieldDateValue;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class at this id fails with a ClassCastException rather than taking the
      // null path.
      SupplyEditDateView fieldDateValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldDateValue == null) {
        break missingId;
      }

      id = R.id.fieldNumberValue;
      HiveTextFieldView fieldNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldNumberValue == null) {
        break missingId;
      }

      // Reached only with all three views found. The root must be a LinearLayout for this cast.
      return new FieldSupplyDocumentBinding((LinearLayout) rootView, fieldContent, fieldDateValue,
          fieldNumberValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
