/*
 * Holds typed references to the fragment_supply_goods_record layout: an app bar, a bottom action
 * button, an image, a RecyclerView and a toolbar under a CoordinatorLayout root. Each inflate
 * overload inflates the layout and passes its root to bind. bind looks up the five children by id
 * in declaration order, taking the root itself as the coordinator, and constructs the holder only
 * when every lookup succeeds. The first miss raises a NullPointerException naming that id.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_supply.R;

public final class FragmentSupplyGoodsRecordBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final HiveActionButtonView bottomButton;

  /**
   * Same instance as rootView; set from the root in bind rather than found as a child.
   */
  public final CoordinatorLayout coordinator;

  public final ImageView goodsImageView;

  public final RecyclerView recyclerView;

  public final HiveToolbarView toolbarHeader;

  private FragmentSupplyGoodsRecordBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appbar, @NonNull final HiveActionButtonView bottomButton,
      @NonNull final CoordinatorLayout coordinator, @NonNull final ImageView goodsImageView,
      @NonNull final RecyclerView recyclerView, @NonNull final HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomButton = bottomButton;
    this.coordinator = coordinator;
    this.goodsImageView = goodsImageView;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyGoodsRecordBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyGoodsRecordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of parent, which is what
    // bind must receive.
    final View root = inflater.inflate(R.layout.fragment_supply_goods_record, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("ResourceType")
  public static FragmentSupplyGoodsRecordBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several views are missing: the earliest
      // in this sequence wins.
      id = R.id.appbar;
      final AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      final HiveActionButtonView bottomButton = (HiveActionButtonView) ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      // Cast of the root, done between the button and image lookups; it throws ClassCastException
      // if the root is not a CoordinatorLayout.
      final CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.goodsImageView;
      final ImageView goodsImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goodsImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      final HiveToolbarView toolbarHeader = (HiveToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      return new FragmentSupplyGoodsRecordBinding((CoordinatorLayout) rootView, appbar, bottomButton, coordinator, goodsImageView, recyclerView, toolbarHeader);
    }
    // id names the view whose lookup returned null, for example R.id.goodsImageView if the app bar
    // and button exist but the image does not.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
