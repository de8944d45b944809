/*
 * Gives typed access to a FrameLayout holding an image view and an edit field. inflate creates the
 * tree and passes it to bind. bind looks up editAction and then editFieldText, throwing a
 * NullPointerException that names the first missing id.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;

public final class FieldSearchInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView editAction;

  @NonNull
  public final HiveAppEditText editFieldText;

  private FieldSearchInputBinding(@NonNull FrameLayout rootView, @NonNull ImageView editAction,
      @NonNull HiveAppEditText editFieldText) {
    this.rootView = rootView;
    this.editAction = editAction;
    this.editFieldText = editFieldText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root rather than the parent. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.field_search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child whose id matches but whose class does not fit its variable throws ClassCastException.
   * A root that is not a FrameLayout fails at the final cast.
   */
  @NonNull
  public static FieldSearchInputBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.editAction;
      ImageView editAction = ViewBindings.findChildViewById(rootView, id);
      if (editAction == null) {
        break missingId;
      }

      id = R.id.editFieldText;
      HiveAppEditText editFieldText = ViewBindings.findChildViewById(rootView, id);
      if (editFieldText == null) {
        break missingId;
      }

      return new FieldSearchInputBinding((FrameLayout) rootView, editAction, editFieldText);
    }
    // For example, if only editFieldText is absent, the first lookup succeeds, id then holds
    // R.id.editFieldText, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
