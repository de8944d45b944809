/*
 * Turns an order task observed through a view model into the rows of an unpacking screen, and
 * sends the confirmation checkbox click back to that view model. linkView must run before
 * observeTask, because observeTask reads the lateinit view reference at once. observeTask also
 * sets viewModel, which the checkbox handler needs later. On each task emission, the adapter is
 * made editable only while the task status is RUNNING, and its rows are replaced with a fresh
 * list. The view is held weakly and cleared in unlinkView, so the observers skip UI work once it
 * is gone.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION
import ru.calvotor.darkstore.featureorder.presentation.adapter.UnpackBoxInfoValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.UnpackBoxingFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.UnpackCheckboxValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.UnpackBoxingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.UnpackBoxingFragmentField.ViewType.VIEW_DIVIDER
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.UnpackBoxingFragmentField.ViewType.VIEW_HEADER_UNPACK
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEMS_CHECKBOX
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEM_BOXES
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEM_OVERSIZED
import ru.calvotor.darkstore.featureorder.presentation.interfaces.UnpackBoxingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackTaskViewModel

class UnpackBoxingFragmentPresenter(
    val fragmentAdapter: UnpackBoxingFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
) {
    init {
        Log.d("init presenter")
    }

    /**
     * Held weakly so the presenter does not keep the fragment view alive; every use goes through
     * get() and tolerates null.
     */
    lateinit var view: WeakReference<UnpackBoxingFragmentView>
    /**
     * Assigned only in observeTask. The checkbox callback reads it, and checkbox rows are built
     * only from the task observer that observeTask registers.
     */
    lateinit var viewModel: UnpackTaskViewModel

    /**
     * Rows come out in a fixed order: header, oversized products from all orders, box rows from
     * all orders, divider, checkbox. For example, two orders with 1 and 2 boxes and no oversized
     * products give header, three box rows, divider and checkbox: six rows.
     */
    private fun createFragmentFields(task: OrderTask): List<UnpackBoxingFragmentField> {
        val listItems = mutableListOf<UnpackBoxingFragmentField>()
        // Resets the adapter's checked flag on every rebuild, so a replaced list starts with the
        // flag false.
        fragmentAdapter.isItemsChecked = false

        val boxesInfo = mutableListOf<OrderBoxInfo>()
        task.orders.forEach { boxesInfo.addAll(it.boxesInfo) }

        val boxesOversized = mutableListOf<OrderProductOversized>()
        task.orders.forEach { boxesOversized.addAll(it.oversizedProducts) }
        listItems.add(
            UnpackBoxingFragmentField(
                VIEW_HEADER_UNPACK,
                R.string.unpack_fragment_start_header
            )
        )

        if (boxesOversized.isNotEmpty()) {
            boxesOversized.forEach { oversizedItem ->
                listItems.add(
                    UnpackBoxingFragmentField(
                        VIEW_UNPACK_ITEM_OVERSIZED,
                        oversizedItem
                    )
                )
            }
        }

        if (boxesInfo.isNotEmpty()) {
            // Every box row carries the same task-level isMegaMarketOrderTask result next to its
            // own box info.
            boxesInfo.forEach { boxInfo ->
                listItems.add(
                    UnpackBoxingFragmentField(
                        VIEW_UNPACK_ITEM_BOXES,
                        UnpackBoxInfoValue(boxInfo, task.isMegaMarketOrderTask())
                    )
                )
            }
        }

        listItems.add(
            UnpackBoxingFragmentField(
                VIEW_DIVIDER,
                true
            )
        )
        listItems.add(
            UnpackBoxingFragmentField(
                VIEW_UNPACK_ITEMS_CHECKBOX,
                UnpackCheckboxValue(R.string.unpack_boxes_in_progress),
                clickCallback = object : UnpackBoxingFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        handleCheckboxBtnState()
                    }
                }
            )
        )

        return listItems
    }

    /**
     * When the adapter is editable, meaning the task is RUNNING, the adapter's checked flag is
     * copied into the view model and the apply button state is recomputed. Otherwise only a
     * snackbar event is posted, and the view model's flag stays as it was.
     */
    private fun handleCheckboxBtnState() {
        if (fragmentAdapter.editable) {
            viewModel.isBoxOversizedChecked = fragmentAdapter.isItemsChecked
            viewModel.updateApplyButtonState()
        } else {
            viewModel.postSnackbarState(
                SnackbarState(event = NEED_START_TASK_EXECUTION)
            )
        }
    }

    fun linkView(fragmentView: UnpackBoxingFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        this.view = WeakReference(fragmentView)
    }

    fun observeTask(
        unpackViewModel: UnpackTaskViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // Shows progress before any observer delivers a value; this throws if linkView has not set
        // the view reference yet.
        view.get()?.showProgress()
        viewModel = unpackViewModel

        unpackViewModel.progressVisibility.observe(lifecycleOwner) {
            Log.dr("Update progress: $it")
            view.get()?.apply {
                if (it) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        }

        unpackViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("DeliveryTask observed")
            // With no live view the emission is ignored entirely: neither editable nor the rows
            // are updated.
            if (view.get() != null) {
                fragmentAdapter.editable =
                    task.status == OrderTaskStatus.RUNNING
                fragmentAdapter.replace(createFragmentFields(task))
            }
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // Clears the referent but leaves the property initialized, so observers registered earlier
        // keep firing and simply find null.
        view.clear()
    }
}
