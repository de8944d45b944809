/*
 * Binds a chat view layout whose children are inflated straight into a caller-supplied parent, so
 * the parent itself becomes the binding's root. It exposes a connection-error text, a loading
 * spinner and the chat web view. bind finds them by id beneath the root and throws, naming the
 * first id it cannot find.
 */
package org.brarotro.mobile.messaging.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.brarotro.mobile.messaging.chat.R;
import org.brarotro.mobile.messaging.chat.view.InAppChatWebView;

public final class IbViewChatBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate rather than a separate layout root, so getRoot returns that
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ibLcConnectionError;

  @NonNull
  public final ProgressBar ibLcSpinner;

  @NonNull
  public final InAppChatWebView ibLcWebView;

  private IbViewChatBinding(@NonNull View rootView, @NonNull TextView ibLcConnectionError,
      @NonNull ProgressBar ibLcSpinner, @NonNull InAppChatWebView ibLcWebView) {
    this.rootView = rootView;
    this.ibLcConnectionError = ibLcConnectionError;
    this.ibLcSpinner = ibLcSpinner;
    this.ibLcWebView = ibLcWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IbViewChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and then bound through it. A
    // null parent fails here with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind receives
    // parent rather than the returned view.
    inflater.inflate(R.layout.ib_view_chat, parent);
    return bind(parent);
  }

  @NonNull
  public static IbViewChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ib_lc_connection_error;
      TextView ibLcConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (ibLcConnectionError == null) {
        break missingId;
      }

      id = R.id.ib_lc_spinner;
      ProgressBar ibLcSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ibLcSpinner == null) {
        break missingId;
      }

      id = R.id.ib_lc_web_view;
      InAppChatWebView ibLcWebView = ViewBindings.findChildViewById(rootView, id);
      if (ibLcWebView == null) {
        break missingId;
      }

      return new IbViewChatBinding(rootView, ibLcConnectionError, ibLcSpinner, ibLcWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
