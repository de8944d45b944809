/*
 * Binds one package refund line: a LinearLayout root with an included divider, a chip group and a
 * text view. inflate loads the layout and passes its root to bind. bind checks the three children
 * by id in the order divider, chip group, text, and wraps the divider in a nested DividerBinding.
 * The first missing child stops binding with a NullPointerException carrying its resource name.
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

import com.google.android.material.chip.ChipGroup;

import ru.calvotor.darkstore.core_ui.databinding.DividerBinding;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FieldPackageRefundLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view found under the attributeDivider id, not the raw view
   * itself.
   */
  @NonNull
  public final DividerBinding attributeDivider;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HiveAppTextView text;

  private FieldPackageRefundLineBinding(@NonNull LinearLayout rootView,
      @NonNull DividerBinding attributeDivider, @NonNull ChipGroup chipGroup,
      @NonNull HiveAppTextView text) {
    this.rootView = rootView;
    this.attributeDivider = attributeDivider;
    this.chipGroup = chipGroup;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldPackageRefundLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldPackageRefundLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; a true attachToParent then needs a non-null parent for
    // the manual addView.
    View root = inflater.inflate(R.layout.field_package_refund_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldPackageRefundLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attributeDivider;
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }
      // Built before the chip group and text are checked, so this nested binding is created even
      // when a later lookup fails.
      DividerBinding binding_attributeDivider = DividerBinding.bind(attributeDivider);

      id = R.id.chipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.text;
      HiveAppTextView text = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have passed.
      return new FieldPackageRefundLineBinding((LinearLayout) rootView, binding_attributeDivider,
          chipGroup, text);
    }
    // id still holds the id of the failed lookup, for example chipGroup when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
