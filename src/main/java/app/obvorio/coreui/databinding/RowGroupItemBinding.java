/*
 * Binds the row_group_item layout, a ConstraintLayout row with a chip group, three
 * HiveAppTextViews, two images, two plain views and a Space. bind looks the children up one by one
 * and throws on the first missing id. The content field is not looked up but is the root view
 * itself, so getRoot and content return the same object.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

import com.google.android.material.chip.ChipGroup;

public final class RowGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final HiveAppTextView date;

  @NonNull
  public final HiveAppTextView deliveryDestination;

  @NonNull
  public final HiveAppTextView deliveryDetails;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final View itemMask;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView state;

  /**
   * Private, so only bind creates instances; content and rootView receive the same cast root.
   */
  private RowGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull ConstraintLayout content, @NonNull HiveAppTextView date,
      @NonNull HiveAppTextView deliveryDestination, @NonNull HiveAppTextView deliveryDetails,
      @NonNull ImageView icon, @NonNull View itemDivider, @NonNull View itemMask,
      @NonNull Space space, @NonNull ImageView state) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.content = content;
    this.date = date;
    this.deliveryDestination = deliveryDestination;
    this.deliveryDetails = deliveryDetails;
    this.icon = icon;
    this.itemDivider = itemDivider;
    this.itemMask = itemMask;
    this.space = space;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the row root is returned; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view;
    // nothing after the first missing id is searched.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // No lookup or null check here, so this step can never trigger the missing-id error; a root
      // that is not a ConstraintLayout throws ClassCastException at this cast before date is
      // searched.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.date;
      HiveAppTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The field deliveryDestination is read from the resource id delivery_destination; likewise
      // deliveryDetails uses delivery_details.
      id = R.id.delivery_destination;
      HiveAppTextView deliveryDestination = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDestination == null) {
        break missingId;
      }

      id = R.id.delivery_details;
      HiveAppTextView deliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetails == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.itemMask;
      View itemMask = ViewBindings.findChildViewById(rootView, id);
      if (itemMask == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only when all nine child lookups succeed.
      return new RowGroupItemBinding((ConstraintLayout) rootView, chipGroup, content, date,
          deliveryDestination, deliveryDetails, icon, itemDivider, itemMask, space, state);
    }
    // Example: with state missing, id still holds R.id.state and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
