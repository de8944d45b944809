/*
 * Fades a linked view in or out from one of three scroll sources: an AppBarLayout's offset, a
 * NestedScrollView's scrollY, or a RecyclerView's first visible item. Each callback makes the same
 * choice. Past the threshold it calls show() and disables the linked SwipeRefreshLayout; otherwise
 * it calls hide() and enables it again. Every linkView overload overwrites linkedView, so the last
 * call decides which view fades. Until a view is linked, show() and hide() return without doing
 * anything. The two animator fields let each fade cancel the other, so rapid callbacks do not
 * stack animations.
 */
package ru.calvotor.darkstore.coreui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import ru.calvotor.darkstore.common.utils.Log

/**
 * Fades the linked view in once the observed scroll container is scrolled past the threshold
 * and fades it out again (re-enabling the linked swipe refresh) when scrolled back.
 */
open class VisibilityScrollChangeListener :
    RecyclerView.OnScrollListener(),
    AppBarLayout.OnOffsetChangedListener,
    NestedScrollView.OnScrollChangeListener {

    /**
     * When true and an app bar is linked, the threshold becomes the bar height minus overScroll;
     * for example, 200 - 50 = 150.
     */
    var useAppBarOverScroll: Boolean = false

    /**
     * Threshold in the same units as the scroll offsets it is compared with. It is protected so
     * subclasses can tune it.
     */
    protected var overScroll: Int = OVERSCROLL_INIT_VALUE
    protected var linkedView: View? = null
    private var appBarLayout: AppBarLayout? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var interpolator = FastOutSlowInInterpolator()
    /**
     * Non-null only while a fade-in is pending or running. The listener clears it on end or
     * cancel.
     */
    private var showAnimator: ViewPropertyAnimator? = null
    private var hideAnimator: ViewPropertyAnimator? = null

    fun linkSwipeRefresh(refreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout = refreshLayout
    }

    fun linkView(appbar: AppBarLayout, linkedView: View) {
        appBarLayout = appbar
        appbar.addOnOffsetChangedListener(this)
        this.linkedView = linkedView
    }

    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
        // The app bar offset is 0 when expanded and negative while collapsing. With a threshold of
        // 50, an offset of -60 shows the view and -50 hides it.
        if (verticalOffset < -calculateOverScroll()) {
            show()
            swipeRefreshLayout?.isEnabled = false
        } else {
            hide()
            swipeRefreshLayout?.isEnabled = true
        }
    }

    fun linkView(scrollView: NestedScrollView, linkedView: View) {
        scrollView.setOnScrollChangeListener(this)
        this.linkedView = linkedView
    }

    fun linkView(recyclerView: RecyclerView, linkedView: View) {
        recyclerView.addOnScrollListener(this)
        this.linkedView = linkedView
    }

    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The comparison is strict: with a threshold of 50, scrollY 51 shows the view and exactly
        // 50 hides it.
        if (scrollY > calculateOverScroll()) {
            show()
            swipeRefreshLayout?.isEnabled = false
        } else {
            hide()
            swipeRefreshLayout?.isEnabled = true
        }
    }

    private fun calculateOverScroll(): Int {
        return if (useAppBarOverScroll) {
            appBarLayout?.let {
                // If no app bar is linked, this falls back to the plain overScroll value.
                it.height - overScroll
            } ?: overScroll
        } else {
            overScroll
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // With any other layout manager the scroll is ignored, so visibility and refresh state
        // stay as they were.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        Log.d("firstPosition = $firstPosition")
        // This path ignores the threshold. An empty list reports -1, so it counts as scrolled to
        // the top and hides the view.
        if (firstPosition <= 0) {
            hide()
            swipeRefreshLayout?.isEnabled = true
        } else {
            show()
            swipeRefreshLayout?.isEnabled = false
        }
    }

    protected fun hide() {
        val linkedView = this.linkedView ?: return
        if (showAnimator != null) {
            // The fade-out animates from the current alpha, so an interrupted fade-in reverses
            // from wherever it stopped.
            showAnimator?.cancel()
        }
        // Repeated scroll callbacks during a running fade-out do not restart it.
        if (hideAnimator == null) {
            hideAnimator = linkedView.animate()
                .alpha(0f)
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(interpolator)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        hideAnimator = null
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        hideAnimator = null
                    }
                })
        }
    }

    protected fun show() {
        val linkedView = this.linkedView ?: return
        if (hideAnimator != null) {
            hideAnimator?.cancel()
        }
        if (showAnimator == null) {
            showAnimator = linkedView.animate()
                .alpha(1f)
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(interpolator)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        showAnimator = null
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        showAnimator = null
                    }
                })
        }
    }

    companion object {
        /**
         * Fade length in milliseconds, used for both directions.
         */
        private const val ANIMATION_DURATION = 150L
        private const val OVERSCROLL_INIT_VALUE = 50
    }
}
