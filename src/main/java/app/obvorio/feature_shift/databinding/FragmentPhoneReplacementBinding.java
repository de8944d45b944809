/*
 * Wraps the fragment_phone_replacement layout, a coordinator screen with an app bar, toolbar
 * header, scrolling content, a mobile-number text input and a bottom action button, exposing each
 * as a typed field. inflate builds the tree and delegates to bind. bind looks up every required
 * child in a fixed order and throws a NullPointerException naming the first missing id. The root
 * view doubles as the coordinator field, so those two fields always refer to the same object.
 */
package app.obvorio.feature_shift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.view.HiveActionButtonView;
import app.obvorio.coreui.view.HiveToolbarHeaderView;
import app.obvorio.coreui.view.HiveToolbarView;
import app.obvorio.coreui.widget.HiveAppTextInputEditText;
import app.obvorio.feature_shift.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPhoneReplacementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HiveToolbarHeaderView appbarHeader;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final RelativeLayout content;

  /**
   * Never looked up by id: bind assigns the root view here, so this field cannot be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveAppTextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileInput;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  /**
   * Private, so bind is the only way to create an instance, after all of its lookups have
   * succeeded.
   */
  private FragmentPhoneReplacementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull HiveToolbarHeaderView appbarHeader,
      @NonNull HiveActionButtonView bottomButton, @NonNull RelativeLayout content,
      @NonNull CoordinatorLayout coordinator, @NonNull HiveAppTextInputEditText mobile,
      @NonNull TextInputLayout mobileInput, @NonNull NestedScrollView scrollView,
      @NonNull HiveToolbarView toolbarHeader) {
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
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneReplacementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, from appbar to toolbarHeader, and id is reassigned before each
      // one; if appbar and content are both missing, the exception names appbar, because the block
      // exits at the first failure.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appbarHeader;
      HiveToolbarHeaderView appbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root itself serves as the coordinator, so no lookup happens and id keeps the content
      // id; a root that is not a CoordinatorLayout fails with a ClassCastException rather than
      // with the missing-view message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.mobile;
      HiveAppTextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      // The resource id is mobile_input while the field is mobileInput; a failure here reports the
      // resource name, not the field name.
      id = R.id.mobile_input;
      TextInputLayout mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      return new FragmentPhoneReplacementBinding((CoordinatorLayout) rootView, appbar, appbarHeader,
          bottomButton, content, coordinator, mobile, mobileInput, scrollView, toolbarHeader);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, a missing
    // scrollView leaves id equal to R.id.scrollView, and getResourceName turns it into the text of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
