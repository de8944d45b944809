/*
 * Binds the product section field layout, whose LinearLayout root holds a header text, a content
 * container and a divider. bind finds each child by id. It wraps the found divider view in its own
 * DividerBinding, so callers reach the divider's inner views through that nested binding. If any
 * of the three is missing, it throws with the missing id's resource name.
 */
package ru.calvotor.darkstore.featureinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.core_ui.databinding.DividerBinding;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

import ru.calvotor.darkstore.featureinventory.R;

public final class FieldInventoryProductSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout attributeContent;

  /**
   * A nested binding rather than a view: the divider id marks a layout whose views are reached
   * through this object.
   */
  @NonNull
  public final DividerBinding attributeDivider;

  @NonNull
  public final HiveAppTextView attributeHeader;

  private FieldInventoryProductSectionBinding(@NonNull LinearLayout rootView,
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
  public static FieldInventoryProductSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldInventoryProductSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself when asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.field_inventory_product_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldInventoryProductSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so on a break it names the view that was missing; a
    // successful pass returns from inside the block and skips the throw.
    missingId: {
      id = R.id.attributeContent;
      RelativeLayout attributeContent = ViewBindings.findChildViewById(rootView, id);
      if (attributeContent == null) {
        break missingId;
      }

      id = R.id.attributeDivider;
      // Found as a plain View and then handed to DividerBinding.bind, which builds the nested
      // binding from it.
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }
      DividerBinding binding_attributeDivider = DividerBinding.bind(attributeDivider);

      id = R.id.attributeHeader;
      HiveAppTextView attributeHeader = ViewBindings.findChildViewById(rootView, id);
      if (attributeHeader == null) {
        break missingId;
      }

      return new FieldInventoryProductSectionBinding((LinearLayout) rootView, attributeContent,
          binding_attributeDivider, attributeHeader);
    }
    // Example: with attributeHeader absent, content and divider are found and id equals
    // R.id.attributeHeader, so the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
