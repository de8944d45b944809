/*
 * Binds the chat input bar layout, whose views are inflated directly into a caller-supplied parent
 * that then serves as the binding's root. It exposes the attachment and send image buttons, the
 * message text field and a top separator view. inflate adds the content to the parent and calls
 * bind on it. bind resolves each id in turn and throws a NullPointerException naming the first id
 * it fails to find.
 */
package org.brarotro.mobile.messaging.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.textfield.TextInputEditText;

import org.brarotro.mobile.messaging.chat.R;

public final class IbViewChatInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton attachmentButton;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final AppCompatImageButton sendButton;

  /**
   * Typed as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View topSeparator;

  private IbViewChatInputBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton attachmentButton, @NonNull TextInputEditText messageInput,
      @NonNull AppCompatImageButton sendButton, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.attachmentButton = attachmentButton;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IbViewChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before any inflation, with a NullPointerException whose message is
    // parent, since the content is added to that parent and then bound through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ib_view_chat_input, parent);
    return bind(parent);
  }

  @NonNull
  public static IbViewChatInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attachmentButton;
      AppCompatImageButton attachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButton == null) {
        break missingId;
      }

      id = R.id.messageInput;
      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Checked last, so if every other view is present but the separator is absent, the message
      // ends with the full resource name of topSeparator.
      id = R.id.topSeparator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      return new IbViewChatInputBinding(rootView, attachmentButton, messageInput, sendButton,
          topSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
