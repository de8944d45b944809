/*
 * Gives typed access to a layout that is a single HiveAppTextView with no children, so the root
 * and the only field are the same object. bind does no id lookups: it checks the view for null and
 * casts it, so a root of any other type fails with ClassCastException.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldRowCalendarDayBinding implements ViewBinding {
  @NonNull
  private final HiveAppTextView rootView;

  /**
   * The same reference as rootView, giving the text a named field in addition to getRoot.
   */
  @NonNull
  public final HiveAppTextView calendarDayText;

  private FieldRowCalendarDayBinding(@NonNull HiveAppTextView rootView,
      @NonNull HiveAppTextView calendarDayText) {
    this.rootView = rootView;
    this.calendarDayText = calendarDayText;
  }

  @Override
  @NonNull
  public HiveAppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldRowCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldRowCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.field_row_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldRowCalendarDayBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and no lookup here dereferences rootView. So without this
    // check a null root would produce a binding holding nulls instead of failing at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HiveAppTextView calendarDayText = (HiveAppTextView) rootView;

    return new FieldRowCalendarDayBinding((HiveAppTextView) rootView, calendarDayText);
  }
}
