/*
 * Binds the picking boxing-task layout, a RelativeLayout root with two HiveInteractButtonView
 * controls and a RecyclerView. Callers get an instance from inflate, which inflates and then
 * delegates to bind, or from bind called directly on an existing view. bind either returns with
 * all three fields set or throws naming the first absent view.
 */
package ru.calvotor.darkstore.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView;
import ru.calvotor.darkstore.feature_order.R;

/**
 * Binding for fragment_order_picking_boxing_task: the boxing list with the next and previous buttons.
 */
public final class FragmentOrderPickingBoxingTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * interactionButton and interactionPrevButton share a type and differ only by id. Swapping their
   * ids in the layout would swap which field each control lands in, and no error would be raised.
   */
  @NonNull
  public final HiveInteractButtonView interactionButton;

  @NonNull
  public final HiveInteractButtonView interactionPrevButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOrderPickingBoxingTaskBinding(@NonNull RelativeLayout rootView, @NonNull HiveInteractButtonView interactionButton, @NonNull HiveInteractButtonView interactionPrevButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.interactionButton = interactionButton;
    this.interactionPrevButton = interactionPrevButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPickingBoxingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPickingBoxingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. When attachToParent is true the view is added
    // to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_order_picking_boxing_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPickingBoxingTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, after a break, it still holds the failing id.
    // Example: if interactionPrevButton is missing but recyclerView is present, id stays on
    // interactionPrevButton and recyclerView is never looked up.
    missingId: {
      id = R.id.interactionButton;
      HiveInteractButtonView interactionButton = ViewBindings.findChildViewById(rootView, id);
      if (interactionButton == null) {
        break missingId;
      }

      id = R.id.interactionPrevButton;
      HiveInteractButtonView interactionPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (interactionPrevButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root is one; any other root type fails here
      // with ClassCastException.
      return new FragmentOrderPickingBoxingTaskBinding((RelativeLayout) rootView, interactionButton, interactionPrevButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
