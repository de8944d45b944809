/*
 * Wraps the item_no_results layout, a LinearLayout root holding one HiveAppTextView, in a typed
 * holder. Callers either inflate the layout through the inflate overloads, which end in bind, or
 * pass an inflated view straight to bind. bind looks up the text view and throws a
 * NullPointerException naming the id when it is absent.
 */
package ru.calvotor.darkstore.featureproducts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

import ru.calvotor.darkstore.featureproducts.R;

public final class ItemNoResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView searchRequestTextView;

  private ItemNoResultsBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView searchRequestTextView) {
    this.rootView = rootView;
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
    // Inflating with attachToParent false still lets parent supply layout params. It also returns
    // the inflated root rather than the parent, which is the view bind needs, and attaching
    // happens separately below. A true flag requires a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoResultsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.searchRequestTextView;
      HiveAppTextView searchRequestTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchRequestTextView == null) {
        break missingId;
      }

      return new ItemNoResultsBinding((LinearLayout) rootView, searchRequestTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
