/*
 * Binds a task-list row, with text views for positions, the responsible person's name, the time
 * and the title, under a ConstraintLayout root. inflate creates the row from layout_task_list_item
 * and calls bind, which resolves the four children in order and either returns the binding or
 * throws for the first missing one. The binding holds only these references.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class LayoutTaskListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppTextView positions;

  @NonNull
  public final HiveAppTextView responsibleName;

  @NonNull
  public final HiveAppTextView time;

  @NonNull
  public final HiveAppTextView title;

  private LayoutTaskListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppTextView positions, @NonNull HiveAppTextView responsibleName,
      @NonNull HiveAppTextView time, @NonNull HiveAppTextView title) {
    this.rootView = rootView;
    this.positions = positions;
    this.responsibleName = responsibleName;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Passing false makes inflate
    // return the row itself; attaching is done afterwards only if asked.
    View root = inflater.inflate(R.layout.layout_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in order positions, responsible_name, time, title. If both time and title
      // are missing, only time is reported, because the break happens before title is searched.
      id = R.id.positions;
      HiveAppTextView positions = ViewBindings.findChildViewById(rootView, id);
      if (positions == null) {
        break missingId;
      }

      // The field is named responsibleName, but the search uses the layout id responsible_name.
      id = R.id.responsible_name;
      HiveAppTextView responsibleName = ViewBindings.findChildViewById(rootView, id);
      if (responsibleName == null) {
        break missingId;
      }

      id = R.id.time;
      HiveAppTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      HiveAppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new LayoutTaskListItemBinding((ConstraintLayout) rootView, positions, responsibleName,
          time, title);
    }
    // id holds the id of the view that ended the block, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
