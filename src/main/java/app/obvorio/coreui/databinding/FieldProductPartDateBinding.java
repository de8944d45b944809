/*
 * Binds the field_product_part_date layout, a LinearLayout holding two HiveCalendarEditDateView
 * children, to final typed fields. inflate creates the view, and bind locates the two date views
 * by ID, throwing with the name of the first one that is absent.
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
import app.obvorio.coreui.view.HiveCalendarEditDateView;

public final class FieldProductPartDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout fieldPartContent;

  @NonNull
  public final HiveCalendarEditDateView partBeforeDateLayout;

  @NonNull
  public final HiveCalendarEditDateView partProdDateLayout;

  private FieldProductPartDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fieldPartContent,
      @NonNull HiveCalendarEditDateView partBeforeDateLayout,
      @NonNull HiveCalendarEditDateView partProdDateLayout) {
    this.rootView = rootView;
    this.fieldPartContent = fieldPartContent;
    this.partBeforeDateLayout = partBeforeDateLayout;
    this.partProdDateLayout = partProdDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldProductPartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldProductPartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating with false, which needs a non-null parent
    // whenever it is true.
    View root = inflater.inflate(R.layout.field_product_part_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldProductPartDateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it cannot break to the error path.
      // id is first assigned just below, and only a failed lookup after that reaches the throw, so
      // id is always set there.
      LinearLayout fieldPartContent = (LinearLayout) rootView;

      // The before-date view is looked up first, so if both date views are missing only
      // partBeforeDateLayout is reported.
      id = R.id.partBeforeDateLayout;
      HiveCalendarEditDateView partBeforeDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (partBeforeDateLayout == null) {
        break missingId;
      }

      id = R.id.partProdDateLayout;
      HiveCalendarEditDateView partProdDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (partProdDateLayout == null) {
        break missingId;
      }

      return new FieldProductPartDateBinding((LinearLayout) rootView, fieldPartContent,
          partBeforeDateLayout, partProdDateLayout);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
