/*
 * Binds the fragment_task_layout layout: an empty-list hint text view and a recycler list inside a
 * ConstraintLayout root. Both inflate overloads end in bind. bind finds the two views in order and
 * wraps them with the root, or throws naming the first missing id.
 */
package ru.calvotor.darkstore.feature_supply_roll_cage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply_roll_cage.R;

@SuppressWarnings("VisibleForTests")
public final class FragmentTaskLayoutBinding implements ViewBinding {

    /**
     * Same object as the view given to bind; getRoot exposes it for attaching to a screen.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final HiveAppTextView emptyListHint;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentTaskLayoutBinding(final ConstraintLayout rootView,
                                      final HiveAppTextView emptyListHint,
                                      final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyListHint = emptyListHint;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root for bind. A true
        // attachToParent then adds it to parent, which must not be null.
        final var root = inflater.inflate(R.layout.fragment_task_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskLayoutBinding bind(@NonNull final View root) {
        // The label lets each failed lookup jump straight to the error below while id still holds
        // the failing id. For example, a missing emptyListHint stops before recyclerView is
        // searched.
        int id;
        missingId:
        {
            id = R.id.emptyListHint;
            HiveAppTextView emptyListHint = (HiveAppTextView) ViewBindings.findChildViewById(root, id);
            if (emptyListHint == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Both children were found. The root cast needs the layout's top view to be a
            // ConstraintLayout.
            return new FragmentTaskLayoutBinding((ConstraintLayout) root, emptyListHint, recyclerView);
        }
        final var missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
