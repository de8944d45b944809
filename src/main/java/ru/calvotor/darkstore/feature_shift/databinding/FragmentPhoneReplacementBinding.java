/*
 * Binds the phone replacement layout to typed references for its views, so callers need no lookups
 * of their own. Callers either inflate the layout resource, which passes its root to bind, or call
 * bind on a root they already have. bind looks up each required child by id, casts it to its
 * widget type, and builds the holder only when every child is present. Otherwise it throws a
 * NullPointerException naming the first absent id in lookup order. The coordinator field and
 * getRoot both return the root object itself.
 */
package ru.calvotor.darkstore.feature_shift.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarHeaderView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextInputEditText;
import ru.calvotor.darkstore.feature_shift.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a holder
 * exists only after all its views were found.
 */
public final class FragmentPhoneReplacementBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final HiveToolbarHeaderView appbarHeader;

  public final HiveActionButtonView bottomButton;

  public final RelativeLayout content;

  public final CoordinatorLayout coordinator;

  public final HiveAppTextInputEditText mobile;

  public final TextInputLayout mobileInput;

  public final NestedScrollView scrollView;

  public final HiveToolbarView toolbarHeader;

  private FragmentPhoneReplacementBinding(CoordinatorLayout rootView,
      AppBarLayout appbar, HiveToolbarHeaderView appbarHeader,
      HiveActionButtonView bottomButton, RelativeLayout content,
      CoordinatorLayout coordinator, HiveAppTextInputEditText mobile,
      TextInputLayout mobileInput, NestedScrollView scrollView,
      HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarHeader = appbarHeader;
    this.bottomButton = bottomButton;
    this.content = content;
    this.coordinator = coordinator;
    this.mobile = mobile;
    this.mobileInput = mobileInput;
    this.scrollView = scrollView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentPhoneReplacementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to supply layout parameters, with attaching
   * disabled. Attaching is done afterwards by addView when attachToParent is true, which then
   * needs a non-null parent.
   */
  public static FragmentPhoneReplacementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, or the casts throw ClassCastException. A view of the
   * wrong type under one of these ids fails the same way.
   */
  public static FragmentPhoneReplacementBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      // Each id is stored before its lookup, so a break leaves it naming the view that was not
      // found. For example, with both mobile and scrollView absent, the message names mobile
      // because it is checked first.
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appbarHeader;
      HiveToolbarHeaderView appbarHeader = (HiveToolbarHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = (HiveActionButtonView) ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is taken by cast, since findChildViewById searches only among the root's
      // descendants and would not return the root itself.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.mobile;
      HiveAppTextInputEditText mobile = (HiveAppTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      TextInputLayout mobileInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = (HiveToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      return new FragmentPhoneReplacementBinding((CoordinatorLayout) rootView, appbar, appbarHeader,
          bottomButton, content, coordinator, mobile, mobileInput, scrollView, toolbarHeader);
    }
    // getResourceName expands the integer into its package:type/entry name, so the message ends in
    // something like id/mobile_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
