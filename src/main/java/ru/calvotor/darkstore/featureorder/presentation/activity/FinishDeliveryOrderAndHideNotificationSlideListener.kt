/*
 * Handles a completed slide by putting the slider into progress, asking the view model to finish
 * the delivery order, then hiding the dispatched-delivery notification.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import com.ncorti.slidetoact.SlideToActView

import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView

class FinishDeliveryOrderAndHideNotificationSlideListener internal constructor(
    private val sliderButton: HiveSliderButtonView,
    private val activity: DeliveryTaskActivity
) : SlideToActView.OnSlideCompleteListener {

    override fun onSlideComplete(view: SlideToActView) {
        // Progress is set before the view-model call, so the button already shows it when that
        // work begins.
        sliderButton.isInProgress = true

        activity.viewModel.onFinishDeliveryOrderClicked()
        activity.hideDispatchedDeliveryNotification()
    }
}
