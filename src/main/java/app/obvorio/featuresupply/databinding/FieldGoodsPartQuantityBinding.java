/*
 * Holds typed references to the views of the field_goods_part_quantity layout, whose root is a
 * LinearLayout exposed both through getRoot() and as partQuantityLayout. Either inflate overload
 * inflates the layout detached, optionally adds it to a parent, and hands it to bind. bind tries
 * ten child ids in a fixed order and constructs the binding only when every one resolves.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.widget.HiveAppEditText;
import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.featuresupply.R;

import com.google.android.material.chip.ChipGroup;

/**
 * This class contains a direct reference to one of the layout's views. Avoid using this for
 * uninitialized views or for accessing views in a different layout. Note that this class is a
 * generated view binder; it should not be instantiated directly. Instead, use one of
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)},
 */
public final class FieldGoodsPartQuantityBinding implements ViewBinding {
  /**
   * Same object as partQuantityLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView defectReason;

  /**
   * Holds a HiveAppTextView, not a chip group; the ChipGroup is itemsChipGroup.
   */
  @NonNull
  public final HiveAppTextView hintChipGroup;

  @NonNull
  public final HiveAppTextView inputError;

  @NonNull
  public final View interactDivider;

  @NonNull
  public final ChipGroup itemsChipGroup;

  @NonNull
  public final LinearLayout partQuantityContent;

  @NonNull
  public final LinearLayout partQuantityLayout;

  @NonNull
  public final HiveAppTextView partQuantityUnit;

  @NonNull
  public final HiveAppEditText partQuantityValue;

  @NonNull
  public final HiveAppTextView quantityLabel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after each view has been found, so no field is ever null.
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
    // Passes a null parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldGoodsPartQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is the inflated root that bind
    // expects. When attaching is wanted, it happens in the next step.
    View root = inflater.inflate(R.layout.field_goods_part_quantity, parent, false);
    // parent is @Nullable, but a true attachToParent with a null parent ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldGoodsPartQuantityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block with id set to the id that failed, and the lines
    // after the block turn that id into an error message.
    missingId: {
      id = R.id.defect_reason;
      // The found view is cast to the declared type on assignment, so a view of another class with
      // this id throws ClassCastException here.
      HiveAppTextView defectReason = ViewBindings.findChildViewById(rootView, id);
      if (defectReason == null) {
        break missingId;
      }

      id = R.id.hintChipGroup;
      HiveAppTextView hintChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (hintChipGroup == null) {
        break missingId;
      }

      id = R.id.inputError;
      HiveAppTextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.interactDivider;
      View interactDivider = ViewBindings.findChildViewById(rootView, id);
      if (interactDivider == null) {
        break missingId;
      }

      id = R.id.itemsChipGroup;
      ChipGroup itemsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemsChipGroup == null) {
        break missingId;
      }

      id = R.id.partQuantityContent;
      LinearLayout partQuantityContent = ViewBindings.findChildViewById(rootView, id);
      if (partQuantityContent == null) {
        break missingId;
      }

      // The root itself is this field, so no search is done. A root that is not a LinearLayout
      // fails the cast with ClassCastException.
      LinearLayout partQuantityLayout = (LinearLayout) rootView;

      id = R.id.partQuantityUnit;
      HiveAppTextView partQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (partQuantityUnit == null) {
        break missingId;
      }

      id = R.id.partQuantityValue;
      HiveAppEditText partQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (partQuantityValue == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      HiveAppTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all ten searched views were found.
      return new FieldGoodsPartQuantityBinding((LinearLayout) rootView, defectReason, hintChipGroup,
          inputError, interactDivider, itemsChipGroup, partQuantityContent, partQuantityLayout,
          partQuantityUnit, partQuantityValue, quantityLabel, recyclerView);
    }
    // For example, if partQuantityValue is absent, the seven lookups before it succeed and the
    // message names the partQuantityValue resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
