/*
 * Binds the views of the field_part_date_layout resource into one object of typed, final
 * references. The LinearLayout root holds a calendar, a month text and year spinner, and a
 * swipe-reveal container with its buttons. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up every child by ID and throws an exception naming the first one it cannot find, so
 * a built instance holds all sixteen child views and none of them is null.
 */
package app.obvorio.coreui.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.adapter.SwipeRevealLayout;
import app.obvorio.coreui.widget.HiveAppTextView;

import com.kizitonwose.calendarview.CalendarView;

public final class FieldPartDateLayoutBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot; the child views below
   * are public final fields set once in the constructor.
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
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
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

  /**
   * Inflates with no parent and leaves the view detached. Without a parent, the root's layout_
   * attributes are not turned into layout parameters until the view is added to some container.
   */
  @NonNull
  public static FieldPartDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because the parent is dereferenced to
   * add the view.
   */
  @NonNull
  public static FieldPartDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root rather than the parent. The parent is
    // still used to build the root's layout parameters, and attaching is done by hand below so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.field_part_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root or a view of the same shape, since it is cast to
   * LinearLayout when the binding is built and a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  public static FieldPartDateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out to the error path below with id still holding the ID that was
    // not found, and reaching the return inside means all sixteen views were found. Lookups run in
    // the listed order, so only the first missing view is reported. For example, if removeBtn and
    // yearSpinner are both absent, id is R.id.removeBtn when the break happens and the later
    // lookups never run.
    missingId: {
      id = R.id.calendarLayout;
      // ViewBindings.findChildViewById searches below the root and returns null when no view there
      // carries the ID, which is what triggers the break.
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

      // The root is cast only here, after every lookup has succeeded.
      return new FieldPartDateLayoutBinding((LinearLayout) rootView, calendarLayout, calendarView,
          lockImage, monthText, partDateContent, partDateLabel, partDateLayout,
          partDateSwipeLayout, partDateValue, removeBtn, swipeBtns, swipeDivider, swipeInputError,
          todayBtn, unlockBtn, yearSpinner);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view, for instance ending in id/removeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
