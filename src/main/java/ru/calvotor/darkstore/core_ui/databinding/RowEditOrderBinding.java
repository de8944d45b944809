/*
 * Holds typed references to the views of the row_edit_order layout, whose root is a
 * SwipeRevealLayout. Either inflate method builds the view tree from that layout and passes it to
 * bind. bind looks up twenty child ids in a fixed order and wraps the three included layouts in
 * their own binding classes. Only after every lookup succeeds does it call the private
 * constructor. Because bind stops and throws at the first absent id, any instance that exists has
 * every field set. Callers read the public fields directly and use getRoot to place the row in a
 * parent.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.adapter.SwipeRevealLayout;
import ru.calvotor.darkstore.coreui.widget.HiveAppCheckBox;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class RowEditOrderBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to SwipeRevealLayout.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final HiveAppCheckBox checkbox;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HiveAppTextView description;

  @NonNull
  public final ImageButton editBtn;

  @NonNull
  public final LinearLayout editItemControl;

  /**
   * This is not a raw view. bind wraps the view found under isForSaleLabel with
   * FieldWarningLabelBinding.bind, so its inner views are reached through this object's own
   * fields.
   */
  @NonNull
  public final FieldWarningLabelBinding isForSaleLabel;

  @NonNull
  public final ImageButton markedBtn;

  @NonNull
  public final ImageView minusBtn;

  @NonNull
  public final HiveAppTextView orderLineAmount;

  /**
   * bind wraps two distinct views, found under orderLineBottomDivider and orderLineDivider, each
   * in its own DividerBinding, so the two fields never share an instance.
   */
  @NonNull
  public final DividerBinding orderLineBottomDivider;

  @NonNull
  public final DividerBinding orderLineDivider;

  @NonNull
  public final HiveAppTextView orderLineHeader;

  @NonNull
  public final ImageView orderLineImage;

  @NonNull
  public final HiveAppTextView orderLineName;

  @NonNull
  public final HiveAppTextView orderLineQuantity;

  @NonNull
  public final ImageView plusBtn;

  @NonNull
  public final ConstraintLayout productFieldLayout;

  @NonNull
  public final ImageButton removeBtn;

  @NonNull
  public final HiveAppTextView shadowDescription;

  @NonNull
  public final LinearLayout swipeBtns;

  /**
   * Private, so bind is the only way to create a binding. It stores the references without checks
   * and relies on bind having already stopped at every null lookup.
   */
  private RowEditOrderBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull HiveAppCheckBox checkbox, @NonNull ChipGroup chipGroup,
      @NonNull HiveAppTextView description, @NonNull ImageButton editBtn,
      @NonNull LinearLayout editItemControl, @NonNull FieldWarningLabelBinding isForSaleLabel,
      @NonNull ImageButton markedBtn, @NonNull ImageView minusBtn,
      @NonNull HiveAppTextView orderLineAmount, @NonNull DividerBinding orderLineBottomDivider,
      @NonNull DividerBinding orderLineDivider, @NonNull HiveAppTextView orderLineHeader,
      @NonNull ImageView orderLineImage, @NonNull HiveAppTextView orderLineName,
      @NonNull HiveAppTextView orderLineQuantity, @NonNull ImageView plusBtn,
      @NonNull ConstraintLayout productFieldLayout, @NonNull ImageButton removeBtn,
      @NonNull HiveAppTextView shadowDescription, @NonNull LinearLayout swipeBtns) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.chipGroup = chipGroup;
    this.description = description;
    this.editBtn = editBtn;
    this.editItemControl = editItemControl;
    this.isForSaleLabel = isForSaleLabel;
    this.markedBtn = markedBtn;
    this.minusBtn = minusBtn;
    this.orderLineAmount = orderLineAmount;
    this.orderLineBottomDivider = orderLineBottomDivider;
    this.orderLineDivider = orderLineDivider;
    this.orderLineHeader = orderLineHeader;
    this.orderLineImage = orderLineImage;
    this.orderLineName = orderLineName;
    this.orderLineQuantity = orderLineQuantity;
    this.plusBtn = plusBtn;
    this.productFieldLayout = productFieldLayout;
    this.removeBtn = removeBtn;
    this.shadowDescription = shadowDescription;
    this.swipeBtns = swipeBtns;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root are not resolved against
   * any container. Use the three-argument form when the row is placed in a ViewGroup.
   */
  @NonNull
  public static RowEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attachToRoot is the
    // literal false here. Attaching is done separately below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_edit_order, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static RowEditOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each search so a break leaves it naming the exact view that failed.
    // For example, if checkbox is found but chipGroup is not, id still holds R.id.chipGroup when
    // control leaves the block, and the message names chipGroup.
    missingId: {
      id = R.id.checkbox;
      HiveAppCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.description;
      HiveAppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.editBtn;
      ImageButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.editItemControl;
      LinearLayout editItemControl = ViewBindings.findChildViewById(rootView, id);
      if (editItemControl == null) {
        break missingId;
      }

      id = R.id.isForSaleLabel;
      // The included layout is first found as a plain View and wrapped by its own binding on the
      // next step. The null check must come first so that bind is called only on a view that was
      // actually found.
      View isForSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (isForSaleLabel == null) {
        break missingId;
      }
      FieldWarningLabelBinding binding_isForSaleLabel = FieldWarningLabelBinding.bind(isForSaleLabel);

      id = R.id.markedBtn;
      ImageButton markedBtn = ViewBindings.findChildViewById(rootView, id);
      if (markedBtn == null) {
        break missingId;
      }

      id = R.id.minusBtn;
      ImageView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.orderLineAmount;
      HiveAppTextView orderLineAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderLineAmount == null) {
        break missingId;
      }

      id = R.id.orderLineBottomDivider;
      View orderLineBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderLineBottomDivider == null) {
        break missingId;
      }
      // Each divider is wrapped immediately after its own null check. A DividerBinding may
      // therefore be built for one divider even when a later lookup fails and the method throws.
      DividerBinding binding_orderLineBottomDivider = DividerBinding.bind(orderLineBottomDivider);

      id = R.id.orderLineDivider;
      View orderLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderLineDivider == null) {
        break missingId;
      }
      DividerBinding binding_orderLineDivider = DividerBinding.bind(orderLineDivider);

      id = R.id.orderLineHeader;
      HiveAppTextView orderLineHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderLineHeader == null) {
        break missingId;
      }

      id = R.id.orderLineImage;
      ImageView orderLineImage = ViewBindings.findChildViewById(rootView, id);
      if (orderLineImage == null) {
        break missingId;
      }

      id = R.id.orderLineName;
      HiveAppTextView orderLineName = ViewBindings.findChildViewById(rootView, id);
      if (orderLineName == null) {
        break missingId;
      }

      id = R.id.orderLineQuantity;
      HiveAppTextView orderLineQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderLineQuantity == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.productFieldLayout;
      ConstraintLayout productFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (productFieldLayout == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      ImageButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.shadowDescription;
      HiveAppTextView shadowDescription = ViewBindings.findChildViewById(rootView, id);
      if (shadowDescription == null) {
        break missingId;
      }

      id = R.id.swipeBtns;
      LinearLayout swipeBtns = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtns == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded. The root is cast to SwipeRevealLayout
      // here, so a root of another type fails with ClassCastException, and only after all child
      // lookups have run.
      return new RowEditOrderBinding((SwipeRevealLayout) rootView, checkbox, chipGroup, description,
          editBtn, editItemControl, binding_isForSaleLabel, markedBtn, minusBtn, orderLineAmount,
          binding_orderLineBottomDivider, binding_orderLineDivider, orderLineHeader, orderLineImage,
          orderLineName, orderLineQuantity, plusBtn, productFieldLayout, removeBtn,
          shadowDescription, swipeBtns);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, so the message is readable. The failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
