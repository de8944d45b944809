/*
 * Binds the product search screen: a FrameLayout root holding an action button, a message text
 * view, a RecyclerView and a search toolbar. bind resolves the four children in a fixed order and
 * stops at the first one absent, throwing with its resource name. Only when all four are found
 * does it cast the root and build the binding. Both inflate overloads create the tree and end in
 * bind, so all three entry points run the same checks.
 */
package ru.calvotor.darkstore.feature_products.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveSearchToolbarView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_products.R;

public final class FragmentProductsSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final HiveAppTextView messageTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiveSearchToolbarView searchToolbar;

  private FragmentProductsSearchBinding(@NonNull FrameLayout rootView,
      @NonNull HiveActionButtonView bottomButton, @NonNull HiveAppTextView messageTextView,
      @NonNull RecyclerView recyclerView, @NonNull HiveSearchToolbarView searchToolbar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.messageTextView = messageTextView;
    this.recyclerView = recyclerView;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root, not the parent, is returned and bound. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_products_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The order of checks decides which ID is reported. If both messageTextView and
      // searchToolbar are missing, id holds R.id.messageTextView when the block breaks, so only
      // messageTextView is named.
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      HiveAppTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      HiveSearchToolbarView searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after all four
      // children were found.
      return new FragmentProductsSearchBinding((FrameLayout) rootView, bottomButton, messageTextView,
          recyclerView, searchToolbar);
    }
    // This is reached only through a break, so id always holds an ID that was just looked up and
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
