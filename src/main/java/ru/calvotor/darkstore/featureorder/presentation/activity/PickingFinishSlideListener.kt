/*
 * On slide completion, always puts the slider into progress and asks the picking task view model
 * to finish picking.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import com.ncorti.slidetoact.SlideToActView

import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView

class PickingFinishSlideListener(
    private val sliderButton: HiveSliderButtonView,
    private val activity: PickingTaskActivity
) : SlideToActView.OnSlideCompleteListener {

    override fun onSlideComplete(view: SlideToActView) {
        sliderButton.isInProgress = true
        activity.viewModel.onFinishPickingClicked()
    }
}
