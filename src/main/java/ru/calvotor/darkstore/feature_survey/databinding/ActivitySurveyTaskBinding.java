/*
 * Binds the activity_survey_task layout, whose CoordinatorLayout root holds two
 * WindowInsetsFrameLayout containers, content_frame and fullscreen_frame. inflate produces the
 * tree and delegates to bind. bind looks up the two frames in that order and exposes the root
 * twice, as rootView through getRoot and as the rootLayout field. A missing frame stops bind with
 * a NullPointerException naming its resource id.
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

import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;
import ru.calvotor.darkstore.feature_survey.R;

@SuppressWarnings("VisibleForTests")
public final class ActivitySurveyTaskBinding implements ViewBinding {

    /**
     * The top view passed to bind, typed as CoordinatorLayout. rootLayout refers to this same
     * object.
     */
    private final CoordinatorLayout rootView;

    @NonNull
    public final WindowInsetsFrameLayout contentFrame;

    @NonNull
    public final WindowInsetsFrameLayout fullscreenFrame;

    /**
     * Not looked up. bind assigns root itself here, so this field and getRoot return the same
     * view.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    private ActivitySurveyTaskBinding(final CoordinatorLayout rootView,
                                      final WindowInsetsFrameLayout contentFrame,
                                      final WindowInsetsFrameLayout fullscreenFrame,
                                      final CoordinatorLayout rootLayout) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.fullscreenFrame = fullscreenFrame;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySurveyTaskBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySurveyTaskBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching so that root is the layout's own top view. A true flag then
        // adds it to parent, which must be non-null.
        final var root = inflater.inflate(R.layout.activity_survey_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySurveyTaskBinding bind(@NonNull final View root) {
        // id tracks the id being searched, so the error below names content_frame or
        // fullscreen_frame, whichever is missing first.
        int id;
        missingId:
        {
            id = R.id.content_frame;
            WindowInsetsFrameLayout contentFrame = (WindowInsetsFrameLayout) ViewBindings.findChildViewById(root, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.fullscreen_frame;
            WindowInsetsFrameLayout fullscreenFrame = (WindowInsetsFrameLayout) ViewBindings.findChildViewById(root, id);
            if (fullscreenFrame == null) {
                break missingId;
            }

            // Taken from root directly rather than searched, so this step cannot fail. The cast
            // throws ClassCastException if the top view is not a CoordinatorLayout.
            final var rootLayout = (CoordinatorLayout) root;

            // The same root object fills both the rootView and rootLayout parameters.
            return new ActivitySurveyTaskBinding((CoordinatorLayout) root, contentFrame, fullscreenFrame, rootLayout);
        }
        final var missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
