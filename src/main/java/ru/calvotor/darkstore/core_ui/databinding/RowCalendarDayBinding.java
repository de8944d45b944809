/*
 * Binds a layout whose single view, a HiveAppTextView, is the root itself, so no child lookup is
 * needed. inflate creates it from row_calendar_day and bind wraps it, exposing the same view as
 * both getRoot and calendarDayText.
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
    // A null cast would succeed silently and produce a binding with null fields, so null is
    // rejected here first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so calendarDayText and getRoot return the same object; text set
    // through either one changes the same view.
    HiveAppTextView calendarDayText = (HiveAppTextView) rootView;

    return new RowCalendarDayBinding((HiveAppTextView) rootView, calendarDayText);
  }
}
