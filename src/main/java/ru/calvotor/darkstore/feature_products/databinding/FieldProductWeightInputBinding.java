/*
 * Binds a weight input field: a LinearLayout root holding an error text view, a divider view and a
 * HiveAppEditText for the value. bind resolves the three children in order and throws with the
 * resource name of the first one it cannot find. inflate only builds the tree and delegates to
 * bind. The binding stores view references and nothing else, so reading the value or showing the
 * error happens in the calling code.
 */
package ru.calvotor.darkstore.feature_products.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_products.R;

public final class FieldProductWeightInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView inputError;

  /**
   * This field is typed as a plain View, so only generic View operations are available on it
   * without a cast.
   */
  @NonNull
  public final View interactDivider;

  @NonNull
  public final HiveAppEditText weightValue;

  private FieldProductWeightInputBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView inputError, @NonNull View interactDivider,
      @NonNull HiveAppEditText weightValue) {
    this.rootView = rootView;
    this.inputError = inputError;
    this.interactDivider = interactDivider;
    this.weightValue = weightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldProductWeightInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldProductWeightInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind. The parent still shapes
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.field_product_weight_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldProductWeightInputBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Checks go inputError, then interactDivider, then weightValue. If only weightValue is
      // missing, the first two lookups succeed, id ends as R.id.weightValue, and that name is
      // thrown.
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

      id = R.id.weightValue;
      HiveAppEditText weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a missing child is
      // reported before a wrong root type.
      return new FieldProductWeightInputBinding((LinearLayout) rootView, inputError,
          interactDivider, weightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
