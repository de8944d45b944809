/*
 * Binds the field_product_defect layout, whose root is a RelativeLayout, to typed, non-null view
 * fields. The children are layout containers, text views, a HiveAppEditText, a plain View and a
 * RecyclerView. Both inflate overloads inflate the layout and then pass its root to bind. Callers
 * that already have an inflated view can call bind directly. bind looks up every child before
 * calling the constructor, so a returned binding never holds a null field.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FieldProductDefectBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout defectQuantityContent;

  @NonNull
  public final HiveAppTextView defectQuantityLabel;

  @NonNull
  public final LinearLayout defectQuantityLayout;

  @NonNull
  public final HiveAppTextView defectQuantityUnit;

  @NonNull
  public final HiveAppEditText defectQuantityValue;

  @NonNull
  public final HiveAppTextView defectReason;

  @NonNull
  public final LinearLayout fieldDefectContent;

  @NonNull
  public final HiveAppTextView inputError;

  @NonNull
  public final View interactDivider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has already found every argument; the values
   * are stored without further checks.
   */
  private FieldProductDefectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout defectQuantityContent, @NonNull HiveAppTextView defectQuantityLabel,
      @NonNull LinearLayout defectQuantityLayout, @NonNull HiveAppTextView defectQuantityUnit,
      @NonNull HiveAppEditText defectQuantityValue, @NonNull HiveAppTextView defectReason,
      @NonNull LinearLayout fieldDefectContent, @NonNull HiveAppTextView inputError,
      @NonNull View interactDivider, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.defectQuantityContent = defectQuantityContent;
    this.defectQuantityLabel = defectQuantityLabel;
    this.defectQuantityLayout = defectQuantityLayout;
    this.defectQuantityUnit = defectQuantityUnit;
    this.defectQuantityValue = defectQuantityValue;
    this.defectReason = defectReason;
    this.fieldDefectContent = fieldDefectContent;
    this.inputError = inputError;
    this.interactDivider = interactDivider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldProductDefectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldProductDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here even when a parent is given: the parent only supplies layout
    // params, and the view is added in the next step when asked.
    View root = inflater.inflate(R.layout.field_product_defect, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // A layout that lacks any expected child fails at this point with the exception thrown by
    // bind.
    return bind(root);
  }

  @NonNull
  public static FieldProductDefectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id before it searches, so when a break leaves this labeled block, id still
    // holds the id that was not found. The label and the later local String can share the name
    // missingId because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.defectQuantityContent;
      LinearLayout defectQuantityContent = ViewBindings.findChildViewById(rootView, id);
      if (defectQuantityContent == null) {
        break missingId;
      }

      id = R.id.defectQuantityLabel;
      HiveAppTextView defectQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (defectQuantityLabel == null) {
        break missingId;
      }

      id = R.id.defectQuantityLayout;
      LinearLayout defectQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (defectQuantityLayout == null) {
        break missingId;
      }

      id = R.id.defectQuantityUnit;
      HiveAppTextView defectQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (defectQuantityUnit == null) {
        break missingId;
      }

      id = R.id.defectQuantityValue;
      HiveAppEditText defectQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (defectQuantityValue == null) {
        break missingId;
      }

      // The field defectReason is bound to the snake_case id defect_reason, while the other ids
      // match their field names, so a change to that id in the layout must be matched here.
      id = R.id.defect_reason;
      HiveAppTextView defectReason = ViewBindings.findChildViewById(rootView, id);
      if (defectReason == null) {
        break missingId;
      }

      id = R.id.fieldDefectContent;
      LinearLayout fieldDefectContent = ViewBindings.findChildViewById(rootView, id);
      if (fieldDefectContent == null) {
        break missingId;
      }

      id = R.id.inputError;
      HiveAppTextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.interactDivider;
      View interactDivider = ViewBindings.findChildViewById(rootView, id);
      if (interactDivider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails with ClassCastException.
      return new FieldProductDefectBinding((RelativeLayout) rootView, defectQuantityContent,
          defectQuantityLabel, defectQuantityLayout, defectQuantityUnit, defectQuantityValue,
          defectReason, fieldDefectContent, inputError, interactDivider, recyclerView);
    }
    // Example: if only defectQuantityLabel is absent, the first lookup succeeds and the second
    // breaks with id equal to R.id.defectQuantityLabel. The message then ends with that resource's
    // full name in Android's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing NullPointerException rather than returning null, so
    // callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
