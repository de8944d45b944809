/*
 * Binds the quantity-editor screen layout to typed fields: ten child views plus a
 * CoordinatorLayout root. The inflate overloads create the view tree and delegate to bind. bind
 * finds each child by id in field order and stops at the first absent one, reporting it by
 * resource name; otherwise it builds the holder through the private constructor. A caller may also
 * inflate the layout some other way and pass its root straight to bind.
 */
package ru.calvotor.darkstore.feature_nightly_inventory.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveEllipsizedTextView;
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;
import ru.calvotor.darkstore.feature_nightly_inventory.R;

public final class ActivityNightlyInventoryQuantityEditorBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrierProductInfoBottom;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final WindowInsetsFrameLayout fullscreenFrame;

  @NonNull
  public final ImageView productImage;

  /**
   * Typed as plain View, so bind takes it without any cast and any view class under this id is
   * accepted.
   */
  @NonNull
  public final View productInfoArea;

  @NonNull
  public final HiveEllipsizedTextView productName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This Space comes from the androidx legacy package, so the view under this id must be that
   * class for the cast in bind to pass.
   */
  @NonNull
  public final Space spaceHeaderProductInfo;

  /**
   * Private: bind is the only path in, and it passes a non-null value for each parameter.
   */
  private ActivityNightlyInventoryQuantityEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierProductInfoBottom, @NonNull HiveActionButtonView bottomButton,
      @NonNull ImageButton btnBack, @NonNull ConstraintLayout content,
      @NonNull WindowInsetsFrameLayout fullscreenFrame, @NonNull ImageView productImage,
      @NonNull View productInfoArea, @NonNull HiveEllipsizedTextView productName,
      @NonNull RecyclerView recyclerView, @NonNull Space spaceHeaderProductInfo) {
    this.rootView = rootView;
    this.barrierProductInfoBottom = barrierProductInfoBottom;
    this.bottomButton = bottomButton;
    this.btnBack = btnBack;
    this.content = content;
    this.fullscreenFrame = fullscreenFrame;
    this.productImage = productImage;
    this.productInfoArea = productInfoArea;
    this.productName = productName;
    this.recyclerView = recyclerView;
    this.spaceHeaderProductInfo = spaceHeaderProductInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightlyInventoryQuantityEditorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for the case with no container: null parent, never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightlyInventoryQuantityEditorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params suited to that container,
    // while false defers attaching to the explicit addView; attachToParent true with a null parent
    // throws NullPointerException on that call.
    View root = inflater.inflate(R.layout.activity_nightly_inventory_quantity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightlyInventoryQuantityEditorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Labeled block used as a single exit for failures: every lookup assigns id first, so breaking
    // out leaves id on the view that was not found. If both btnBack and productName are absent,
    // btnBack is reported because it is checked earlier.
    missingId: {
      id = R.id.barrierProductInfoBottom;
      Barrier barrierProductInfoBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierProductInfoBottom == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = (HiveActionButtonView) ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The id is spelled fullscreen_frame in the resources while the field is fullscreenFrame;
      // look for the underscored name when editing the layout.
      id = R.id.fullscreen_frame;
      WindowInsetsFrameLayout fullscreenFrame = (WindowInsetsFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenFrame == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productInfoArea;
      // No cast, matching the View field, so only a missing view can stop binding at this step.
      View productInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (productInfoArea == null) {
        break missingId;
      }

      id = R.id.productName;
      HiveEllipsizedTextView productName = (HiveEllipsizedTextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spaceHeaderProductInfo;
      Space spaceHeaderProductInfo = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceHeaderProductInfo == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a CoordinatorLayout fails with
      // ClassCastException after every child has been found.
      return new ActivityNightlyInventoryQuantityEditorBinding((CoordinatorLayout) rootView,
          barrierProductInfoBottom, bottomButton, btnBack, content, fullscreenFrame, productImage,
          productInfoArea, productName, recyclerView, spaceHeaderProductInfo);
    }
    // Reached only through a break; getResourceName turns the int into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
