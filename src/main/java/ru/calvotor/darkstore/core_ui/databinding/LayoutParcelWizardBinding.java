/*
 * Holds the parcel wizard layout as a ConstraintLayout root plus the parcel's container text,
 * date, name and temperature-mode views, all as final fields. Both inflate overloads build the
 * view from the layout resource and pass it to bind. bind looks up six child views in a fixed
 * order and throws with the name of the first one absent. It uses the root itself as the product
 * container.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.view.HiveEllipsizedTextView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class LayoutParcelWizardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppTextView parcelContainerText;

  @NonNull
  public final HiveAppTextView parcelDateText;

  @NonNull
  public final HiveEllipsizedTextView parcelName;

  @NonNull
  public final ImageView parcelTempModeImage;

  @NonNull
  public final ConstraintLayout parcelTempModeLayout;

  @NonNull
  public final HiveAppTextView parcelTempModeText;

  /**
   * This is the same object as the root view; bind casts it and never searches for it.
   */
  @NonNull
  public final ConstraintLayout productContainer;

  private LayoutParcelWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppTextView parcelContainerText, @NonNull HiveAppTextView parcelDateText,
      @NonNull HiveEllipsizedTextView parcelName, @NonNull ImageView parcelTempModeImage,
      @NonNull ConstraintLayout parcelTempModeLayout, @NonNull HiveAppTextView parcelTempModeText,
      @NonNull ConstraintLayout productContainer) {
    this.rootView = rootView;
    this.parcelContainerText = parcelContainerText;
    this.parcelDateText = parcelDateText;
    this.parcelName = parcelName;
    this.parcelTempModeImage = parcelTempModeImage;
    this.parcelTempModeLayout = parcelTempModeLayout;
    this.parcelTempModeText = parcelTempModeText;
    this.productContainer = productContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParcelWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParcelWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, and attaching is done separately below.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_parcel_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParcelWizardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first missing view. For
    // example, if both text views are found but parcelName is not, id equals R.id.parcelName, and
    // the image, layout and mode text are never searched.
    missingId: {
      id = R.id.parcelContainerText;
      HiveAppTextView parcelContainerText = ViewBindings.findChildViewById(rootView, id);
      if (parcelContainerText == null) {
        break missingId;
      }

      id = R.id.parcelDateText;
      HiveAppTextView parcelDateText = ViewBindings.findChildViewById(rootView, id);
      if (parcelDateText == null) {
        break missingId;
      }

      id = R.id.parcelName;
      HiveEllipsizedTextView parcelName = ViewBindings.findChildViewById(rootView, id);
      if (parcelName == null) {
        break missingId;
      }

      id = R.id.parcelTempModeImage;
      ImageView parcelTempModeImage = ViewBindings.findChildViewById(rootView, id);
      if (parcelTempModeImage == null) {
        break missingId;
      }

      id = R.id.parcelTempModeLayout;
      ConstraintLayout parcelTempModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parcelTempModeLayout == null) {
        break missingId;
      }

      id = R.id.parcelTempModeText;
      HiveAppTextView parcelTempModeText = ViewBindings.findChildViewById(rootView, id);
      if (parcelTempModeText == null) {
        break missingId;
      }

      // The root is reused as the product container by a cast, so this step cannot break out of
      // the block. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout productContainer = (ConstraintLayout) rootView;

      return new LayoutParcelWizardBinding((ConstraintLayout) rootView, parcelContainerText,
          parcelDateText, parcelName, parcelTempModeImage, parcelTempModeLayout, parcelTempModeText,
          productContainer);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
