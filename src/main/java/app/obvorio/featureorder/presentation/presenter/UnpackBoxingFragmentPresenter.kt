/*
 * Builds and refreshes the row list for the unboxing step of an order task, and routes the
 * confirmation checkbox back to the shared task view model. linkView must run before observeTask,
 * because the observers read the weak view reference. observeTask also stores the view model that
 * the checkbox callback later uses. Each orderTask emission sets the adapter's editable flag from
 * the task status and replaces the whole list. The list runs header, oversized rows, box rows,
 * divider, then the checkbox row, gathered across every order in the task.
 */
package app.obvorio.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderBoxInfo
import app.obvorio.featureorder.domain.model.order.OrderProductOversized
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.adapter.UnpackBoxInfoValue
import app.obvorio.featureorder.presentation.adapter.UnpackBoxingFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.UnpackCheckboxValue
import app.obvorio.featureorder.presentation.adapter.item.UnpackBoxingFragmentField
import app.obvorio.featureorder.presentation.interfaces.UnpackBoxingFragmentView
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject

class UnpackBoxingFragmentPresenter @Inject constructor(
    val fragmentAdapter: UnpackBoxingFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics
) {

    init {
        Log.d("init presenter")
    }

    /**
     * Set by linkView; reading it earlier throws because it is lateinit. The weak reference lets
     * the fragment be collected, after which every observer below finds null and skips its work.
     */
    lateinit var view: WeakReference<UnpackBoxingFragmentView>
    /**
     * Assigned in observeTask; checkbox callbacks only exist after that, since rows are built only
     * inside its observer.
     */
    lateinit var viewModel: UnpackTaskViewModel


    private fun createFragmentFields(orderTask: OrderTask): List<UnpackBoxingFragmentField> {
        val listFields = mutableListOf<UnpackBoxingFragmentField>()
        // Every rebuild starts with the checkbox flag cleared, so a new task emission drops any
        // earlier checked state held by the adapter.
        fragmentAdapter.isItemsChecked = false

        // Flattens the boxes of all orders in order sequence. For example, orders with 2 and 1
        // boxes give 3 box rows, first order first.
        val boxesInfoList =
            orderTask.orders.fold(mutableListOf<OrderBoxInfo>()) { acc, li ->
                acc.addAll(li.boxesInfo)
                acc
            }
        val productsOversizedList =
            orderTask.orders.fold(mutableListOf<OrderProductOversized>()) { acc, li ->
                acc.addAll(li.oversizedProducts)
                acc
            }

        // With 2 oversized products and 3 boxes this produces 7 rows: header, 2 oversized, 3
        // boxes, divider, checkbox.
        listFields.add(
            UnpackBoxingFragmentField(
                viewType = UnpackBoxingFragmentField.ViewType.VIEW_HEADER_UNPACK,
                value = R.string.unpack_fragment_start_header
            )
        )

//        оверсайз всегда первые в списке, обе частые выше остального
        if (productsOversizedList.isNotEmpty()) {
            productsOversizedList.forEach {
                listFields.add(
                    UnpackBoxingFragmentField(
                        viewType = UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEM_OVERSIZED,
                        value = it
                    )
                )
            }
        }

        if (boxesInfoList.isNotEmpty()) {
            boxesInfoList.forEach {
                listFields.add(
                    UnpackBoxingFragmentField(
                        viewType = UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEM_BOXES,
                        value = UnpackBoxInfoValue(it)
                    )
                )
            }
        }

        listFields.add(
            UnpackBoxingFragmentField(
                viewType = UnpackBoxingFragmentField.ViewType.VIEW_DIVIDER,
                value = true
            )
        )

        listFields.add(
            UnpackBoxingFragmentField(
                viewType = UnpackBoxingFragmentField.ViewType.VIEW_UNPACK_ITEMS_CHECKBOX,
                value = UnpackCheckboxValue(
                    textId = R.string.unpack_boxes_in_progress
                ),
                callback = object : UnpackBoxingFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        handleCheckboxBtnState()
                    }
                }
            )
        )
        return listFields
    }

    /**
     * Runs on each checkbox click and reads the adapter's current isItemsChecked at that moment.
     * When the task is editable, it pushes that value to the view model and asks it to recompute
     * the apply button. When the task is not editable, it only posts a snackbar asking to start
     * the task.
     */
    private fun handleCheckboxBtnState() {

        if (fragmentAdapter.editable) {
            viewModel.setBoxOversizedChecked(fragmentAdapter.isItemsChecked)
            viewModel.updateApplyButtonState()
        } else {
            viewModel.postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION
                )
            )
        }
    }

    fun linkView(fragmentView: UnpackBoxingFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun observeTask(unpackViewModel: UnpackTaskViewModel, lifecycleOwner: LifecycleOwner) {
        // Progress shows at once, before the first progressVisibility value arrives.
        view.get()?.showProgress()

        viewModel = unpackViewModel

        unpackViewModel.progressVisibility.observe(lifecycleOwner) {
            Log.dr("Update progress: $it")
            view.get()?.let { view ->
                if (it) view.showProgress() else view.hideProgress()
            }
        }

        unpackViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("DeliveryTask observed")
            view.get()?.let {
                // Only RUNNING makes the list editable; any other status turns checkbox clicks
                // into the start-task snackbar.
                fragmentAdapter.editable = task.status == OrderTaskStatus.RUNNING
                fragmentAdapter.replace(createFragmentFields(task))
            }
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // The reference is cleared, not reassigned, so later observer calls get null and do
        // nothing instead of throwing.
        view.clear()
    }


}
