/*
 * Binds the field_edittext_input layout: a LinearLayout root with a HiveAppEditText and a
 * HiveAppTextView. Inflation goes through either inflate overload into bind, which finds both
 * children and passes them to the private constructor.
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
import app.obvorio.coreui.widget.HiveAppEditText;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class FieldEdittextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppEditText editFieldText;

  @NonNull
  public final HiveAppTextView numberOfCharactersText;

  /**
   * Private; bind is the only caller, and it calls this only after both lookups have succeeded.
   */
  private FieldEdittextInputBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppEditText editFieldText,
      @NonNull HiveAppTextView numberOfCharactersText) {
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
    // No parent, so LayoutParams from the layout's root element are not applied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldEdittextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.field_edittext_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldEdittextInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // editFieldText is checked first. If both children are absent, the message names only
    // editFieldText, because the break happens before numberOfCharactersText is looked up.
    missingId: {
      id = R.id.editFieldText;
      HiveAppEditText editFieldText = ViewBindings.findChildViewById(rootView, id);
      if (editFieldText == null) {
        break missingId;
      }

      id = R.id.numberOfCharactersText;
      HiveAppTextView numberOfCharactersText = ViewBindings.findChildViewById(rootView, id);
      if (numberOfCharactersText == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new FieldEdittextInputBinding((LinearLayout) rootView, editFieldText,
          numberOfCharactersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
