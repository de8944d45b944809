/*
 * Inflates and binds the field_assignment_responsible layout, exposing its ConstraintLayout root,
 * checkbox and text view as typed fields. Both inflate overloads end in bind, which finds each
 * child by id before calling the private constructor, so an instance only exists once all three
 * views were found.
 */
package ru.calvotor.darkstore.feature_assignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.widget.HiveAppCheckBox;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

import ru.calvotor.darkstore.feature_assignment.R;

public final class FieldAssignmentResponsibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppCheckBox checkbox;

  @NonNull
  public final HiveAppTextView text;

  private FieldAssignmentResponsibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppCheckBox checkbox, @NonNull HiveAppTextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldAssignmentResponsibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldAssignmentResponsibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added by hand below, so the binding wraps the
    // layout's own root rather than the parent, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.field_assignment_responsible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldAssignmentResponsibleBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.checkbox;
      HiveAppCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text;
      HiveAppTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FieldAssignmentResponsibleBinding((ConstraintLayout) rootView, checkbox, text);
    }
    // Reached only when a lookup returned null; id still holds that lookup's id, e.g. the checkbox
    // id if the checkbox is absent, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
