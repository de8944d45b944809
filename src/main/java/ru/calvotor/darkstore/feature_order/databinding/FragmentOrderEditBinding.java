/*
 * Gives typed access to the views of fragment_order_edit. inflate reads the layout, attaches it to
 * the parent if asked, and hands the root to bind. bind looks up each required child by id and
 * throws if any one is absent. Every field is final and non-null, so a binding that exists always
 * holds all three views.
 */
package ru.calvotor.darkstore.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_order.R;

/**
 * Binding for fragment_order_edit: the toolbar, the list of order lines and the ready button.
 */
public final class FragmentOrderEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentOrderEditBinding(@NonNull CoordinatorLayout rootView, @NonNull HiveActionButtonView bottomButton, @NonNull RecyclerView recyclerView, @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so parent only supplies layout params; it is
    // added to the parent below only when the caller asks for that.
    View root = inflater.inflate(R.layout.fragment_order_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view that was
    // not found.
    missingId: {
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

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

      // The root is cast to CoordinatorLayout, so the layout's root element must be one, otherwise
      // a ClassCastException is thrown.
      return new FragmentOrderEditBinding((CoordinatorLayout) rootView, bottomButton, recyclerView, toolbarHeader);
    }
    // getResourceName turns the missing id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
