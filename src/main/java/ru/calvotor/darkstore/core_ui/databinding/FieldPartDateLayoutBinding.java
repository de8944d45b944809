/*
 * Holds direct references to the root and sixteen child views of the field_part_date_layout
 * layout, so callers avoid repeated lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind finds each required child by id and calls the private constructor only
 * once all of them are present. The first absent view stops the search and is reported by resource
 * name through a NullPointerException. Every field is final and is set once at bind time.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kizitonwose.calendarview.CalendarView;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.adapter.SwipeRevealLayout;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldPartDateLayoutBinding implements ViewBinding {
  /**
   * The inflated top-level view that getRoot returns. bind casts it to LinearLayout only after all
   * child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final HiveAppTextView monthText;

  @NonNull
  public final ConstraintLayout partDateContent;

  @NonNull
  public final HiveAppTextView partDateLabel;

  @NonNull
  public final LinearLayout partDateLayout;

  @NonNull
  public final SwipeRevealLayout partDateSwipeLayout;

  @NonNull
  public final HiveAppTextView partDateValue;

  @NonNull
  public final ImageButton removeBtn;

  @NonNull
  public final LinearLayout swipeBtns;

  @NonNull
  public final View swipeDivider;

  @NonNull
  public final HiveAppTextView swipeInputError;

  @NonNull
  public final HiveAppTextView todayBtn;

  @NonNull
  public final ImageButton unlockBtn;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FieldPartDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView lockImage, @NonNull HiveAppTextView monthText,
      @NonNull ConstraintLayout partDateContent, @NonNull HiveAppTextView partDateLabel,
      @NonNull LinearLayout partDateLayout, @NonNull SwipeRevealLayout partDateSwipeLayout,
      @NonNull HiveAppTextView partDateValue, @NonNull ImageButton removeBtn,
      @NonNull LinearLayout swipeBtns, @NonNull View swipeDivider,
      @NonNull HiveAppTextView swipeInputError, @NonNull HiveAppTextView todayBtn,
      @NonNull ImageButton unlockBtn, @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.lockImage = lockImage;
    this.monthText = monthText;
    this.partDateContent = partDateContent;
    this.partDateLabel = partDateLabel;
    this.partDateLayout = partDateLayout;
    this.partDateSwipeLayout = partDateSwipeLayout;
    this.partDateValue = partDateValue;
    this.removeBtn = removeBtn;
    this.swipeBtns = swipeBtns;
    this.swipeDivider = swipeDivider;
    this.swipeInputError = swipeInputError;
    this.todayBtn = todayBtn;
    this.unlockBtn = unlockBtn;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldPartDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not resolve the root's layout_ attributes against a
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldPartDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false because inflate would otherwise return the parent, and bind must receive this
    // layout's own root.
    View root = inflater.inflate(R.layout.field_part_date_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldPartDateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single exit. Any lookup that returns null breaks out with id still
    // holding the id that failed, and only a full pass reaches the return.
    missingId: {
      // findChildViewById searches only the root's descendants, not the root itself. Lookups run
      // in this fixed order, so when several views are absent, the earliest one in this list is
      // reported.
      id = R.id.calendarLayout;
      LinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.monthText;
      HiveAppTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.partDateContent;
      ConstraintLayout partDateContent = ViewBindings.findChildViewById(rootView, id);
      if (partDateContent == null) {
        break missingId;
      }

      id = R.id.partDateLabel;
      HiveAppTextView partDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (partDateLabel == null) {
        break missingId;
      }

      id = R.id.partDateLayout;
      LinearLayout partDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (partDateLayout == null) {
        break missingId;
      }

      id = R.id.partDateSwipeLayout;
      SwipeRevealLayout partDateSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (partDateSwipeLayout == null) {
        break missingId;
      }

      id = R.id.partDateValue;
      HiveAppTextView partDateValue = ViewBindings.findChildViewById(rootView, id);
      if (partDateValue == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      ImageButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.swipeBtns;
      LinearLayout swipeBtns = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtns == null) {
        break missingId;
      }

      id = R.id.swipeDivider;
      View swipeDivider = ViewBindings.findChildViewById(rootView, id);
      if (swipeDivider == null) {
        break missingId;
      }

      id = R.id.swipeInputError;
      HiveAppTextView swipeInputError = ViewBindings.findChildViewById(rootView, id);
      if (swipeInputError == null) {
        break missingId;
      }

      id = R.id.todayBtn;
      HiveAppTextView todayBtn = ViewBindings.findChildViewById(rootView, id);
      if (todayBtn == null) {
        break missingId;
      }

      id = R.id.unlockBtn;
      ImageButton unlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlockBtn == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FieldPartDateLayoutBinding((LinearLayout) rootView, calendarLayout, calendarView,
          lockImage, monthText, partDateContent, partDateLabel, partDateLayout,
          partDateSwipeLayout, partDateValue, removeBtn, swipeBtns, swipeDivider, swipeInputError,
          todayBtn, unlockBtn, yearSpinner);
    }
    // Turns the numeric id into its package:id/name string. For example, if monthText is absent,
    // the exception message ends in id/monthText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
