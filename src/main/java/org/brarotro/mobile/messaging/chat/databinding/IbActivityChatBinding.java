/*
 * Wraps the chat activity's layout, a RelativeLayout root holding one FragmentContainerView, and
 * exposes both as typed references. The inflate overloads inflate the layout and pass its root to
 * bind, which resolves the container by id or throws a NullPointerException naming the missing id.
 */
package org.brarotro.mobile.messaging.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import org.brarotro.mobile.messaging.chat.R;

public final class IbActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Host for the chat fragment; bind returns a binding only after finding it, so it is never null
   * once a binding exists.
   */
  @NonNull
  public final FragmentContainerView ibInAppChatFragment;

  private IbActivityChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView ibInAppChatFragment) {
    this.rootView = rootView;
    this.ibInAppChatFragment = ibInAppChatFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IbActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true needs a non-null parent, since the root is added to it by
    // hand after inflation.
    View root = inflater.inflate(R.layout.ib_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ib_in_app_chat_fragment;
      FragmentContainerView ibInAppChatFragment = ViewBindings.findChildViewById(rootView, id);
      if (ibInAppChatFragment == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other view type fails here
      // with ClassCastException rather than with the missing-view message.
      return new IbActivityChatBinding((RelativeLayout) rootView, ibInAppChatFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
