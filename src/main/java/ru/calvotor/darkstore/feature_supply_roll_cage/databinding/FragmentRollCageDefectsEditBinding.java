/*
 * Binds the fragment_roll_cage_defects_edit layout, a ConstraintLayout with a Guideline, a product
 * wizard view and a toolbar header, to typed fields. bind checks the three children in that order
 * and throws, naming the first absent id. Otherwise it casts the root and builds the binding.
 * inflate creates the root, with layout params from an optional parent, and delegates to bind.
 */
package ru.calvotor.darkstore.feature_supply_roll_cage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ru.calvotor.darkstore.coreui.view.HiveRollCageProductWizardView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_supply_roll_cage.R;

public final class FragmentRollCageDefectsEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing, yet
   * bind still requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final HiveRollCageProductWizardView productWizard;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentRollCageDefectsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull HiveRollCageProductWizardView productWizard,
      @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.productWizard = productWizard;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRollCageDefectsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRollCageDefectsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent
    // for addView below.
    View root = inflater.inflate(R.layout.fragment_roll_cage_defects_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRollCageDefectsEditBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: with guideline2 and productWizard present but no toolbarHeader, id ends as
      // R.id.toolbarHeader and the thrown message carries its resource name.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.productWizard;
      HiveRollCageProductWizardView productWizard = ViewBindings.findChildViewById(rootView, id);
      if (productWizard == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException rather than the
      // missing-view exception.
      return new FragmentRollCageDefectsEditBinding((ConstraintLayout) rootView, guideline2,
          productWizard, toolbarHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
