/*
 * Binds the no-results item, a LinearLayout root holding two HiveAppTextViews, header and
 * searchRequestTextView. bind looks them up in that order and builds the binding only if both
 * exist; otherwise it throws, naming the first one absent. The inflate overloads build the tree
 * and delegate to bind.
 */
package ru.calvotor.darkstore.feature_products.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_products.R;

public final class ItemNoResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView header;

  /**
   * This is a separate text view from header, so the two can be set independently.
   */
  @NonNull
  public final HiveAppTextView searchRequestTextView;

  private ItemNoResultsBinding(@NonNull LinearLayout rootView, @NonNull HiveAppTextView header,
      @NonNull HiveAppTextView searchRequestTextView) {
    this.rootView = rootView;
    this.header = header;
    this.searchRequestTextView = searchRequestTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout is returned for binding. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoResultsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // header is checked first, so if both children are missing the exception names header.
      id = R.id.header;
      HiveAppTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // If header is found but this view is missing, id is R.id.searchRequestTextView at the
      // break, and that name is thrown.
      id = R.id.searchRequestTextView;
      HiveAppTextView searchRequestTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchRequestTextView == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a non-LinearLayout root then throws
      // ClassCastException.
      return new ItemNoResultsBinding((LinearLayout) rootView, header, searchRequestTextView);
    }
    // This converts the failing int ID into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
