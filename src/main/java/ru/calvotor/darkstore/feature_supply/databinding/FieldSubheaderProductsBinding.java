/*
 * Binds the field_subheader_products layout, whose root is a LinearLayout, to a RelativeLayout
 * container, two HiveAppTextView fields, an ImageView and a nested DividerBinding. inflate
 * inflates the layout and delegates to bind. bind checks the ids in alphabetical field order. It
 * wraps the divider view in its own binding before going on, and the constructor receives that
 * binding rather than the raw view.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.databinding.DividerBinding;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FieldSubheaderProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout attributeContent;

  @NonNull
  public final HiveAppTextView attributeCounter;

  /**
   * A nested binding for the divider's own layout, not a plain view; use getRoot on it to reach
   * the divider's root view.
   */
  @NonNull
  public final DividerBinding attributeDivider;

  @NonNull
  public final HiveAppTextView attributeHeader;

  @NonNull
  public final ImageView attributeImage;

  /**
   * Receives the DividerBinding that bind built, not the View that bind found.
   */
  private FieldSubheaderProductsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout attributeContent, @NonNull HiveAppTextView attributeCounter,
      @NonNull DividerBinding attributeDivider, @NonNull HiveAppTextView attributeHeader,
      @NonNull ImageView attributeImage) {
    this.rootView = rootView;
    this.attributeContent = attributeContent;
    this.attributeCounter = attributeCounter;
    this.attributeDivider = attributeDivider;
    this.attributeHeader = attributeHeader;
    this.attributeImage = attributeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSubheaderProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSubheaderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attaching happens separately below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.field_subheader_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSubheaderProductsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order attributeContent, attributeCounter, attributeDivider,
    // attributeHeader, attributeImage, and the first failure decides the id named in the error.
    missingId: {
      id = R.id.attributeContent;
      RelativeLayout attributeContent = ViewBindings.findChildViewById(rootView, id);
      if (attributeContent == null) {
        break missingId;
      }

      id = R.id.attributeCounter;
      HiveAppTextView attributeCounter = ViewBindings.findChildViewById(rootView, id);
      if (attributeCounter == null) {
        break missingId;
      }

      id = R.id.attributeDivider;
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }
      // Built in the middle of the sequence, so if attributeHeader or attributeImage is missing,
      // this binding has already been created but is then discarded.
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

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FieldSubheaderProductsBinding((LinearLayout) rootView, attributeContent,
          attributeCounter, binding_attributeDivider, attributeHeader, attributeImage);
    }
    // Example: with only attributeImage absent, four lookups succeed, and the message names
    // attributeImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
