/*
 * Wraps a slide-to-act control and a progress view from an inflated layout. isInProgress swaps
 * between them so only one shows, and resetSlider returns the slider to its start and leaves
 * progress mode. setSliderBtn makes the view visible and then sets the label and the completion
 * listener.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.LayoutSliderButtonBinding

import com.ncorti.slidetoact.SlideToActView

class HiveSliderButtonView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutSliderButtonBinding

    private val rootViewLayout by lazy { binding.root }
    private val slider by lazy { binding.slide }
    private val progressView by lazy { binding.actionProgress }

    var isInProgress = false
        set(value) {
            progressView.isVisible = value
            slider.isVisible = !value

            field = value
        }

    // Mirrors the value last passed to setVisible. isVisible() does not read it and reads the
    // root's actual visibility instead.
    private var isVisible = false

    init {
        val root = inflate(context, R.layout.layout_slider_button, this)
        binding = LayoutSliderButtonBinding.bind(root)
        // Completion animation is enabled but the animation duration is zero, and the icon does
        // not rotate.
        slider.also {
            it.setAnimateCompletion(true)
            it.setRotateIcon(false)
            it.setTypeFace(1)
            it.setAnimDuration(0L)
        }
        isVisible = true
    }

    fun isVisible() = rootViewLayout.isVisible

    // Clearing isInProgress also shows the slider again and hides the progress view.
    fun resetSlider() {
        slider.resetSlider()

        isInProgress = false
    }

    // The label is resolved through the slider's context, so sliderTextRes must be a valid string
    // resource there.
    fun setSliderBtn(
        @StringRes sliderTextRes: Int,
        onSlideComplete: SlideToActView.OnSlideCompleteListener
    ) {
        setVisible(true)
        val text = slider.context.resources.getString(sliderTextRes)

        slider.also {
            it.text = text
            it.onSlideCompleteListener = onSlideComplete
        }
    }

    fun setVisible(value: Boolean) {
        rootViewLayout.isVisible = value
        isVisible = value
    }
}
