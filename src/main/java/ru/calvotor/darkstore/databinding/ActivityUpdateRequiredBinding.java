/*
 * Binds the activity_update_required layout: a RelativeLayout root with a button view, a header,
 * an icon and a text view. Both inflate methods build the view tree and defer to bind. bind can
 * also be given an already inflated view; it finds the four children by id and returns the binding
 * once all are present. The first absent child causes a NullPointerException that names its
 * resource.
 */
package ru.calvotor.darkstore.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ru.calvotor.darkstore.R;
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class ActivityUpdateRequiredBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final HiveInteractButtonView updateButtons;

  public final HiveAppTextView updateHeader;

  public final ImageView updateIcon;

  public final HiveAppTextView updateText;

  private ActivityUpdateRequiredBinding(RelativeLayout rootView,
      HiveInteractButtonView updateButtons, HiveAppTextView updateHeader,
      ImageView updateIcon, HiveAppTextView updateText) {
    this.rootView = rootView;
    this.updateButtons = updateButtons;
    this.updateHeader = updateHeader;
    this.updateIcon = updateIcon;
    this.updateText = updateText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityUpdateRequiredBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUpdateRequiredBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens only through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUpdateRequiredBinding bind(View rootView) {
    int id;
    // The search stops at the first missing child, in the order buttons, header, icon, text. For
    // example, if only updateText is absent, the first three lookups succeed and the error names
    // updateText.
    missingId: {
      id = R.id.updateButtons;
      HiveInteractButtonView updateButtons = ViewBindings.findChildViewById(rootView, id);
      if (updateButtons == null) {
        break missingId;
      }

      id = R.id.updateHeader;
      HiveAppTextView updateHeader = ViewBindings.findChildViewById(rootView, id);
      if (updateHeader == null) {
        break missingId;
      }

      id = R.id.updateIcon;
      ImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      id = R.id.updateText;
      HiveAppTextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ActivityUpdateRequiredBinding((RelativeLayout) rootView, updateButtons,
          updateHeader, updateIcon, updateText);
    }
    // id still holds the id of the lookup that returned null, so its resource name identifies the
    // missing child in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
