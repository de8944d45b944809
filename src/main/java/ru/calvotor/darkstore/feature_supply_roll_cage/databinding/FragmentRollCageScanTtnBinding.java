/*
 * Binds the fragment_roll_cage_scan_ttn layout to typed view references. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up the bottom action button and the
 * recycler list in a fixed order. It wraps them in a binding whose getRoot returns that same root,
 * and throws naming the first id it cannot find.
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

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.feature_supply_roll_cage.R;

@SuppressWarnings("VisibleForTests")
public final class FragmentRollCageScanTtnBinding implements ViewBinding {

    /**
     * The root that bind received, kept as a ConstraintLayout and handed back by getRoot so the
     * caller can install the whole tree.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final HiveActionButtonView bottomButton;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentRollCageScanTtnBinding(final ConstraintLayout rootView,
                                           final HiveActionButtonView bottomButton,
                                           final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRollCageScanTtnBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRollCageScanTtnBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToParent is deliberately not forwarded. Inflating with true would return parent
        // rather than the layout's own root, which bind must receive. A given parent still
        // supplies layout params, and a true flag needs a non-null parent.
        final var root = inflater.inflate(R.layout.fragment_roll_cage_scan_ttn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRollCageScanTtnBinding bind(@NonNull final View root) {
        // id always holds the last id tried, so after a break it names the first view that was not
        // found. For example, if bottomButton is found and recyclerView is missing, the error
        // names R.id.recyclerView.
        int id;
        missingId:
        {
            id = R.id.bottomButton;
            HiveActionButtonView bottomButton = (HiveActionButtonView) ViewBindings.findChildViewById(root, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new FragmentRollCageScanTtnBinding((ConstraintLayout) root, bottomButton, recyclerView);
        }
        final var missingId = root.getResources().getResourceName(id);
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
