/*
 * Binds a cancel-order row under a LinearLayout root: a spacer view and two included layouts, a
 * text-input field and a radio item. bind finds each included layout's root by id and wraps it in
 * that layout's own binding class, so callers reach the inner views through editFieldLayout and
 * radioContent. Lookups run in a fixed order, and the first missing id is reported in a
 * NullPointerException.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;

public final class RowCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldEdittextInputBinding editFieldLayout;

  @NonNull
  public final View inputMargin;

  @NonNull
  public final FieldRadioItemBinding radioContent;

  private RowCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FieldEdittextInputBinding editFieldLayout, @NonNull View inputMargin,
      @NonNull FieldRadioItemBinding radioContent) {
    this.rootView = rootView;
    this.editFieldLayout = editFieldLayout;
    this.inputMargin = inputMargin;
    this.radioContent = radioContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot is false so the row itself comes back;
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.row_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCancelOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editFieldLayout;
      // The include is found as a plain View first, so the null check covers the include's root
      // before any nested binding is built.
      View editFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (editFieldLayout == null) {
        break missingId;
      }
      // This nested bind runs before inputMargin and radioContent are searched, so anything it
      // throws surfaces ahead of a missing-view report for those later ids.
      FieldEdittextInputBinding binding_editFieldLayout = FieldEdittextInputBinding.bind(editFieldLayout);

      id = R.id.inputMargin;
      View inputMargin = ViewBindings.findChildViewById(rootView, id);
      if (inputMargin == null) {
        break missingId;
      }

      id = R.id.radioContent;
      View radioContent = ViewBindings.findChildViewById(rootView, id);
      if (radioContent == null) {
        break missingId;
      }
      // The radio include is wrapped the same way, so radioContent exposes its inner views instead
      // of the bare include root.
      FieldRadioItemBinding binding_radioContent = FieldRadioItemBinding.bind(radioContent);

      // Both nested bindings are stored, not the raw include views. The root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new RowCancelOrderBinding((LinearLayout) rootView, binding_editFieldLayout,
          inputMargin, binding_radioContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
