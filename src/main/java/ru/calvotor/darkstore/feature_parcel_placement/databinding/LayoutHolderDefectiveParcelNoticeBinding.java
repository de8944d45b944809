/*
 * Wraps the defective parcel notice layout, whose root is itself a HiveAppTextView, in a typed
 * binding. The binding keeps no child references, only that root. Both inflate overloads build the
 * view tree and end in bind, which casts the root.
 */
package ru.calvotor.darkstore.feature_parcel_placement.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_parcel_placement.R;

public final class LayoutHolderDefectiveParcelNoticeBinding implements ViewBinding {
  @NonNull
  private final HiveAppTextView rootView;

  private LayoutHolderDefectiveParcelNoticeBinding(@NonNull HiveAppTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HiveAppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderDefectiveParcelNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderDefectiveParcelNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the new root rather than the parent, while
    // parent still supplies its layout params. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_holder_defective_parcel_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderDefectiveParcelNoticeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new LayoutHolderDefectiveParcelNoticeBinding((HiveAppTextView) rootView);
  }
}
