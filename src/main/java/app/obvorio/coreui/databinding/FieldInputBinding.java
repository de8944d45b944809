/*
 * Binds the field_input layout, a FrameLayout root containing a Material TextInputLayout and a
 * HiveAppTextInputEditText. inflate creates the view, and bind looks up the edit text first and
 * the input layout second. It returns the binding only when both are present.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextInputEditText;

import com.google.android.material.textfield.TextInputLayout;

public final class FieldInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiveAppTextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  private FieldInputBinding(@NonNull FrameLayout rootView,
      @NonNull HiveAppTextInputEditText editText, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by addView. So attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.field_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldInputBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id set to that child's id. editText is checked
    // first, so if both children are absent the message names editText.
    missingId: {
      id = R.id.editText;
      HiveAppTextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise a ClassCastException is thrown.
      return new FieldInputBinding((FrameLayout) rootView, editText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
