/*
 * Binds the fragment_responsible_assignment layout: a FrameLayout root with one RecyclerView
 * child. Callers either inflate, which creates the tree and passes its root on, or bind a root
 * they already hold. bind resolves the child by id and returns a holder with final fields,
 * throwing with the resource name when the lookup fails.
 */
package ru.calvotor.darkstore.feature_assignment.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.feature_assignment.R;

public final class FragmentResponsibleAssignmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  private FragmentResponsibleAssignmentBinding(FrameLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentResponsibleAssignmentBinding inflate(LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentResponsibleAssignmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_responsible_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentResponsibleAssignmentBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentResponsibleAssignmentBinding((FrameLayout) rootView, recyclerView);
    }
    // Reached only through the break, so id holds the lookup that returned null. getResourceName
    // turns it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
