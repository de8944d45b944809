/*
 * Binds the text-button layout: a LinearLayout root with an image and a text view. The inflate
 * overloads inflate the layout detached, optionally add it to the given parent, and delegate to
 * bind, which finds the image and then the text by id. If either is absent, bind throws a
 * NullPointerException carrying the missing id's resource name, so a returned binding always has
 * both fields set.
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

public final class LayoutTextButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attributeImage;

  @NonNull
  public final HiveAppTextView attributeText;

  private LayoutTextButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attributeImage, @NonNull HiveAppTextView attributeText) {
    this.rootView = rootView;
    this.attributeImage = attributeImage;
    this.attributeText = attributeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_button, parent, false);
    // attachToParent requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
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

      // The root is cast last, and a root that is not a LinearLayout throws ClassCastException.
      return new LayoutTextButtonBinding((LinearLayout) rootView, attributeImage, attributeText);
    }
    // With attributeImage present and attributeText absent, id is R.id.attributeText here, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
