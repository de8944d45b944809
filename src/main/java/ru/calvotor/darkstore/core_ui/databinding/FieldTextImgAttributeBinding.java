/*
 * Binds the field_text_img_attribute layout, a ConstraintLayout root holding a divider, header,
 * image, label text and value text. inflate builds the tree and bind collects the five children by
 * id, starting with the divider, which it wraps in a nested DividerBinding. When any child is
 * missing bind throws, naming the first one absent in lookup order.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldTextImgAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a DividerBinding over the divider view rather than the view itself.
   */
  @NonNull
  public final DividerBinding attributeDivider;

  @NonNull
  public final HiveAppTextView attributeHeader;

  @NonNull
  public final ImageView attributeImage;

  @NonNull
  public final HiveAppTextView attributeText;

  /**
   * Here attributeValue is a HiveAppTextView, so this binding offers no HiveAppEditText for the
   * value.
   */
  @NonNull
  public final HiveAppTextView attributeValue;

  private FieldTextImgAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerBinding attributeDivider, @NonNull HiveAppTextView attributeHeader,
      @NonNull ImageView attributeImage, @NonNull HiveAppTextView attributeText,
      @NonNull HiveAppTextView attributeValue) {
    this.rootView = rootView;
    this.attributeDivider = attributeDivider;
    this.attributeHeader = attributeHeader;
    this.attributeImage = attributeImage;
    this.attributeText = attributeText;
    this.attributeValue = attributeValue;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTextImgAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTextImgAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so the returned view is this layout's root, which bind needs;
    // attaching follows as a separate step.
    View root = inflater.inflate(R.layout.field_text_img_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldTextImgAttributeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The divider comes first, so a layout missing it fails here whatever else is missing.
      id = R.id.attributeDivider;
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }
      // Any exception from DividerBinding.bind is not caught and leaves bind before the header,
      // image and text views are looked up.
      DividerBinding binding_attributeDivider = DividerBinding.bind(attributeDivider);

      id = R.id.attributeHeader;
      HiveAppTextView attributeHeader = ViewBindings.findChildViewById(rootView, id);
      if (attributeHeader == null) {
        break missingId;
      }

      id = R.id.attributeImage;
      ImageView attributeImage = ViewBindings.findChildViewById(rootView, id);
      if (attributeImage == null) {
        break missingId;
      }

      id = R.id.attributeText;
      HiveAppTextView attributeText = ViewBindings.findChildViewById(rootView, id);
      if (attributeText == null) {
        break missingId;
      }

      id = R.id.attributeValue;
      HiveAppTextView attributeValue = ViewBindings.findChildViewById(rootView, id);
      if (attributeValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast throws ClassCastException otherwise.
      return new FieldTextImgAttributeBinding((ConstraintLayout) rootView, binding_attributeDivider,
          attributeHeader, attributeImage, attributeText, attributeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
