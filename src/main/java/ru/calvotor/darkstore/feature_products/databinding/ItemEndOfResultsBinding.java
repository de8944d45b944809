/*
 * Binds the end-of-results item, a LinearLayout root holding one HiveAppTextView exposed as
 * endOfResultsMessage. inflate creates the tree and passes it to bind. bind looks up that single
 * child, casts the root, and throws with the child's resource name if it is absent.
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

public final class ItemEndOfResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the one child the binding exposes; the root is reached through getRoot().
   */
  @NonNull
  public final HiveAppTextView endOfResultsMessage;

  private ItemEndOfResultsBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView endOfResultsMessage) {
    this.rootView = rootView;
    this.endOfResultsMessage = endOfResultsMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEndOfResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEndOfResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root for bind instead of the parent. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_end_of_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEndOfResultsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // A missing child sends control to the throw below with id set to R.id.endOfResultsMessage.
      id = R.id.endOfResultsMessage;
      HiveAppTextView endOfResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (endOfResultsMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemEndOfResultsBinding((LinearLayout) rootView, endOfResultsMessage);
    }
    // The int ID becomes a name of the form package:id/endOfResultsMessage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
