/*
 * Binds the fragment_force_update layout: a RelativeLayout root holding a toolbar view, a button
 * view, an icon and three text views for the header, description and notes. inflate creates the
 * view tree and hands the root to bind. bind resolves each of the six children by id in a fixed
 * order and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * that names the first missing child.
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
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FragmentForceUpdateBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final HiveInteractButtonView appUpdateButtons;

  public final HiveAppTextView appUpdateDescription;

  public final HiveAppTextView appUpdateHeader;

  public final ImageView appUpdateIcon;

  public final HiveAppTextView appUpdateNotes;

  /**
   * appUpdateToolbar is the only child of type HiveToolbarView; it is looked up last, so it is
   * reported only when the other five are present.
   */
  public final HiveToolbarView appUpdateToolbar;

  private FragmentForceUpdateBinding(RelativeLayout rootView,
      HiveInteractButtonView appUpdateButtons,
      HiveAppTextView appUpdateDescription, HiveAppTextView appUpdateHeader,
      ImageView appUpdateIcon, HiveAppTextView appUpdateNotes,
      HiveToolbarView appUpdateToolbar) {
    this.rootView = rootView;
    this.appUpdateButtons = appUpdateButtons;
    this.appUpdateDescription = appUpdateDescription;
    this.appUpdateHeader = appUpdateHeader;
    this.appUpdateIcon = appUpdateIcon;
    this.appUpdateNotes = appUpdateNotes;
    this.appUpdateToolbar = appUpdateToolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentForceUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentForceUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. When attachToParent is true, addView attaches it
    // exactly once, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentForceUpdateBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leads to the error path, with id still
    // set to the lookup that failed. The order is buttons, description, header, icon, notes,
    // toolbar. For example, if both appUpdateHeader and appUpdateNotes are missing, only
    // appUpdateHeader is reported.
    missingId: {
      id = R.id.appUpdateButtons;
      HiveInteractButtonView appUpdateButtons = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateButtons == null) {
        break missingId;
      }

      id = R.id.appUpdateDescription;
      HiveAppTextView appUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateDescription == null) {
        break missingId;
      }

      id = R.id.appUpdateHeader;
      HiveAppTextView appUpdateHeader = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateHeader == null) {
        break missingId;
      }

      id = R.id.appUpdateIcon;
      ImageView appUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateIcon == null) {
        break missingId;
      }

      id = R.id.appUpdateNotes;
      HiveAppTextView appUpdateNotes = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateNotes == null) {
        break missingId;
      }

      id = R.id.appUpdateToolbar;
      HiveToolbarView appUpdateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateToolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all six children have been found.
      return new FragmentForceUpdateBinding((RelativeLayout) rootView, appUpdateButtons,
          appUpdateDescription, appUpdateHeader, appUpdateIcon, appUpdateNotes, appUpdateToolbar);
    }
    // The message is built from the resource name of the id that failed, so it shows which child
    // the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
