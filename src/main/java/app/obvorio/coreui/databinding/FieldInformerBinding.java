/*
 * Binds the field_informer layout, a FrameLayout root whose descendants include a nested
 * FrameLayout, two ConstraintLayouts, three ImageViews and two HiveAppTextViews. Both inflate
 * methods create the root and pass it to bind. bind finds all eight children in alphabetical id
 * order and returns a binding only if every one exists. The fields are final and set once, so a
 * binding stays tied to the view tree it was built from, and binding another tree needs a new bind
 * call.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class FieldInformerBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot, typed as FrameLayout so callers
   * need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView fieldArrow;

  @NonNull
  public final ImageView fieldClose;

  @NonNull
  public final HiveAppTextView fieldDetailsText;

  @NonNull
  public final ImageView fieldIcon;

  @NonNull
  public final HiveAppTextView fieldText;

  @NonNull
  public final ConstraintLayout informerDetails;

  @NonNull
  public final ConstraintLayout informerMain;

  private FieldInformerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView fieldArrow, @NonNull ImageView fieldClose,
      @NonNull HiveAppTextView fieldDetailsText, @NonNull ImageView fieldIcon,
      @NonNull HiveAppTextView fieldText, @NonNull ConstraintLayout informerDetails,
      @NonNull ConstraintLayout informerMain) {
    this.rootView = rootView;
    this.container = container;
    this.fieldArrow = fieldArrow;
    this.fieldClose = fieldClose;
    this.fieldDetailsText = fieldDetailsText;
    this.fieldIcon = fieldIcon;
    this.fieldText = fieldText;
    this.informerDetails = informerDetails;
    this.informerMain = informerMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldInformerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldInformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params but leaves the attaching
    // to addView. addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.field_informer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldInformerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id on the view that was not found. For
    // example, with fieldClose absent, container and fieldArrow succeed and the exception names
    // fieldClose.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fieldArrow;
      ImageView fieldArrow = ViewBindings.findChildViewById(rootView, id);
      if (fieldArrow == null) {
        break missingId;
      }

      id = R.id.fieldClose;
      ImageView fieldClose = ViewBindings.findChildViewById(rootView, id);
      if (fieldClose == null) {
        break missingId;
      }

      id = R.id.fieldDetailsText;
      HiveAppTextView fieldDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (fieldDetailsText == null) {
        break missingId;
      }

      id = R.id.fieldIcon;
      ImageView fieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldIcon == null) {
        break missingId;
      }

      id = R.id.fieldText;
      HiveAppTextView fieldText = ViewBindings.findChildViewById(rootView, id);
      if (fieldText == null) {
        break missingId;
      }

      id = R.id.informerDetails;
      ConstraintLayout informerDetails = ViewBindings.findChildViewById(rootView, id);
      if (informerDetails == null) {
        break missingId;
      }

      id = R.id.informerMain;
      ConstraintLayout informerMain = ViewBindings.findChildViewById(rootView, id);
      if (informerMain == null) {
        break missingId;
      }

      // Execution reaches this line only when all eight lookups returned non-null. The root cast
      // requires the top view of the layout to be a FrameLayout.
      return new FieldInformerBinding((FrameLayout) rootView, container, fieldArrow, fieldClose,
          fieldDetailsText, fieldIcon, fieldText, informerDetails, informerMain);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. The
    // failure is raised as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
