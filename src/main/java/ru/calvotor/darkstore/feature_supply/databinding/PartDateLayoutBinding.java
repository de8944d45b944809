/*
 * Binds the part_date_layout layout: a LinearLayout root whose children include a CalendarView,
 * several text views, a SwipeRevealLayout, two image buttons and plain layouts. bind resolves
 * fourteen children by id in a fixed order, each with the same set-id, look-up, break-on-null
 * step. It calls the private constructor only after the last lookup succeeds. The first id found
 * missing ends binding with a NullPointerException naming it, and inflate only performs the
 * inflation before delegating to bind.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kizitonwose.calendarview.CalendarView;

import ru.calvotor.darkstore.coreui.adapter.SwipeRevealLayout;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply.R;

public final class PartDateLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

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

  /**
   * Typed as plain View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View swipeDivider;

  @NonNull
  public final HiveAppTextView swipeInputError;

  @NonNull
  public final HiveAppTextView todayBtn;

  @NonNull
  public final ImageButton unlockBtn;

  /**
   * The constructor is private and bind is its only caller, so an instance exists only after every
   * lookup returned a non-null view.
   */
  private PartDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull HiveAppTextView monthText, @NonNull ConstraintLayout partDateContent,
      @NonNull HiveAppTextView partDateLabel, @NonNull LinearLayout partDateLayout,
      @NonNull SwipeRevealLayout partDateSwipeLayout, @NonNull HiveAppTextView partDateValue,
      @NonNull ImageButton removeBtn, @NonNull LinearLayout swipeBtns, @NonNull View swipeDivider,
      @NonNull HiveAppTextView swipeInputError, @NonNull HiveAppTextView todayBtn,
      @NonNull ImageButton unlockBtn) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent from which to produce
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the LinearLayout root rather than the
    // parent, which is the view bind requires.
    View root = inflater.inflate(R.layout.part_date_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDateLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The fourteen lookups run in this order. Example: with the first six present and
    // partDateSwipeLayout absent, the break leaves id at R.id.partDateSwipeLayout, and nothing
    // after it is searched.
    missingId: {
      id = R.id.calendarLayout;
      LinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // findChildViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment rather than the missing-id error.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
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
      // Any view class matches here, so this step can fail only when the view is absent.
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

      // The LinearLayout cast comes after every lookup, so a wrong root type shows up as
      // ClassCastException only when all fourteen children exist.
      return new PartDateLayoutBinding((LinearLayout) rootView, calendarLayout, calendarView,
          monthText, partDateContent, partDateLabel, partDateLayout, partDateSwipeLayout,
          partDateValue, removeBtn, swipeBtns, swipeDivider, swipeInputError, todayBtn, unlockBtn);
    }
    // getResourceName maps the id to its full resource name, and it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
