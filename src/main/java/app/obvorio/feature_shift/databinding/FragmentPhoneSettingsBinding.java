/*
 * Wraps the fragment_phone_settings layout, a coordinator screen with an app bar, toolbar header
 * and a RecyclerView, exposing each as a typed field. inflate builds the tree and hands the root
 * to bind. bind finds the children in order and throws a NullPointerException naming the first
 * absent id. The root view is reused as the coordinator field instead of being looked up.
 */
package app.obvorio.feature_shift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.view.HiveToolbarHeaderView;
import app.obvorio.coreui.view.HiveToolbarView;
import app.obvorio.feature_shift.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPhoneSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HiveToolbarHeaderView appbarHeader;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentPhoneSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull HiveToolbarHeaderView appbarHeader,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView recyclerView,
      @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarHeader = appbarHeader;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching, when asked, happens through addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the child not found; for
      // example, with only toolbarHeader missing, the appbar, appbarHeader and recyclerView checks
      // pass and id ends as R.id.toolbarHeader.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appbarHeader;
      HiveToolbarHeaderView appbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
        break missingId;
      }

      // No lookup and no id change here; a root of another type fails with a ClassCastException
      // instead of the missing-view message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      return new FragmentPhoneSettingsBinding((CoordinatorLayout) rootView, appbar, appbarHeader,
          coordinator, recyclerView, toolbarHeader);
    }
    // Reached only through a break; resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
