/*
 * Binds the row_radio_rich layout, a LinearLayout root with a text view and an included radio item
 * layout. bind resolves fieldContentDescriptionText, then radioContent, which it wraps in a
 * FieldRadioItemBinding. It throws on the first missing id, so a returned binding has both fields
 * set. The inflate overloads build the tree and hand it to bind.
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
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class RowRadioRichBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView fieldContentDescriptionText;

  /**
   * Exposes the included layout through its own binding, so its inner views are reached as fields
   * of radioContent rather than through a raw view.
   */
  @NonNull
  public final FieldRadioItemBinding radioContent;

  private RowRadioRichBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView fieldContentDescriptionText,
      @NonNull FieldRadioItemBinding radioContent) {
    this.rootView = rootView;
    this.fieldContentDescriptionText = fieldContentDescriptionText;
    this.radioContent = radioContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRadioRichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRadioRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The root is attached below only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_radio_rich, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRadioRichBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fieldContentDescriptionText;
      HiveAppTextView fieldContentDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (fieldContentDescriptionText == null) {
        break missingId;
      }

      id = R.id.radioContent;
      View radioContent = ViewBindings.findChildViewById(rootView, id);
      if (radioContent == null) {
        break missingId;
      }
      // Called only once the view under radioContent is known to be non-null.
      FieldRadioItemBinding binding_radioContent = FieldRadioItemBinding.bind(radioContent);

      // The root is cast after both lookups succeed, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new RowRadioRichBinding((LinearLayout) rootView, fieldContentDescriptionText,
          binding_radioContent);
    }
    // If the text view exists but radioContent does not, id is R.id.radioContent, and the message
    // gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
