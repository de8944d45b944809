/*
 * Turns app bar offset changes into one of four states and calls the inherited show() or hide() on
 * each state change. onOffsetChanged picks the state, notifyState drops repeats, and stateListener
 * decides what each state does.
 */
package app.obvorio.coreui.widget

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class CollapsedVisibilityScrollListener : VisibilityScrollChangeListener() {

    enum class State {
        EXPANDED, COLLAPSED, SCROLLING, IDLE
    }

    /**
     * Replaceable. The default set in init hides on EXPANDED and SCROLLING, shows on COLLAPSED and
     * ignores IDLE.
     */
    lateinit var stateListener: StateChangedListener

    init {
        stateListener = object : StateChangedListener {
            override fun onStateChanged(state: State) {
                when (state) {
                    State.EXPANDED -> hide()
                    State.COLLAPSED -> show()
                    State.SCROLLING -> hide()
                    State.IDLE -> {}
                }
            }
        }
    }

    private var mCurrentState = State.IDLE

    /**
     * The listener only hears a state that differs from the last one. Repeated offsets within one
     * state cause no extra show or hide calls.
     */
    private fun notifyState(state: State) {
        if (state != mCurrentState) {
            stateListener.onStateChanged(state)
        }
        mCurrentState = state
    }

    interface StateChangedListener {
        fun onStateChanged(state: State)
    }


    /**
     * The branches are checked in order. With totalScrollRange 200 and a linked view 56 high:
     * offset 0 gives EXPANDED, -200 gives COLLAPSED, -80 gives SCROLLING and -30 gives IDLE. With
     * a null appBarLayout the range is 0, so any nonzero offset counts as COLLAPSED.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when {
            verticalOffset == 0 -> {
                notifyState(State.EXPANDED)
            }
            abs(verticalOffset) >= (appBarLayout?.totalScrollRange ?: 0) -> {
                notifyState(State.COLLAPSED)
            }
            abs(verticalOffset) >= (getLinkedView()?.height ?: getOverScroll()) -> {
                notifyState(State.SCROLLING)
            }
            else -> {
                notifyState(State.IDLE)
            }
        }

    }
}
