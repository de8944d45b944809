/*
 * Gives typed access to the field_input layout: a FrameLayout root with a material TextInputLayout
 * and a HiveAppTextInputEditText. Both inflate overloads end in bind, which finds the two children
 * under the root by ID and throws naming the first one absent.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextInputEditText;

/**
 * The view binding for the input field.
 */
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
    // Inflated without attaching, so the parent only sets layout parameters. attachToParent true
    // calls addView on the parent and so needs it non-null.
    View root = inflater.inflate(R.layout.field_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // editText is looked up before inputLayout, so if both are missing the message names
      // editText.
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

      // The root must be a FrameLayout; bind on any other view type throws ClassCastException
      // here, after both lookups succeed.
      return new FieldInputBinding((FrameLayout) rootView, editText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
