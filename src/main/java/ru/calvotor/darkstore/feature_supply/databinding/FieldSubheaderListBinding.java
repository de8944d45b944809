/*
 * Binds the field_subheader_list layout, whose root is a LinearLayout, to two HiveAppTextView
 * fields: fieldHeaderText and fieldText. inflate inflates the layout and passes the root to bind.
 * bind finds both children and throws NullPointerException naming the first one that is missing.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FieldSubheaderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView fieldHeaderText;

  @NonNull
  public final HiveAppTextView fieldText;

  /**
   * Private; bind is the only caller, and by then both text views are known to be non-null.
   */
  private FieldSubheaderListBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView fieldHeaderText, @NonNull HiveAppTextView fieldText) {
    this.rootView = rootView;
    this.fieldHeaderText = fieldHeaderText;
    this.fieldText = fieldText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSubheaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSubheaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it; the view is added to the parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.field_subheader_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSubheaderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // fieldHeaderText is looked up before fieldText, so when both are missing the error names
    // fieldHeaderText.
    missingId: {
      id = R.id.fieldHeaderText;
      HiveAppTextView fieldHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (fieldHeaderText == null) {
        break missingId;
      }

      id = R.id.fieldText;
      HiveAppTextView fieldText = ViewBindings.findChildViewById(rootView, id);
      if (fieldText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FieldSubheaderListBinding((LinearLayout) rootView, fieldHeaderText, fieldText);
    }
    // id here is the id whose lookup broke out of the block, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
