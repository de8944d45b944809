/*
 * Binds the fragment_tab_host layout: a bottom action button, a divider, a tab strip and a
 * ViewPager under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind
 * resolves each view in declaration order and builds the binding only when all four are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent id, so
 * a renamed or deleted id in the layout fails at bind time rather than on later use.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.feature_supply_roll_cage.R;

@SuppressWarnings("VisibleForTests")
public final class FragmentTabHostBinding implements ViewBinding {

    /**
     * The tree's top view, the same object passed to bind, and the one a fragment should return as
     * its content view.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final HiveActionButtonView bottomButton;

    /**
     * Typed only as View, so the layout may use any widget class for this id without breaking the
     * binding.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private FragmentTabHostBinding(final ConstraintLayout rootView,
                                   final HiveActionButtonView bottomButton,
                                   final View divider,
                                   final TabLayout tabLayout,
                                   final ViewPager viewPager) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabHostBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabHostBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The layout is always inflated detached, so the returned view is the layout root and not
        // parent. Attaching happens separately, and attachToParent true requires a non-null
        // parent.
        final var root = inflater.inflate(R.layout.fragment_tab_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabHostBinding bind(@NonNull final View root) {
        // Holds the id under lookup so the shared failure path after the labelled block knows
        // which view was missing.
        int id;
        missingId:
        {
            id = R.id.bottomButton;
            HiveActionButtonView bottomButton = (HiveActionButtonView) ViewBindings.findChildViewById(root, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast here, unlike the other lookups, because the field accepts any View.
            View divider = ViewBindings.findChildViewById(root, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, id);
            if (viewPager == null) {
                break missingId;
            }

            // Every lookup succeeded, so only the root cast can still fail, with
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentTabHostBinding((ConstraintLayout) root, bottomButton, divider, tabLayout, viewPager);
        }
        final var missingId = root.getResources().getResourceName(id);
        // Thrown after the first failed lookup; later views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
