/*
 * Binds fragment_layout_task, whose root CoordinatorLayout is exposed both through getRoot and as
 * coordinator, alongside a hint text view and a list. inflate builds the tree and passes the root
 * to bind, which checks hintText and then recyclerView, and builds the binding only when both are
 * present.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

/**
 * ViewBinding for fragment_layout_task. coordinator is the root itself, not a separate child.
 */
public final class FragmentLayoutTaskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveAppTextView hintText;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLayoutTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull HiveAppTextView hintText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.hintText = hintText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand so that the inflated
    // CoordinatorLayout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_layout_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before id is first assigned, so a root of another type fails at once with a
      // ClassCastException and never reaches the missing-id message that reads id.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.hintText;
      // hintText is checked first, so if both children are absent the error names hintText.
      HiveAppTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentLayoutTaskBinding((CoordinatorLayout) rootView, coordinator, hintText,
          recyclerView);
    }
    // Reached only after a break, when id holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
