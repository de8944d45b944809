/*
 * Drives a one-row informer field: it sets text, details text, icon, background and the close and
 * arrow buttons on an inflated FieldInformerBinding, and can turn the row into a toggle between a
 * main panel and a details panel. from() inflates the layout, and the setters can then be called
 * in any order. The exception is that setClickListener and setInteractive both install the root's
 * click listener, so whichever runs last wins. isDetailsShowing holds the panel state: showDetails
 * writes it, and the interactive click reads it to flip the panels.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter

/*CoreUi module*/
open class InformerFieldViewHolder(private val binding: FieldInformerBinding) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    private val container: FrameLayout by lazy { binding.container }
    private val informerMain: View by lazy { binding.informerMain }
    private val informerDetails: View by lazy { binding.informerDetails }
    private val text: TextView by lazy { binding.fieldText }
    private val textDetails: TextView by lazy { binding.fieldDetailsText }
    private val icon: ImageView by lazy { binding.fieldIcon }
    private val closeBtn: ImageView by lazy { binding.fieldClose }
    private val arrowBtn: ImageView by lazy { binding.fieldArrow }
    private val interactiveInformerAnimationDuration = INTERACTIVE_INFORMER_ANIMATION_DURATION
    /**
     * Built eagerly at construction from the standard slide-in-left animation, with its duration
     * forced to 500 ms, and reused for every interactive click.
     */
    private val interactiveInformerAnimation: Animation = run {
        val animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left)
        animation.duration = INTERACTIVE_INFORMER_ANIMATION_DURATION
        animation
    }

    /**
     * True while the details panel is shown; only showDetails changes it.
     */
    private var isDetailsShowing = false
    private var isInteractiveInformer = false

    fun setArrowVisibility(isVisible: Boolean) {
        when {
            isVisible -> { arrowBtn.visibility = VISIBLE }
            else -> { arrowBtn.visibility = GONE }
        }
    }

    fun setBackground(background: Int) {
        container.setBackgroundResource(background)
    }

    /**
     * Clickability and focusability follow whether callback is non-null; a listener is installed
     * only for a non-null callback, and it passes value to onItemClicked.
     */
    fun setClickListener(
        callback: ItemClickCallback?,
        value: String? = null
    ) {
        with(rootView) {
            val isInteractive = callback != null
            isClickable = isInteractive
            isFocusable = isInteractive

            when {
                isInteractive -> setOnClickListener { callback?.onItemClicked(value) }
            }
        }
    }

    fun setCloseBtnVisibility(isVisible: Boolean) {
        when {
            isVisible -> closeBtn.visibility = VISIBLE
            else -> closeBtn.visibility = GONE
        }
    }

    @JvmOverloads
    fun setCloseClickListener(
        callback: ItemCloseClickCallback?,
        value: String? = null
    ) = closeBtn.setOnClickListener { callback?.onCloseClicked(value) }

    /**
     * A null resource hides the icon with GONE instead of loading anything.
     */
    fun setIcon(@DrawableRes icon: Int?) {
        when {
            icon == null -> setIconVisibility(false)
            else -> {
                this.icon.setImageResource(icon)
                setIconVisibility(true)
            }
        }
    }

    /**
     * A null argument changes nothing, not even the stored flag; true or false resets clickable
     * and focusable, but only true installs the toggling listener.
     */
    fun setInteractive(isInteractive: Boolean?) {
        isInteractive?.let {
            this.isInteractiveInformer = it

            val rootView = rootView
            rootView.isClickable = isInteractiveInformer
            rootView.isFocusable = isInteractiveInformer

            when {
                // Each click plays the slide-in on the container and flips the state, for example
                // from hidden details (false) to shown (true).
                isInteractiveInformer -> rootView.setOnClickListener {
                    container.startAnimation(interactiveInformerAnimation)
                    // Переключаемся в противоположное состояние.
                    val showDetails = !isDetailsShowing
                    showDetails(showDetails)
                }
            }
        }
    }

    fun setTextDetailsString(string: String?) {
        textDetails.text = string
    }

    fun getTextDetailsString(): String? = textDetails.text?.toString()

    fun setTextString(string: String?) {
        text.text = string
    }

    fun getTextString(): String? = text.text?.toString()

    /**
     * The hidden panel becomes INVISIBLE rather than GONE, so it still takes its space in layout
     * while the other panel is shown.
     */
    fun showDetails(showDetails: Boolean) {
        isDetailsShowing = showDetails

        when {
            showDetails -> {
                informerDetails.visibility = VISIBLE
                informerMain.visibility = INVISIBLE
            }

            else -> {
                informerMain.visibility = VISIBLE
                informerDetails.visibility = INVISIBLE
            }
        }
    }

    private fun setIconVisibility(isVisible: Boolean) {
        when {
            isVisible -> icon.visibility = VISIBLE
            else -> icon.visibility = GONE
        }
    }

    /**
     * Both callbacks default value to null, matching the default passed by the listener setters.
     */
    interface ItemClickCallback {
        fun onItemClicked(value: String? = null)
    }

    interface ItemCloseClickCallback {
        fun onCloseClicked(value: String? = null)
    }

    companion object {
        private const val INTERACTIVE_INFORMER_ANIMATION_DURATION = 500L

        /**
         * attachToRoot is false: parent only supplies layout params, and the new view is not added
         * to it here.
         */
        fun from(parent: ViewGroup): InformerFieldViewHolder {
            return InformerFieldViewHolder(
                FieldInformerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
