/*
 * Binds the field_comment layout: a LinearLayout root holding a LinearLayout content area and two
 * text views, a title and a value. Both inflate overloads lead into bind, which finds the three
 * children and builds the object through the private constructor.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class FieldCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fieldCommentContent;

  @NonNull
  public final HiveAppTextView fieldCommentTitle;

  @NonNull
  public final HiveAppTextView fieldCommentValue;

  private FieldCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fieldCommentContent, @NonNull HiveAppTextView fieldCommentTitle,
      @NonNull HiveAppTextView fieldCommentValue) {
    this.rootView = rootView;
    this.fieldCommentContent = fieldCommentContent;
    this.fieldCommentTitle = fieldCommentTitle;
    this.fieldCommentValue = fieldCommentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view equal to the
    // layout's root, which bind then casts to LinearLayout; parent only shapes the LayoutParams
    // here.
    View root = inflater.inflate(R.layout.field_comment, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Checked in the order content, title, value; a break leaves id on the first absent child,
    // which the lines after the block turn into the error message.
    missingId: {
      id = R.id.fieldCommentContent;
      LinearLayout fieldCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (fieldCommentContent == null) {
        break missingId;
      }

      id = R.id.fieldCommentTitle;
      HiveAppTextView fieldCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldCommentTitle == null) {
        break missingId;
      }

      id = R.id.fieldCommentValue;
      HiveAppTextView fieldCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldCommentValue == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FieldCommentBinding((LinearLayout) rootView, fieldCommentContent, fieldCommentTitle,
          fieldCommentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
