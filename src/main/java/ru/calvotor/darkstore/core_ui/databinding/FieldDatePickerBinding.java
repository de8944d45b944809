/*
 * Binds the field_date_picker layout: a LinearLayout root containing an attributeContent
 * LinearLayout, a CalendarView from the imported calendar library and a monthText HiveAppTextView.
 * inflate passes the new tree to bind, which resolves the three children in that order and builds
 * the binding only when all of them exist. The first missing child ends the search with a
 * NullPointerException that carries its resource name. Callers then reach the calendar and the
 * month label through the public fields.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attributeContent;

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
    // With no parent and no attaching, the root stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false only sizes the root's layout params. addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.field_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldDatePickerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.attributeContent;
      LinearLayout attributeContent = ViewBindings.findChildViewById(rootView, id);
      if (attributeContent == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // The layout must declare this library's CalendarView class under this id. A view of another
      // class makes the assignment throw ClassCastException.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.monthText;
      HiveAppTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FieldDatePickerBinding((LinearLayout) rootView, attributeContent, calendarView,
          monthText);
    }
    // Example: if attributeContent exists but calendarView does not, id is R.id.calendarView at
    // the break. monthText is never looked up, and the message names the calendar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
