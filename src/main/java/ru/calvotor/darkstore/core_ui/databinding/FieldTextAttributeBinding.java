/*
 * Binds the field_text_attribute layout, a LinearLayout root with a content RelativeLayout, a
 * divider, a header, a text view, an editable value field and an error text view. bind locates the
 * six children by id in a fixed order and wraps the divider in a nested DividerBinding. It returns
 * an instance only when all are present; otherwise it throws naming the first absent id.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldTextAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout attributeContent;

  @NonNull
  public final DividerBinding attributeDivider;

  @NonNull
  public final HiveAppTextView attributeHeader;

  @NonNull
  public final HiveAppTextView attributeText;

  /**
   * The one field typed as HiveAppEditText; the other text views here are HiveAppTextView.
   */
  @NonNull
  public final HiveAppEditText attributeValue;

  @NonNull
  public final HiveAppTextView inputError;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FieldTextAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout attributeContent, @NonNull DividerBinding attributeDivider,
      @NonNull HiveAppTextView attributeHeader, @NonNull HiveAppTextView attributeText,
      @NonNull HiveAppEditText attributeValue, @NonNull HiveAppTextView inputError) {
    this.rootView = rootView;
    this.attributeContent = attributeContent;
    this.attributeDivider = attributeDivider;
    this.attributeHeader = attributeHeader;
    this.attributeText = attributeText;
    this.attributeValue = attributeValue;
    this.inputError = inputError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTextAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTextAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.field_text_attribute, parent, false);
    // With attachToParent true the root is added as the last child of parent, so parent must then
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldTextAttributeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.attributeContent;
      RelativeLayout attributeContent = ViewBindings.findChildViewById(rootView, id);
      if (attributeContent == null) {
        break missingId;
      }

      id = R.id.attributeDivider;
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }
      // Done right after the null check, so a failure in DividerBinding.bind propagates before
      // attributeHeader and the later views are looked up.
      DividerBinding binding_attributeDivider = DividerBinding.bind(attributeDivider);

      id = R.id.attributeHeader;
      HiveAppTextView attributeHeader = ViewBindings.findChildViewById(rootView, id);
      if (attributeHeader == null) {
        break missingId;
      }

      id = R.id.attributeText;
      HiveAppTextView attributeText = ViewBindings.findChildViewById(rootView, id);
      if (attributeText == null) {
        break missingId;
      }

      id = R.id.attributeValue;
      // Typed lookup: a view with this id that is not a HiveAppEditText fails the assignment with
      // ClassCastException rather than the missing-view error.
      HiveAppEditText attributeValue = ViewBindings.findChildViewById(rootView, id);
      if (attributeValue == null) {
        break missingId;
      }

      id = R.id.inputError;
      // Last lookup; if only inputError is absent, every earlier view was found and the message
      // names inputError alone.
      HiveAppTextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new FieldTextAttributeBinding((LinearLayout) rootView, attributeContent,
          binding_attributeDivider, attributeHeader, attributeText, attributeValue, inputError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
