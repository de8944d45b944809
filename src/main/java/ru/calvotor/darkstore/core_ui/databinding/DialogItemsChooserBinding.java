/*
 * Maps the dialog_items_chooser layout to typed fields, three of which are nested bindings for
 * included layouts: an order-editing row, a product item and a dialog header. inflate builds the
 * tree detached, adds it to the parent when asked, and calls bind. bind finds each child by ID in
 * a fixed order. For an included layout, it finds the included root as a plain View and passes it
 * to that layout's own bind.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView;

public final class DialogItemsChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a view, so the included layout's views are reached
   * through this object's fields.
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
    // Inflates with no parent, so the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemsChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_items_chooser, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemsChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseEditProductControl;
      // Found as a plain View, since only the presence of the included root is checked at this
      // level.
      View baseEditProductControl = ViewBindings.findChildViewById(rootView, id);
      if (baseEditProductControl == null) {
        break missingId;
      }
      // The nested bind runs right away, before the next outer lookup. Any failure it raises
      // therefore surfaces ahead of the outer checks that follow.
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
      // Same two-step pattern: the included root's presence is checked here, then
      // FieldProductItemBinding.bind wraps it.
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

      // The root must be a LinearLayout for this cast. The nested bindings are stored, not their
      // root views.
      return new DialogItemsChooserBinding((LinearLayout) rootView, baseEditProductControlBinding,
          baseHiveDialogContent, baseHiveDialogProductItemBinding, chooserHeaderLayoutBinding,
          chooserRecyclerView, interactionButtons);
    }
    // Reached only by a break, with id holding the first outer ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
