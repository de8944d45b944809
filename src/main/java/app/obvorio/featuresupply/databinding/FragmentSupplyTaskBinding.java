/*
 * Binds the supply task layout to typed fields: a FrameLayout root holding an empty-list view, a
 * product search button and a RecyclerView. inflate builds fragment_supply_task and passes the
 * root to bind. bind resolves the three children by id and throws, naming the first missing one,
 * if any cannot be found, so a returned binding never holds a null field.
 */
package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.view.HiveEmptyListView;
import app.obvorio.coreui.view.HiveInteractButtonView;
import app.obvorio.featuresupply.R;

public final class FragmentSupplyTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiveEmptyListView layoutEmptyList;

  @NonNull
  public final HiveInteractButtonView productSearchButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSupplyTaskBinding(@NonNull FrameLayout rootView,
      @NonNull HiveEmptyListView layoutEmptyList,
      @NonNull HiveInteractButtonView productSearchButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutEmptyList = layoutEmptyList;
    this.productSearchButton = productSearchButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the new root, which bind needs. parent, if
    // given, only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_supply_task, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_empty_list;
      HiveEmptyListView layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.productSearchButton;
      HiveInteractButtonView productSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (productSearchButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type raises ClassCastException
      // rather than the missing-view error below.
      return new FragmentSupplyTaskBinding((FrameLayout) rootView, layoutEmptyList, productSearchButton,
          recyclerView);
    }
    // id still holds the id tried when the block was left. For example, it is
    // productSearchButton's id when the empty-list view was found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
