/*
 * Binds the field_debug_info layout: a LinearLayout root with three HiveAppTextView children,
 * darkStoreBaseUrl, dmsMobileBaseUrl and version. inflate builds the tree and passes it to bind.
 * bind looks the children up in that order and calls the private constructor only when all three
 * are found. A missing child ends bind with a NullPointerException naming the first one absent, so
 * no partly filled binding is ever returned.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldDebugInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView darkStoreBaseUrl;

  @NonNull
  public final HiveAppTextView dmsMobileBaseUrl;

  @NonNull
  public final HiveAppTextView version;

  private FieldDebugInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView darkStoreBaseUrl, @NonNull HiveAppTextView dmsMobileBaseUrl,
      @NonNull HiveAppTextView version) {
    this.rootView = rootView;
    this.darkStoreBaseUrl = darkStoreBaseUrl;
    this.dmsMobileBaseUrl = dmsMobileBaseUrl;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent, so the root stays detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachToRoot is false. The explicit addView
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.field_debug_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldDebugInfoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // All three children share the HiveAppTextView type, so they are told apart only by id.
      id = R.id.darkStoreBaseUrl;
      HiveAppTextView darkStoreBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (darkStoreBaseUrl == null) {
        break missingId;
      }

      id = R.id.dmsMobileBaseUrl;
      HiveAppTextView dmsMobileBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (dmsMobileBaseUrl == null) {
        break missingId;
      }

      id = R.id.version;
      HiveAppTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The three text views are passed in field order.
      return new FieldDebugInfoBinding((LinearLayout) rootView, darkStoreBaseUrl, dmsMobileBaseUrl,
          version);
    }
    // Example: with darkStoreBaseUrl found and dmsMobileBaseUrl missing, id holds
    // R.id.dmsMobileBaseUrl at the break, and version is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
