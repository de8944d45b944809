/*
 * Binds the field_header_list layout, a LinearLayout root with a single HiveAppTextView child
 * exposed as fieldHeaderText. inflate builds the view and hands it to bind, which finds the child
 * and throws a NullPointerException naming the id if it is absent.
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
import app.obvorio.coreui.widget.HiveAppTextView;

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
    return rootView;
  }

  @NonNull
  public static FieldHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens through addView below.
    // That call needs a non-null parent when attachToParent is true.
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

      // The cast assumes the root of the layout is a LinearLayout; a root of any other type raises
      // ClassCastException.
      return new FieldHeaderListBinding((LinearLayout) rootView, fieldHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
