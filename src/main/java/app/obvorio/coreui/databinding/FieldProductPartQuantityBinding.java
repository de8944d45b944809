/*
 * Holds typed references to the views of the field_product_part_quantity layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree from that layout resource and pass its
 * root to bind. bind looks up fourteen child views by ID, one after another, and also uses the
 * root itself as a fifteenth field. It then passes them all to the private constructor. If any
 * lookup returns null, bind stops at that view and throws, so a binding object only exists when
 * every field holds a view. Callers then use the public final fields and getRoot to reach the
 * views.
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
import app.obvorio.coreui.widget.HiveAppEditText;
import app.obvorio.coreui.widget.HiveAppTextView;

import com.google.android.material.chip.ChipGroup;

public final class FieldProductPartQuantityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HiveAppTextView defectReason;

    @NonNull
    public final HiveAppTextView hintChipGroup;

    @NonNull
    public final HiveAppTextView inputError;

    @NonNull
    public final View interactDivider;

    @NonNull
    public final ChipGroup itemsChipGroup;

    @NonNull
    public final LinearLayout partQuantityContent;

    /**
     * This is the same object as the root view. bind takes it from rootView instead of looking it
     * up, so this field and getRoot return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout partQuantityLayout;

    @NonNull
    public final HiveAppTextView partQuantityUnit;

    /**
     * The main quantity value is the only HiveAppEditText in this binding; secondQuantityValue
     * further down is a HiveAppTextView.
     */
    @NonNull
    public final HiveAppEditText partQuantityValue;

    @NonNull
    public final HiveAppTextView quantityLabel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout secondQuantityContent;

    @NonNull
    public final HiveAppTextView secondQuantityLabel;

    @NonNull
    public final HiveAppTextView secondQuantityUnit;

    @NonNull
    public final HiveAppTextView secondQuantityValue;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private FieldProductPartQuantityBinding(@NonNull LinearLayout rootView,
            @NonNull HiveAppTextView defectReason, @NonNull HiveAppTextView hintChipGroup,
            @NonNull HiveAppTextView inputError, @NonNull View interactDivider,
            @NonNull ChipGroup itemsChipGroup, @NonNull LinearLayout partQuantityContent,
            @NonNull LinearLayout partQuantityLayout, @NonNull HiveAppTextView partQuantityUnit,
            @NonNull HiveAppEditText partQuantityValue, @NonNull HiveAppTextView quantityLabel,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout secondQuantityContent,
            @NonNull HiveAppTextView secondQuantityLabel, @NonNull HiveAppTextView secondQuantityUnit,
            @NonNull HiveAppTextView secondQuantityValue) {
        this.rootView = rootView;
        this.defectReason = defectReason;
        this.hintChipGroup = hintChipGroup;
        this.inputError = inputError;
        this.interactDivider = interactDivider;
        this.itemsChipGroup = itemsChipGroup;
        this.partQuantityContent = partQuantityContent;
        this.partQuantityLayout = partQuantityLayout;
        this.partQuantityUnit = partQuantityUnit;
        this.partQuantityValue = partQuantityValue;
        this.quantityLabel = quantityLabel;
        this.recyclerView = recyclerView;
        this.secondQuantityContent = secondQuantityContent;
        this.secondQuantityLabel = secondQuantityLabel;
        this.secondQuantityUnit = secondQuantityUnit;
        this.secondQuantityValue = secondQuantityValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldProductPartQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to turn into
        // LayoutParams, and the view is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FieldProductPartQuantityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false. parent is still passed so that
        // the root's layout_ attributes become LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.field_product_part_quantity, parent, false);
        // Attaching by hand after inflation means bind receives the layout's own root rather than
        // parent, which inflate would return if it attached. parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Maps a tree inflated from field_product_part_quantity, or any tree with the same IDs, onto a
     * binding. rootView must be a LinearLayout, or the casts below throw ClassCastException.
     */
    @NonNull
    public static FieldProductPartQuantityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; the return at
        // the end of the block is the only normal exit.
        missingId: {
            // id is set before each lookup so that after a break it still holds the ID that was
            // not found. For example, if inputError is absent, the first two lookups pass, id is
            // R.id.inputError, and the exception names that view.
            id = R.id.defect_reason;
            // findChildViewById searches the views under rootView and returns null when none of
            // them has this ID.
            HiveAppTextView defectReason = ViewBindings.findChildViewById(rootView, id);
            if (defectReason == null) {
                break missingId;
            }

            id = R.id.hintChipGroup;
            HiveAppTextView hintChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (hintChipGroup == null) {
                break missingId;
            }

            id = R.id.inputError;
            HiveAppTextView inputError = ViewBindings.findChildViewById(rootView, id);
            if (inputError == null) {
                break missingId;
            }

            id = R.id.interactDivider;
            View interactDivider = ViewBindings.findChildViewById(rootView, id);
            if (interactDivider == null) {
                break missingId;
            }

            id = R.id.itemsChipGroup;
            ChipGroup itemsChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (itemsChipGroup == null) {
                break missingId;
            }

            id = R.id.partQuantityContent;
            LinearLayout partQuantityContent = ViewBindings.findChildViewById(rootView, id);
            if (partQuantityContent == null) {
                break missingId;
            }

            // The root is this field itself, so there is no lookup or null check. id is not
            // updated here, and nothing can break before the next assignment to it.
            LinearLayout partQuantityLayout = (LinearLayout) rootView;

            id = R.id.partQuantityUnit;
            HiveAppTextView partQuantityUnit = ViewBindings.findChildViewById(rootView, id);
            if (partQuantityUnit == null) {
                break missingId;
            }

            id = R.id.partQuantityValue;
            HiveAppEditText partQuantityValue = ViewBindings.findChildViewById(rootView, id);
            if (partQuantityValue == null) {
                break missingId;
            }

            id = R.id.quantityLabel;
            HiveAppTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
            if (quantityLabel == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.secondQuantityContent;
            LinearLayout secondQuantityContent = ViewBindings.findChildViewById(rootView, id);
            if (secondQuantityContent == null) {
                break missingId;
            }

            id = R.id.secondQuantityLabel;
            HiveAppTextView secondQuantityLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondQuantityLabel == null) {
                break missingId;
            }

            id = R.id.secondQuantityUnit;
            HiveAppTextView secondQuantityUnit = ViewBindings.findChildViewById(rootView, id);
            if (secondQuantityUnit == null) {
                break missingId;
            }

            id = R.id.secondQuantityValue;
            HiveAppTextView secondQuantityValue = ViewBindings.findChildViewById(rootView, id);
            if (secondQuantityValue == null) {
                break missingId;
            }

            // This point is reached only when all fourteen lookups found a view.
            return new FieldProductPartQuantityBinding((LinearLayout) rootView, defectReason,
                    hintChipGroup, inputError, interactDivider, itemsChipGroup, partQuantityContent,
                    partQuantityLayout, partQuantityUnit, partQuantityValue, quantityLabel,
                    recyclerView, secondQuantityContent, secondQuantityLabel, secondQuantityUnit,
                    secondQuantityValue);
        }
        // getResourceName turns the numeric ID into its package:id/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in a NullPointerException; no binding is ever returned with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
