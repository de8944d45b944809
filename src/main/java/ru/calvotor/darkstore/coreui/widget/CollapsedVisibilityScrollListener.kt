/*
 * Turns `AppBarLayout` offset changes into four coarse states and reports only transitions to
 * `stateListener`. The default listener maps those states onto the inherited `hide()` and
 * `show()`.
 */
package ru.calvotor.darkstore.coreui.widget

import com.google.android.material.appbar.AppBarLayout

/**
 * Отслеживание полностью свернутого состояния
 */
class CollapsedVisibilityScrollListener : VisibilityScrollChangeListener() {

    interface StateChangedListener {
        fun onStateChanged(state: State)
    }

    /**
     * Example with `totalScrollRange` 300 and a linked view height of 100: an offset of 0 gives
     * EXPANDED, -50 gives IDLE, -150 gives SCROLLING and -300 gives COLLAPSED.
     */
    enum class State {
        EXPANDED, COLLAPSED,
        SCROLLING, IDLE
    }

    private var currentState: State = State.IDLE
    /**
     * Replacing this listener drops the default `hide()`/`show()` calls. IDLE leaves visibility
     * unchanged.
     */
    var stateListener: StateChangedListener = object : StateChangedListener {
        override fun onStateChanged(state: State) {
            when(state) {
                State.EXPANDED -> hide()
                State.COLLAPSED -> show()
                State.SCROLLING -> hide()
                State.IDLE -> Unit
            }
        }
    }

    private fun notifyState(state: State) {
        // Repeated offsets in the same state fire no callback. Because `currentState` starts as
        // IDLE, an initial IDLE report is silent too.
        if (state != currentState) {
            stateListener.onStateChanged(state)
        }
        currentState = state
    }

    override fun onOffsetChanged(layout: AppBarLayout?, i: Int) {
        when {
            i == 0 -> notifyState(State.EXPANDED)
            // With a null layout the range is 0, so any non-zero offset counts as COLLAPSED. The
            // order of checks matters: COLLAPSED must be tested before the smaller SCROLLING
            // threshold.
            Math.abs(i) >= (layout?.totalScrollRange ?: 0) -> notifyState(State.COLLAPSED)
            Math.abs(i) >= (linkedView?.height ?: overScroll) -> notifyState(State.SCROLLING)
            else -> notifyState(State.IDLE)
        }
    }
}
