/*
 * Wraps the fragment_role_list layout, a frame holding a header text, a close icon, a card, a
 * RecyclerView and a bottom action button, exposing each as a typed field. inflate builds the tree
 * and delegates to bind. bind looks up all five children in order, builds the binding only if
 * every one is found, and otherwise throws a NullPointerException naming the first missing id.
 */
package app.obvorio.feature_shift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.view.HiveActionButtonView;
import app.obvorio.coreui.widget.HiveAppTextView;
import app.obvorio.feature_shift.R;

public final class FragmentRoleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CardView elevationView;

  @NonNull
  public final HiveAppTextView header;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRoleListBinding(@NonNull FrameLayout rootView,
      @NonNull HiveActionButtonView bottomButton, @NonNull ImageView closeBtn,
      @NonNull CardView elevationView, @NonNull HiveAppTextView header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.closeBtn = closeBtn;
    this.elevationView = elevationView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from bottomButton to recyclerView, and id is set before each one; if closeBtn
      // and header are both absent, the message names closeBtn, because the block exits at the
      // first failure.
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.elevationView;
      CardView elevationView = ViewBindings.findChildViewById(rootView, id);
      if (elevationView == null) {
        break missingId;
      }

      id = R.id.header;
      HiveAppTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a FrameLayout
      // fails here with a ClassCastException, not with the missing-view message.
      return new FragmentRoleListBinding((FrameLayout) rootView, bottomButton, closeBtn,
          elevationView, header, recyclerView);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
