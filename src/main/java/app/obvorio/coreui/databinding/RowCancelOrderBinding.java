/*
 * Binds the cancel-order row: a LinearLayout root containing an edit-field include, a spacer view
 * and a radio-item include. bind resolves each by id in order. The two includes are found as plain
 * views and then wrapped by FieldEdittextInputBinding.bind and FieldRadioItemBinding.bind, so
 * exceptions from those calls propagate out of this bind. The first absent id is reported by
 * resource name.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;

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
    View root = inflater.inflate(R.layout.row_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCancelOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.editFieldLayout;
      // The lookup returns a plain View, and its nested binding is built only after the null
      // check. A missing include is therefore reported as editFieldLayout rather than failing
      // inside the nested bind.
      View editFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (editFieldLayout == null) {
        break missingId;
      }
      // The nested bind runs before inputMargin is looked up, so any exception it throws comes
      // before the later missing-view checks.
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
      FieldRadioItemBinding binding_radioContent = FieldRadioItemBinding.bind(radioContent);

      // The fields hold the nested bindings, not the include root views, which callers reach
      // through getRoot on each nested binding.
      return new RowCancelOrderBinding((LinearLayout) rootView, binding_editFieldLayout, inputMargin,
          binding_radioContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
