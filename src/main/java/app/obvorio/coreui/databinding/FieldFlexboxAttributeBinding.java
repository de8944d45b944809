/*
 * Wraps the field_flexbox_attribute layout, a FlexboxLayout root holding three HiveTextFieldView
 * children, as typed fields. Both inflate methods create the root and then call bind, and callers
 * can also pass a root they inflated themselves straight to bind. bind looks up each child once,
 * and the binding keeps those references so callers read the fields instead of searching the view
 * tree again.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.view.HiveTextFieldView;

import com.google.android.flexbox.FlexboxLayout;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldFlexboxAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it is used only to build layout params and
    // addView does the attaching. When attachToParent is true the parent must therefore be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.field_flexbox_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldFlexboxAttributeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a missing child jump straight to the exception below. Because id always holds
    // the last id tried, the message names the first absent view; for example, a missing
    // midTextAttribute reports its resource name.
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

      return new FieldFlexboxAttributeBinding((FlexboxLayout) rootView, endTextAttribute,
          midTextAttribute, startTextAttribute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
