/*
 * Holds the two HiveAppTextView children of the field_subheader_list layout, fieldHeaderText and
 * fieldText, under a LinearLayout root. inflate builds the tree and defers to bind, which resolves
 * both ids and throws a NullPointerException naming the first one absent.
 */
package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.featuresupply.R;

public final class FieldSubheaderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView fieldHeaderText;

  @NonNull
  public final HiveAppTextView fieldText;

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
    // Inflates with attachToRoot false so the new root is returned rather than the parent. When
    // attachToParent is true, addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.field_subheader_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSubheaderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is set before each lookup. If fieldHeaderText is absent, the break leaves
      // R.id.fieldHeaderText there and fieldText is never searched.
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

      // The root must be a LinearLayout, or the cast throws.
      return new FieldSubheaderListBinding((LinearLayout) rootView, fieldHeaderText, fieldText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
