/*
 * Binds the fragment_hub_picking_consolidation layout, a FrameLayout root holding one required
 * RecyclerView. inflate builds the tree and passes its root to bind, which returns the holder or
 * throws naming the missing list.
 */
package ru.calvotor.darkstore.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.feature_order.R;

public final class FragmentHubPickingConsolidationBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHubPickingConsolidationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubPickingConsolidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubPickingConsolidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs layout params. Attaching is done separately, so bind sees the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_hub_picking_consolidation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubPickingConsolidationBinding bind(@NonNull View rootView) {
    int id;
    // The recyclerView must be a descendant of the root. If it is missing, the code breaks out
    // with id still R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentHubPickingConsolidationBinding((FrameLayout) rootView, recyclerView);
    }
    // Reached only when the list is absent; the message carries the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
