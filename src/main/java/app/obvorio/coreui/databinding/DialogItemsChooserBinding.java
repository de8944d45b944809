/*
 * Binds the dialog_items_chooser layout, whose root is a LinearLayout, exposing three of its
 * children as nested binding objects and three as plain views. For each nested child, bind finds
 * the child's root view by id and hands it to that layout's own bind, storing the returned binding
 * rather than the raw view. The lookups, plain and nested alike, run in field order, and the first
 * id not found stops the walk and is reported by resource name. Both inflate overloads funnel into
 * bind, so every instance has all six fields set.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.view.HiveInteractButtonView;

public final class DialogItemsChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the row_edit_order child, whose views are reached through this object.
   */
  @NonNull
  public final RowEditOrderBinding baseEditProductControl;

  @NonNull
  public final LinearLayout baseHiveDialogContent;

  @NonNull
  public final FieldProductItemBinding baseHiveDialogProductItem;

  @NonNull
  public final LayoutHeaderDialogBinding chooserHeaderLayout;

  @NonNull
  public final RecyclerView chooserRecyclerView;

  @NonNull
  public final HiveInteractButtonView interactionButtons;

  private DialogItemsChooserBinding(@NonNull LinearLayout rootView,
      @NonNull RowEditOrderBinding baseEditProductControl,
      @NonNull LinearLayout baseHiveDialogContent,
      @NonNull FieldProductItemBinding baseHiveDialogProductItem,
      @NonNull LayoutHeaderDialogBinding chooserHeaderLayout,
      @NonNull RecyclerView chooserRecyclerView,
      @NonNull HiveInteractButtonView interactionButtons) {
    this.rootView = rootView;
    this.baseEditProductControl = baseEditProductControl;
    this.baseHiveDialogContent = baseHiveDialogContent;
    this.baseHiveDialogProductItem = baseHiveDialogProductItem;
    this.chooserHeaderLayout = chooserHeaderLayout;
    this.chooserRecyclerView = chooserRecyclerView;
    this.interactionButtons = interactionButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemsChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemsChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so bind receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.dialog_items_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemsChooserBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // id tracks the lookup in progress, so a break names the missing view; e.g. if
    // chooserRecyclerView is absent, the three nested children and baseHiveDialogContent were
    // already found and bound, and the message uses R.id.chooserRecyclerView.
    missingId: {
      id = R.id.baseEditProductControl;
      // Found as a plain View because only its id is checked here; the nested bind on the next
      // line takes over from its root.
      View baseEditProductControl = ViewBindings.findChildViewById(rootView, id);
      if (baseEditProductControl == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the later ids are
      // looked up.
      RowEditOrderBinding baseEditProductControlBinding = RowEditOrderBinding.bind(baseEditProductControl);

      id = R.id.baseHiveDialogContent;
      LinearLayout baseHiveDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (baseHiveDialogContent == null) {
        break missingId;
      }

      id = R.id.baseHiveDialogProductItem;
      View baseHiveDialogProductItem = ViewBindings.findChildViewById(rootView, id);
      if (baseHiveDialogProductItem == null) {
        break missingId;
      }
      FieldProductItemBinding baseHiveDialogProductItemBinding = FieldProductItemBinding.bind(baseHiveDialogProductItem);

      id = R.id.chooserHeaderLayout;
      View chooserHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooserHeaderLayout == null) {
        break missingId;
      }
      LayoutHeaderDialogBinding chooserHeaderLayoutBinding = LayoutHeaderDialogBinding.bind(chooserHeaderLayout);

      id = R.id.chooserRecyclerView;
      RecyclerView chooserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chooserRecyclerView == null) {
        break missingId;
      }

      id = R.id.interactionButtons;
      HiveInteractButtonView interactionButtons = ViewBindings.findChildViewById(rootView, id);
      if (interactionButtons == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded and all three nested bindings were built; the
      // root must be a LinearLayout for this cast.
      return new DialogItemsChooserBinding((LinearLayout) rootView, baseEditProductControlBinding,
          baseHiveDialogContent, baseHiveDialogProductItemBinding, chooserHeaderLayoutBinding,
          chooserRecyclerView, interactionButtons);
    }
    // The numeric id is turned into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
