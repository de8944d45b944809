/*
 * Gives a list row's four text views to callers as fields. inflate creates the row unattached,
 * adds it to parent only when asked, and passes the root to bind. bind resolves each text view in
 * field order and throws naming the first one it cannot find.
 */
package ru.calvotor.darkstore.feature_write_off.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_write_off.R;

/**
 * Binding for a goods-accounting task list row, with a ConstraintLayout root and four required
 * text views.
 */
public final class WriteOffTaskListItemBinding implements ViewBinding {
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

  private WriteOffTaskListItemBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * The single-argument form passes a null parent and no attach, so the row is built with no
   * parent at all.
   */
  @NonNull
  public static WriteOffTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteOffTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the row's own root. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.write_off_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteOffTaskListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go positions, responsible_name, time, title, and id always holds the one just tried.
    // The snake_case id responsible_name feeds the camelCase field responsibleName. Example: if
    // time is absent, id is R.id.time, title is not searched, and the message ends in id/time.
    missingId: {
      id = R.id.positions;
      HiveAppTextView positions = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (positions == null) {
        break missingId;
      }

      id = R.id.responsible_name;
      HiveAppTextView responsibleName = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (responsibleName == null) {
        break missingId;
      }

      id = R.id.time;
      HiveAppTextView time = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      HiveAppTextView title = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout for this cast; all four text views are non-null by
      // this point.
      return new WriteOffTaskListItemBinding((ConstraintLayout) rootView, positions,
          responsibleName, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
