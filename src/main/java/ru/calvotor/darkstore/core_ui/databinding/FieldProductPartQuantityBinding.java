/*
 * Gives typed access to a layout whose root LinearLayout holds an edit field, two LinearLayout
 * content rows, a ChipGroup, a RecyclerView, a divider view and several HiveAppTextViews. An
 * instance comes either from inflate, which builds the view tree and hands it to bind, or from
 * bind called on an existing tree. bind resolves every child once, so the public fields are final
 * and never change afterward. If the tree lacks any expected child, bind throws a
 * NullPointerException naming the first missing id, so no field is ever left null.
 */
package ru.calvotor.darkstore.core_ui.databinding;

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

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldProductPartQuantityBinding implements ViewBinding {
  /**
   * Exposed through getRoot and is the same object as partQuantityLayout, because bind passes the
   * root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView defectReason;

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

  /**
   * Not looked up among the children. bind casts the root itself into this field, so this field
   * and getRoot() return one view.
   */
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

  @NonNull
  public final LinearLayout secondQuantityContent;

  @NonNull
  public final HiveAppTextView secondQuantityLabel;

  @NonNull
  public final HiveAppTextView secondQuantityUnit;

  @NonNull
  public final HiveAppTextView secondQuantityValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling.
   */
  private FieldProductPartQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView defectReason, @NonNull HiveAppTextView hintChipGroup,
      @NonNull HiveAppTextView inputError, @NonNull View interactDivider,
      @NonNull ChipGroup itemsChipGroup, @NonNull LinearLayout partQuantityContent,
      @NonNull LinearLayout partQuantityLayout, @NonNull HiveAppTextView partQuantityUnit,
      @NonNull HiveAppEditText partQuantityValue, @NonNull HiveAppTextView quantityLabel,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout secondQuantityContent,
      @NonNull HiveAppTextView secondQuantityLabel, @NonNull HiveAppTextView secondQuantityUnit,
      @NonNull HiveAppTextView secondQuantityValue) {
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
    this.secondQuantityContent = secondQuantityContent;
    this.secondQuantityLabel = secondQuantityLabel;
    this.secondQuantityUnit = secondQuantityUnit;
    this.secondQuantityValue = secondQuantityValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldProductPartQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout params
    // for any container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldProductPartQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for that container.
    // attachToRoot stays false and attaching is done below, because with true inflate would return
    // the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.field_product_part_quantity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order. For example, if every child except itemsChipGroup exists,
   * the first four lookups succeed, the fifth sets id to R.id.itemsChipGroup and returns null, and
   * the thrown message names that resource.
   */
  @NonNull
  public static FieldProductPartQuantityBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.defect_reason;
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

      // Cast here, before the later lookups. So if the first six children exist but the root is
      // not a LinearLayout, a ClassCastException is thrown instead of any missing-view error.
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

      id = R.id.secondQuantityContent;
      LinearLayout secondQuantityContent = ViewBindings.findChildViewById(rootView, id);
      if (secondQuantityContent == null) {
        break missingId;
      }

      id = R.id.secondQuantityLabel;
      HiveAppTextView secondQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondQuantityLabel == null) {
        break missingId;
      }

      id = R.id.secondQuantityUnit;
      HiveAppTextView secondQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (secondQuantityUnit == null) {
        break missingId;
      }

      id = R.id.secondQuantityValue;
      HiveAppTextView secondQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (secondQuantityValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new FieldProductPartQuantityBinding((LinearLayout) rootView, defectReason,
          hintChipGroup, inputError, interactDivider, itemsChipGroup, partQuantityContent,
          partQuantityLayout, partQuantityUnit, partQuantityValue, quantityLabel, recyclerView,
          secondQuantityContent, secondQuantityLabel, secondQuantityUnit, secondQuantityValue);
    }
    // getResourceName gives the id's full "package:type/entry" name, so the message shows a
    // readable id name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
