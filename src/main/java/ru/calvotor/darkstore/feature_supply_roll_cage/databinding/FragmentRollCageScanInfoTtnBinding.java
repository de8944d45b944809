/*
 * Binds the scan-info layout: a ConstraintLayout root holding a single RecyclerView. Both inflate
 * overloads reach bind, which returns a binding once the RecyclerView is found. If it is missing,
 * bind throws a NullPointerException naming its ID.
 */
package ru.calvotor.darkstore.feature_supply_roll_cage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.feature_supply_roll_cage.R;

public final class FragmentRollCageScanInfoTtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRollCageScanInfoTtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRollCageScanInfoTtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRollCageScanInfoTtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the returned view is the layout root that bind
    // searches. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_roll_cage_scan_info_ttn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRollCageScanInfoTtnBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRollCageScanInfoTtnBinding((ConstraintLayout) rootView, recyclerView);
    }
    // With a single lookup, the only ID this can report is R.id.recyclerView, given as its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
