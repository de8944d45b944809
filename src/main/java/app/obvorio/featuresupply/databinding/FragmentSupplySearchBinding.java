/*
 * Gives the search screen typed, non-null references to the views of the fragment_supply_search
 * layout. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child by id in a fixed order, then either builds the holder or throws, naming the
 * first child it could not find. The constructor is private and only bind calls it, so every field
 * is filled in any binding that exists.
 */
package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.view.HiveSearchToolbarView;
import app.obvorio.featuresupply.R;
import app.obvorio.featuresupply.presentation.view.SupplyBarcodeHintView;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentSupplySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveSearchToolbarView layoutActivityToolbar;

  @NonNull
  public final SupplyBarcodeHintView layoutBarcodeHint;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the other fields, this one is not searched for: bind gets it by casting the root view
   * itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private FragmentSupplySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull HiveSearchToolbarView layoutActivityToolbar,
      @NonNull SupplyBarcodeHintView layoutBarcodeHint, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.layoutActivityToolbar = layoutActivityToolbar;
    this.layoutBarcodeHint = layoutBarcodeHint;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because with true the inflater would return parent rather than the
    // new root, and bind would then inspect the wrong view. parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_supply_search, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for the error message: if appbar and recyclerView are both absent, the block
      // stops at appbar and that is the id reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.layout_activity_toolbar;
      HiveSearchToolbarView layoutActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityToolbar == null) {
        break missingId;
      }

      id = R.id.layout_barcode_hint;
      SupplyBarcodeHintView layoutBarcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeHint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new FragmentSupplySearchBinding((RelativeLayout) rootView, appbar, coordinator,
          layoutActivityToolbar, layoutBarcodeHint, recyclerView, rootLayout);
    }
    // Reached only through a break, so id still holds the id that was not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
