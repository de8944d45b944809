/*
 * A nested-scroll behaviour for an `AppBarLayout` that ignores dragging on the bar itself. It also
 * refuses to collapse the bar when the scrolling content is too short to need it. On each
 * pre-scroll it measures the gap between the first child of the scrolling view and that view's
 * bottom edge.
 */
package ru.calvotor.darkstore.coreui.widget

import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout

/**
 * + Запрещает перетаскивание AppBarLayout
 * + Блокирует скролл вверх, если контент под AppBarLayout не заполняет его полностью
 */
class AppBarLayoutNoEmptyScrollBehavior : AppBarLayout.Behavior() {

    init {
        // `canDrag` always returns false, so touches on the app bar itself never move it.
        setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
        })
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // The behaviour expects the nested-scroll target to be a `ViewGroup` whose first child
        // holds the content. For example, with a scroller height of 800 and a child bottom of 500,
        // `offset` is 300.
        val scroller = target as ViewGroup
        val rv = scroller.getChildAt(0)
        val offset = (scroller.height - rv.bottom)
        // Blocking needs three things: a scroll toward the end of the content (`dy > 0`), a child
        // that ends before the scroller does, and the scroller's bottom, less the gap, fitting
        // inside the coordinator. Continuing the example, a bottom of 1000 minus 300 gives 700,
        // which is at most a coordinator height of 900.
        val needBlock = dy > 0
            && rv.bottom < scroller.height
            && scroller.bottom - offset <= coordinatorLayout.height

        when {
            // When blocked, any fling-type nested scroll is stopped and super is skipped, so
            // `consumed` stays untouched and the bar does not move.
            needBlock -> ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
            else -> super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }
}
