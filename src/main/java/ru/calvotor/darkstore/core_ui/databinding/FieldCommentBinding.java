/*
 * Binds the field_comment layout: a LinearLayout root with a LinearLayout content container and
 * two HiveAppTextView children named as title and value. Both inflate overloads end in bind, which
 * looks up the three children in a fixed order: content, then title, then value. It builds the
 * binding only when all three are present. The first absent child stops the search and causes a
 * NullPointerException naming it, so later children are not checked.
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
    // A null parent and a false flag leave the new root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. The explicit addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.field_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldCommentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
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

      // The constructor takes the children in field order, and the root is cast to LinearLayout,
      // which fails with ClassCastException for any other root type.
      return new FieldCommentBinding((LinearLayout) rootView, fieldCommentContent,
          fieldCommentTitle, fieldCommentValue);
    }
    // Example: with content and title present but value absent, the third check breaks out with id
    // equal to R.id.fieldCommentValue, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
