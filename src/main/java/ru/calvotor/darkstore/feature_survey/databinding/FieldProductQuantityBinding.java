/*
 * Binds the field_product_quantity layout, a LinearLayout root holding a quantity label and an
 * input row. That row has a text, an editable input, a unit label, a divider and an error text.
 * inflate builds the tree and hands it to bind. bind looks up seven children in a fixed order and
 * treats the root itself as partQuantityLayout. It builds the binding only if every lookup
 * succeeds. The first missing id stops bind, and the NullPointerException names it, so later ids
 * in the order are not checked.
 */
package ru.calvotor.darkstore.feature_survey.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_survey.R;

@SuppressWarnings("VisibleForTests")
public final class FieldProductQuantityBinding implements ViewBinding {

    /**
     * Root view handed to bind; the same object is stored again as partQuantityLayout.
     */
    private final LinearLayout rootView;

    @NonNull
    public final HiveAppTextView inputError;

    /**
     * Declared as plain View, so any widget class can carry this id.
     */
    @NonNull
    public final View interactDivider;

    @NonNull
    public final LinearLayout partQuantityContent;

    @NonNull
    public final HiveAppEditText partQuantityInput;

    /**
     * Filled from root rather than by lookup, so it always equals rootView.
     */
    @NonNull
    public final LinearLayout partQuantityLayout;

    @NonNull
    public final HiveAppTextView partQuantityText;

    @NonNull
    public final HiveAppTextView partQuantityUnit;

    @NonNull
    public final HiveAppTextView quantityLabel;

    private FieldProductQuantityBinding(final LinearLayout rootView,
                                        final HiveAppTextView inputError,
                                        final View interactDivider,
                                        final LinearLayout partQuantityContent,
                                        final HiveAppEditText partQuantityInput,
                                        final LinearLayout partQuantityLayout,
                                        final HiveAppTextView partQuantityText,
                                        final HiveAppTextView partQuantityUnit,
                                        final HiveAppTextView quantityLabel) {
        this.rootView = rootView;
        this.inputError = inputError;
        this.interactDivider = interactDivider;
        this.partQuantityContent = partQuantityContent;
        this.partQuantityInput = partQuantityInput;
        this.partQuantityLayout = partQuantityLayout;
        this.partQuantityText = partQuantityText;
        this.partQuantityUnit = partQuantityUnit;
        this.quantityLabel = quantityLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldProductQuantityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FieldProductQuantityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach false keeps the return value at the layout root that bind expects.
        // A true attachToParent requires a non-null parent.
        final var root = inflater.inflate(R.layout.field_product_quantity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FieldProductQuantityBinding bind(@NonNull final View root) {
        // id is updated before each lookup. If inputError, interactDivider, partQuantityContent
        // and partQuantityInput are found but partQuantityText is not, the error names
        // R.id.partQuantityText.
        int id;
        missingId:
        {
            id = R.id.inputError;
            HiveAppTextView inputError = (HiveAppTextView) ViewBindings.findChildViewById(root, id);
            if (inputError == null) {
                break missingId;
            }

            id = R.id.interactDivider;
            // Left uncast because the field type is View.
            View interactDivider = ViewBindings.findChildViewById(root, id);
            if (interactDivider == null) {
                break missingId;
            }

            id = R.id.partQuantityContent;
            LinearLayout partQuantityContent = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (partQuantityContent == null) {
                break missingId;
            }

            id = R.id.partQuantityInput;
            HiveAppEditText partQuantityInput = (HiveAppEditText) ViewBindings.findChildViewById(root, id);
            if (partQuantityInput == null) {
                break missingId;
            }

            // No id lookup and no break here. The only possible failure is ClassCastException when
            // the root is not a LinearLayout.
            final var partQuantityLayout = (LinearLayout) root;

            // Lookups resume after the root step; the remaining three ids are checked in
            // declaration order.
            id = R.id.partQuantityText;
            HiveAppTextView partQuantityText = (HiveAppTextView) ViewBindings.findChildViewById(root, id);
            if (partQuantityText == null) {
                break missingId;
            }

            id = R.id.partQuantityUnit;
            HiveAppTextView partQuantityUnit = (HiveAppTextView) ViewBindings.findChildViewById(root, id);
            if (partQuantityUnit == null) {
                break missingId;
            }

            id = R.id.quantityLabel;
            HiveAppTextView quantityLabel = (HiveAppTextView) ViewBindings.findChildViewById(root, id);
            if (quantityLabel == null) {
                break missingId;
            }

            // The root appears twice, as rootView and partQuantityLayout, and the other seven
            // arguments are the views found above.
            return new FieldProductQuantityBinding((LinearLayout) root, inputError, interactDivider, partQuantityContent, partQuantityInput, partQuantityLayout, partQuantityText, partQuantityUnit, quantityLabel);
        }
        final var missingId = root.getResources().getResourceName(id);
        // Reached only when a lookup returned null; its message carries the full resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
