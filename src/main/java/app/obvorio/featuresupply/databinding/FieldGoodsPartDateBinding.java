package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.featuresupply.R;
import app.obvorio.featuresupply.presentation.view.SupplyEditDateView;

/**
 * This class contains a direct reference to one of the layout's views. Avoid using this for
 * uninitialized views or for accessing views in a different layout. Note that this class is a
 * generated view binder; it should not be instantiated directly. Instead, use one of
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)},
 */
public final class FieldGoodsPartDateBinding implements ViewBinding {
  /**
   * rootView and fieldPartContent are the same LinearLayout. The two date views are descendants
   * found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fieldPartContent;

  @NonNull
  public final SupplyEditDateView partBeforeDateLayout;

  @NonNull
  public final SupplyEditDateView partProdDateLayout;

  private FieldGoodsPartDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fieldPartContent, @NonNull SupplyEditDateView partBeforeDateLayout,
      @NonNull SupplyEditDateView partProdDateLayout) {
    this.rootView = rootView;
    this.fieldPartContent = fieldPartContent;
    this.partBeforeDateLayout = partBeforeDateLayout;
    this.partProdDateLayout = partProdDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldGoodsPartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldGoodsPartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root passed to bind.
    // Attaching with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.field_goods_part_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldGoodsPartDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout throws
      // ClassCastException before a missing date view could be reported.
      LinearLayout fieldPartContent = (LinearLayout) rootView;

      id = R.id.partBeforeDateLayout;
      SupplyEditDateView partBeforeDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (partBeforeDateLayout == null) {
        break missingId;
      }

      // Both date views share the SupplyEditDateView type and differ only by ID, so swapping the
      // IDs in the layout would still bind without error.
      id = R.id.partProdDateLayout;
      SupplyEditDateView partProdDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (partProdDateLayout == null) {
        break missingId;
      }

      return new FieldGoodsPartDateBinding((LinearLayout) rootView, fieldPartContent,
          partBeforeDateLayout, partProdDateLayout);
    }
    // Reports the first view found missing, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
