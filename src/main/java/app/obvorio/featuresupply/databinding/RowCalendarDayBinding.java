/*
 * Binds row_calendar_day, whose whole layout is a single HiveAppTextView, so there are no children
 * to look up and no missing-view error.
 */
package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.featuresupply.R;

import java.util.Objects;

public final class RowCalendarDayBinding implements ViewBinding {
  @NonNull
  private final HiveAppTextView rootView;

  /**
   * The same object as the root returned by getRoot, exposed under a second name.
   */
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
    // Rejects a null view with a NullPointerException whose message is rootView; without it the
    // casts would pass null through into a binding.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the view is not a HiveAppTextView; bind performs no other
    // check.
    HiveAppTextView calendarDayText = (HiveAppTextView) rootView;

    return new RowCalendarDayBinding((HiveAppTextView) rootView, calendarDayText);
  }
}
