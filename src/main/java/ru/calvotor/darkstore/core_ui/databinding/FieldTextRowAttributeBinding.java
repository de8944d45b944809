/*
 * Binds the field_text_row_attribute layout, a ConstraintLayout root with a content LinearLayout,
 * divider, foreground view, header, text view and editable value. inflate builds the tree, and
 * bind locates the six children by id in a fixed order and wraps the divider in a nested
 * DividerBinding. It returns an instance only when all are found; the first missing id ends bind
 * with an exception.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldTextRowAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attributeContent;

  @NonNull
  public final DividerBinding attributeDivider;

  /**
   * Held as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View attributeForeground;

  @NonNull
  public final HiveAppTextView attributeHeader;

  @NonNull
  public final HiveAppTextView attributeText;

  /**
   * Typed as HiveAppEditText, unlike attributeText and attributeHeader.
   */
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
    // No parent is passed, so the root is detached and keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTextRowAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as this layout's root even when a parent is
    // given; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.field_text_row_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldTextRowAttributeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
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
      // Wrapped straight after its null check; a failure in DividerBinding.bind escapes before
      // attributeForeground and the rest are looked up.
      DividerBinding binding_attributeDivider = DividerBinding.bind(attributeDivider);

      id = R.id.attributeForeground;
      // Any View qualifies here, so this lookup can only fail by the id being absent.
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
      // A view with this id that is not a HiveAppEditText causes ClassCastException on assignment,
      // not the missing-view error.
      HiveAppEditText attributeValue = ViewBindings.findChildViewById(rootView, id);
      if (attributeValue == null) {
        break missingId;
      }

      return new FieldTextRowAttributeBinding((ConstraintLayout) rootView, attributeContent,
          binding_attributeDivider, attributeForeground, attributeHeader, attributeText,
          attributeValue);
    }
    // Reached only by a break; getResourceName turns the int id into its package-qualified name,
    // such as one ending in id/attributeForeground if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
