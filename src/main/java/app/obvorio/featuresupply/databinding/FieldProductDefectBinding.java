/*
 * Binds the views of the field_product_defect layout into one holder with a typed field for each
 * of its ten views, including a HiveAppEditText, several HiveAppTextView labels, a divider View
 * and a RecyclerView. Either inflate overload creates the layout tree and hands its root to bind,
 * and bind can also take a root inflated elsewhere. bind resolves every id under the root in a
 * fixed order and builds the instance only when all ten exist; otherwise it throws. Fields are
 * final and set only by the private constructor, which only bind calls.
 */
package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.widget.HiveAppEditText;
import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.featuresupply.R;

public final class FieldProductDefectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrowed RelativeLayout type, which bind
   * gets by casting the view it is given.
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
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldProductDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is hard-coded, so inflation never attaches. A given parent only supplies layout params
    // for the root, and addView below does the attaching. A caller passing attachToParent true
    // must therefore also pass a non-null parent.
    View root = inflater.inflate(R.layout.field_product_defect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldProductDefectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. Example:
    // if defectQuantityUnit is missing, the first three lookups succeed, id holds
    // R.id.defectQuantityUnit, and the six later ids are never searched.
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

      // The id is spelled defect_reason while the field is defectReason. A layout edit must keep
      // this id, not a camel-case one.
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

      // Reached only when all ten lookups returned non-null. The layout root must be a
      // RelativeLayout, or this cast throws a ClassCastException.
      return new FieldProductDefectBinding((RelativeLayout) rootView, defectQuantityContent,
          defectQuantityLabel, defectQuantityLayout, defectQuantityUnit, defectQuantityValue,
          defectReason, fieldDefectContent, inputError, interactDivider, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
