/*
 * Binds the field_phone_settigns_item layout, a LinearLayout root with a header, text, image and
 * divider, to typed final fields. inflate builds the view and hands it to bind, which looks up the
 * four children by ID. bind throws naming the first one it cannot find, so a returned binding
 * never holds a null view.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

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
    // Inflates against the parent only for layout parameters and attaches by hand, so the root
    // passed to bind is the layout's own LinearLayout. Passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.field_phone_settigns_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldPhoneSettignsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // Lookups run divider, header, image, text, and the first miss leaves its ID in id and jumps
    // to the throw. For instance, a missing attributeImage is the one reported even when
    // attributeText is missing too.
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

      // rootView must be a LinearLayout, and this cast is only reached after all four lookups
      // succeed.
      return new FieldPhoneSettignsItemBinding((LinearLayout) rootView, attributeDivider,
          attributeHeader, attributeImage, attributeText);
    }
    // Resolves the numeric ID left in id to its resource name so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
