/*
 * Binds the activity_access_location layout to typed fields: a RelativeLayout root that holds a
 * button view, an icon and three text views. inflate builds the view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and returns the binding only when
 * all five are found. If a child is absent, the search stops at that child and fails with a
 * NullPointerException that names its resource.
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

public final class ActivityAccessLocationBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final HiveInteractButtonView locationButtons;

  public final HiveAppTextView locationHeader;

  public final ImageView locationIcon;

  public final HiveAppTextView locationNotice;

  public final HiveAppTextView locationText;

  private ActivityAccessLocationBinding(RelativeLayout rootView,
      HiveInteractButtonView locationButtons, HiveAppTextView locationHeader,
      ImageView locationIcon, HiveAppTextView locationNotice,
      HiveAppTextView locationText) {
    this.rootView = rootView;
    this.locationButtons = locationButtons;
    this.locationHeader = locationHeader;
    this.locationIcon = locationIcon;
    this.locationNotice = locationNotice;
    this.locationText = locationText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAccessLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAccessLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is attached only by addView
    // below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_access_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAccessLocationBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the error path. id always holds the
    // id of the latest lookup, so after a break it identifies the child that was not found.
    missingId: {
      id = R.id.locationButtons;
      HiveInteractButtonView locationButtons = ViewBindings.findChildViewById(rootView, id);
      if (locationButtons == null) {
        break missingId;
      }

      id = R.id.locationHeader;
      HiveAppTextView locationHeader = ViewBindings.findChildViewById(rootView, id);
      if (locationHeader == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationNotice;
      HiveAppTextView locationNotice = ViewBindings.findChildViewById(rootView, id);
      if (locationNotice == null) {
        break missingId;
      }

      id = R.id.locationText;
      HiveAppTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of another type throws ClassCastException here,
      // even when all five children were found.
      return new ActivityAccessLocationBinding((RelativeLayout) rootView, locationButtons,
          locationHeader, locationIcon, locationNotice, locationText);
    }
    // The numeric id is turned into its resource name for the message. For example, if
    // locationIcon is absent, id still holds R.id.locationIcon and the message ends with a name of
    // the form package:id/locationIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
