/*
 * Builds and refreshes a delivery-code confirmation list for a fragment from a
 * DeliveryTaskViewModel, holding the fragment's view only weakly. linkView must run before
 * observeTask, because the observers read the lateinit view. observeTask stores the view model and
 * subscribes to its progress flag and current order. Each order emission rebuilds the adapter as a
 * header plus a code-entry field. Text typed into that field flows back into the view model, which
 * then refreshes the activity UI.
 */
package app.obvorio.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.presentation.adapter.DeliveryConfirmationFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.item.DeliveryConfirmationFragmentField
import app.obvorio.featureorder.presentation.interfaces.DeliveryConfirmationFragmentView
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject

class DeliveryConfirmationFragmentPresenter @Inject constructor(
    val fragmentAdapter: DeliveryConfirmationFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics
) {

    /**
     * Weak so the presenter does not keep the fragment view reachable; once cleared, get() returns
     * null and the observers skip their work.
     */
    lateinit var view: WeakReference<DeliveryConfirmationFragmentView>
    /**
     * Assigned in observeTask before the order observer is registered, so
     * createDeliveryFragmentFields can read the prefilled code from it.
     */
    lateinit var viewModel: DeliveryTaskViewModel

    init {
        Log.d("init presenter")
    }

    private fun createDeliveryFragmentFields(
        orderDetails: OrderDetails
    ): List<DeliveryConfirmationFragmentField> {
        val fields = mutableListOf<DeliveryConfirmationFragmentField>()

        fields.add(
            DeliveryConfirmationFragmentField(
                type = DeliveryConfirmationFragmentField.DeliveryConfirmationViewType.VIEW_HEADER,
                value = R.string.package_delivery_code_header
            )
        )

        // The code field starts with the code already stored in the view model, so a rebuilt list
        // keeps what the user had typed.
        fields.add(
            DeliveryConfirmationFragmentField(
                type = DeliveryConfirmationFragmentField.DeliveryConfirmationViewType.VIEW_CODE,
                value = viewModel.inputVerificationCode,
                fieldCallback = object : DeliveryConfirmationFragmentField.FieldCallback {
                    override fun onFieldInput(code: String?) {
                        handleInputBtnState(code)
                    }
                }
            )
        )

        return fields
    }

    private fun handleInputBtnState(code: String?){
        // A null code is ignored, so the stored code keeps its last non-null value and the UI is
        // not refreshed.
        code?.let {
            viewModel.inputVerificationCode = it
            viewModel.updateActivityUIState()
        }
    }

    fun linkView(fragmentView: DeliveryConfirmationFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        this.view = WeakReference(fragmentView)
    }

    fun observeTask(
        deliveryViewModel: DeliveryTaskViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // Progress is shown at once and stays until progressVisibility reports false.
        view.get()?.showProgress()
        this.viewModel = deliveryViewModel

        deliveryViewModel.progressVisibility.observe(lifecycleOwner) { show ->
            Log.dr("Update progress: $show")
            view.get()?.let {
                if (show) it.showProgress()
                else it.hideProgress()
            }
        }

        deliveryViewModel.currentOrder.observe(lifecycleOwner) { order ->
            Log.dr("DeliveryTask observed")
            if(view.get() != null) {
                // Only an IN_PROGRESS order leaves the adapter editable; every other status sets
                // isEditable to false before the fields are replaced.
                fragmentAdapter.isEditable = (order.status == OrderStatus.IN_PROGRESS)
                fragmentAdapter.replace(
                    createDeliveryFragmentFields(order)
                )
            }
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // Only the reference is cleared; the observers stay registered for lifecycleOwner and do
        // nothing while get() returns null.
        view.clear()
    }
}
