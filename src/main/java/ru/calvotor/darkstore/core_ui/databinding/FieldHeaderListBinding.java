/*
 * Gives typed access to the field_header_list layout, a LinearLayout root with one HiveAppTextView
 * header. inflate creates the layout and hands it to bind, which returns a binding only if the
 * header text view is found under the root.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

/**
 * Represents the binding for the field header list view.
 *
 * @property fieldHeaderText The text view for the field header.
 */
public final class FieldHeaderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView fieldHeaderText;

  private FieldHeaderListBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView fieldHeaderText) {
    this.rootView = rootView;
    this.fieldHeaderText = fieldHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as a LinearLayout rather than a View, so callers can use it without casting.
    return rootView;
  }

  @NonNull
  public static FieldHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens on the next lines and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.field_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldHeaderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fieldHeaderText;
      HiveAppTextView fieldHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (fieldHeaderText == null) {
        break missingId;
      }

      return new FieldHeaderListBinding((LinearLayout) rootView, fieldHeaderText);
    }
    // Only one lookup can fail, so the message always names fieldHeaderText, in the full
    // package:id/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
