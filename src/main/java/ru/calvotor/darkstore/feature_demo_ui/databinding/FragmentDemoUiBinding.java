/*
 * Binds the fragment_demo_ui layout to typed fields. The layout has a FrameLayout root with
 * buttons, a text view, mobile and password text inputs, an included edit-field layout and a
 * RecyclerView. inflate builds the tree and calls bind. bind checks ten ids in declaration order
 * and stops at the first absent one, throwing a NullPointerException with that view's resource
 * name. The included layout is exposed as its own binding object rather than as a raw view. All
 * fields are final and set once in the private constructor, so an instance exists only when every
 * view was found.
 */
package ru.calvotor.darkstore.feature_demo_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.calvotor.darkstore.core_ui.databinding.FieldEdittextInputBinding;
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextInputEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_demo_ui.R;

public final class FragmentDemoUiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiveActionButtonView actionButton;

  @NonNull
  public final HiveAppTextView btnAction;

  /**
   * Binding of the included layout found at R.id.editFieldLayout; callers reach that layout's
   * inner views through this object.
   */
  @NonNull
  public final FieldEdittextInputBinding editFieldLayout;

  @NonNull
  public final LinearLayout inputFields;

  @NonNull
  public final HiveInteractButtonView interactionButton;

  /**
   * The edit text and its TextInputLayout wrapper are bound separately under the ids mobile and
   * mobile_input; password and password_input follow the same pattern.
   */
  @NonNull
  public final HiveAppTextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileInput;

  @NonNull
  public final HiveAppTextInputEditText password;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDemoUiBinding(@NonNull FrameLayout rootView,
      @NonNull HiveActionButtonView actionButton, @NonNull HiveAppTextView btnAction,
      @NonNull FieldEdittextInputBinding editFieldLayout, @NonNull LinearLayout inputFields,
      @NonNull HiveInteractButtonView interactionButton,
      @NonNull HiveAppTextInputEditText mobile, @NonNull TextInputLayout mobileInput,
      @NonNull HiveAppTextInputEditText password, @NonNull TextInputLayout passwordInput,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.btnAction = btnAction;
    this.editFieldLayout = editFieldLayout;
    this.inputFields = inputFields;
    this.interactionButton = interactionButton;
    this.mobile = mobile;
    this.mobileInput = mobileInput;
    this.password = password;
    this.passwordInput = passwordInput;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemoUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_demo_ui, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoUiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches beneath rootView, so the root itself can never satisfy one of
      // these ids.
      HiveActionButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.btnAction;
      HiveAppTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.editFieldLayout;
      // This is typed as a plain View because only the included layout's bind needs it; the null
      // check comes first so that a missing include is reported under editFieldLayout's name.
      View editFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (editFieldLayout == null) {
        break missingId;
      }
      // The found view is converted into the nested binding before the remaining lookups, and the
      // constructor stores this object rather than the view.
      FieldEdittextInputBinding binding_editFieldLayout = FieldEdittextInputBinding.bind(editFieldLayout);

      id = R.id.inputFields;
      LinearLayout inputFields = ViewBindings.findChildViewById(rootView, id);
      if (inputFields == null) {
        break missingId;
      }

      id = R.id.interactionButton;
      HiveInteractButtonView interactionButton = ViewBindings.findChildViewById(rootView, id);
      if (interactionButton == null) {
        break missingId;
      }

      id = R.id.mobile;
      HiveAppTextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      TextInputLayout mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.password;
      HiveAppTextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up: a root that is not a FrameLayout throws
      // ClassCastException even after all ten lookups succeed.
      return new FragmentDemoUiBinding((FrameLayout) rootView, actionButton, btnAction,
          binding_editFieldLayout, inputFields, interactionButton, mobile, mobileInput, password,
          passwordInput, recyclerView);
    }
    // Example: with actionButton present and btnAction absent, id holds R.id.btnAction, so the
    // message names btnAction and the later eight ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
