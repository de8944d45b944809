/*
 * Turns each write-off task emitted by the view model into the rows that the info screen adapter
 * shows, and passes progress and toolbar changes to a fragment view held by a weak reference.
 * setViewModel starts observing, and every new task rebuilds the whole row list: date, quantity,
 * an optional coffee quantity, status, then buttons. The view is optional in every callback, so
 * the adapter still updates when no view is linked. unlinkView drops the view, while the observers
 * stay tied to the lifecycle owner.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskStatus
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffInfoAdapter
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffInfoFragmentField
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffInfoFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel

class WriteOffInfoPresenter(val adapter: WriteOffInfoAdapter) {
    /**
     * Null until linkView is called, and get() returns null after unlinkView. Every view call
     * therefore goes through ?.get()? and does nothing when no view is linked.
     */
    private var fragmentView: WeakReference<WriteOffInfoFragmentView>? = null
    /**
     * Reading this before setViewModel throws. Button listeners read it only when clicked, and
     * they are built only inside observers that setViewModel registers after assigning it.
     */
    private lateinit var viewModel: WriteOffTaskViewModel

    fun linkView(view: WriteOffInfoFragmentView) {
        fragmentView = WeakReference(view)
    }

    /**
     * The view model must be assigned before observing, because the observer callbacks and the
     * click listeners they build read it. Each call registers a new set of observers.
     */
    fun setViewModel(viewModel: WriteOffTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        observeViewModel(lifecycleOwner)
    }

    /**
     * Row order is fixed. A task with child SKUs gets date, quantity, coffee quantity and status
     * (4 rows) before the buttons. Without child SKUs it gets 3 rows before the buttons.
     */
    private fun createFragmentFields(task: WriteOffTask): List<WriteOffInfoFragmentField> {
        val fields = ArrayList<WriteOffInfoFragmentField>()
        fields.apply {
            // Формирование полей для отображения на экране
            add(
                WriteOffInfoFragmentField(
                    WriteOffInfoFragmentField.InfoViewType.VIEW_INFO_DATE_CREATED,
                    task.recommendedStartDate
                )
            )
            add(
                WriteOffInfoFragmentField(
                    WriteOffInfoFragmentField.InfoViewType.VIEW_INFO_QUANTITY,
                    task))
            if (task.hasChildSku()) {
                add(
                        WriteOffInfoFragmentField(
                                WriteOffInfoFragmentField.InfoViewType.VIEW_INFO_QUANTITY_COFFEE,
                                task
                        )
                )
            }
            add(
                WriteOffInfoFragmentField(
                    WriteOffInfoFragmentField.InfoViewType.VIEW_INFO_STATUS,
                    task.status
                )
            )
            // Button rows are appended to the same list after the status row.
            createInteractButton(fields, task)
        }
        return fields
    }

    /**
     * Every task gets the support button row. At most one more button row follows, chosen by task
     * type.
     */
    private fun createInteractButton(fields: ArrayList<WriteOffInfoFragmentField>, task: WriteOffTask) {
        fields.apply {
            // Добавляем кнопку "Связь с поддержкой" у всех задач
            add(
                WriteOffInfoFragmentField(
                    WriteOffInfoFragmentField.InfoViewType.VIEW_INFO_INTERACT_BTN,
                    listOf(HiveInteractButtonView.InteractBtn(
                        clickListener = { fragmentView?.get()?.sendMessageToSupport() })
                        .getSupportBtn())
                )
            )
            // True only when the task is RUNNING and has no products. For example, a RUNNING task
            // with 3 products gives false.
            val isDisabled: Boolean = task.let {
                it.status == WriteOffTaskStatus.RUNNING && it.products.isEmpty()
            }

            // Добавляем доп. кнопки в зависимости от типа задачи
            when (task.type) {
                // This type gets its close button whatever cancellableTask says. The button is
                // made clickable with !isDisabled, and its listener calls onClickFinishTask only
                // when isDisabled is true.
                WriteOffTaskType.FRUITS_AND_VEGETABLES ->
                    add(
                        WriteOffInfoFragmentField(
                            WriteOffInfoFragmentField.InfoViewType.VIEW_INFO_INTERACT_BTN,
                            listOf(
                                HiveInteractButtonView.InteractBtn(
                                    clickListener = { if (isDisabled) viewModel.onClickFinishTask() },
                                    textRes = R.string.write_off_info_frov_close_task_btn
                                )
                                .getClickableDisabled(!isDisabled)
                            )
                        )
                    )
                WriteOffTaskType.EXPIRING_PRODUCTS -> {
                    // The cancel button appears only for tasks marked cancellableTask.
                    if (task.cancellableTask) {
                        add(
                            WriteOffInfoFragmentField(
                                WriteOffInfoFragmentField.InfoViewType.VIEW_INFO_INTERACT_BTN,
                                listOf(
                                    HiveInteractButtonView.InteractBtn(
                                        clickListener = {
                                            if (task.status == WriteOffTaskStatus.RUNNING) {
                                                viewModel.onClickCancelTask()
                                            } else {
                                                // A task that is not running is not cancelled.
                                                // Instead, a snackbar asks the user to start the
                                                // task first.
                                                viewModel.postSnackbarState(
                                                    SnackbarState(
                                                        snackbarEvent = SnackbarState.SnackbarEvent.NEED_START_TASK_FOR_DELETE_TASK
                                                    )
                                                )
                                            }
                                        }
                                    ).getCancelBtn(R.string.write_off_button_expiring_products_cancel_task)
                                )
                            )
                        )
                    }
                }
                else -> {
                    // Other types, such as CUSTOM, cancel without checking the status.
                    if (task.cancellableTask) {
                        add(
                            WriteOffInfoFragmentField(
                                WriteOffInfoFragmentField.InfoViewType.VIEW_INFO_INTERACT_BTN,
                                listOf(
                                    HiveInteractButtonView.InteractBtn(
                                        clickListener = { viewModel.onClickCancelTask() }
                                    ).getCancelBtn(R.string.write_off_button_expiring_products_cancel_task)
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        // The emitted boolean switches the progress indicator on or off.
        viewModel.progressVisibility.observe(lifecycleOwner, {
            fragmentView?.get()?.run {
                if (it) showProgress() else hideProgress()
            }
        })
        viewModel.writeOffTask.observe(lifecycleOwner, {
            // The adapter is held directly, so its rows are replaced even when no view is linked.
            adapter.replace(createFragmentFields(it))
            fragmentView?.get()?.run {
                // Types not listed here leave the toolbar text unchanged.
                when (it.type) {
                    WriteOffTaskType.FRUITS_AND_VEGETABLES -> setToolbarText(R.string.write_off_task_list_type_frov)
                    WriteOffTaskType.CUSTOM -> setToolbarText(R.string.write_off_task_custom_header_toolbar)
                    WriteOffTaskType.EXPIRING_PRODUCTS ->
                        setToolbarText(R.string.write_off_task_expiring_products_info_toolbar_header)
                    else -> {}
                }
            }
        })
    }

    fun unlinkView() {
        // The reference is cleared but not set to null. Later callbacks get null from it and skip
        // their view updates.
        fragmentView?.clear()
    }
}
