/*
 * Binds the calendar-day row, whose whole layout is a single HiveAppTextView. That one view is
 * both the root and calendarDayText, so bind does no child lookup: it rejects null and casts the
 * root.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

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
    // Without this check a null root would pass both casts, since casting null succeeds, and the
    // binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is stored in rootView and calendarDayText, and a root of another type throws
    // ClassCastException here.
    HiveAppTextView calendarDayText = (HiveAppTextView) rootView;

    return new RowCalendarDayBinding((HiveAppTextView) rootView, calendarDayText);
  }
}
