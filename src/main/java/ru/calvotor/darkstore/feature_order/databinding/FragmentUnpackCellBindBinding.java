/*
 * Binds the unpack cell-bind layout: a CoordinatorLayout root with a bottom action button, a
 * HiveParcelWizardView, a RecyclerView and a toolbar. inflate turns the layout resource into views
 * and passes the root to bind. bind looks up the four children in a fixed sequence and builds the
 * binding only when all four exist.
 */
package ru.calvotor.darkstore.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveParcelWizardView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_order.R;

/**
 * Binding for fragment_unpack_cell_bind: the parcel card, the cells list and the bind button.
 */
public final class FragmentUnpackCellBindBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  /**
   * Looked up second, after bottomButton, so its absence is reported only when bottomButton was
   * found.
   */
  @NonNull
  public final HiveParcelWizardView parcelWizard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentUnpackCellBindBinding(@NonNull CoordinatorLayout rootView, @NonNull HiveActionButtonView bottomButton, @NonNull HiveParcelWizardView parcelWizard, @NonNull RecyclerView recyclerView, @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.parcelWizard = parcelWizard;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnpackCellBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnpackCellBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent if one is given, but attachment waits for the check
    // below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_unpack_cell_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnpackCellBindBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: bottomButton, then parcelWizard, recyclerView and
    // toolbarHeader. Example: if parcelWizard and toolbarHeader are both missing, the block stops
    // at parcelWizard and the message names only that id.
    missingId: {
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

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

      // Reached only with all four views non-null; a root other than a CoordinatorLayout fails
      // this cast.
      return new FragmentUnpackCellBindBinding((CoordinatorLayout) rootView, bottomButton, parcelWizard, recyclerView, toolbarHeader);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
