/*
 * Binds the field_phone_settigns_item layout: a LinearLayout root holding a divider, a header
 * text, an image and an attribute text. inflate builds the tree and passes its root to bind. bind
 * looks up the children in declaration order and builds the binding only if each is found.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

/**
 * ViewBinding for field_phone_settigns_item with four required child views. A returned instance never
 * has a null field.
 */
public final class FieldPhoneSettignsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View attributeDivider;

  @NonNull
  public final HiveAppTextView attributeHeader;

  @NonNull
  public final ImageView attributeImage;

  @NonNull
  public final HiveAppTextView attributeText;

  private FieldPhoneSettignsItemBinding(@NonNull LinearLayout rootView,
      @NonNull View attributeDivider, @NonNull HiveAppTextView attributeHeader,
      @NonNull ImageView attributeImage, @NonNull HiveAppTextView attributeText) {
    this.rootView = rootView;
    this.attributeDivider = attributeDivider;
    this.attributeHeader = attributeHeader;
    this.attributeImage = attributeImage;
    this.attributeText = attributeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldPhoneSettignsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldPhoneSettignsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root itself, which bind needs. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.field_phone_settigns_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldPhoneSettignsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id left at the failing id. For example, with
    // attributeImage absent, id is R.id.attributeImage and attributeText is never searched.
    missingId: {
      id = R.id.attributeDivider;
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }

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

      // The cast to LinearLayout throws ClassCastException if the layout root is of another type.
      return new FieldPhoneSettignsItemBinding((LinearLayout) rootView, attributeDivider,
          attributeHeader, attributeImage, attributeText);
    }
    // getResourceName gives the package:id/name string used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
