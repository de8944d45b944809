/*
 * Maps the dialog_action layout to typed fields for its header, image, edit control, list, chip
 * group, footer and buttons. The inflate overloads build the view tree without attaching it, add
 * it to a parent only on request, and pass it to bind. bind looks up thirteen children by ID in a
 * fixed order and stops at the first one missing, throwing NullPointerException with that ID's
 * resource name. The fourteenth field, frameLayoutDialog, is never looked up; it is the root
 * itself.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.view.HiveEditControlView;
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class DialogActionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, and the same object that is exposed as frameLayoutDialog.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiveInteractButtonView attributeBtns;

  @NonNull
  public final ImageButton attributeClose;

  @NonNull
  public final HiveEditControlView attributeEditControl;

  @NonNull
  public final LinearLayout attributeFooter;

  @NonNull
  public final LinearLayout attributeHeader;

  @NonNull
  public final LinearLayout attributeHeaderContent;

  @NonNull
  public final FrameLayout attributeHeaderImage;

  @NonNull
  public final HiveAppTextView attributeHeaderText;

  @NonNull
  public final ImageView attributeImage;

  @NonNull
  public final HiveAppTextView attributeImageText;

  @NonNull
  public final RecyclerView attributeRecyclerView;

  @NonNull
  public final HiveAppTextView attributeSubHeaderText;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * bind assigns the root view here instead of searching for a child, so this field is identical
   * to getRoot().
   */
  @NonNull
  public final FrameLayout frameLayoutDialog;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogActionBinding(@NonNull FrameLayout rootView,
      @NonNull HiveInteractButtonView attributeBtns, @NonNull ImageButton attributeClose,
      @NonNull HiveEditControlView attributeEditControl, @NonNull LinearLayout attributeFooter,
      @NonNull LinearLayout attributeHeader, @NonNull LinearLayout attributeHeaderContent,
      @NonNull FrameLayout attributeHeaderImage, @NonNull HiveAppTextView attributeHeaderText,
      @NonNull ImageView attributeImage, @NonNull HiveAppTextView attributeImageText,
      @NonNull RecyclerView attributeRecyclerView, @NonNull HiveAppTextView attributeSubHeaderText,
      @NonNull ChipGroup chipGroup, @NonNull FrameLayout frameLayoutDialog) {
    this.rootView = rootView;
    this.attributeBtns = attributeBtns;
    this.attributeClose = attributeClose;
    this.attributeEditControl = attributeEditControl;
    this.attributeFooter = attributeFooter;
    this.attributeHeader = attributeHeader;
    this.attributeHeaderContent = attributeHeaderContent;
    this.attributeHeaderImage = attributeHeaderImage;
    this.attributeHeaderText = attributeHeaderText;
    this.attributeImage = attributeImage;
    this.attributeImageText = attributeImageText;
    this.attributeRecyclerView = attributeRecyclerView;
    this.attributeSubHeaderText = attributeSubHeaderText;
    this.chipGroup = chipGroup;
    this.frameLayoutDialog = frameLayoutDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, not by the inflater. When it is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself.
      id = R.id.attributeBtns;
      HiveInteractButtonView attributeBtns = ViewBindings.findChildViewById(rootView, id);
      if (attributeBtns == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and if several views are missing only the first is
      // reported. For example, with attributeClose and chipGroup both absent, the break here
      // leaves id at R.id.attributeClose, so the message names that view.
      id = R.id.attributeClose;
      ImageButton attributeClose = ViewBindings.findChildViewById(rootView, id);
      if (attributeClose == null) {
        break missingId;
      }

      id = R.id.attributeEditControl;
      // The found view takes the declared variable's type. If a view with this ID has a different
      // class, the assignment throws ClassCastException instead of reaching the null check.
      HiveEditControlView attributeEditControl = ViewBindings.findChildViewById(rootView, id);
      if (attributeEditControl == null) {
        break missingId;
      }

      id = R.id.attributeFooter;
      LinearLayout attributeFooter = ViewBindings.findChildViewById(rootView, id);
      if (attributeFooter == null) {
        break missingId;
      }

      id = R.id.attributeHeader;
      LinearLayout attributeHeader = ViewBindings.findChildViewById(rootView, id);
      if (attributeHeader == null) {
        break missingId;
      }

      id = R.id.attributeHeaderContent;
      LinearLayout attributeHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (attributeHeaderContent == null) {
        break missingId;
      }

      id = R.id.attributeHeaderImage;
      FrameLayout attributeHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (attributeHeaderImage == null) {
        break missingId;
      }

      id = R.id.attributeHeaderText;
      HiveAppTextView attributeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (attributeHeaderText == null) {
        break missingId;
      }

      id = R.id.attributeImage;
      ImageView attributeImage = ViewBindings.findChildViewById(rootView, id);
      if (attributeImage == null) {
        break missingId;
      }

      id = R.id.attributeImageText;
      HiveAppTextView attributeImageText = ViewBindings.findChildViewById(rootView, id);
      if (attributeImageText == null) {
        break missingId;
      }

      id = R.id.attributeRecyclerView;
      // If the list is missing, bind still throws even after ten earlier lookups succeeded; none
      // of the views already found are kept.
      RecyclerView attributeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attributeRecyclerView == null) {
        break missingId;
      }

      id = R.id.attributeSubHeaderText;
      HiveAppTextView attributeSubHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (attributeSubHeaderText == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // No lookup happens here; the root itself is used, so the root must be a FrameLayout or this
      // cast throws ClassCastException.
      FrameLayout frameLayoutDialog = (FrameLayout) rootView;

      // The root is cast again for the rootView field, so rootView and frameLayoutDialog refer to
      // the same view.
      return new DialogActionBinding((FrameLayout) rootView, attributeBtns, attributeClose,
          attributeEditControl, attributeFooter, attributeHeader, attributeHeaderContent,
          attributeHeaderImage, attributeHeaderText, attributeImage, attributeImageText,
          attributeRecyclerView, attributeSubHeaderText, chipGroup, frameLayoutDialog);
    }
    // Reached only by a break; the resource name of the failed ID becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
