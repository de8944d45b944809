/*
 * Binds the field_text_img_attribute layout to typed final fields. Its ConstraintLayout root holds
 * a divider, header, image, text and a read-only value text. Both inflate overloads build the tree
 * and hand it to bind. bind checks the five children in order and either returns a populated
 * binding or throws, naming the first absent id.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class FieldTextImgAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerBinding attributeDivider;

  @NonNull
  public final HiveAppTextView attributeHeader;

  @NonNull
  public final ImageView attributeImage;

  @NonNull
  public final HiveAppTextView attributeText;

  /**
   * Unlike the editable value in the other field bindings here, this value is a HiveAppTextView.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTextImgAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTextImgAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout params; addView below
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.field_text_img_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldTextImgAttributeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.attributeDivider;
      // A null result means the layout has no such child, and control jumps to the error after the
      // block.
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }
      // The divider's nested binding is built as soon as its view is found, so its own lookups run
      // before attributeHeader is checked.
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

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new FieldTextImgAttributeBinding((ConstraintLayout) rootView, binding_attributeDivider,
          attributeHeader, attributeImage, attributeText, attributeValue);
    }
    // id names the lookup that failed: if only attributeImage is missing, the divider and header
    // pass and the message carries attributeImage's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
