/*
 * Binds layout_action_button, a ConstraintLayout combining a background view, previous and next
 * action areas with icons and text, a progress bar and four guidelines. inflate creates the tree
 * and passes the root to bind, which resolves every child by id in field order and constructs the
 * binding only when all are found. Several resource ids use underscores while their Java fields
 * are camelCase, so searching for a field name will not find its id constant. The binding itself
 * sets no visibility, text or listener.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

/**
 * ViewBinding for layout_action_button. All twelve child views, including the four guidelines, are
 * required, and bind fails on the first one absent.
 */
public final class LayoutActionButtonBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The children are public final fields set once by the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionContent;

  @NonNull
  public final FrameLayout actionNext;

  @NonNull
  public final ImageView actionNextIcon;

  @NonNull
  public final HiveAppTextView actionNextText;

  @NonNull
  public final LinearLayout actionPrev;

  @NonNull
  public final ImageView actionPrevIcon;

  @NonNull
  public final ProgressBar actionProgress;

  /**
   * Typed as a plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View btnBackground;

  /**
   * The guidelines are bound like any other child, so removing one from the layout breaks bind
   * even if no code reads the field.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Parameter order follows the alphabetical order of the fields and of the lookups in bind.
   * Adding a child needs a field, a parameter here and a lookup step at the matching position.
   */
  private LayoutActionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionContent, @NonNull FrameLayout actionNext,
      @NonNull ImageView actionNextIcon, @NonNull HiveAppTextView actionNextText,
      @NonNull LinearLayout actionPrev, @NonNull ImageView actionPrevIcon,
      @NonNull ProgressBar actionProgress, @NonNull View btnBackground,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop) {
    this.rootView = rootView;
    this.actionContent = actionContent;
    this.actionNext = actionNext;
    this.actionNextIcon = actionNextIcon;
    this.actionNextText = actionNextText;
    this.actionPrev = actionPrev;
    this.actionPrevIcon = actionPrevIcon;
    this.actionProgress = actionProgress;
    this.btnBackground = btnBackground;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps the ConstraintLayout as the value passed to bind. If
    // the inflater did the attaching, it would return the parent instead.
    View root = inflater.inflate(R.layout.layout_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id constant is action_content while the field is actionContent. The same naming split
      // applies to the other action_ ids below.
      id = R.id.action_content;
      LinearLayout actionContent = ViewBindings.findChildViewById(rootView, id);
      if (actionContent == null) {
        break missingId;
      }

      id = R.id.action_next;
      FrameLayout actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.action_next_icon;
      ImageView actionNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionNextIcon == null) {
        break missingId;
      }

      id = R.id.action_next_text;
      HiveAppTextView actionNextText = ViewBindings.findChildViewById(rootView, id);
      if (actionNextText == null) {
        break missingId;
      }

      id = R.id.action_prev;
      LinearLayout actionPrev = ViewBindings.findChildViewById(rootView, id);
      if (actionPrev == null) {
        break missingId;
      }

      id = R.id.action_prev_icon;
      ImageView actionPrevIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionPrevIcon == null) {
        break missingId;
      }

      id = R.id.action_progress;
      ProgressBar actionProgress = ViewBindings.findChildViewById(rootView, id);
      if (actionProgress == null) {
        break missingId;
      }

      // From here on, the id names are camelCase and match their field names exactly.
      id = R.id.btnBackground;
      View btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root cast comes last, so a wrong root
      // type shows up only in a layout that has every child present.
      return new LayoutActionButtonBinding((ConstraintLayout) rootView, actionContent, actionNext,
          actionNextIcon, actionNextText, actionPrev, actionPrevIcon, actionProgress,
          btnBackground, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop);
    }
    // For example, with action_prev_icon missing, the block exits at that check and id keeps its
    // value. The message then ends in id/action_prev_icon even if later guidelines are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
