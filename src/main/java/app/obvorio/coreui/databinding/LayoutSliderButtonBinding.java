/*
 * Binds the slider-button layout: a ConstraintLayout root with a progress bar, a FrameLayout
 * container, four guidelines and a SlideToActView from the slidetoact library. Both inflate
 * overloads funnel into bind, which resolves seven child ids in a fixed sequence and stops at the
 * first absent view. The resolved views go in that same order to the private constructor, which
 * stores them in final public fields, so callers can rely on all of them being present.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;

import com.ncorti.slidetoact.SlideToActView;

public final class LayoutSliderButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar actionProgress;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final SlideToActView slide;

  private LayoutSliderButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar actionProgress, @NonNull FrameLayout container,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull SlideToActView slide) {
    this.rootView = rootView;
    this.actionProgress = actionProgress;
    this.container = container;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.slide = slide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSliderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSliderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching and is added only when
    // attachToParent is true. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_slider_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSliderButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the view that was not
      // found.
      id = R.id.action_progress;
      ProgressBar actionProgress = ViewBindings.findChildViewById(rootView, id);
      if (actionProgress == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The guidelines are checked in the order bottom, end, start, top. If guidelineEnd and
      // guidelineTop are both absent, the error names guidelineEnd because it is reached first.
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

      id = R.id.slide;
      // The lookup's result type is generic, so a view with this id but of another type fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      SlideToActView slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      return new LayoutSliderButtonBinding((ConstraintLayout) rootView, actionProgress, container,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, slide);
    }
    // Reached only by a break, after which id is the id of the first unresolved view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
