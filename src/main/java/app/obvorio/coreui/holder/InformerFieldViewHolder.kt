/*
 * View holder for an informer row that shows a main text and icon, and can swap to a details text
 * when made interactive. The binding's views are fetched lazily, and the setters are called from
 * outside to fill and configure the row. setInteractive installs a root click listener that
 * animates the container and flips between the two panels through showDetails, using
 * isDetailsShowing as the only toggle state. setClickListener also sets the root listener, so
 * whichever of the two runs last decides what a tap does.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldInformerBinding

open class InformerFieldViewHolder(
    private val binding: FieldInformerBinding,
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }

    //views
    private val container: FrameLayout by lazy { binding.container }

    //informer views
    private val informerMain: View by lazy { binding.informerMain }
    private val informerDetails: View by lazy { binding.informerDetails }
    private val text: TextView by lazy { binding.fieldText }
    private val textDetails: TextView by lazy { binding.fieldDetailsText }
    private val icon: ImageView by lazy { binding.fieldIcon }
    private val closeBtn: ImageView by lazy { binding.fieldClose }
    private val arrowBtn: ImageView by lazy { binding.fieldArrow }

    //vars
    private var isDetailsShowing = false
    private var isInteractiveInformer = false
    private val interactiveInformerAnimationDuration: Long = 500
    /**
     * Built while the holder is constructed, so reading context here resolves the lazy
     * binding.root.context at that point; the slide-in lasts
     * INTERACTIVE_INFORMER_ANIMATION_DURATION, 500 ms.
     */
    private val interactiveInformerAnimation = AnimationUtils.loadAnimation(
        context,
        android.R.anim.slide_in_left
    ).apply {
        duration = INTERACTIVE_INFORMER_ANIMATION_DURATION
    }

    var textString: String?
        get() = text.text?.toString()
        set(value) {
            text.setText(value)
        }

    var textDetailsString: String?
        get() = textDetails.text?.toString()
        set(value) {
            textDetails.setText(value)
        }

    fun setArrowVisibility(isVisible: Boolean) {
        if (isVisible) arrowBtn.visibility = View.VISIBLE else arrowBtn.visibility = View.GONE
    }

    fun setBackground(@DrawableRes drawableRes: Int) {
        container.setBackgroundResource(drawableRes)
    }

    /**
     * Clickability and focusability follow whether a callback is given; with a callback, a tap
     * reports itemId, which may be null.
     */
    fun setClickListener(itemListener: ItemClickCallback?, itemId: String? = null) {
        rootView.isClickable = itemListener != null
        rootView.isFocusable = itemListener != null
        if (itemListener != null) {
            rootView.setOnClickListener { itemListener.onItemClicked(itemId) }
        }
    }

    fun setCloseBtnVisibility(isVisible: Boolean) {
        if (isVisible) closeBtn.visibility = View.VISIBLE else closeBtn.visibility = View.GONE
    }

    /**
     * The listener is set even for a null callback, in which case a tap on the close button does
     * nothing.
     */
    fun setCloseClickListener(itemCloseListener: ItemCloseClickCallback?, itemId: String? = null) {
        closeBtn.setOnClickListener { itemCloseListener?.onCloseClicked(itemId) }
    }

    /**
     * A null resource only hides the icon and leaves its last image in place.
     */
    fun setIcon(@DrawableRes iconRes: Int?) {
        if (iconRes != null) {
            icon.setImageResource(iconRes)
            setIconVisibility(true)
        } else {
            setIconVisibility(false)
        }
    }

    private fun setIconVisibility(isVisible: Boolean) {
        if (isVisible) icon.visibility = View.VISIBLE else icon.visibility = View.GONE
    }

    /**
     * A null argument leaves the interactive state and the root listener as they were; true makes
     * each tap restart the animation and flip to the other panel.
     */
    fun setInteractive(isInteractive: Boolean?) {
        if (isInteractive != null) {
            isInteractiveInformer = isInteractive
            rootView.isClickable = isInteractiveInformer
            rootView.isFocusable = isInteractiveInformer
            if (isInteractiveInformer) {
                rootView.setOnClickListener {
                    container.startAnimation(interactiveInformerAnimation)
                    showDetails(!isDetailsShowing)
                }
            }
        }
    }

    /**
     * Both panels stay in the layout as INVISIBLE rather than GONE, so the row keeps room for the
     * hidden one; for example, showDetails(true) shows informerDetails and hides informerMain.
     */
    fun showDetails(isVisible: Boolean) {
        isDetailsShowing = isVisible
        if (isVisible) {
            informerDetails.visibility = View.VISIBLE
            informerMain.visibility = View.INVISIBLE
        } else {
            informerMain.visibility = View.VISIBLE
            informerDetails.visibility = View.INVISIBLE
        }
    }

    interface ItemClickCallback {
        fun onItemClicked(itemId: String?)
    }

    interface ItemCloseClickCallback {
        fun onCloseClicked(itemId: String?)
    }

    companion object {
        private const val INTERACTIVE_INFORMER_ANIMATION_DURATION: Long = 500
    }

}
