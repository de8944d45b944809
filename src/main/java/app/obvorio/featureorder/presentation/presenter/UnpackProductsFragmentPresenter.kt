/*
 * Shows the product list of the current order in an unpack task and decides what a tap on a
 * product does from the latest task status. Three view-model streams drive it. progressVisibility
 * toggles the progress UI and adapter clickability; orderTask records the status and editable
 * flag; currentOrder rebuilds the rows. Each rebuild produces a header, one row per product and a
 * closing notice. linkView must precede observeTask, which also stores the view model used by item
 * callbacks.
 */
package app.obvorio.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.adapter.UnpackProductsFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.item.UnpackProductsFragmentField
import app.obvorio.featureorder.presentation.interfaces.UnpackProductsFragmentView
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject

class UnpackProductsFragmentPresenter @Inject constructor(
    val fragmentAdapter: UnpackProductsFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics
) {
    /**
     * Null until the first orderTask emission while a view is linked. Clicks read it at click
     * time, so existing rows act on the newest status.
     */
    var taskStatus: OrderTaskStatus? = null
    init {
        Log.d("init presenter")
    }

    lateinit var view: WeakReference<UnpackProductsFragmentView>
    lateinit var viewModel: UnpackTaskViewModel

    /**
     * If the view is gone nothing is shown. The dialog listener ignores its argument and reports
     * the item as picked without a barcode.
     */
    private fun createPickingItemClickedDialog(
        item: OrderProductItem
    ) {

        view.get()?.displayUnpackItemBarcodeDialog(
            item = item,
            listener = { _ ->
                viewModel.postUnpackItemPickedNoBarcode(item)
            }
        )
    }


    private fun createUnpackFragmentFields(orderDetails: OrderDetails): List<UnpackProductsFragmentField> {
        val fields = mutableListOf<UnpackProductsFragmentField>()
        fields.add(
            UnpackProductsFragmentField(
                viewType = UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_HEADER,
                value = R.string.unpack_fragment_header
            )
        )

        // Each callback captures its own productItem, so a click always refers to the row's
        // product.
        orderDetails.products.forEach { productItem ->

            fields.add(
                UnpackProductsFragmentField(
                    viewType = UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_ITEM,
                    value = productItem,
                    callback = object : UnpackProductsFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            // Sent on every click, whatever the status, before the status decides
                            // anything else.
                            analytics.track(
                                "hv_unpack_task_click_item",
                                viewModel.getAnalyticParams() + productItem.getAnalyticParams()
                            )

                            when (taskStatus) {
                                OrderTaskStatus.PENDING ->
                                    viewModel.errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)

                                OrderTaskStatus.RUNNING ->
                                    createPickingItemClickedDialog(productItem)

                                else -> {}
                            }
                        }
                    }
                )
            )
        }


        fields.add(
            UnpackProductsFragmentField(
                viewType = UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_NOTICE,
                value = R.string.unpack_list_notice
            )
        )
        return fields
    }


    fun linkView(fragmentView: UnpackProductsFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun observeTask(unpackViewModel: UnpackTaskViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = unpackViewModel

        unpackViewModel.progressVisibility.observe(lifecycleOwner) {
            Log.dr("Update progress: $it")
            view.get()?.let { view ->
                fragmentAdapter.setClickable(it.not())
                fragmentAdapter.notifyDataSetChanged()

                if (it) view.showProgress() else view.hideProgress()
            }
        }

        unpackViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("UnpackTask observed")
            view.get()?.let {
                // Only status and editability change here; rows are rebuilt solely from
                // currentOrder.
                taskStatus = task.status
                fragmentAdapter.editable = task.status == OrderTaskStatus.RUNNING
            }
        }

        unpackViewModel.currentOrder.observe(lifecycleOwner) { order ->
            Log.dr("CurrentOrder observed")
            view.get()?.let {
                // Replaces the whole list; an order with 3 products yields 5 rows.
                fragmentAdapter.replace(createUnpackFragmentFields(order))
            }
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // After clearing, observers see null and skip, so stale emissions never touch the adapter.
        view.clear()
    }


}
