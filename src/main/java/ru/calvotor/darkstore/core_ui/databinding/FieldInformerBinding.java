/*
 * Gives typed access to the field_informer layout: a FrameLayout root containing a container
 * frame, main and details ConstraintLayout sections, icon, arrow and close images, and two
 * HiveAppTextView texts. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves all eight children by ID before constructing the binding and throws on the first
 * one missing.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

/**
 * A viewBinding class to work with the field informer.
 *
 * @property container The container of the informer.
 * @property informerMain The main section of the informer.
 * @property fieldIcon The view containing the informer icon.
 * @property fieldText The text that is displayed within the informer.
 * @property fieldArrow The view containing the arrow.
 * @property fieldClose The view containing the close button.
 * @property informerDetails The details section of the informer.
 * @property fieldDetailsText The text of the details section.
 */
public final class FieldInformerBinding implements ViewBinding {
  /**
   * Distinct from container: rootView is the layout's top FrameLayout, while container is a child
   * found by its own ID.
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
    // Null parent and no attaching, so the root's own layout_ attributes are not applied as layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldInformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, letting the parent only supply layout parameters. addView then attaches
    // when asked, so a non-null parent is needed in that case.
    View root = inflater.inflate(R.layout.field_informer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldInformerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order container, fieldArrow, fieldClose, fieldDetailsText, fieldIcon,
    // fieldText, informerDetails, informerMain. The first null breaks out with id set to that
    // view's ID.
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

      // Arguments follow the constructor's parameter order, not the lookup order. Swapping two
      // same-typed views such as fieldArrow and fieldClose would still compile but bind the wrong
      // views.
      return new FieldInformerBinding((FrameLayout) rootView, container, fieldArrow, fieldClose,
          fieldDetailsText, fieldIcon, fieldText, informerDetails, informerMain);
    }
    // With fieldClose absent, container and fieldArrow are found, the break leaves id at
    // R.id.fieldClose, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
