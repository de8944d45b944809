/*
 * Handles a completed slide in hub picking by hiding the keyboard, showing progress only when the
 * captured state allows going on, and always asking the view model to finish picking.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import com.ncorti.slidetoact.SlideToActView

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingButtonState

class HubPickingSlideListener internal constructor(
    private val activity: HubPickingTaskActivity,
    private val sliderButton: HiveSliderButtonView,
    private val state: HubPickingButtonState
) : SlideToActView.OnSlideCompleteListener {

    override fun onSlideComplete(view: SlideToActView) {
        CommonUtils.hideKeyboard(activity, sliderButton.binding.root)
        // With nextEnabled false the slider stays out of progress, yet onFinishPickingClicked
        // below still runs. The state is the one captured at construction.
        sliderButton.isInProgress = state.nextEnabled

        activity.viewModel.onFinishPickingClicked()
    }
}
