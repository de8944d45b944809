/*
 * Holds the two views of the field_radio_text layout, a HiveAppTextView and a RadioButton, under a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind, which
 * looks up both ids and throws, naming the first one absent.
 */
package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.featuresupply.R;

public final class FieldRadioTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppTextView fieldContentText;

  @NonNull
  public final RadioButton radioBtn;

  private FieldRadioTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppTextView fieldContentText, @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.fieldContentText = fieldContentText;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldRadioTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldRadioTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only lends layout params, and
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.field_radio_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldRadioTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run fieldContentText then radioBtn, and id is reassigned before each, so the throw
      // below reports the one that failed. For example, it reports R.id.radioBtn when only the
      // radio button is absent.
      id = R.id.fieldContentText;
      HiveAppTextView fieldContentText = ViewBindings.findChildViewById(rootView, id);
      if (fieldContentText == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FieldRadioTextBinding((ConstraintLayout) rootView, fieldContentText, radioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
