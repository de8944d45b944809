/*
 * Maps the views of the nightly_inventory_product_list_item layout to typed final fields for a
 * list row whose root is a SwipeRevealLayout. The inflate overloads create the row from the layout
 * and pass it to bind. bind searches the root's descendants for thirteen views in field order and
 * stops at the first one that is absent, throwing with its resource name. If all thirteen are
 * found, it passes them to the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;

import ru.calvotor.darkstore.coreui.adapter.SwipeRevealLayout;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_nightly_inventory.R;

public final class NightlyInventoryProductListItemBinding implements ViewBinding {
  /**
   * The field is typed as SwipeRevealLayout, so getRoot() returns that subclass and callers need
   * no cast. bind casts the given root to it, and any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageButton editBtn;

  /**
   * A ConstraintLayout Group references other views by id, and setting its visibility applies to
   * all of its referenced views, so changing this one field shows or hides them together.
   */
  @NonNull
  public final Group groupProductFieldCountedAmount;

  @NonNull
  public final Group groupProductFieldPlannedAmount;

  /**
   * Unlike the root, this inner ConstraintLayout is found by id, so it is a descendant of the
   * SwipeRevealLayout rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutProductInfoContent;

  @NonNull
  public final HiveAppTextView productFieldAmount;

  @NonNull
  public final HiveAppTextView productFieldCountedAmount;

  @NonNull
  public final HiveAppTextView productFieldCountedAmountLabel;

  @NonNull
  public final View productFieldDivider;

  @NonNull
  public final ImageView productFieldImage;

  @NonNull
  public final HiveAppTextView productFieldLabel;

  @NonNull
  public final HiveAppTextView productFieldPlannedAmount;

  @NonNull
  public final HiveAppTextView productFieldPlannedAmountLabel;

  /**
   * Space draws nothing, yet bind still treats it as required: a layout without spaceBottom makes
   * bind throw.
   */
  @NonNull
  public final Space spaceBottom;

  private NightlyInventoryProductListItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageButton editBtn, @NonNull Group groupProductFieldCountedAmount,
      @NonNull Group groupProductFieldPlannedAmount,
      @NonNull ConstraintLayout layoutProductInfoContent,
      @NonNull HiveAppTextView productFieldAmount,
      @NonNull HiveAppTextView productFieldCountedAmount,
      @NonNull HiveAppTextView productFieldCountedAmountLabel, @NonNull View productFieldDivider,
      @NonNull ImageView productFieldImage, @NonNull HiveAppTextView productFieldLabel,
      @NonNull HiveAppTextView productFieldPlannedAmount,
      @NonNull HiveAppTextView productFieldPlannedAmountLabel, @NonNull Space spaceBottom) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.groupProductFieldCountedAmount = groupProductFieldCountedAmount;
    this.groupProductFieldPlannedAmount = groupProductFieldPlannedAmount;
    this.layoutProductInfoContent = layoutProductInfoContent;
    this.productFieldAmount = productFieldAmount;
    this.productFieldCountedAmount = productFieldCountedAmount;
    this.productFieldCountedAmountLabel = productFieldCountedAmountLabel;
    this.productFieldDivider = productFieldDivider;
    this.productFieldImage = productFieldImage;
    this.productFieldLabel = productFieldLabel;
    this.productFieldPlannedAmount = productFieldPlannedAmount;
    this.productFieldPlannedAmountLabel = productFieldPlannedAmountLabel;
    this.spaceBottom = spaceBottom;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NightlyInventoryProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NightlyInventoryProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is done explicitly
    // below. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.nightly_inventory_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NightlyInventoryProductListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup exit with break instead of nesting thirteen ifs.
    // id always holds the id of the lookup just tried, so after a break it names the missing view.
    // Example: if editBtn and groupProductFieldCountedAmount exist but
    // groupProductFieldPlannedAmount does not, the block exits at the third lookup and the message
    // contains that id's resource name.
    missingId: {
      id = R.id.editBtn;
      ImageButton editBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.groupProductFieldCountedAmount;
      // findChildViewById searches the children of the root, not the root itself, so each id here
      // must belong to a descendant.
      Group groupProductFieldCountedAmount = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupProductFieldCountedAmount == null) {
        break missingId;
      }

      id = R.id.groupProductFieldPlannedAmount;
      Group groupProductFieldPlannedAmount = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupProductFieldPlannedAmount == null) {
        break missingId;
      }

      id = R.id.layoutProductInfoContent;
      ConstraintLayout layoutProductInfoContent =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProductInfoContent == null) {
        break missingId;
      }

      id = R.id.productFieldAmount;
      HiveAppTextView productFieldAmount = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (productFieldAmount == null) {
        break missingId;
      }

      id = R.id.productFieldCountedAmount;
      HiveAppTextView productFieldCountedAmount =
          (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (productFieldCountedAmount == null) {
        break missingId;
      }

      id = R.id.productFieldCountedAmountLabel;
      HiveAppTextView productFieldCountedAmountLabel =
          (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (productFieldCountedAmountLabel == null) {
        break missingId;
      }

      id = R.id.productFieldDivider;
      View productFieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (productFieldDivider == null) {
        break missingId;
      }

      id = R.id.productFieldImage;
      ImageView productFieldImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productFieldImage == null) {
        break missingId;
      }

      id = R.id.productFieldLabel;
      HiveAppTextView productFieldLabel = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (productFieldLabel == null) {
        break missingId;
      }

      id = R.id.productFieldPlannedAmount;
      HiveAppTextView productFieldPlannedAmount =
          (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (productFieldPlannedAmount == null) {
        break missingId;
      }

      id = R.id.productFieldPlannedAmountLabel;
      HiveAppTextView productFieldPlannedAmountLabel =
          (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (productFieldPlannedAmountLabel == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      // All thirteen references are non-null at this point, which is what lets the constructor's
      // @NonNull parameters hold.
      return new NightlyInventoryProductListItemBinding((SwipeRevealLayout) rootView, editBtn,
          groupProductFieldCountedAmount, groupProductFieldPlannedAmount,
          layoutProductInfoContent, productFieldAmount, productFieldCountedAmount,
          productFieldCountedAmountLabel, productFieldDivider, productFieldImage,
          productFieldLabel, productFieldPlannedAmount, productFieldPlannedAmountLabel,
          spaceBottom);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // thrown type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
