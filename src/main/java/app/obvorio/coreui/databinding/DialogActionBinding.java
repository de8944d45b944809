/*
 * Holds typed references to the eleven required child views of the dialog_action layout, whose
 * root is a FrameLayout, among them HiveAppTextView labels, an ImageView, an ImageButton, a
 * RecyclerView, two LinearLayouts and the custom HiveEditControlView and HiveInteractButtonView.
 * Construction always goes through bind, reached directly or via either inflate overload; bind
 * resolves every id in a fixed order and either returns a holder with all fields set or throws
 * naming the first absent view. The fields are final and assigned once, so the holder keeps
 * pointing at the views found at bind time.
 */
package app.obvorio.coreui.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.view.HiveEditControlView;
import app.obvorio.coreui.view.HiveInteractButtonView;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class DialogActionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding root type to
   * FrameLayout.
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

  private DialogActionBinding(@NonNull FrameLayout rootView,
      @NonNull HiveInteractButtonView attributeBtns, @NonNull ImageButton attributeClose,
      @NonNull HiveEditControlView attributeEditControl, @NonNull LinearLayout attributeFooter,
      @NonNull LinearLayout attributeHeader, @NonNull FrameLayout attributeHeaderImage,
      @NonNull HiveAppTextView attributeHeaderText, @NonNull ImageView attributeImage,
      @NonNull HiveAppTextView attributeImageText, @NonNull RecyclerView attributeRecyclerView,
      @NonNull HiveAppTextView attributeSubHeaderText) {
    this.rootView = rootView;
    this.attributeBtns = attributeBtns;
    this.attributeClose = attributeClose;
    this.attributeEditControl = attributeEditControl;
    this.attributeFooter = attributeFooter;
    this.attributeHeader = attributeHeader;
    this.attributeHeaderImage = attributeHeaderImage;
    this.attributeHeaderText = attributeHeaderText;
    this.attributeImage = attributeImage;
    this.attributeImageText = attributeImageText;
    this.attributeRecyclerView = attributeRecyclerView;
    this.attributeSubHeaderText = attributeSubHeaderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done separately so that
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // Each break leaves id at the view that failed; e.g. if attributeHeader is missing while the
    // four lookups before it succeed, the exception names R.id.attributeHeader and the six later
    // views are not looked up.
    missingId: {
      id = R.id.attributeBtns;
      // findChildViewById searches the root's descendants and returns null when none has this id;
      // the result is typed by assignment, so a view of another class under this id fails with
      // ClassCastException here instead of returning null.
      HiveInteractButtonView attributeBtns = ViewBindings.findChildViewById(rootView, id);
      if (attributeBtns == null) {
        break missingId;
      }

      id = R.id.attributeClose;
      ImageButton attributeClose = ViewBindings.findChildViewById(rootView, id);
      if (attributeClose == null) {
        break missingId;
      }

      id = R.id.attributeEditControl;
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
      RecyclerView attributeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attributeRecyclerView == null) {
        break missingId;
      }

      id = R.id.attributeSubHeaderText;
      HiveAppTextView attributeSubHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (attributeSubHeaderText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so no field of the holder is null; the
      // root must be a FrameLayout for this cast.
      return new DialogActionBinding((FrameLayout) rootView, attributeBtns, attributeClose,
          attributeEditControl, attributeFooter, attributeHeader, attributeHeaderImage,
          attributeHeaderText, attributeImage, attributeImageText, attributeRecyclerView,
          attributeSubHeaderText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
