package ru.calvotor.darkstore.featureorder.presentation.utils

import androidx.annotation.StringRes
import com.ncorti.slidetoact.SlideToActView
import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView

/**
 * The task screens hand the slider a plain block; the library's listener is a Kotlin interface,
 * so it is wrapped here. The block's result is ignored.
 */
fun HiveSliderButtonView.setSliderBtn(@StringRes textRes: Int, onSlideComplete: () -> Unit) =
    setSliderBtn(textRes, object : SlideToActView.OnSlideCompleteListener {
        override fun onSlideComplete(view: SlideToActView) {
            onSlideComplete()
        }
    })
