/*
 * Binds field_assignment_radio_edit, a LinearLayout whose two children are included layouts
 * exposed as their own bindings rather than as plain views. bind finds each included root by id
 * and hands it to that layout's bind, so the nested bindings carry the actual inner views. The
 * outer instance is built only after both included roots are found and bound.
 */
package ru.calvotor.darkstore.feature_assignment.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.databinding.FieldRadioItemBinding;
import ru.calvotor.darkstore.feature_assignment.R;

/**
 * View binding for the {@code field_assignment_radio_edit} layout.
 */
public final class FieldAssignmentRadioEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldAssignmentTimeInputBinding editFieldLayout;

  @NonNull
  public final FieldRadioItemBinding radioContent;

  private FieldAssignmentRadioEditBinding(@NonNull LinearLayout rootView,
      @NonNull FieldAssignmentTimeInputBinding editFieldLayout,
      @NonNull FieldRadioItemBinding radioContent) {
    this.rootView = rootView;
    this.editFieldLayout = editFieldLayout;
    this.radioContent = radioContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldAssignmentRadioEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldAssignmentRadioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches via addView only when asked, so a null parent is allowed only with attachToParent
    // false.
    View root = inflater.inflate(R.layout.field_assignment_radio_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldAssignmentRadioEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editFieldLayout;
      // Looked up as a plain View because the id belongs to the included layout's root; its typed
      // children come from the nested bind below.
      View editFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (editFieldLayout == null) {
        break missingId;
      }
      // If that included layout lacks errorText or timeEditText, the nested bind throws first,
      // naming the inner id, and radioContent is never searched.
      FieldAssignmentTimeInputBinding binding_editFieldLayout = FieldAssignmentTimeInputBinding.bind(editFieldLayout);

      id = R.id.radioContent;
      View radioContent = ViewBindings.findChildViewById(rootView, id);
      if (radioContent == null) {
        break missingId;
      }
      FieldRadioItemBinding binding_radioContent = FieldRadioItemBinding.bind(radioContent);

      return new FieldAssignmentRadioEditBinding((LinearLayout) rootView, binding_editFieldLayout,
          binding_radioContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
