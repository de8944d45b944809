/*
 * Binds the field_date_picker layout: a LinearLayout root with a content LinearLayout, a
 * CalendarView from the kizitonwose calendar library and a month text view. The inflate overloads
 * create the view tree and hand it to bind, which looks up the three children and builds the
 * binding.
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

import com.kizitonwose.calendarview.CalendarView;

public final class FieldDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attributeContent;

  /**
   * Typed as the library's CalendarView, so code using this binding compiles against that library.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final HiveAppTextView monthText;

  private FieldDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attributeContent, @NonNull CalendarView calendarView,
      @NonNull HiveAppTextView monthText) {
    this.rootView = rootView;
    this.attributeContent = attributeContent;
    this.calendarView = calendarView;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams; the view is added by the check below, after
    // inflation has finished.
    View root = inflater.inflate(R.layout.field_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldDatePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run content, calendarView, monthText; if calendarView is absent, id already holds
    // R.id.calendarView at the break, and the throw below names it.
    missingId: {
      id = R.id.attributeContent;
      LinearLayout attributeContent = ViewBindings.findChildViewById(rootView, id);
      if (attributeContent == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.monthText;
      HiveAppTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws a ClassCastException if the bound root has another
      // type.
      return new FieldDatePickerBinding((LinearLayout) rootView, attributeContent, calendarView,
          monthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
