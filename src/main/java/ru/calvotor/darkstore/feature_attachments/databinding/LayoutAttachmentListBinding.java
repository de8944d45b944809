/*
 * Binds layout_attachment_list, whose root is itself the RecyclerView exposed as rvAttachments.
 * bind therefore does no child lookups and fails only on a null root or a root of another type.
 */
package ru.calvotor.darkstore.feature_attachments.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.feature_attachments.R;

public final class LayoutAttachmentListBinding implements ViewBinding {
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView and getRoot().
   */
  public final RecyclerView rvAttachments;

  private LayoutAttachmentListBinding(RecyclerView rootView,
      RecyclerView rvAttachments) {
    this.rootView = rootView;
    this.rvAttachments = rvAttachments;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static LayoutAttachmentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAttachmentListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attachment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAttachmentListBinding bind(View rootView) {
    // With no child lookups there is no resource id to report, so a null root is reported by the
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView rvAttachments = (RecyclerView) rootView;

    return new LayoutAttachmentListBinding((RecyclerView) rootView, rvAttachments);
  }
}
