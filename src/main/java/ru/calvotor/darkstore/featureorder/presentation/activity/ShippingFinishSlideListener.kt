/*
 * On slide completion, asks the shipping task view model to finish the task with the `STAFFER`
 * delivery method.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import com.ncorti.slidetoact.SlideToActView

import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingButtonState

class ShippingFinishSlideListener(
    private val state: ShippingButtonState,
    private val activity: ShippingTaskActivity
) : SlideToActView.OnSlideCompleteListener {

    override fun onSlideComplete(view: SlideToActView) {
        // When `nextEnabled` is false, finishing the slide triggers nothing here; the state is
        // fixed at construction.
        if (state.nextEnabled) {
            activity.viewModel.onFinishShippingTaskClicked(
                DeliveryShippingMethod.STAFFER
            )
        }
    }
}
