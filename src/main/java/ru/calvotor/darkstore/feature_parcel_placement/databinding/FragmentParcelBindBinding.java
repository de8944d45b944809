/*
 * Binds the parcel-bind layout of the parcel-placement feature, a LinearLayout root with a
 * HiveParcelWizardView, a RecyclerView and a HiveToolbarView. Bindings come from inflate, which
 * always routes through bind, or from bind called on an existing tree. bind resolves the three
 * children in a fixed order and throws on the first one missing.
 */
package ru.calvotor.darkstore.feature_parcel_placement.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.view.HiveParcelWizardView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_parcel_placement.R;

/**
 * Instances exist only via bind, since the constructor is private, so each public field here is
 * non-null.
 */
public final class FragmentParcelBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveParcelWizardView parcelWizard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentParcelBindBinding(@NonNull LinearLayout rootView,
      @NonNull HiveParcelWizardView parcelWizard,
      @NonNull RecyclerView recyclerView,
      @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.parcelWizard = parcelWizard;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParcelBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParcelBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached and uses parent just for layout parameters.
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_parcel_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParcelBindBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run parcelWizard, recyclerView, toolbarHeader, with id updated first each time.
    // Example: with parcelWizard present and recyclerView absent, the message names recyclerView
    // and toolbarHeader is not checked.
    missingId: {
      id = R.id.parcelWizard;
      HiveParcelWizardView parcelWizard = ViewBindings.findChildViewById(rootView, id);
      if (parcelWizard == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast after all three views were found.
      return new FragmentParcelBindBinding((LinearLayout) rootView, parcelWizard, recyclerView, toolbarHeader);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
