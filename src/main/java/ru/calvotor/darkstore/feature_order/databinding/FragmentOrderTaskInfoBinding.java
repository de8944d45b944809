/*
 * Binds the task-info layout: a CoordinatorLayout root with a RecyclerView and a HiveToolbarView,
 * held in final public fields. inflate creates the tree and hands it to bind, which resolves both
 * children or throws.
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

import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_order.R;

/**
 * Binding for fragment_order_task_info: the toolbar and the list of the task's fields.
 */
public final class FragmentOrderTaskInfoBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which keeps its CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentOrderTaskInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView, @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout parameters at this point. Attaching happens next
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTaskInfoBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is tried before toolbarHeader, and id is set before each lookup. If only
    // toolbarHeader is absent, the first step passes and the message names toolbarHeader.
    missingId: {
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

      return new FragmentOrderTaskInfoBinding((CoordinatorLayout) rootView, recyclerView, toolbarHeader);
    }
    // getResourceName yields the full resource name, which makes the message readable. The
    // exception type is NullPointerException, so callers catching that type also catch this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
