/*
 * Binds the fragment_attachments_view_image layout, a LinearLayout root holding an ImageView and a
 * HiveToolbarView. The root from inflate, or one the caller already has, goes to bind. bind finds
 * iv_image and then toolbarHeader, and packs them with the root into a final holder.
 */
package ru.calvotor.darkstore.feature_attachments.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_attachments.R;

public final class FragmentAttachmentsViewImageBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found by the resource id iv_image, not by the field name.
   */
  public final ImageView ivImage;

  public final HiveToolbarView toolbarHeader;

  private FragmentAttachmentsViewImageBinding(LinearLayout rootView,
      ImageView ivImage, HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAttachmentsViewImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAttachmentsViewImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attachments_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAttachmentsViewImageBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // If iv_image is absent, the toolbar is never searched and the exception names iv_image
      // alone.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      return new FragmentAttachmentsViewImageBinding((LinearLayout) rootView, ivImage,
          toolbarHeader);
    }
    // id still holds the value assigned just before the break, which is the failed lookup. For
    // example, it is R.id.toolbarHeader when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
