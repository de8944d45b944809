/*
 * Wraps the fragment_defects_main layout, holding a fragment container view and a toolbar header.
 * Callers use one of two paths. They can inflate, which creates an unattached tree, optionally
 * adds it to parent and then binds it. Or they can call bind directly on a root they already have;
 * that call checks both children and throws if either is absent.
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

import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_supply_defects.R;

public final class FragmentDefectsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentDefectsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefectsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefectsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value for bind. The explicit addView does
    // the attaching only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_defects_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefectsMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing. If
    // fragmentContainerView is found but toolbarHeader is not, the message ends in
    // id/toolbarHeader.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root has another type fails here with
      // ClassCastException.
      return new FragmentDefectsMainBinding((ConstraintLayout) rootView, fragmentContainerView, toolbarHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
