/*
 * Binds the fragment_survey_task layout: an app bar with a toolbar, a nested header section, a
 * recycler list and a bottom action button under a CoordinatorLayout root. inflate creates the
 * tree and passes it to bind. bind resolves each view in order and binds the included header view
 * through FieldHeaderBinding.bind, so the header's own required child is checked too. The root is
 * exposed both through getRoot and as the coordinator field. A missing id throws a
 * NullPointerException naming it.
 */
package ru.calvotor.darkstore.feature_survey.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_survey.R;

@SuppressWarnings("VisibleForTests")
public final class FragmentSurveyTaskBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final HiveActionButtonView bottomButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * A nested binding rather than a view. Its getRoot is the view found under R.id.header, and
     * its children are reached through it.
     */
    @NonNull
    public final FieldHeaderBinding header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HiveToolbarView toolbarHeader;

    private FragmentSurveyTaskBinding(final CoordinatorLayout rootView,
                                      final AppBarLayout appbar,
                                      final HiveActionButtonView bottomButton,
                                      final CoordinatorLayout coordinator,
                                      final FieldHeaderBinding header,
                                      final RecyclerView recyclerView,
                                      final HiveToolbarView toolbarHeader) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottomButton = bottomButton;
        this.coordinator = coordinator;
        this.header = header;
        this.recyclerView = recyclerView;
        this.toolbarHeader = toolbarHeader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSurveyTaskBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSurveyTaskBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always inflated detached so the returned view is the layout root. Attaching then needs a
        // non-null parent.
        final var root = inflater.inflate(R.layout.fragment_survey_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSurveyTaskBinding bind(@NonNull final View root) {
        // id records the id being searched, so the failure path reports the first one that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(root, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.bottomButton;
            HiveActionButtonView bottomButton = (HiveActionButtonView) ViewBindings.findChildViewById(root, id);
            if (bottomButton == null) {
                break missingId;
            }

            // Taken from root, not searched, so it cannot trigger a break. The cast fails with
            // ClassCastException if the root is not a CoordinatorLayout.
            final var coordinator = (CoordinatorLayout) root;

            id = R.id.header;
            // Only the header's container view is found here; it is checked for null before its
            // contents are bound.
            View header$ = ViewBindings.findChildViewById(root, id);
            if (header$ == null) {
                break missingId;
            }
            // Throws its own NullPointerException naming R.id.goodsImageView if the header lacks
            // that child. That exception leaves this method directly, bypassing the failure path
            // below.
            final var header = FieldHeaderBinding.bind(header$);

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbarHeader;
            HiveToolbarView toolbarHeader = (HiveToolbarView) ViewBindings.findChildViewById(root, id);
            if (toolbarHeader == null) {
                break missingId;
            }

            // coordinator and rootView receive the same root object.
            return new FragmentSurveyTaskBinding((CoordinatorLayout) root, appbar, bottomButton, coordinator, header, recyclerView, toolbarHeader);
        }
        final var missingId = root.getResources().getResourceName(id);
        // Thrown only for ids looked up in this method; a failure inside the header binding
        // reports through that binding instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
