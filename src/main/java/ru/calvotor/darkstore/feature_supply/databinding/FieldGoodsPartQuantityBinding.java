/*
 * Binds the goods part quantity field layout. Its LinearLayout root holds an editable quantity
 * value with its unit and label, an error text, a defect reason text, a chip group with a hint
 * text, a divider, an inner content LinearLayout and a RecyclerView. inflate loads the layout and
 * passes its root to bind, which checks ten children by id in a fixed order and fills the holder
 * with them. The root is exposed both through getRoot and as partQuantityLayout. The first child
 * that is not found stops binding with a NullPointerException naming its id.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FieldGoodsPartQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView defectReason;

  /**
   * Typed as HiveAppTextView; bind casts the view found under this id to that type.
   */
  @NonNull
  public final HiveAppTextView hintChipGroup;

  @NonNull
  public final HiveAppTextView inputError;

  @NonNull
  public final View interactDivider;

  @NonNull
  public final ChipGroup itemsChipGroup;

  /**
   * A child LinearLayout found by id, separate from the root held in partQuantityLayout.
   */
  @NonNull
  public final LinearLayout partQuantityContent;

  /**
   * Same object as rootView, set by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout partQuantityLayout;

  @NonNull
  public final HiveAppTextView partQuantityUnit;

  /**
   * The only editable view in this holder.
   */
  @NonNull
  public final HiveAppEditText partQuantityValue;

  @NonNull
  public final HiveAppTextView quantityLabel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after all ten lookups have passed their null
   * checks.
   */
  private FieldGoodsPartQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView defectReason, @NonNull HiveAppTextView hintChipGroup,
      @NonNull HiveAppTextView inputError, @NonNull View interactDivider,
      @NonNull ChipGroup itemsChipGroup, @NonNull LinearLayout partQuantityContent,
      @NonNull LinearLayout partQuantityLayout, @NonNull HiveAppTextView partQuantityUnit,
      @NonNull HiveAppEditText partQuantityValue, @NonNull HiveAppTextView quantityLabel,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.defectReason = defectReason;
    this.hintChipGroup = hintChipGroup;
    this.inputError = inputError;
    this.interactDivider = interactDivider;
    this.itemsChipGroup = itemsChipGroup;
    this.partQuantityContent = partQuantityContent;
    this.partQuantityLayout = partQuantityLayout;
    this.partQuantityUnit = partQuantityUnit;
    this.partQuantityValue = partQuantityValue;
    this.quantityLabel = quantityLabel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldGoodsPartQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout parameters by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldGoodsPartQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, then attaches by hand; with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.field_goods_part_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldGoodsPartQuantityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the error path, and id still holds that lookup's
    // id.
    missingId: {
      // Checked first, so if every child were missing the message would name defect_reason.
      id = R.id.defect_reason;
      HiveAppTextView defectReason = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (defectReason == null) {
        break missingId;
      }

      id = R.id.hintChipGroup;
      HiveAppTextView hintChipGroup = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintChipGroup == null) {
        break missingId;
      }

      id = R.id.inputError;
      HiveAppTextView inputError = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.interactDivider;
      View interactDivider = ViewBindings.findChildViewById(rootView, id);
      if (interactDivider == null) {
        break missingId;
      }

      id = R.id.itemsChipGroup;
      ChipGroup itemsChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (itemsChipGroup == null) {
        break missingId;
      }

      id = R.id.partQuantityContent;
      LinearLayout partQuantityContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (partQuantityContent == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the six earlier lookups have passed.
      LinearLayout partQuantityLayout = (LinearLayout) rootView;

      id = R.id.partQuantityUnit;
      HiveAppTextView partQuantityUnit = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (partQuantityUnit == null) {
        break missingId;
      }

      id = R.id.partQuantityValue;
      HiveAppEditText partQuantityValue = (HiveAppEditText) ViewBindings.findChildViewById(rootView, id);
      if (partQuantityValue == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      HiveAppTextView quantityLabel = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      // Last check: if only the RecyclerView is missing, the nine earlier lookups succeed and the
      // message names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FieldGoodsPartQuantityBinding((LinearLayout) rootView, defectReason, hintChipGroup,
          inputError, interactDivider, itemsChipGroup, partQuantityContent, partQuantityLayout,
          partQuantityUnit, partQuantityValue, quantityLabel, recyclerView);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
