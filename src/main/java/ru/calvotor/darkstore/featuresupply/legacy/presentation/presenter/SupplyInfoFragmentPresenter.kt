/*
 * Builds the rows of a supply task info screen and pushes them into the adapter each time the task
 * view model publishes a task. linkView must run before observeTask or unlinkView, because both
 * read the lateinit view reference. observeTask stores the view model, which the button click
 * lambdas call later, and subscribes to its progress and task LiveData. Each task emission goes
 * through createSupplyFragmentFields, which uses the task's type, status, products, packages and
 * boxes and the account's roles to decide which labels, totals and buttons appear.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference
import java.math.BigDecimal

import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyInfoAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyInfoFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyInfoFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyTaskViewModel

class SupplyInfoFragmentPresenter(
    val analytics: Analytics,
    val fragmentAdapter: SupplyInfoAdapter,
    val account: IAccount,
) {

    init {
        Log.d("init presenter")
    }

    /**
     * Held weakly so the presenter does not keep a destroyed fragment alive. Every use goes
     * through get()?., so updates after unlinkView are dropped. Reading it before linkView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: WeakReference<SupplyInfoFragmentView>
    /**
     * Assigned in observeTask. The remove and cancel button lambdas read it only when clicked, so
     * it must be set by then.
     */
    lateinit var supplyViewModel: SupplyTaskViewModel

    fun linkView(fragmentView: SupplyInfoFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // clear empties the referent but keeps the WeakReference object, so later observer
        // callbacks find no view and do nothing.
        view.clear()
    }

    fun observeTask(
        supplyTaskViewModel: SupplyTaskViewModel,
        lifecycleOwner: LifecycleOwner,
    ) {
        // Shows progress at once, before the first progressVisibility value arrives.
        view.get()?.showProgress()
        supplyViewModel = supplyTaskViewModel
        // LiveData removes these observers when lifecycleOwner is destroyed, so there is no
        // matching unsubscribe call.
        supplyViewModel.progressVisibility.observe(lifecycleOwner) {
            view.get()?.apply {
                val progressVisible = it
                if (progressVisible) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        }

        supplyViewModel.supplyTask.observe(lifecycleOwner) {
            view.get()?.apply {
                // Rebuilds and replaces the whole list on every emission.
                fragmentAdapter.replace(createSupplyFragmentFields(it))
                setToolbarText(it.supplyInfo.counterpartyName)
            }
        }
    }

    /**
     * Row order is the optional EDO label, the optional forecast informer, the created and
     * quantity rows, up to three temperature totals, the optional remove-user button, the support
     * button, and for electronic documents a cancel button and a notice.
     */
    private fun createSupplyFragmentFields(task: SupplyTask): List<SupplyInfoFragmentField> {
        val supplyFields = mutableListOf<SupplyInfoFragmentField>()

        val isTaskCompleted = task.supplyInfo.status == SupplyTaskStatus.COMPLETED

        if (task.supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT) {
            supplyFields += SupplyInfoFragmentField(
                SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_EDO_LABEL,
                R.string.supply_info_edo_label
            )
        }

        // The comparison with true treats a null isForecast as not a forecast.
        if (task.supplyInfo.isForecast == true) {
            supplyFields += SupplyInfoFragmentField(
                SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_FORECAST_INFORMER,
                R.string.supply_task_info_is_forecast_informer
            )
        }

        supplyFields += SupplyInfoFragmentField(
            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_CREATED,
            task.supplyInfo
        )

        supplyFields += SupplyInfoFragmentField(
            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_QUANTITY,
            task.supplyInfo
        )

        // A temperature row is added only when a total comes back non-null, meaning the task type
        // is supported and at least one product or box matches that mode.
        getTemperatureModeItemsText(task, TemperatureMode.REGULAR)?.let {
            supplyFields += SupplyInfoFragmentField(
                SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_GENERAL,
                it
            )
        }
        getTemperatureModeItemsText(task, TemperatureMode.COOLING)?.let {
            supplyFields += SupplyInfoFragmentField(
                SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_COOLING,
                it
            )
        }
        getTemperatureModeItemsText(task, TemperatureMode.FREEZING)?.let {
            supplyFields += SupplyInfoFragmentField(
                SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_FREEZING,
                it
            )
        }

        val isUserTask = task.isCurrentUserTask(account)
        // Either rule is enough to show the button. Both return false when the task has no
        // responsible user.
        if (hasRemoveUserButtonForProducts(task, isUserTask) ||
            hasRemoveUserButtonForPackages(task, isUserTask)
        ) {
            supplyFields += SupplyInfoFragmentField(
                SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_INTERACT,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            // On a completed task the button is still shown but disabled. This
                            // check also makes a click do nothing.
                            if (!isTaskCompleted) {
                                supplyViewModel.showRemoveFromUserConfirmationDialog(isUserTask)
                            }
                        },
                        if (isUserTask) R.string.supply_button_remove_task_user else R.string.supply_button_remove_task_user_as_admin,
                    ).getClickableDisabled(isTaskCompleted)
                )
            )
        }

        supplyFields += SupplyInfoFragmentField(
            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_INTERACT,
            listOf(HiveInteractButtonView.InteractBtn(
                { view.get()?.sendMsgSupport() }
            ).getSupportBtn())
        )

        if (task.supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT) {
            // Cancelling is enabled only while the status is PROCESSING. In any other status the
            // button is disabled and the lambda guard repeats the check.
            val isEdoSupplyCancelDisabled = task.supplyInfo.status != SupplyTaskStatus.PROCESSING
            supplyFields += SupplyInfoFragmentField(
                SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_INTERACT,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            if (!isEdoSupplyCancelDisabled) {
                                supplyViewModel.onClickCancelSupplyEdo()
                            }
                        }
                    ).getCancelBtn(R.string.supply_button_edo_info_cancel)
                        .getClickableDisabled(isEdoSupplyCancelDisabled)
                )
            )

            supplyFields += SupplyInfoFragmentField(
                SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_EDO_NOTICE,
                R.string.supply_info_edo_notice
            )
        }

        return supplyFields
    }

    fun hasRemoveUserButtonForProducts(
        supplyTask: SupplyTask,
        isUserTask: Boolean,
    ): Boolean {
        if (!supplyTask.hasResponsible())
            return false

        // An admin viewing another user's task with three products gets true. The same admin gets
        // false if the task has no products.
        return (isUserTask
            || account.roles.contains(Account.ProfileRole.DARKSTORE_ADMIN))
            && !supplyTask.products.isEmpty()
    }

    fun hasRemoveUserButtonForPackages(
        supplyTask: SupplyTask,
        isUserTask: Boolean,
    ): Boolean {
        if (!supplyTask.hasResponsible())
            return false

        // Same as the products rule, except that the GOODS_MANAGER role also qualifies, and it
        // depends on packages instead of products.
        return (isUserTask
            || account.roles.contains(Account.ProfileRole.DARKSTORE_ADMIN)
            || account.roles.contains(Account.ProfileRole.GOODS_MANAGER))
            && !supplyTask.packages.isEmpty()
    }

    /**
     * Returns a number despite its name. For document types it sums orderedQuantity over matching
     * products, for BOXES it counts matching boxes, and otherwise it returns null. For example,
     * two REGULAR products ordered 2.5 and 4 give 6.5, and three FREEZING boxes give 3.
     */
    private fun getTemperatureModeItemsText(
        supplyTask: SupplyTask,
        category: TemperatureMode,
    ): BigDecimal? {

        return when (supplyTask.supplyInfo.type) {
            SupplyTaskType.DOCUMENT_1C,
            SupplyTaskType.ELECTRONIC_DOCUMENT,
            -> {
                val orderedProducts =
                    supplyTask.products.filter { it.productInfo.temperatureMode == category }
                when (orderedProducts.isNotEmpty()) {
                    true -> {
                        var totalOrderedQuantity = BigDecimal.ZERO
                        orderedProducts.forEach {
                            // BigDecimal addition keeps fractional quantities exact, without
                            // floating-point rounding.
                            totalOrderedQuantity += it.orderedQuantity
                        }
                        totalOrderedQuantity
                    }
                    else -> null
                }
            }
            SupplyTaskType.BOXES -> {
                val boxesByCategory =
                    supplyTask.boxesInfo.filter { it.temperatureMode == category }
                when (boxesByCategory.isNotEmpty()) {
                    true -> {
                        boxesByCategory.size.toBigDecimal()
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

}
