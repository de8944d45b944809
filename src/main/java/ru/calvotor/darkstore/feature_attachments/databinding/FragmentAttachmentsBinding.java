/*
 * Binds the fragment_attachments layout: a ConstraintLayout root holding a HiveActionButtonView
 * and a RecyclerView. bind resolves both children by id, bottomButton first. It either returns a
 * holder with all three views or throws naming the first id not found. The inflate overloads only
 * create the tree and pass its root to bind.
 */
package ru.calvotor.darkstore.feature_attachments.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.feature_attachments.R;

public final class FragmentAttachmentsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Resolved by id bottomButton under the root; it is non-null whenever an instance exists.
   */
  public final HiveActionButtonView bottomButton;

  public final RecyclerView recyclerView;

  private FragmentAttachmentsBinding(ConstraintLayout rootView,
      HiveActionButtonView bottomButton, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAttachmentsBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither parented nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentAttachmentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAttachmentsBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the inflated or supplied root
      // to be a ConstraintLayout.
      return new FragmentAttachmentsBinding((ConstraintLayout) rootView, bottomButton,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
