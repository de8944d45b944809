/*
 * Wraps the activity_supply_defects layout, whose single required child is a fragment container
 * view. inflate builds the tree and hands its root to bind. bind looks the container up under the
 * root and either returns the binding or throws naming the missing id.
 */
package ru.calvotor.darkstore.feature_supply_defects.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import ru.calvotor.darkstore.feature_supply_defects.R;

public final class ActivitySupplyDefectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView activityFragmentContainerView;

  private ActivitySupplyDefectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView activityFragmentContainerView) {
    this.rootView = rootView;
    this.activityFragmentContainerView = activityFragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplyDefectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyDefectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root itself. A caller asking to
    // attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_supply_defects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyDefectsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any failure leaves id at R.id.activityFragmentContainerView, so that
    // is the only name the error message can carry.
    missingId: {
      id = R.id.activityFragmentContainerView;
      FragmentContainerView activityFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (activityFragmentContainerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivitySupplyDefectsBinding((ConstraintLayout) rootView, activityFragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
