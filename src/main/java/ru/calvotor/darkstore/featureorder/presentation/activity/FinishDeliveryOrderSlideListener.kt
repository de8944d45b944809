/*
 * Handles a completed slide by putting the slider into progress and asking the view model to
 * finish the delivery order.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import com.ncorti.slidetoact.SlideToActView

import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView

class FinishDeliveryOrderSlideListener internal constructor(
    private val sliderButton: HiveSliderButtonView,
    private val activity: DeliveryTaskActivity
) : SlideToActView.OnSlideCompleteListener {

    override fun onSlideComplete(view: SlideToActView) {
        // Unlike FinishDeliveryOrderAndHideNotificationSlideListener, this leaves the
        // dispatched-delivery notification untouched.
        sliderButton.isInProgress = true

        activity.viewModel.onFinishDeliveryOrderClicked()
    }
}
