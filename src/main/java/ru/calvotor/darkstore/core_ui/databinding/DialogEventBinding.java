/*
 * Maps the dialog_event layout to typed fields: a ConstraintLayout root with action buttons, a
 * close button, header and sub-header texts, and an image. inflate creates the tree detached, adds
 * it to the parent only if asked, and calls bind. bind finds the five children in a fixed order
 * and throws NullPointerException naming the first ID that is absent.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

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

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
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
    // Inflates without a parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_event, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the ID that failed. For example, if attributeHeader
    // is missing, the two earlier lookups succeed, the third one breaks, and the message names
    // attributeHeader.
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

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here.
      return new DialogEventBinding((ConstraintLayout) rootView, attributeBtns, attributeClose,
          attributeHeader, attributeImage, attributeSubHeader);
    }
    // getResourceName gives the full name of the failed ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
