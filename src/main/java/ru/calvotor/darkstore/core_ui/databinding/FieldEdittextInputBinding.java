/*
 * Binds the field_edittext_input layout: a LinearLayout root with a HiveAppEditText and a
 * HiveAppTextView. inflate builds the tree and hands it to bind. bind finds the edit text first
 * and the text view second, and builds the binding only when both are present. A missing child
 * stops bind with a NullPointerException that names it, so both public fields of a returned
 * binding are set.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldEdittextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppEditText editFieldText;

  @NonNull
  public final HiveAppTextView numberOfCharactersText;

  private FieldEdittextInputBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppEditText editFieldText, @NonNull HiveAppTextView numberOfCharactersText) {
    this.rootView = rootView;
    this.editFieldText = editFieldText;
    this.numberOfCharactersText = numberOfCharactersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldEdittextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldEdittextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sets layout params. addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.field_edittext_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldEdittextInputBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.editFieldText;
      // The edit text is checked first; if it is missing, numberOfCharactersText is never looked
      // up and only this id is reported.
      HiveAppEditText editFieldText = ViewBindings.findChildViewById(rootView, id);
      if (editFieldText == null) {
        break missingId;
      }

      id = R.id.numberOfCharactersText;
      HiveAppTextView numberOfCharactersText = ViewBindings.findChildViewById(rootView, id);
      if (numberOfCharactersText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FieldEdittextInputBinding((LinearLayout) rootView, editFieldText,
          numberOfCharactersText);
    }
    // Example: with editFieldText present and numberOfCharactersText absent, id equals
    // R.id.numberOfCharactersText here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
