/*
 * Gives typed, non-null references to the root RelativeLayout of the fragment_main layout and four
 * views inside it. Both inflate overloads build the tree from R.layout.fragment_main and pass the
 * root to bind, which is the only path that constructs an instance. bind either returns a binding
 * with every field filled or throws, and the references never change after that.
 */
package ru.calvotor.darkstore.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvotor.darkstore.R;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;

/**
 * View binding for the {@code fragment_main} layout.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveToolbarView layoutActivityToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinator,
      @NonNull HiveToolbarView layoutActivityToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.layoutActivityToolbar = layoutActivityToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root separately; a non-null parent still lets the inflater
    // build matching layout params. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found. With
    // appbar present but coordinator absent, the exception names coordinator, and the last two
    // views are not searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.layout_activity_toolbar;
      HiveToolbarView layoutActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given view is a RelativeLayout.
      return new FragmentMainBinding((RelativeLayout) rootView, appbar, coordinator,
          layoutActivityToolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
