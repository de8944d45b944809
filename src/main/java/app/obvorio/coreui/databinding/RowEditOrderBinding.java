/*
 * Binds the row_edit_order layout, whose root is a SwipeRevealLayout, exposing its checkbox, chip
 * group, text fields, image buttons, quantity controls and two divider sub-layouts as final
 * fields. inflate creates the tree and passes it to bind. bind looks up each child in a fixed
 * order, wraps the two divider views in their own DividerBinding, and either builds the binding
 * with every reference or throws on the first id it cannot find. Callers reach the row root
 * through getRoot and the children through the public fields.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.adapter.SwipeRevealLayout;
import app.obvorio.coreui.widget.HiveAppCheckBox;
import app.obvorio.coreui.widget.HiveAppTextView;

import com.google.android.material.chip.ChipGroup;

public final class RowEditOrderBinding implements ViewBinding {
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

  @NonNull
  public final ImageView minusBtn;

  @NonNull
  public final HiveAppTextView orderLineAmount;

  /**
   * Holds a nested DividerBinding rather than a raw View, since bind wraps the view found under
   * R.id.orderLineBottomDivider; the same holds for orderLineDivider.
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
  public final LinearLayout swipeBtns;

  /**
   * Private, so instances come only from bind, and each field is non-null once constructed.
   */
  private RowEditOrderBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull HiveAppCheckBox checkbox, @NonNull ChipGroup chipGroup,
      @NonNull HiveAppTextView description, @NonNull ImageButton editBtn,
      @NonNull LinearLayout editItemControl, @NonNull ImageView minusBtn,
      @NonNull HiveAppTextView orderLineAmount, @NonNull DividerBinding orderLineBottomDivider,
      @NonNull DividerBinding orderLineDivider, @NonNull HiveAppTextView orderLineHeader,
      @NonNull ImageView orderLineImage, @NonNull HiveAppTextView orderLineName,
      @NonNull HiveAppTextView orderLineQuantity, @NonNull ImageView plusBtn,
      @NonNull ConstraintLayout productFieldLayout, @NonNull ImageButton removeBtn,
      @NonNull LinearLayout swipeBtns) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.chipGroup = chipGroup;
    this.description = description;
    this.editBtn = editBtn;
    this.editItemControl = editItemControl;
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
    this.swipeBtns = swipeBtns;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    // Returns the SwipeRevealLayout itself, so callers get the swipe container rather than a plain
    // View.
    return rootView;
  }

  @NonNull
  public static RowEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the row root; it is added to
    // parent by hand afterwards, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_edit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEditOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so when a break leaves this block id names the view that was
    // missing; lookups after the first missing one are never made.
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches rootView's children and returns null when no match exists; its
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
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
      // The divider view is wrapped in a DividerBinding as soon as it is found, before the next
      // lookup, so the constructor receives the binding rather than the raw view.
      DividerBinding binding_orderLineBottomDivider = DividerBinding.bind(orderLineBottomDivider);

      id = R.id.orderLineDivider;
      View orderLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderLineDivider == null) {
        break missingId;
      }
      // Same wrapping for the second divider; the two dividers become separate DividerBinding
      // instances over different views.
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

      id = R.id.swipeBtns;
      LinearLayout swipeBtns = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtns == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast requires the inflated root to be
      // a SwipeRevealLayout.
      return new RowEditOrderBinding((SwipeRevealLayout) rootView, checkbox, chipGroup, description,
          editBtn, editItemControl, minusBtn, orderLineAmount, binding_orderLineBottomDivider,
          binding_orderLineDivider, orderLineHeader, orderLineImage, orderLineName,
          orderLineQuantity, plusBtn, productFieldLayout, removeBtn, swipeBtns);
    }
    // Example: if checkbox through orderLineHeader are all found but orderLineImage is absent, id
    // is R.id.orderLineImage here and the message ends with that id's resource name;
    // getResourceName turns the int id back into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
