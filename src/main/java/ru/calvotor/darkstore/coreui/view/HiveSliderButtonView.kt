/*
 * Wraps a SlideToActView in an inflated layout and pairs it with a progress view that takes its
 * place while an action runs. Callers set text and a completion listener with setSliderBtn and
 * switch isInProgress on when work starts. resetSlider then returns the slider to its start and
 * hides the progress view.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ncorti.slidetoact.SlideToActView
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.LayoutSliderButtonBinding

/**
 * Виджет Слайдер кнопки - обёртка над SlideToActView.
 */
class HiveSliderButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding : LayoutSliderButtonBinding =
        LayoutSliderButtonBinding.bind(inflate(context, R.layout.layout_slider_button, this))

    private val rootViewLayout: ViewGroup by lazy { binding.root }
    private val slider: SlideToActView by lazy { binding.slide }
    private val progressView: View by lazy { binding.actionProgress }

    /**
     * The progress view and the slider are shown one at a time: true shows progress and hides the
     * slider, and false does the reverse.
     */
    var isInProgress : Boolean = false
        set(value) {
            progressView.visibility = if (value) VISIBLE else GONE
            slider.visibility = if (value) GONE else VISIBLE
            field = value
        }

    init {
        slider.apply {
            isAnimateCompletion = true
            isRotateIcon = false
            typeFace = Typeface.BOLD
            animDuration = 0
        }
    }

    /**
     * Настройка слайдера
     * @param textRes текст слайдера.
     * @param onSlideComplete колбэк, чтобы вернуть пользователю управление.
     */
    fun setSliderBtn(@StringRes textRes: Int, onSlideComplete: SlideToActView.OnSlideCompleteListener) {
        // Configuring the slider also makes the whole widget visible, which undoes an earlier
        // isVisible = false.
        isVisible = true
        val text = slider.context.resources.getString(textRes)
        slider.text = text
        slider.onSlideCompleteListener = onSlideComplete
    }

    fun resetSlider() {
        slider.resetSlider()
        isInProgress = false
    }

    /**
     * The getter reads the root layout's actual visibility rather than the stored field, so it
     * reflects changes made directly on the root view.
     */
    var isVisible: Boolean = true
        get() = rootViewLayout.visibility == VISIBLE
        set(value) {
            rootViewLayout.visibility = if (value) VISIBLE else GONE
            field = value
        }

}
