/*
 * A slide listener for finishing a delivery. A completed slide marks the slider button as in
 * progress, then tells the activity's view model that finishing the order was requested.
 */
package app.obvorio.featureorder.presentation.activity

import app.obvorio.coreui.view.HiveSliderButtonView
import com.ncorti.slidetoact.SlideToActView

class DeliveryTaskSlideCompleteListener(
    private val sliderButton: HiveSliderButtonView,
    private val activity: DeliveryTaskActivity,
) : SlideToActView.OnSlideCompleteListener {
    override fun onSlideComplete(view: SlideToActView) {
        sliderButton.setInProgress(true)
        activity.viewModel.onFinishDeliveryOrderClicked()
    }
}
