/*
 * Binds the skip-mark-reasons layout, holding its CoordinatorLayout root, the bottom action
 * button, the RecyclerView and the toolbar. Each instance is built by bind, reached directly or
 * through inflate. An instance is complete once returned, because every field is final and is
 * checked non-null first.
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
 * Binding for fragment_picking_skip_mark_reasons: the toolbar, the reasons list and the action button.
 */
public final class FragmentPickingSkipMarkReasonsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bottomButton is resolved first in bind, so a layout lacking it reports that id regardless of
   * the other two.
   */
  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentPickingSkipMarkReasonsBinding(@NonNull CoordinatorLayout rootView, @NonNull HiveActionButtonView bottomButton, @NonNull RecyclerView recyclerView, @NonNull HiveToolbarView toolbarHeader) {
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
  public static FragmentPickingSkipMarkReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickingSkipMarkReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so it never attaches on its own. The explicit
    // addView below is the only attachment and fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_picking_skip_mark_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickingSkipMarkReasonsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bottomButton, recyclerView, toolbarHeader. Example: with bottomButton found and
    // both recyclerView and toolbarHeader missing, the block breaks at recyclerView and
    // toolbarHeader is never tried.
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

      // All three lookups succeeded here; the cast still requires the root to be a
      // CoordinatorLayout.
      return new FragmentPickingSkipMarkReasonsBinding((CoordinatorLayout) rootView, bottomButton, recyclerView, toolbarHeader);
    }
    // Builds the message from the id that caused the break, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
