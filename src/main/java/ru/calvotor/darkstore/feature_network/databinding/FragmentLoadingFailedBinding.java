/*
 * Wraps the inflated failure-screen layout so callers reach its views through typed fields instead
 * of repeated lookups. Either inflate overload loads the layout and hands the new view to bind.
 * bind looks up each required child by id, casts it, and passes them all to the private
 * constructor. bind can also be called directly on a view inflated elsewhere, and every reference
 * is final once set.
 */
package ru.calvotor.darkstore.feature_network.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_network.R;

public final class FragmentLoadingFailedBinding implements ViewBinding {

  /**
   * Root of the layout; getRoot returns it, and the same object is also exposed as coordinator.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final HiveAppTextView extraFailed;

  @NonNull
  public final HiveInteractButtonView failedButtons;

  @NonNull
  public final ImageView failedIcon;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final HiveAppTextView titleFailed;

  @NonNull
  public final ProgressBar toolbarProgress;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentLoadingFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull RelativeLayout coordinator,
      @NonNull HiveAppTextView extraFailed, @NonNull HiveInteractButtonView failedButtons,
      @NonNull ImageView failedIcon, @NonNull LinearLayout header,
      @NonNull HiveAppTextView titleFailed, @NonNull ProgressBar toolbarProgress) {
    this.rootView = rootView;
    this.close = close;
    this.coordinator = coordinator;
    this.extraFailed = extraFailed;
    this.failedButtons = failedButtons;
    this.failedIcon = failedIcon;
    this.header = header;
    this.titleFailed = titleFailed;
    this.toolbarProgress = toolbarProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to addView below, and when attachToParent is true a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_loading_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingFailedBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the view
    // that was absent. The first missing view in this order is reported even if later ones are
    // missing too. A view that exists under the id but has another type fails its cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root itself is the coordinator, so it is cast rather than searched for; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout coordinator = (RelativeLayout) rootView;

      id = R.id.extraFailed;
      HiveAppTextView extraFailed = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraFailed == null) {
        break missingId;
      }

      id = R.id.failedButtons;
      HiveInteractButtonView failedButtons = (HiveInteractButtonView) ViewBindings.findChildViewById(rootView, id);
      if (failedButtons == null) {
        break missingId;
      }

      id = R.id.failedIcon;
      ImageView failedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (failedIcon == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.titleFailed;
      HiveAppTextView titleFailed = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleFailed == null) {
        break missingId;
      }

      id = R.id.toolbarProgress;
      ProgressBar toolbarProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgress == null) {
        break missingId;
      }

      return new FragmentLoadingFailedBinding((RelativeLayout) rootView, close, coordinator,
          extraFailed, failedButtons, failedIcon, header, titleFailed, toolbarProgress);
    }
    // Turns the numeric id into its resource name in package:type/entry form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
