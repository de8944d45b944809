/*
 * Wraps the field_text_attribute layout so callers reach its content container, divider, header,
 * text, editable value and error text through typed final fields instead of repeated id lookups.
 * Both inflate overloads create the view tree and funnel into bind. bind resolves every child
 * once, in a fixed order, and either returns a fully populated binding or throws. The binding
 * holds nothing but these references.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppEditText;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class FieldTextAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout attributeContent;

  /**
   * Holds the divider's own nested binding rather than a raw View, so the divider's children are
   * reachable through it.
   */
  @NonNull
  public final DividerBinding attributeDivider;

  @NonNull
  public final HiveAppTextView attributeHeader;

  @NonNull
  public final HiveAppTextView attributeText;

  @NonNull
  public final HiveAppEditText attributeValue;

  @NonNull
  public final HiveAppTextView inputError;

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
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTextAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // here and the explicit addView below does the attaching; attachToParent true with a null
    // parent fails at that addView.
    View root = inflater.inflate(R.layout.field_text_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FieldTextAttributeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.attributeContent;
      // findChildViewById searches below the root, and a null result means the id is absent, which
      // sends control straight to the error after the block.
      RelativeLayout attributeContent = ViewBindings.findChildViewById(rootView, id);
      if (attributeContent == null) {
        break missingId;
      }

      id = R.id.attributeDivider;
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }
      // The divider view is wrapped in its own binding at once, before any later id is checked.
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
      HiveAppEditText attributeValue = ViewBindings.findChildViewById(rootView, id);
      if (attributeValue == null) {
        break missingId;
      }

      id = R.id.inputError;
      HiveAppTextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      // Only reached when all six children were found; the cast requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view error.
      return new FieldTextAttributeBinding((LinearLayout) rootView, attributeContent,
          binding_attributeDivider, attributeHeader, attributeText, attributeValue, inputError);
    }
    // id still holds the value set just before the failed lookup. For example, a layout lacking
    // attributeHeader passes content and divider, then reports attributeHeader, never a later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
