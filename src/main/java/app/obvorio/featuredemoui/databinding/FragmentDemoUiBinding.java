/*
 * Binds the views of the fragment_demo_ui layout, a FrameLayout root holding action buttons,
 * mobile and password text inputs, a reusable edit field and a list. inflate() creates the tree,
 * and bind() resolves each required child by id in a fixed order, so any binding that exists holds
 * every view. The edit field is an included layout, exposed as its own FieldEdittextInputBinding
 * rather than as a raw view, so its inner views are reached through that nested binding.
 */
package app.obvorio.featuredemoui.databinding;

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

import app.obvorio.coreui.databinding.FieldEdittextInputBinding;
import app.obvorio.coreui.view.HiveActionButtonView;
import app.obvorio.coreui.view.HiveInteractButtonView;
import app.obvorio.coreui.widget.HiveAppTextInputEditText;
import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.featuredemoui.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDemoUiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiveActionButtonView actionButton;

  @NonNull
  public final HiveAppTextView btnAction;

  @NonNull
  public final FieldEdittextInputBinding editFieldLayout;

  @NonNull
  public final LinearLayout inputFields;

  @NonNull
  public final HiveInteractButtonView interactionButton;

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
      @NonNull HiveInteractButtonView interactionButton, @NonNull HiveAppTextInputEditText mobile,
      @NonNull TextInputLayout mobileInput, @NonNull HiveAppTextInputEditText password,
      @NonNull TextInputLayout passwordInput, @NonNull RecyclerView recyclerView) {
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
    // Creates a detached tree with no parent, so the caller is responsible for placing getRoot()
    // in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root instead of the parent. When
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_demo_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoUiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of the labelled block leaves id pointing at
    // the first missing view. For example, if both mobile and password are absent, mobile is the
    // one reported.
    missingId: {
      id = R.id.actionButton;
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
      // Looked up as a plain View because it is the root of an included layout, which is wrapped
      // in its own binding below.
      View editFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (editFieldLayout == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks and may throw for a view missing inside
      // the included layout, before the remaining views here are checked.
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

      // The root is cast to FrameLayout here, so a layout whose root is another view type fails
      // with ClassCastException only after all child lookups succeed.
      return new FragmentDemoUiBinding((FrameLayout) rootView, actionButton, btnAction,
          binding_editFieldLayout, inputFields, interactionButton, mobile, mobileInput, password,
          passwordInput, recyclerView);
    }
    // Turns the numeric id into its resource name so the NullPointerException names the view
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
