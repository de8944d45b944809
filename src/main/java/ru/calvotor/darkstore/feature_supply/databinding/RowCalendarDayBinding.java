/*
 * Wraps the row_calendar_day layout, whose root is itself a single HiveAppTextView, so
 * calendarDayText and getRoot return the same object. bind makes no id lookups; it only checks
 * rootView for null and casts it.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply.R;

public final class RowCalendarDayBinding implements ViewBinding {

  @NonNull
  private final HiveAppTextView rootView;

  @NonNull
  public final HiveAppTextView calendarDayText;

  private RowCalendarDayBinding(@NonNull HiveAppTextView rootView,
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
  public static RowCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCalendarDayBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is rootView. Without this check, the
    // null cast would pass and build a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view class.
    HiveAppTextView calendarDayText = (HiveAppTextView) rootView;

    return new RowCalendarDayBinding((HiveAppTextView) rootView, calendarDayText);
  }
}
