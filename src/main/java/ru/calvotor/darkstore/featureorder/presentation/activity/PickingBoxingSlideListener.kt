/*
 * When the boxing slider reaches its end, hides the keyboard and sets the slider's progress from
 * the button state. It then tells the picking task view model that boxing is finished.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import com.ncorti.slidetoact.SlideToActView

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingButtonState

class PickingBoxingSlideListener(
    private val activity: PickingTaskActivity,
    private val sliderButton: HiveSliderButtonView,
    private val state: PickingButtonState
) : SlideToActView.OnSlideCompleteListener {

    override fun onSlideComplete(view: SlideToActView) {
        CommonUtils.hideKeyboard(activity, sliderButton.binding.root)

        // A spinner shows only if `state.nextEnabled` was true; `state` is fixed when the listener
        // is built.
        sliderButton.isInProgress = state.nextEnabled
        activity.viewModel.onPickingBoxingFinishClicked()
    }
}
