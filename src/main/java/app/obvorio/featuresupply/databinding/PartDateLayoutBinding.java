/*
 * Binds fourteen named children of part_date_layout, under a LinearLayout root, to typed fields.
 * They include text views, image buttons, layouts, a CalendarView from the
 * com.kizitonwose.calendarview library and a plain divider View. inflate creates the tree and
 * passes its root to bind. bind looks up the fourteen ids one after another and throws, naming the
 * first it cannot find, so no field of a built binding is null.
 */
package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.adapter.SwipeRevealLayout;
import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.featuresupply.R;

import com.kizitonwose.calendarview.CalendarView;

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

  /**
   * Found as a descendant by id like the other fields, so it is a separate view from the root
   * returned by getRoot, not an alias of it.
   */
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
   * Declared as plain View, so whatever view type carries the swipeDivider id is accepted without
   * a narrower cast.
   */
  @NonNull
  public final View swipeDivider;

  @NonNull
  public final HiveAppTextView swipeInputError;

  @NonNull
  public final HiveAppTextView todayBtn;

  @NonNull
  public final ImageButton unlockBtn;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout's own root; with true the inflater would return
    // parent, and the cast to LinearLayout could fail or bind the wrong view.
    View root = inflater.inflate(R.layout.part_date_layout, parent, false);
    // A true flag needs a non-null parent, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartDateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The fourteen checks run in this order and stop at the first gap: if only todayBtn and
      // unlockBtn are absent, the error names todayBtn and unlockBtn is never tried.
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

      // Only the root is cast; a root that is not a LinearLayout raises ClassCastException here
      // even though all fourteen children were found.
      return new PartDateLayoutBinding((LinearLayout) rootView, calendarLayout, calendarView,
          monthText, partDateContent, partDateLabel, partDateLayout, partDateSwipeLayout,
          partDateValue, removeBtn, swipeBtns, swipeDivider, swipeInputError, todayBtn, unlockBtn);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
