/*
 * Drives a delivery confirmation screen by filling the fragment adapter with a header row and a
 * verification-code row, kept in step with a DeliveryTaskViewModel. Call linkView before
 * observeTask, because observeTask reads the lateinit view at once and sets viewModel before any
 * observer rebuilds the rows. Observers toggle progress, set editability from the order status,
 * and redraw the rows with or without a code error. Typed code flows back to the view model
 * through the row callback.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryConfirmationFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryConfirmationFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryConfirmationFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import java.lang.ref.WeakReference

class DeliveryConfirmationFragmentPresenter(
    val fragmentAdapter: DeliveryConfirmationFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics
) {
    /**
     * Held weakly so the fragment can be collected; each observer checks get() for null and skips
     * work once the view is gone or unlinkView has cleared it.
     */
    lateinit var view: WeakReference<DeliveryConfirmationFragmentView>
    /**
     * Set only in observeTask; building rows before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DeliveryTaskViewModel
    init {
        Log.d("init presenter")
    }

    /**
     * Always returns two rows, header then code; the code row is prefilled from
     * viewModel.inputVerificationCode, so a rebuild keeps what was typed.
     */
    private fun createDeliveryFragmentFields(isCodeError : Boolean = false) : List<DeliveryConfirmationFragmentField> {
        val list: MutableList<DeliveryConfirmationFragmentField> = ArrayList()
        list.add(
            DeliveryConfirmationFragmentField(
                DeliveryConfirmationFragmentField.DeliveryConfirmationViewType.VIEW_HEADER,
                R.string.package_delivery_code_header
            )
        )
        list.add(
            DeliveryConfirmationFragmentField(
                DeliveryConfirmationFragmentField.DeliveryConfirmationViewType.VIEW_CODE,
                viewModel.inputVerificationCode,
                isCodeError,
                fieldCallback = object : DeliveryConfirmationFragmentField.FieldCallback {
                    override fun onFieldInput(inputText : String?) {
                        handleInputBtnState(inputText)
                    }
                }
            )
        )
        return list
    }

    private fun handleInputBtnState(inputText: String?) {
        // Null input is ignored, which leaves the stored code and UI state unchanged.
        if (inputText != null) {
            viewModel.inputVerificationCode = inputText
            viewModel.updateActivityUIState()
        }
    }

    fun linkView(fragmentView: DeliveryConfirmationFragmentView) {
        Log.d("view: " + fragmentView.getSimpleName())
        this.view = WeakReference(fragmentView)
    }

    fun observeTask(
        deliveryViewModel: DeliveryTaskViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        view.get()?.showProgress()
        this.viewModel = deliveryViewModel
        deliveryViewModel.progressVisibility.observe(lifecycleOwner) { progressVisible: Boolean ->
            Log.dr("Update progress: $progressVisible")
            val view = this.view.get()
            if (view != null) {
                if (progressVisible) view.showProgress() else view.hideProgress()
            }
        }
        deliveryViewModel.currentOrder.observe(lifecycleOwner) { order: OrderDetails ->
            Log.dr("DeliveryTask observed")
            if (view.get() != null) {
                // Only an IN_PROGRESS order is editable; error-driven rebuilds keep this flag as
                // set here.
                fragmentAdapter.editable = order.status == OrderStatus.IN_PROGRESS
                // Uses the default isCodeError of false, so a new order value clears any shown
                // code error.
                fragmentAdapter.replace(createDeliveryFragmentFields())
            }
        }

        deliveryViewModel.isInputVerificationCodeError.observe(lifecycleOwner) { isError: Boolean ->
            Log.dr("VerificationCodeError observed")
            if (view.get() != null) {
                fragmentAdapter.replace(createDeliveryFragmentFields(isError))
            }
        }
    }

    fun unlinkView() {
        Log.d("view: " + view.get()?.getSimpleName())
        view.clear()
    }
}
