/*
 * Binds the field_row_calendar_day layout, whose root is itself a HiveAppTextView, so there are no
 * child views to look up. bind casts the root once and uses it both as the root and as
 * calendarDayText, so getRoot and that field return the same view.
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

public final class FieldRowCalendarDayBinding implements ViewBinding {
    @NonNull
    private final HiveAppTextView rootView;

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
        // attachToRoot stays false so that bind receives the text view itself rather than parent.
        View root = inflater.inflate(R.layout.field_row_calendar_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FieldRowCalendarDayBinding bind(@NonNull View rootView) {
        // A null root is rejected explicitly because casting null does not throw, which would
        // otherwise yield a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a HiveAppTextView throws ClassCastException here.
        HiveAppTextView calendarDayText = (HiveAppTextView) rootView;

        return new FieldRowCalendarDayBinding((HiveAppTextView) rootView, calendarDayText);
    }
}
