/*
 * Binds the field_product_part_date layout: a LinearLayout root wrapping two
 * HiveCalendarEditDateView children. bind reuses the root as fieldPartContent and looks up the two
 * date views by id. The binding is built only when both are found; otherwise a
 * NullPointerException names the absent id. The inflate overloads create the tree and delegate to
 * bind.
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
import ru.calvotor.darkstore.coreui.view.HiveCalendarEditDateView;

/**
 * ViewBinding for field_product_part_date. fieldPartContent and getRoot are the same LinearLayout, and
 * both date views are required.
 */
public final class FieldProductPartDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fieldPartContent;

  @NonNull
  public final HiveCalendarEditDateView partBeforeDateLayout;

  @NonNull
  public final HiveCalendarEditDateView partProdDateLayout;

  private FieldProductPartDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fieldPartContent, @NonNull HiveCalendarEditDateView partBeforeDateLayout,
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
    // attachToRoot false makes inflate return this layout's own root, which bind casts. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.field_product_part_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldProductPartDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigned by cast because findChildViewById searches only descendants. The cast throws
      // ClassCastException for a root that is not a LinearLayout, before any lookup runs.
      LinearLayout fieldPartContent = (LinearLayout) rootView;

      // partBeforeDateLayout is checked before partProdDateLayout, so if both are absent the
      // message names partBeforeDateLayout.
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
    // Reached only through a break, when id holds one of the two date view ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
