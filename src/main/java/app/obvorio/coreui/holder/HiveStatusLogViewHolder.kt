package app.obvorio.coreui.holder

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.Transformation

import androidx.annotation.DrawableRes

import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldStatusLogBinding
import app.obvorio.coreui.models.StatusLogViewItem
import app.obvorio.coreui.view.HiveStatusLogView

/**
 * Row holder with a status header, a status text and a list of timestamped log rows under a
 * divider. Tapping the container or the arrow animates the height of the container and the log
 * area and rotates the arrow.
 */
class HiveStatusLogViewHolder(private val binding: FieldStatusLogBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

    interface OnExpandedListener {
        /**
         * If true, container is expanded, else collapsed
         * */
        fun onExpandChanged(v: View?, isExpanded: Boolean)
    }

    interface ItemClickCallback {
        fun onItemClicked(itemId: String?)
    }

    /**
     * A null value only clears the stored field. The view keeps whatever background it already
     * had.
     */
    @DrawableRes
    var background: Int? = null
        set(value) {
            field = value
            value?.let { container.setBackgroundResource(it) }
        }

    /**
     * Flipped by defaultClickListener on every tap, even when expand or collapse returns early
     * because the height did not change.
     */
    private var isExpanded = false
    /**
     * isExpanding and isCollapsing are true only while an animation from animateViews is running.
     * They are cleared on its last frame.
     */
    private var isExpanding = false
    private var isCollapsing = false
    /**
     * Baseline height taken in expand. collapse shrinks the container back to this value.
     */
    private var previousHeight = 0
    private var expandedListener: OnExpandedListener? = null
    private var logItems: List<StatusLogViewItem>? = null

    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    private val container by lazy { binding.container }
    private val statusLogContainer by lazy { binding.statusLogContainer }
    private val arrow by lazy { binding.arrowImageView }
    private val statusHeaderTextView by lazy { binding.statusHeaderTextView }
    private val statusField by lazy { binding.statusTextView }
    private val divider by lazy { binding.divider }

    /**
     * When true, setLogItems shows the logs and setClickListener expands at once with zero
     * duration.
     */
    private var startExpanded: Boolean? = false
    private var animDuration: Long = DEFAULT_ANIM_DURATION.toLong()

    /**
     * Both rotations use duration 0 and fillAfter, so the arrow snaps to its resting angle without
     * visible motion.
     */
    init {
        dividerVisibility = false
        arrowVisibility = false
        if (startExpanded == true) {
            arrow.startAnimation(getExpandRotation(0))
        } else {
            arrow.startAnimation(getCollapseRotation(0))
        }
    }

    /**
     * Heights change linearly with interpolatedTime. For example, with initialHeight 100 and
     * distance 150, an expanding frame at 0.5 sets 175, and a collapsing frame from 250 at 0.5
     * sets 175. On the final frame the flags are cleared and the listener is told the new state.
     */
    private fun animateViews(initialHeight: Int, distance: Int, animationType: Int) {
        val animToApply: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    isExpanding = false
                    isCollapsing = false
                    expandedListener?.let {
                        when (animationType) {
                            EXPANDING -> it.onExpandChanged(container, true)
                            else -> it.onExpandChanged(container, false)
                        }
                    }
                }

                container.layoutParams.height = if (animationType == EXPANDING) {
                    (initialHeight + distance * interpolatedTime).toInt()
                } else {
                    (initialHeight - distance * interpolatedTime).toInt()
                }
                statusLogContainer.requestLayout()

                statusLogContainer.layoutParams.height = if (animationType == EXPANDING) {
                    (initialHeight + distance * interpolatedTime).toInt()
                } else {
                    (initialHeight - distance * interpolatedTime).toInt()
                }
            }

            // Tells the framework this animation changes the view's bounds.
            override fun willChangeBounds(): Boolean = true
        }

        animToApply.duration = animDuration
        // The flags are set before the animation starts, so an expand during an animation keeps
        // the earlier previousHeight.
        isExpanding = animationType == EXPANDING
        isCollapsing = animationType == COLLAPSING
        statusLogContainer.startAnimation(animToApply)
    }

    private fun collapse() {
        setupLogVisibility(false)
        // Reads the height from the last measure pass, which expand leaves at the full content
        // height.
        val containerHeight = container.measuredHeight
        // previousHeight keeps the height the last expansion started from, so collapsing, whether
        // mid-expansion or after it, shrinks back by the amount gained.
        val changeInHeight: Int = containerHeight - previousHeight
        // With no change in height there is no animation, so the listener is not notified.
        if (changeInHeight == 0) return
        animateViews(containerHeight, changeInHeight, COLLAPSING)
    }

    private fun expand() {
        // Starts from the current laid-out height, which may be partway through a collapse.
        val containerHeight = container.height
        // While an animation runs, the baseline is kept. A collapse interrupted by a new expand
        // still shrinks to the original height later.
        if (!isMoving()) previousHeight = containerHeight

        logItems?.let {
            // Logs are made visible only for a non-empty list. Otherwise the measured growth may
            // be zero and nothing animates.
            if (it.isNotEmpty()) setupLogVisibility(true)
        }
        // Measures with the exact current width and an unspecified height to get the full content
        // height. For example, a height of 100 and a measured 250 give a change of 150.
        container.measure(
            View.MeasureSpec.makeMeasureSpec(container.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val changeInHeight: Int = container.measuredHeight - containerHeight
        if (changeInHeight == 0) return
        animateViews(containerHeight, changeInHeight, EXPANDING)
    }

    private fun getExpandRotation(duration: Long = animDuration): RotateAnimation {
        val rotate = RotateAnimation(
            COLLAPSE_ROTATION_DEGREES,
            EXPAND_ROTATION_DEGREES,
            Animation.RELATIVE_TO_SELF,
            PIVOT_VALUE,
            Animation.RELATIVE_TO_SELF,
            PIVOT_VALUE
        )
        // fillAfter keeps the arrow at its final angle after the animation ends.
        rotate.fillAfter = true
        rotate.duration = duration
        return rotate
    }

    private fun getCollapseRotation(duration: Long = animDuration): RotateAnimation {
        val rotate = RotateAnimation(
            EXPAND_ROTATION_DEGREES,
            COLLAPSE_ROTATION_DEGREES,
            Animation.RELATIVE_TO_SELF,
            PIVOT_VALUE,
            Animation.RELATIVE_TO_SELF,
            PIVOT_VALUE
        )
        rotate.fillAfter = true
        rotate.duration = duration
        return rotate
    }

    private fun isMoving() = isExpanding || isCollapsing

    private fun setupLogVisibility(isVisible: Boolean) {
        dividerVisibility = isVisible
        statusLogContainerVisibility = isVisible
    }

    private var arrowVisibility: Boolean
        get() = arrow.visibility == View.VISIBLE
        set(value) {
            arrow.visibility = if (value) View.VISIBLE else View.GONE
        }

    private var dividerVisibility: Boolean
        get() = divider.visibility == View.VISIBLE
        set(value) {
            divider.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * The getter wraps the current text in a new SpannableStringBuilder, so editing the result
     * does not change the view.
     */
    var status: SpannableStringBuilder?
        get() = SpannableStringBuilder(statusField.text)
        set(value) { statusField.text = value }

    private var statusLogContainerVisibility: Boolean
        get() = statusLogContainer.visibility == View.VISIBLE
        set(value) {
            statusLogContainer.visibility = if (value) View.VISIBLE else View.GONE
        }

    var statusTitle: String?
        get() = statusHeaderTextView.text?.toString()
        set(value) { statusHeaderTextView.text = value }

    /**
     * The private overload ends by setting the container and arrow listeners to
     * defaultClickListener. Because of that, the arrow toggles expansion instead of calling
     * itemListener.
     */
    fun setClickListener(itemListener: ItemClickCallback?, itemId: String? = null) {
        setClickListener(rootView, itemListener, itemId)
        setClickListener(arrow, itemListener, itemId)
    }

    fun setLogItems(items: List<StatusLogViewItem>?) {
        logItems = items
        // Clears the old rows first, so repeated calls replace the list rather than add to it.
        statusLogContainer.removeAllViews()
        if (!items.isNullOrEmpty()) {
            items.forEachIndexed { index, item ->
                statusLogContainer.addView(
                    if (index == items.lastIndex) {
                        HiveStatusLogView(context).apply {
                            setTimeText(item.time)
                            setLogEntry(item.logEntry)
                            // Only the last row loses its bottom padding.
                            setBottomPadding(0)
                        }
                    } else {
                        HiveStatusLogView(context).apply {
                            setTimeText(item.time)
                            setLogEntry(item.logEntry)
                        }
                    }
                )
            }
            // The arrow is shown only when there are entries to reveal.
            arrowVisibility = true
        } else {
            arrowVisibility = false
            setupLogVisibility(false)
        }
        // This runs last and decides log visibility, overriding the hiding done for an empty list.
        if (startExpanded == true) {
            setupLogVisibility(true)
        } else {
            setupLogVisibility(false)
        }
    }

    private fun setClickListener(view: View, itemListener: ItemClickCallback?, itemId: String? = null) {
        // With a null listener the view is made neither clickable nor focusable, and no item
        // listener is set.
        view.isClickable = itemListener != null
        view.isFocusable = itemListener != null

        if (itemListener != null) {
            view.setOnClickListener { itemListener?.onItemClicked(itemId) }
        }

        if (startExpanded == true) {
            // Sets the duration to zero so the initial expand finishes in one frame. The value
            // stays zero for later taps.
            animDuration = 0
            expand()
        }

        container.setOnClickListener(defaultClickListener)
        arrow.setOnClickListener(defaultClickListener)
    }

    private val defaultClickListener = View.OnClickListener {
        // The arrow rotation starts whether or not the height animation ran.
        if (isExpanded) {
            collapse()
            arrow.startAnimation(getCollapseRotation())
        } else {
            expand()
            arrow.startAnimation(getExpandRotation())
        }
        isExpanded = !isExpanded
    }

    companion object {
        private const val COLLAPSING = 0
        private const val EXPANDING = 1

        /**
         * The collapsed arrow is turned half a circle from its expanded angle, rotating about its
         * own center (PIVOT_VALUE).
         */
        private const val COLLAPSE_ROTATION_DEGREES = 180f
        private const val EXPAND_ROTATION_DEGREES = 0f
        private const val PIVOT_VALUE = 0.5f

        /**
         * Given in milliseconds, the unit Animation.duration uses.
         */
        private const val DEFAULT_ANIM_DURATION = 350
    }

}
