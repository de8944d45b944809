/*
 * Gives typed access to the field_order_delivery_control layout: a FrameLayout root with a
 * RelativeLayout, an ImageView, a LinearLayout and two HiveAppTextView views. Both inflate
 * overloads create the tree and pass the root to bind. bind finds all five children by ID in a
 * fixed order and throws on the first one missing, so no binding is built from a partial layout.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

/**
 * A view binding for the order delivery control.
 *
 * @property attributeLabel The label of the attribute displayed in the control.
 * @property attributeText The text displayed by the attribute.
 * @property attributeContent the layout that contains the attribute content.
 * @property attributeImage the image of the attribute.
 * @property textLayout the layout that contains the text views.
 */
public final class FieldOrderDeliveryControlBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout. It is the cast view that bind received, not a looked-up
   * child.
   */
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
    // Same as calling the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldOrderDeliveryControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is done afterwards by addView, so a non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.field_order_delivery_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldOrderDeliveryControlBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return. id then still
    // holds the failing ID, since it is set right before each lookup.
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

      // Arguments must follow the constructor order. attributeLabel and attributeText share a
      // type, so swapping them would compile yet bind the wrong views.
      return new FieldOrderDeliveryControlBinding((FrameLayout) rootView, attributeContent,
          attributeImage, attributeLabel, attributeText, textLayout);
    }
    // Example: with attributeLabel missing, attributeContent and attributeImage are found first,
    // id stays R.id.attributeLabel, and the exception message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
