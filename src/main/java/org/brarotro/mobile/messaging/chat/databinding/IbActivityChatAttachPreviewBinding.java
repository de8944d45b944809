/*
 * Binds the attachment preview screen's layout to typed references: an app bar, a toolbar, a
 * progress bar and a web view under a ConstraintLayout root. Both inflate overloads pass their
 * result to bind, which looks up each required child by id in a fixed order. It either builds the
 * binding or throws, naming the first id it could not find. All fields are final, so a binding
 * stays tied to the one view tree it was made from.
 */
package org.brarotro.mobile.messaging.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.brarotro.mobile.messaging.chat.R;

public final class IbActivityChatAttachPreviewBinding implements ViewBinding {
  /**
   * Root of the view tree; bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ibLcAppbar;

  @NonNull
  public final ProgressBar ibLcChatAttachPb;

  @NonNull
  public final MaterialToolbar ibLcChatAttachTb;

  @NonNull
  public final WebView ibLcChatAttachWv;

  private IbActivityChatAttachPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ibLcAppbar, @NonNull ProgressBar ibLcChatAttachPb,
      @NonNull MaterialToolbar ibLcChatAttachTb, @NonNull WebView ibLcChatAttachWv) {
    this.rootView = rootView;
    this.ibLcAppbar = ibLcAppbar;
    this.ibLcChatAttachPb = ibLcChatAttachPb;
    this.ibLcChatAttachTb = ibLcChatAttachTb;
    this.ibLcChatAttachWv = ibLcChatAttachWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IbActivityChatAttachPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbActivityChatAttachPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent passed as false, the parent still supplies layout parameters, and
    // attaching is done separately below. A true flag needs a non-null parent, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.ib_activity_chat_attach_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbActivityChatAttachPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ib_lc_appbar;
      AppBarLayout ibLcAppbar = ViewBindings.findChildViewById(rootView, id);
      if (ibLcAppbar == null) {
        break missingId;
      }

      id = R.id.ib_lc_chat_attach_pb;
      ProgressBar ibLcChatAttachPb = ViewBindings.findChildViewById(rootView, id);
      if (ibLcChatAttachPb == null) {
        break missingId;
      }

      id = R.id.ib_lc_chat_attach_tb;
      MaterialToolbar ibLcChatAttachTb = ViewBindings.findChildViewById(rootView, id);
      if (ibLcChatAttachTb == null) {
        break missingId;
      }

      id = R.id.ib_lc_chat_attach_wv;
      WebView ibLcChatAttachWv = ViewBindings.findChildViewById(rootView, id);
      if (ibLcChatAttachWv == null) {
        break missingId;
      }

      return new IbActivityChatAttachPreviewBinding((ConstraintLayout) rootView, ibLcAppbar,
          ibLcChatAttachPb, ibLcChatAttachTb, ibLcChatAttachWv);
    }
    // Example: if only the progress bar is absent, the break comes right after id became
    // R.id.ib_lc_chat_attach_pb. The message then ends with that id's full resource name, of the
    // form package:id/ib_lc_chat_attach_pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
