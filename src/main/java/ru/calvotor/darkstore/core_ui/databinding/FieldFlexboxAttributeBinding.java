/*
 * Gives typed access to the field_flexbox_attribute layout: a FlexboxLayout root holding three
 * HiveTextFieldView children for the start, middle and end attributes. Both inflate overloads
 * inflate the layout and pass the root to bind, which resolves every child by ID or throws.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.view.HiveTextFieldView;

/**
 * Represents the binding for the flexbox attribute field layout.
 *
 * @property startTextAttribute The start text attribute.
 * @property midTextAttribute The mid text attribute.
 * @property endTextAttribute The end text attribute.
 */
public final class FieldFlexboxAttributeBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final HiveTextFieldView endTextAttribute;

  @NonNull
  public final HiveTextFieldView midTextAttribute;

  @NonNull
  public final HiveTextFieldView startTextAttribute;

  private FieldFlexboxAttributeBinding(@NonNull FlexboxLayout rootView,
      @NonNull HiveTextFieldView endTextAttribute, @NonNull HiveTextFieldView midTextAttribute,
      @NonNull HiveTextFieldView startTextAttribute) {
    this.rootView = rootView;
    this.endTextAttribute = endTextAttribute;
    this.midTextAttribute = midTextAttribute;
    this.startTextAttribute = startTextAttribute;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldFlexboxAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldFlexboxAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it only when asked, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.field_flexbox_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldFlexboxAttributeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order end, mid, start. The first one that returns null leaves the block
    // with id still set to that view's ID for the message below.
    missingId: {
      id = R.id.endTextAttribute;
      HiveTextFieldView endTextAttribute = ViewBindings.findChildViewById(rootView, id);
      if (endTextAttribute == null) {
        break missingId;
      }

      id = R.id.midTextAttribute;
      HiveTextFieldView midTextAttribute = ViewBindings.findChildViewById(rootView, id);
      if (midTextAttribute == null) {
        break missingId;
      }

      id = R.id.startTextAttribute;
      HiveTextFieldView startTextAttribute = ViewBindings.findChildViewById(rootView, id);
      if (startTextAttribute == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FlexboxLayout; a view of another type passed to
      // bind fails here with ClassCastException.
      return new FieldFlexboxAttributeBinding((FlexboxLayout) rootView, endTextAttribute,
          midTextAttribute, startTextAttribute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
