/*
 * Binds the fragment_write_off_discrepancy layout, a CoordinatorLayout root with a single
 * RecyclerView child, into a holder that exposes that list. The inflate overloads delegate to
 * bind, which finds the RecyclerView below the root and throws a NullPointerException naming its
 * id when it is absent.
 */
package ru.calvotor.darkstore.featurewriteoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.featurewriteoff.R;

public final class FragmentWriteOffDiscrepancyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWriteOffDiscrepancyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteOffDiscrepancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteOffDiscrepancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, which bind needs. parent only provides layout
    // params unless attachToParent adds the root, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_write_off_discrepancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteOffDiscrepancyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // nothing matches, which triggers the break.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentWriteOffDiscrepancyBinding((CoordinatorLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
