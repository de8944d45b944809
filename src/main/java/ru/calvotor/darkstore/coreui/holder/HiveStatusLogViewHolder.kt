/*
 * Shows a status header and status text above a collapsible list of log entries, with an arrow
 * that rotates as the list opens and closes. setLogItems fills the log container with one
 * HiveStatusLogView per entry and decides whether the arrow shows, while setClickListener wires
 * the item callback and installs the internal toggle on the container and arrow. Each toggle
 * measures the container at its natural height, then a custom Animation steps both container
 * heights between the start and end values. isExpanding, isCollapsing and previousHeight carry
 * state from one tap to the next.
 */
package ru.calvotor.darkstore.coreui.holder

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import androidx.core.view.isVisible
import ru.calvotor.darkstore.core_ui.databinding.FieldStatusLogBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.models.StatusLogViewItem
import ru.calvotor.darkstore.coreui.view.HiveStatusLogView

open class HiveStatusLogViewHolder(private val binding: FieldStatusLogBinding) : AbstractAdapter.ViewHolder(binding.root) {

    companion object {
        /**
         * Animation type codes for animateViews; any value other than EXPANDING is reported to the
         * listener as collapsed.
         */
        private const val EXPANDING = 1
        private const val COLLAPSING = 0
        /**
         * Milliseconds, converted to Long for animDuration.
         */
        private const val DEFAULT_ANIM_DURATION = 350
        /**
         * Pivot at half the arrow's width and height, so it turns around its centre.
         */
        private const val PIVOT_VALUE: Float = 0.5f
        /**
         * The arrow rests at 0 degrees when expanded and at 180 when collapsed; fillAfter keeps it
         * at the end angle.
         */
        private const val EXPAND_ROTATION_DEGREES: Float = 0f
        private const val COLLAPSE_ROTATION_DEGREES: Float = 180f
    }

    /**
     * isExpanded is the state flipped on each tap; isExpanding and isCollapsing are true only
     * while a height animation runs and are cleared on its last frame.
     */
    private var isExpanded: Boolean = false
    private var isExpanding: Boolean = false
    private var isCollapsing: Boolean = false

    private var logItems: List<StatusLogViewItem>? = null
    /**
     * When true, setClickListener expands at once with zero duration and setLogItems shows the
     * log.
     */
    private var startExpanded: Boolean? = false
    private var animDuration: Long = DEFAULT_ANIM_DURATION.toLong()
    private var previousHeight: Int = 0

    private var expandedListener: OnExpandedListener? = null

    val rootView: ViewGroup by lazy { binding.root }

    val context by lazy { binding.root.context }

    private val container by lazy { binding.container }

    private val statusLogContainer by lazy { binding.statusLogContainer }

    private val arrow by lazy { binding.arrowImageView }

    private val statusHeaderTextView by lazy { binding.statusHeaderTextView }

    private val statusField by lazy { binding.statusTextView }

    private val divider by lazy { binding.divider }

    private var dividerVisibility: Boolean
        get() = divider.isVisible
        set(value) {
            divider.isVisible = value
        }

    private var statusLogContainerVisibility: Boolean
        get() = statusLogContainer.isVisible
        set(value) {
            statusLogContainer.isVisible = value
        }

    private var arrowVisibility: Boolean
        get() = arrow.isVisible
        set(value) {
            arrow.isVisible = value
        }

    /**
     * Only a non-null value is applied; setting null stores null but leaves the current background
     * drawable in place.
     */
    var background: Int? = null
        set(value) {
            field = value
            if (value != null) {
                container.setBackgroundResource(value)
            }
        }

    var status: SpannableStringBuilder
        get() = SpannableStringBuilder(statusField.text)
        set(value) {
            statusField.text = value
        }

    var statusTitle: String?
        get() = statusHeaderTextView.text?.toString()
        set(value) {
            statusHeaderTextView.text = value
        }

    /**
     * Starts with divider and arrow hidden and runs a zero-length rotation so the arrow already
     * sits at the angle for the initial state.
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
     * Steps the height from initialHeight by distance in the chosen direction. Example:
     * initialHeight 100, distance 60, EXPANDING at interpolatedTime 0.5 gives 130; COLLAPSING from
     * 160 by 60 at 0.5 also gives 130.
     */
    private fun animateViews(initialHeight: Int, distance: Int, animationType: Int) {
        val newAnimation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame clears both moving flags, so a tap after it starts a fresh expand
                // that records a new previousHeight.
                if (interpolatedTime == 1f) {
                    isExpanding = false
                    isCollapsing = false
                    expandedListener?.also {
                        when (animationType) {
                            EXPANDING -> it.onExpandChanged(container, true)
                            else -> it.onExpandChanged(container, false)
                        }
                    }
                }
                // The container and the log container get the same height each frame;
                // requestLayout between the two writes makes the new heights take effect on the
                // next layout pass.
                container.layoutParams.height = (if (animationType == EXPANDING)
                    (initialHeight + (distance * interpolatedTime)).toInt()
                else
                    (initialHeight - (distance * interpolatedTime)).toInt())
                statusLogContainer.requestLayout()
                statusLogContainer.layoutParams.height = if (animationType == EXPANDING) (initialHeight + (distance * interpolatedTime)).toInt()
                else
                    (initialHeight - (distance * interpolatedTime)).toInt()
            }

            // Reports that the animation changes the view's bounds.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        newAnimation.duration = animDuration
        // Flags are set before starting, so a tap mid-animation sees isMoving() true and expand()
        // keeps the earlier previousHeight.
        if (animationType == EXPANDING) {
            isExpanding = true
            isCollapsing = false
        }
        if (animationType == COLLAPSING) {
            isExpanding = false
            isCollapsing = true
        }
        statusLogContainer.startAnimation(newAnimation)
    }

    private fun collapse() {
        // Hides divider and log first, so only the container shrinks back.
        setupLogVisibility(false)
        // previousHeight keeps the height the last expand started from, so collapsing, during that
        // expand or after it, takes the row back to that height.
        val currentHeight = container.measuredHeight
        // Example: measured 300, previousHeight 120 gives 180, animated down to 120; a zero delta
        // starts nothing.
        val heightDelta = currentHeight - previousHeight
        if (heightDelta != 0) {
            animateViews(currentHeight, heightDelta, COLLAPSING)
        }
    }

    private fun expand() {
        // The laid-out height is the start; measuredHeight is replaced by the measure call below.
        val currentHeight = container.height
        // While an animation runs, previousHeight keeps the height from before the first expand,
        // so a later collapse returns there.
        if (!isMoving()) {
            previousHeight = currentHeight
        }
        // Log and divider are shown only for at least one item; for a null or empty list the
        // container measures its current content.
        if (!(logItems?.isEmpty() ?: true)) {
            setupLogVisibility(true)
        }
        // Fixes the width and leaves height unconstrained to get the height the content wants once
        // the log is visible.
        container.measure(
            View.MeasureSpec.makeMeasureSpec(container.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Example: height 120, wanted 300, delta 180 animated from 120 up to 300; a zero delta
        // starts no animation and leaves the flags unchanged.
        val heightDelta = container.measuredHeight - currentHeight
        if (heightDelta != 0) {
            animateViews(currentHeight, heightDelta, EXPANDING)
        }
    }

    /**
     * Turns the arrow from the expanded angle to the collapsed one; duration 0 snaps it there.
     */
    private fun getCollapseRotation(duration: Long = animDuration) = RotateAnimation(
            EXPAND_ROTATION_DEGREES, COLLAPSE_ROTATION_DEGREES, Animation.RELATIVE_TO_SELF, PIVOT_VALUE, Animation.RELATIVE_TO_SELF, PIVOT_VALUE).apply {
        fillAfter = true
        this.duration = duration
    }

    private fun getExpandRotation(duration: Long = animDuration) = RotateAnimation(
            COLLAPSE_ROTATION_DEGREES, EXPAND_ROTATION_DEGREES, Animation.RELATIVE_TO_SELF, PIVOT_VALUE, Animation.RELATIVE_TO_SELF, PIVOT_VALUE).apply {
        fillAfter = true
        this.duration = duration
    }

    private fun isMoving(): Boolean = isExpanding || isCollapsing


    private fun setupLogVisibility(visible: Boolean) {
        dividerVisibility = visible
        statusLogContainerVisibility = visible
    }

    /**
     * Starts the height change and the arrow rotation together, then stores the new state in
     * isExpanded.
     */
    private val defaultClickListener = View.OnClickListener {
        isExpanded = if (isExpanded) {
            collapse()
            arrow.startAnimation(getCollapseRotation())
            false
        } else {
            expand()
            arrow.startAnimation(getExpandRotation())
            true
        }
    }

    /**
     * Gives the root and the arrow the same callback and value.
     */
    fun setClickListener(callback: ItemClickCallback?, value: String? = null) {
        setClickListener(rootView, callback, value)
        setClickListener(arrow, callback, value)
    }

    private fun setClickListener(view: View, callback: ItemClickCallback?, value: String? = null) {
        // A null callback makes the view neither clickable nor focusable and attaches no callback
        // listener.
        val isClickable = callback != null
        view.isClickable = isClickable
        view.isFocusable = isClickable
        if (isClickable) view.setOnClickListener {
            callback?.onItemClicked(value)
        }
        // animDuration is set to 0 and not restored, so this expand and later toggles run
        // instantly.
        if (startExpanded == true) {
            animDuration = 0
            expand()
        }
        // Installed after the callback listeners; a view keeps one click listener, so on the arrow
        // the toggle is the one that remains.
        container.setOnClickListener(defaultClickListener)
        arrow.setOnClickListener(defaultClickListener)
    }

    /**
     * Rebuilds the log views on every call, so repeated calls do not pile up entries.
     */
    fun setLogItems(logItems: List<StatusLogViewItem>?) {
        this.logItems = logItems
        statusLogContainer.removeAllViews()
        if (logItems?.isNotEmpty() == true) {
            logItems.forEachIndexed { index, item ->
                statusLogContainer.addView(if (index == logItems.lastIndex) {
                    HiveStatusLogView(context).apply {
                        setTimeText(item.time)
                        setLogEntry(item.logEntry)
                        setBottomPadding(0)
                    }
                } else {
                    HiveStatusLogView(context).apply {
                        setTimeText(item.time)
                        setLogEntry(item.logEntry)
                    }
                })
            }
            // The arrow is shown only for a non-empty list.
            arrowVisibility = true
        } else {
            arrowVisibility = false
            setupLogVisibility(false)
        }
        // Final log visibility follows startExpanded whatever the list holds.
        if (startExpanded == true) {
            setupLogVisibility(true)
        } else {
            setupLogVisibility(false)
        }
    }

    /**
     * Receives the value given to setClickListener when the row or arrow is clicked.
     */
    interface ItemClickCallback {
        fun onItemClicked(value: String?)
    }

    /**
     * Called on the last frame of each height animation with whether the container ended expanded.
     */
    interface OnExpandedListener {
        fun onExpandChanged(view: View, expanded: Boolean)
    }
}
