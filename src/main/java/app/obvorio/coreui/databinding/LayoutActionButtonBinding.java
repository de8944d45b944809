/*
 * Binds layout_action_button, a ConstraintLayout root with twelve required children. They are a
 * content row, next and previous containers with their icons, next-label text, a progress bar, a
 * background view and four guidelines. The inflate overloads create the tree and pass it to bind.
 * bind looks up each child in a fixed order and returns a binding only when all twelve are
 * present. The first absent id stops the lookup and is reported by resource name in a
 * NullPointerException, so later ids are never checked.
 */
package app.obvorio.coreui.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class LayoutActionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionContent;

  /**
   * The two action containers differ in type: actionNext is a FrameLayout while actionPrev is a
   * LinearLayout.
   */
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

  @NonNull
  public final View btnBackground;

  /**
   * Guidelines are exposed as fields like any view, so callers can reach them through the
   * Guideline API at run time.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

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
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; addView below attaches it only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The action views use snake_case ids while the background and guidelines use camelCase;
      // each id must match the layout exactly or binding fails.
      id = R.id.action_content;
      LinearLayout actionContent = ViewBindings.findChildViewById(rootView, id);
      if (actionContent == null) {
        break missingId;
      }

      id = R.id.action_next;
      // A null from findChildViewById means no view below the root has this id, and the break
      // skips every remaining lookup.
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
      // The progress bar must be present in the tree; visibility does not matter to the lookup,
      // only presence.
      ProgressBar actionProgress = ViewBindings.findChildViewById(rootView, id);
      if (actionProgress == null) {
        break missingId;
      }

      id = R.id.btnBackground;
      View btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      // The guidelines are required like any other child, so a layout without all four fails here
      // or in the next three lookups.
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

      // Reached only after all twelve lookups pass; the cast requires a ConstraintLayout root.
      return new LayoutActionButtonBinding((ConstraintLayout) rootView, actionContent, actionNext,
          actionNextIcon, actionNextText, actionPrev, actionPrevIcon, actionProgress, btnBackground,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop);
    }
    // For example, if guidelineEnd is absent, the first nine lookups pass, id holds guidelineEnd,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
