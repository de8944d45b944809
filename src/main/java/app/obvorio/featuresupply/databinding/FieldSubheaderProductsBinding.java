/*
 * Binds the field_subheader_products layout under a LinearLayout root: a RelativeLayout container,
 * a HiveAppTextView header, an ImageView and a divider section. bind looks up the four ids in
 * order, wraps the divider view with DividerBinding.bind, and constructs the holder only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the absent id. The
 * inflate overloads only create the tree and hand its root to bind.
 */
package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.databinding.DividerBinding;
import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.featuresupply.R;

public final class FieldSubheaderProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout attributeContent;

  /**
   * Stores the DividerBinding made from the view at R.id.attributeDivider, not that view itself.
   */
  @NonNull
  public final DividerBinding attributeDivider;

  @NonNull
  public final HiveAppTextView attributeHeader;

  @NonNull
  public final ImageView attributeImage;

  private FieldSubheaderProductsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout attributeContent, @NonNull DividerBinding attributeDivider,
      @NonNull HiveAppTextView attributeHeader, @NonNull ImageView attributeImage) {
    this.rootView = rootView;
    this.attributeContent = attributeContent;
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
    // The hard-coded false keeps the inflater from attaching. addView below does it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.field_subheader_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSubheaderProductsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.attributeContent;
      RelativeLayout attributeContent = ViewBindings.findChildViewById(rootView, id);
      if (attributeContent == null) {
        break missingId;
      }

      id = R.id.attributeDivider;
      // The divider is looked up as a plain View and checked for null before wrapping, so
      // DividerBinding.bind only receives an existing view.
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

      id = R.id.attributeImage;
      ImageView attributeImage = ViewBindings.findChildViewById(rootView, id);
      if (attributeImage == null) {
        break missingId;
      }

      // All four lookups succeeded by this point. A root that is not a LinearLayout fails at this
      // cast.
      return new FieldSubheaderProductsBinding((LinearLayout) rootView, attributeContent,
          binding_attributeDivider, attributeHeader, attributeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
