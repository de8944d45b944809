/*
 * Gives typed access to a layout whose LinearLayout root contains a RelativeLayout content area, a
 * header text and a divider. The divider is held as a nested DividerBinding rather than as a bare
 * view. inflate builds the tree and passes it to bind, which looks up the three children in order
 * and throws a NullPointerException naming the first missing id.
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
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldProductSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout attributeContent;

  /**
   * Holds the nested binding built in bind from the divider view, not the divider view itself.
   */
  @NonNull
  public final DividerBinding attributeDivider;

  @NonNull
  public final HiveAppTextView attributeHeader;

  private FieldProductSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout attributeContent, @NonNull DividerBinding attributeDivider,
      @NonNull HiveAppTextView attributeHeader) {
    this.rootView = rootView;
    this.attributeContent = attributeContent;
    this.attributeDivider = attributeDivider;
    this.attributeHeader = attributeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldProductSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldProductSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root and not the parent. attaching is
    // done separately, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.field_product_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldProductSectionBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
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
      // The nested bind runs right after the divider's null check and before attributeHeader is
      // looked up. Any failure inside it therefore surfaces before the header is checked.
      DividerBinding binding_attributeDivider = DividerBinding.bind(attributeDivider);

      id = R.id.attributeHeader;
      HiveAppTextView attributeHeader = ViewBindings.findChildViewById(rootView, id);
      if (attributeHeader == null) {
        break missingId;
      }

      return new FieldProductSectionBinding((LinearLayout) rootView, attributeContent,
          binding_attributeDivider, attributeHeader);
    }
    // id still holds whichever lookup failed. For example, when only the header is absent, the
    // first two steps succeed and the message names R.id.attributeHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
