/*
 * Binds the dialog_event layout, whose root is a ConstraintLayout, to five required children: a
 * HiveInteractButtonView, an ImageButton, an ImageView and two HiveAppTextViews. Either inflate
 * overload inflates the layout and passes its root to bind, which looks the children up in a fixed
 * order and either builds the holder or throws with the name of the first id it could not find.
 * Callers then use the final public fields and getRoot.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.view.HiveInteractButtonView;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class DialogEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveInteractButtonView attributeBtns;

  @NonNull
  public final ImageButton attributeClose;

  @NonNull
  public final HiveAppTextView attributeHeader;

  @NonNull
  public final ImageView attributeImage;

  @NonNull
  public final HiveAppTextView attributeSubHeader;

  private DialogEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveInteractButtonView attributeBtns, @NonNull ImageButton attributeClose,
      @NonNull HiveAppTextView attributeHeader, @NonNull ImageView attributeImage,
      @NonNull HiveAppTextView attributeSubHeader) {
    this.rootView = rootView;
    this.attributeBtns = attributeBtns;
    this.attributeClose = attributeClose;
    this.attributeHeader = attributeHeader;
    this.attributeImage = attributeImage;
    this.attributeSubHeader = attributeSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; addView attaches it afterwards,
    // so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // id is overwritten before every lookup, so at a break it names the view that failed; e.g.
    // with attributeImage absent, attributeBtns, attributeClose and attributeHeader were found,
    // the message uses R.id.attributeImage, and attributeSubHeader is never checked.
    missingId: {
      id = R.id.attributeBtns;
      HiveInteractButtonView attributeBtns = ViewBindings.findChildViewById(rootView, id);
      if (attributeBtns == null) {
        break missingId;
      }

      id = R.id.attributeClose;
      ImageButton attributeClose = ViewBindings.findChildViewById(rootView, id);
      if (attributeClose == null) {
        break missingId;
      }

      id = R.id.attributeHeader;
      HiveAppTextView attributeHeader = ViewBindings.findChildViewById(rootView, id);
      if (attributeHeader == null) {
        break missingId;
      }

      id = R.id.attributeImage;
      ImageView attributeImage = ViewBindings.findChildViewById(rootView, id);
      if (attributeImage == null) {
        break missingId;
      }

      id = R.id.attributeSubHeader;
      HiveAppTextView attributeSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (attributeSubHeader == null) {
        break missingId;
      }

      // Runs only after all five lookups returned non-null views; the root must be a
      // ConstraintLayout or this cast fails.
      return new DialogEventBinding((ConstraintLayout) rootView, attributeBtns, attributeClose,
          attributeHeader, attributeImage, attributeSubHeader);
    }
    // The id is resolved to its full resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
