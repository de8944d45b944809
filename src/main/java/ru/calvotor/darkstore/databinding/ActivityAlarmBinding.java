/*
 * Binds the activity_alarm layout: a RelativeLayout root with a title, a description, an icon and
 * a retry button view. Whether the layout comes from inflate or is passed to bind directly, bind
 * finds each of the four children by id. It returns the binding only when all of them exist.
 * Otherwise it throws a NullPointerException that names the first child it could not find.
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

public final class ActivityAlarmBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final HiveAppTextView alarmDescription;

  public final ImageView alarmIcon;

  public final HiveAppTextView alarmTitle;

  public final HiveInteractButtonView tryAgainButton;

  private ActivityAlarmBinding(RelativeLayout rootView,
      HiveAppTextView alarmDescription, ImageView alarmIcon,
      HiveAppTextView alarmTitle, HiveInteractButtonView tryAgainButton) {
    this.rootView = rootView;
    this.alarmDescription = alarmDescription;
    this.alarmIcon = alarmIcon;
    this.alarmTitle = alarmTitle;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAlarmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlarmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true, the root is added
    // once by addView instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAlarmBinding bind(View rootView) {
    int id;
    // Lookups run in the order description, icon, title, retry button. If both alarmTitle and
    // tryAgainButton are missing, only alarmTitle is reported, because the search stops at the
    // first miss.
    missingId: {
      id = R.id.alarmDescription;
      HiveAppTextView alarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (alarmDescription == null) {
        break missingId;
      }

      id = R.id.alarmIcon;
      ImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      id = R.id.alarmTitle;
      HiveAppTextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      HiveInteractButtonView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityAlarmBinding((RelativeLayout) rootView, alarmDescription, alarmIcon,
          alarmTitle, tryAgainButton);
    }
    // id still holds the failed lookup's id here, so getResourceName gives that child's full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
