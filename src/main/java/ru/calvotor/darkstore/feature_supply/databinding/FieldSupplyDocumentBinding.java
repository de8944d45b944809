/*
 * Binds the field_supply_document layout, whose root is a LinearLayout, to a LinearLayout
 * container, a SupplyEditDateView and a HiveTextFieldView. Both of the last two are custom views
 * from other packages. inflate inflates the layout and passes its root to bind. bind resolves the
 * three ids in turn and throws if any one is missing.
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

import ru.calvotor.darkstore.coreui.view.HiveTextFieldView;
import ru.calvotor.darkstore.feature_supply.R;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.view.SupplyEditDateView;

public final class FieldSupplyDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fieldContent;

  /**
   * Typed as the custom SupplyEditDateView, so the element with this id in the layout must be that
   * class or a subclass for the typed lookup to be valid.
   */
  @NonNull
  public final SupplyEditDateView fieldDateValue;

  @NonNull
  public final HiveTextFieldView fieldNumberValue;

  /**
   * Private; bind calls it only after all three views have been found.
   */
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
    // The parent only informs layout params at this point; the view is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.field_supply_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSupplyDocumentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that could not be
    // found.
    missingId: {
      id = R.id.fieldContent;
      LinearLayout fieldContent = ViewBindings.findChildViewById(rootView, id);
      if (fieldContent == null) {
        break missingId;
      }

      id = R.id.fieldDateValue;
      SupplyEditDateView fieldDateValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldDateValue == null) {
        break missingId;
      }

      id = R.id.fieldNumberValue;
      HiveTextFieldView fieldNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldNumberValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FieldSupplyDocumentBinding((LinearLayout) rootView, fieldContent, fieldDateValue,
          fieldNumberValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if fieldDateValue is absent, fieldContent passes, then the break leaves id as
    // R.id.fieldDateValue, and the message names it; fieldNumberValue is not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
