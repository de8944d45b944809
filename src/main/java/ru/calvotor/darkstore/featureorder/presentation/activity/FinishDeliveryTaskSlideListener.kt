/*
 * Handles a completed slide by asking the view model to finish the delivery task, but only when
 * the captured button state allows going on.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import com.ncorti.slidetoact.SlideToActView

import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryButtonState

class FinishDeliveryTaskSlideListener internal constructor(
    private val state: DeliveryButtonState,
    private val activity: DeliveryTaskActivity
) : SlideToActView.OnSlideCompleteListener {

    override fun onSlideComplete(view: SlideToActView) {
        // The state is fixed at construction, so a listener built with nextEnabled false ignores
        // every slide until it is replaced.
        if (state.nextEnabled) {
            activity.viewModel.onFinishDeliveryTaskClicked()
        }
    }
}
