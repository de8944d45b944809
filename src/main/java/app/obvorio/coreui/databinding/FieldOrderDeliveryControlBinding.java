/*
 * Binds the field_order_delivery_control layout, a FrameLayout root with a RelativeLayout content
 * area, an image, two text views and a LinearLayout text container. Both inflate variants build
 * the view and defer to bind. bind finds the five children in order and either returns a binding
 * holding them all or throws, naming the first missing id. The only state is the final view
 * references fixed at construction.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class FieldOrderDeliveryControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout attributeContent;

  @NonNull
  public final ImageView attributeImage;

  @NonNull
  public final HiveAppTextView attributeLabel;

  @NonNull
  public final HiveAppTextView attributeText;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * The constructor is private, so instances come only from bind, which passes it only views it
   * found non-null.
   */
  private FieldOrderDeliveryControlBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout attributeContent, @NonNull ImageView attributeImage,
      @NonNull HiveAppTextView attributeLabel, @NonNull HiveAppTextView attributeText,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.attributeContent = attributeContent;
    this.attributeImage = attributeImage;
    this.attributeLabel = attributeLabel;
    this.attributeText = attributeText;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldOrderDeliveryControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldOrderDeliveryControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only shapes layout params. addView below does the
    // attaching and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.field_order_delivery_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldOrderDeliveryControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order attributeContent, attributeImage, attributeLabel, attributeText,
    // textLayout. The first null breaks out with id still holding that view's id.
    missingId: {
      id = R.id.attributeContent;
      RelativeLayout attributeContent = ViewBindings.findChildViewById(rootView, id);
      if (attributeContent == null) {
        break missingId;
      }

      id = R.id.attributeImage;
      ImageView attributeImage = ViewBindings.findChildViewById(rootView, id);
      if (attributeImage == null) {
        break missingId;
      }

      id = R.id.attributeLabel;
      HiveAppTextView attributeLabel = ViewBindings.findChildViewById(rootView, id);
      if (attributeLabel == null) {
        break missingId;
      }

      id = R.id.attributeText;
      HiveAppTextView attributeText = ViewBindings.findChildViewById(rootView, id);
      if (attributeText == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new FieldOrderDeliveryControlBinding((FrameLayout) rootView, attributeContent,
          attributeImage, attributeLabel, attributeText, textLayout);
    }
    // This line is reached only through a break. For example, if attributeText alone is absent,
    // the first three lookups succeed and the message ends with the attributeText resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
