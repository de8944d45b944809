/*
 * Gives typed access to the field_text_row_attribute layout. Its ConstraintLayout root holds a
 * content LinearLayout, a plain foreground View, header and text views, an editable value and a
 * divider. The inflate overloads create the tree and delegate to bind, which resolves the six
 * children in declaration order. bind either constructs the binding or throws, naming the first
 * missing id. The binding keeps only these final references.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppEditText;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class FieldTextRowAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attributeContent;

  @NonNull
  public final DividerBinding attributeDivider;

  /**
   * Typed only as View, so the layout may use any view class for it and callers get just the View
   * API.
   */
  @NonNull
  public final View attributeForeground;

  @NonNull
  public final HiveAppTextView attributeHeader;

  @NonNull
  public final HiveAppTextView attributeText;

  @NonNull
  public final HiveAppEditText attributeValue;

  private FieldTextRowAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attributeContent, @NonNull DividerBinding attributeDivider,
      @NonNull View attributeForeground, @NonNull HiveAppTextView attributeHeader,
      @NonNull HiveAppTextView attributeText, @NonNull HiveAppEditText attributeValue) {
    this.rootView = rootView;
    this.attributeContent = attributeContent;
    this.attributeDivider = attributeDivider;
    this.attributeForeground = attributeForeground;
    this.attributeHeader = attributeHeader;
    this.attributeText = attributeText;
    this.attributeValue = attributeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTextRowAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTextRowAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation; attaching happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.field_text_row_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldTextRowAttributeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.attributeContent;
      LinearLayout attributeContent = ViewBindings.findChildViewById(rootView, id);
      if (attributeContent == null) {
        break missingId;
      }

      id = R.id.attributeDivider;
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }
      // Built right after the divider view is found, so whatever DividerBinding.bind checks runs
      // before attributeForeground is looked up.
      DividerBinding binding_attributeDivider = DividerBinding.bind(attributeDivider);

      id = R.id.attributeForeground;
      // Even this plain View must exist; its absence stops binding just like a missing text field.
      View attributeForeground = ViewBindings.findChildViewById(rootView, id);
      if (attributeForeground == null) {
        break missingId;
      }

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

      // Reached only after all six lookups succeed; the cast assumes the root is a
      // ConstraintLayout.
      return new FieldTextRowAttributeBinding((ConstraintLayout) rootView, attributeContent,
          binding_attributeDivider, attributeForeground, attributeHeader, attributeText,
          attributeValue);
    }
    // Uses the id of the failed lookup: with attributeForeground missing, content and divider pass
    // and the message names attributeForeground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
