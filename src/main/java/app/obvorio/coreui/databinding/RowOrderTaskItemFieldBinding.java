/*
 * Wraps the row_order_task_item_field layout so callers reach its header, subheader, description,
 * icon, content and divider views through typed fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and then hand its root to bind. bind finds each required
 * child by id and throws a NullPointerException naming the first one that is absent; otherwise it
 * passes them all to the private constructor. The divider child is wrapped again by
 * DividerBinding, so this binding holds a nested binding there rather than a raw view.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class RowOrderTaskItemFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final RelativeLayout fieldContent;

  @NonNull
  public final HiveAppTextView fieldDescription;

  @NonNull
  public final HiveAppTextView fieldHeader;

  @NonNull
  public final RelativeLayout fieldHeaderLayout;

  @NonNull
  public final ImageView fieldIcon;

  @NonNull
  public final HiveAppTextView fieldSubheader;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private RowOrderTaskItemFieldBinding(@NonNull LinearLayout rootView, @NonNull DividerBinding divider,
      @NonNull RelativeLayout fieldContent, @NonNull HiveAppTextView fieldDescription,
      @NonNull HiveAppTextView fieldHeader, @NonNull RelativeLayout fieldHeaderLayout,
      @NonNull ImageView fieldIcon, @NonNull HiveAppTextView fieldSubheader) {
    this.rootView = rootView;
    this.divider = divider;
    this.fieldContent = fieldContent;
    this.fieldDescription = fieldDescription;
    this.fieldHeader = fieldHeader;
    this.fieldHeaderLayout = fieldHeaderLayout;
    this.fieldIcon = fieldIcon;
    this.fieldSubheader = fieldSubheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderTaskItemFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderTaskItemFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attaching is asked for, it happens on the
    // next line through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_order_task_item_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderTaskItemFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves id naming the child that was not
      // found; for example, if fieldHeader is absent the block exits with id equal to
      // R.id.fieldHeader, and fieldHeaderLayout, fieldIcon and fieldSubheader are never searched.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs only after the divider view is known to exist, and before any other child is looked
      // up.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.fieldContent;
      RelativeLayout fieldContent = ViewBindings.findChildViewById(rootView, id);
      if (fieldContent == null) {
        break missingId;
      }

      id = R.id.fieldDescription;
      HiveAppTextView fieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (fieldDescription == null) {
        break missingId;
      }

      id = R.id.fieldHeader;
      HiveAppTextView fieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (fieldHeader == null) {
        break missingId;
      }

      id = R.id.fieldHeaderLayout;
      RelativeLayout fieldHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldHeaderLayout == null) {
        break missingId;
      }

      id = R.id.fieldIcon;
      ImageView fieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldIcon == null) {
        break missingId;
      }

      id = R.id.fieldSubheader;
      HiveAppTextView fieldSubheader = ViewBindings.findChildViewById(rootView, id);
      if (fieldSubheader == null) {
        break missingId;
      }

      return new RowOrderTaskItemFieldBinding((LinearLayout) rootView, binding_divider,
          fieldContent, fieldDescription, fieldHeader, fieldHeaderLayout, fieldIcon,
          fieldSubheader);
    }
    // Reached only through a break; turns the numeric id into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
