/*
 * Binds the chat fragment layout: an app bar with its toolbar, the chat content view and the
 * message input view, under a ConstraintLayout root. inflate builds the view tree and hands its
 * root to bind, which checks the four children in order. bind either returns a binding holding all
 * of them or throws with the name of the first absent id. Callers reach the chat widgets through
 * the public final fields and the whole tree through getRoot.
 */
package org.brarotro.mobile.messaging.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.brarotro.mobile.messaging.chat.R;
import org.brarotro.mobile.messaging.chat.view.InAppChatInputView;
import org.brarotro.mobile.messaging.chat.view.InAppChatView;

public final class IbFragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ibLcAppbar;

  /**
   * The assignment casts the lookup's result to InAppChatView, so the layout element with this id
   * must be that type or a subclass.
   */
  @NonNull
  public final InAppChatView ibLcChat;

  @NonNull
  public final InAppChatInputView ibLcChatInput;

  @NonNull
  public final MaterialToolbar ibLcChatToolbar;

  private IbFragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ibLcAppbar, @NonNull InAppChatView ibLcChat,
      @NonNull InAppChatInputView ibLcChatInput, @NonNull MaterialToolbar ibLcChatToolbar) {
    this.rootView = rootView;
    this.ibLcAppbar = ibLcAppbar;
    this.ibLcChat = ibLcChat;
    this.ibLcChatInput = ibLcChatInput;
    this.ibLcChatToolbar = ibLcChatToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IbFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. When attachToParent is true it must be
    // non-null, because the root is then added to it directly.
    View root = inflater.inflate(R.layout.ib_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbFragmentChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ib_lc_appbar;
      AppBarLayout ibLcAppbar = ViewBindings.findChildViewById(rootView, id);
      if (ibLcAppbar == null) {
        break missingId;
      }

      // Lookups run in declaration order. If both the chat view and the input are absent, the
      // exception names ib_lc_chat, not ib_lc_chat_input.
      id = R.id.ib_lc_chat;
      InAppChatView ibLcChat = ViewBindings.findChildViewById(rootView, id);
      if (ibLcChat == null) {
        break missingId;
      }

      id = R.id.ib_lc_chat_input;
      InAppChatInputView ibLcChatInput = ViewBindings.findChildViewById(rootView, id);
      if (ibLcChatInput == null) {
        break missingId;
      }

      id = R.id.ib_lc_chat_toolbar;
      MaterialToolbar ibLcChatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ibLcChatToolbar == null) {
        break missingId;
      }

      return new IbFragmentChatBinding((ConstraintLayout) rootView, ibLcAppbar, ibLcChat,
          ibLcChatInput, ibLcChatToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
