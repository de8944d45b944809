/*
 * Turns order-task data from one of eleven kinds of view model into the rows of one
 * OrderInfoAdapter list, and keeps that list redrawn on a timer. A fragment calls linkView first,
 * then one observeTask overload. That overload stores its view model in the matching lateinit
 * field and observes the view model's progress flag and task data on the given lifecycle owner.
 * Each task emission, while the view is still linked, restarts a repeating 30-second timer,
 * rebuilds the whole field list ending with a support button row, and passes it to
 * fragmentAdapter.replace. Row clicks go back through onOrderTaskItemClicked to the first stored
 * view model in a fixed order, and unlinkView stops the timer and drops the view.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import android.os.CountDownTimer
import android.view.View

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderGroupDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoTaskHistoryItemPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoTaskOrderItemPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoTaskStatusPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoTaskWarehousePayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField.OrderInfoViewType.VIEW_DIVIDER_EDGELESS
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField.OrderInfoViewType.VIEW_FRAGMENT_HEADER
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_CONTROLS
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_SUPPORT
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_HISTORY_ITEMS
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_ITEMS
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_STATUS
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_WAREHOUSE_HEADER
import ru.calvotor.darkstore.featureorder.presentation.interfaces.OrderTaskInfoFragmentView
import ru.calvotor.darkstore.featureorder.presentation.utils.isHideCurrentOrderList
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackTaskViewModel

/**
 * The presenter keeps no copy of the rows: each rebuild passes a fresh list to
 * fragmentAdapter.replace, and the timer only asks the same adapter to rebind what it already
 * holds.
 */
class OrderTaskInfoFragmentPresenter(
        val analytics: Analytics,
        val fragmentAdapter: OrderInfoAdapter,
        val settingsDataSource: SettingsDataSource,
        val account: IAccount,
        val settingsContract: SettingsApiContract,
) {
    /**
     * Held weakly so the presenter does not keep the fragment reachable by itself. Because it is
     * lateinit, linkView must run before any observeTask or unlinkView call; reading it earlier
     * throws UninitializedPropertyAccessException. Every callback re-reads view.get() and treats
     * null as the fragment no longer being shown.
     */
    lateinit var view: WeakReference<OrderTaskInfoFragmentView>
    /**
     * Each of these view model fields is set only by its own observeTask overload.
     * onOrderTaskItemClicked uses isInitialized to tell which ones have been set, so none of them
     * may be read directly before its overload has run.
     */
    lateinit var pickingViewModel: PickingTaskViewModel
    lateinit var selfPickupViewModel: SelfPickupTaskViewModel
    lateinit var deliveryViewModel: DeliveryTaskViewModel
    lateinit var shippingViewModel: ShippingTaskViewModel
    lateinit var acceptanceViewModel: AcceptanceTaskViewModel
    lateinit var unpackViewModel: UnpackTaskViewModel
    lateinit var adminTaskViewModel: AdminTaskViewModel
    lateinit var historyViewModel: HistoryOrdersActivityViewModel
    lateinit var hubPickingViewModel: HubPickingViewModel
    lateinit var packagePickingViewModel: PackagePickingTaskViewModel
    lateinit var packageUnpackViewModel: PackageUnpackTaskViewModel
    /**
     * Null until the first task emission; updateCountDownTimer replaces it on each emission, and
     * unlinkView cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        Log.d("init presenter")
    }

    /**
     * Calling this again replaces the reference, so all later callbacks talk to the newly linked
     * fragment.
     */
    fun linkView(fragmentView: OrderTaskInfoFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * Cancelling the timer first ends its self-restarting redraw loop. Clearing the reference
     * makes every observer's view.get() check fail, so later LiveData emissions from observers
     * that are still active leave the adapter untouched.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        countDownTimer?.cancel()
        view.clear()
    }

    // наблюдаем за группой заказов в админке
    fun observeTask(adminTaskViewModel: AdminTaskViewModel, lifecycleOwner: LifecycleOwner) {
        // покажем прогресс
        view.get()?.showProgress()
        // Storing the view model makes it reachable for row clicks in onOrderTaskItemClicked. It
        // is assigned before the observers are added, so rows built from the first emission can
        // already forward clicks to it.
        this.adminTaskViewModel = adminTaskViewModel
        // отображаем прогресс загрузки страницы
        adminTaskViewModel.progressVisibility.observe(lifecycleOwner) { visible ->
            // открываем прогресс бар
            view.get()?.run { if (visible) showProgress() else hideProgress() }
        }
        // группа заказов была получена
        adminTaskViewModel.orderGroup.observe(lifecycleOwner) { orderGroup ->
            // проверка на то что диалог открыт
            if (view.get() != null) {
                // Each fresh emission restarts the 30-second redraw countdown, so the next
                // periodic notifyDataSetChanged comes one full interval after the newest data, not
                // on the old schedule.
                updateCountDownTimer()
                val fragmentFields: List<OrderInfoFragmentField> =
                        ArrayList<OrderInfoFragmentField>().apply {
                            // A SHIPPING-stage group is laid out as warehouse blocks separated by
                            // dividers; a group at any other stage gets one flat list of its
                            // orders.
                            if (orderGroup.stage == OrderTaskType.SHIPPING) {
                                addAll(createAdminGroupsFragmentFields(orderGroup))
                            } else {
                                addAll(createAdminOrdersFragmentFields(orderGroup))
                            }
                            // The support row is appended after the order rows, so it is always
                            // the last item in the admin list.
                            addAll(createAdminButtonFields())
                        }
                // The list is rebuilt from scratch and swapped in whole, so nothing from an
                // earlier emission survives in the adapter.
                fragmentAdapter.replace(fragmentFields)
            }
        }
    }

    // наблюдаем за созданием выдачи
    fun observeTask(shippingViewModel: ShippingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        // покажем прогресс
        view.get()?.showProgress()
        // Kept so that clicks on the order rows built below can be forwarded to this view model;
        // it is eighth in the routing order of onOrderTaskItemClicked.
        this.shippingViewModel = shippingViewModel
        // отображаем прогресс загрузки страницы
        shippingViewModel.progressVisibility.observe(lifecycleOwner) { visible ->
            // открываем прогресс бар
            view.get()?.run { if (visible) showProgress() else hideProgress() }
        }
        // поручение на выдачу было получено
        shippingViewModel.orderTask.observe(lifecycleOwner) {
            Log.dr("ShippingTaskViewModel observed")
            // проверка на то что диалог открыт
            if (view.get() != null) {
                updateCountDownTimer()
                val fragmentFields: List<OrderInfoFragmentField> =
                        ArrayList<OrderInfoFragmentField>().apply {
                            // Shipping tasks are grouped by warehouse, like SHIPPING-stage admin
                            // groups, instead of being shown as one flat list.
                            addAll(createGroupsFragmentFields(it))
                            addAll(createResponsibleButtonFields())
                        }
                fragmentAdapter.replace(fragmentFields)
            }
        }
    }

    // наблюдаем за созданием комплектации
    fun observeTask(pickingViewModel: PickingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        // покажем прогресс
        view.get()?.showProgress()
        // Stored for row-click routing. pickingViewModel is checked first there, so once it is set
        // it takes every order-row click, whatever else this presenter has observed.
        this.pickingViewModel = pickingViewModel
        // отображаем прогресс загрузки страницы
        pickingViewModel.progressVisibility.observe(lifecycleOwner) { visible ->
            // открываем прогресс бар
            view.get()?.run { if (visible) showProgress() else hideProgress() }
        }
        // поручение на комплектацию было получено
        pickingViewModel.orderTask.observe(lifecycleOwner) {
            // проверка на то что диалог открыт
            if (view.get() == null) {
                // An early return takes the place of the if-block the other overloads use: with
                // the fragment gone, neither the timer nor the adapter is touched.
                return@observe
            }
            updateCountDownTimer()
            val fragmentFields: List<OrderInfoFragmentField> =
                    ArrayList<OrderInfoFragmentField>()
                            .apply {
                                // проверяем, выбран ли заказ
                                val filteredList: List<OrderInfoFragmentField> =
                                        if (it.isHideCurrentOrderList(
                                                        orderDetails =
                                                                pickingViewModel.currentOrder.value,
                                                        settings = settingsContract.settings
                                                )
                                        ) emptyList() else createOrdersFragmentFields(it)
                                // When isHideCurrentOrderList returns true for this task, the
                                // current order and the settings, the header, status and order
                                // rows are all left out and only the support row is shown. The
                                // check reads currentOrder only when a task arrives, so a change
                                // to currentOrder alone does not rebuild the list.
                                addAll(filteredList)
                                // добавляем основные фрагменты
                                addAll(createResponsibleButtonFields())
                            }
            fragmentAdapter.replace(fragmentFields)
        }
    }

    /**
     * A delivery task gets a flat list: header, status, one row per order, then the support row.
     * The unpack, package picking, package unpack, hub picking, acceptance and self-pickup
     * overloads build the same layout.
     */
    fun observeTask(deliveryViewModel: DeliveryTaskViewModel, lifecycleOwner: LifecycleOwner) {
        // покажем прогресс
        view.get()?.showProgress()
        this.deliveryViewModel = deliveryViewModel
        // отображаем прогресс загрузки страницы
        deliveryViewModel.progressVisibility.observe(lifecycleOwner) { visible ->
            // открываем прогресс бар
            view.get()?.run { if (visible) showProgress() else hideProgress() }
        }
        // поручение на доставку было получено
        deliveryViewModel.orderTask.observe(lifecycleOwner) {
            Log.dr("DeliveryTaskViewModel observed")
            // проверка на то что диалог открыт
            if (view.get() != null) {
                updateCountDownTimer()
                val fragmentFields: List<OrderInfoFragmentField> =
                        ArrayList<OrderInfoFragmentField>().apply {
                            addAll(createOrdersFragmentFields(it))
                            addAll(createResponsibleButtonFields())
                        }
                fragmentAdapter.replace(fragmentFields)
            }
        }
    }

    /**
     * Same flow as the delivery overload; the stored unpackViewModel is third in the click routing
     * order, after picking and delivery.
     */
    fun observeTask(unpackViewModel: UnpackTaskViewModel, lifecycleOwner: LifecycleOwner) {
        // покажем прогресс
        view.get()?.showProgress()
        this.unpackViewModel = unpackViewModel
        // отображаем прогресс загрузки страницы
        unpackViewModel.progressVisibility.observe(lifecycleOwner) { visible ->
            // открываем прогресс бар
            view.get()?.run { if (visible) showProgress() else hideProgress() }
        }
        // поручение на распаковку было получено
        unpackViewModel.orderTask.observe(lifecycleOwner) {
            Log.dr("UnpackTaskViewModel observed")
            // проверка на то что диалог открыт
            if (view.get() != null) {
                updateCountDownTimer()
                val fragmentFields: List<OrderInfoFragmentField> =
                        ArrayList<OrderInfoFragmentField>().apply {
                            addAll(createOrdersFragmentFields(it))
                            addAll(createResponsibleButtonFields())
                        }
                fragmentAdapter.replace(fragmentFields)
            }
        }
    }

    /**
     * Same flat layout as delivery; packagePickingViewModel is sixth in the click routing order.
     */
    fun observeTask(packagePickingViewModel: PackagePickingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        // покажем прогресс
        view.get()?.showProgress()
        this.packagePickingViewModel = packagePickingViewModel
        // отображаем прогресс загрузки страницы
        packagePickingViewModel.progressVisibility.observe(lifecycleOwner) { visible ->
            // открываем прогресс бар
            view.get()?.run { if (visible) showProgress() else hideProgress() }
        }
        // поручение на комплектацию было получено
        packagePickingViewModel.orderTask.observe(lifecycleOwner) {
            Log.dr("PackagePickingTaskViewModel observed")
            // проверка на то что диалог открыт
            if (view.get() != null) {
                updateCountDownTimer()
                val fragmentFields: List<OrderInfoFragmentField> =
                        ArrayList<OrderInfoFragmentField>().apply {
                            addAll(createOrdersFragmentFields(it))
                            addAll(createResponsibleButtonFields())
                        }
                fragmentAdapter.replace(fragmentFields)
            }
        }
    }

    /**
     * Unlike most overloads, its task observer returns early on a null emission, which leaves the
     * previous rows and the running timer as they were.
     */
    fun observeTask(packageUnpackViewModel: PackageUnpackTaskViewModel, lifecycleOwner: LifecycleOwner) {
        // покажем прогресс
        view.get()?.showProgress()
        this.packageUnpackViewModel = packageUnpackViewModel
        // отображаем прогресс загрузки страницы
        packageUnpackViewModel.progressVisibility.observe(lifecycleOwner) { visible ->
            // открываем прогресс бар
            view.get()?.run { if (visible) showProgress() else hideProgress() }
        }
        // поручение на распаковку было получено
        packageUnpackViewModel.orderTask.observe(lifecycleOwner) { it ?: return@observe
            Log.dr("PackagePickingTaskViewModel observed")
            // проверка на то что диалог открыт
            if (view.get() != null) {
                updateCountDownTimer()
                val fragmentFields: List<OrderInfoFragmentField> =
                        ArrayList<OrderInfoFragmentField>().apply {
                            addAll(createOrdersFragmentFields(it))
                            addAll(createResponsibleButtonFields())
                        }
                fragmentAdapter.replace(fragmentFields)
            }
        }
    }

    // наблюдаем за созданием комплектации
    fun observeTask(hubPickingViewModel: HubPickingViewModel, lifecycleOwner: LifecycleOwner) {
        // покажем прогресс
        view.get()?.showProgress()
        // Hub picking uses the plain flat layout and does not apply the current-order hiding check
        // of the picking overload.
        this.hubPickingViewModel = hubPickingViewModel
        // отображаем прогресс загрузки страницы
        hubPickingViewModel.progressVisibility.observe(lifecycleOwner) { visible ->
            // открываем прогресс бар
            view.get()?.run { if (visible) showProgress() else hideProgress() }
        }
        // поручение на комплектацию было получено
        hubPickingViewModel.orderTask.observe(lifecycleOwner) {
            Log.dr("HubPickingViewModel observed")
            // проверка на то что диалог открыт
            if (view.get() != null) {
                updateCountDownTimer()
                val fragmentFields: List<OrderInfoFragmentField> =
                        ArrayList<OrderInfoFragmentField>().apply {
                            addAll(createOrdersFragmentFields(it))
                            // добавляем основные фрагменты
                            addAll(createResponsibleButtonFields())
                        }
                fragmentAdapter.replace(fragmentFields)
            }
        }
    }

    /**
     * Null task emissions are skipped here as well, so the list changes only when an actual task
     * arrives.
     */
    fun observeTask(acceptanceViewModel: AcceptanceTaskViewModel, lifecycleOwner: LifecycleOwner) {
        // покажем прогресс
        view.get()?.showProgress()
        this.acceptanceViewModel = acceptanceViewModel
        // отображаем прогресс загрузки страницы
        acceptanceViewModel.progressVisibility.observe(lifecycleOwner) { visible ->
            // открываем прогресс бар
            view.get()?.run { if (visible) showProgress() else hideProgress() }
        }
        acceptanceViewModel.orderTask.observe(lifecycleOwner) { it ?: return@observe
            // проверка на то что диалог открыт
            if (view.get() != null) {
                updateCountDownTimer()
                val fragmentFields: List<OrderInfoFragmentField> =
                        ArrayList<OrderInfoFragmentField>().apply {
                            addAll(createOrdersFragmentFields(it))
                            addAll(createResponsibleButtonFields())
                        }
                fragmentAdapter.replace(fragmentFields)
            }
        }
    }

    /**
     * The self-pickup view model is checked last in onOrderTaskItemClicked. Its rows therefore
     * receive clicks only when no other task view model has been stored in this presenter.
     */
    fun observeTask(selfPickupViewModel: SelfPickupTaskViewModel, lifecycleOwner: LifecycleOwner) {
        // покажем прогресс
        view.get()?.showProgress()
        this.selfPickupViewModel = selfPickupViewModel
        // отображаем прогресс загрузки страницы
        selfPickupViewModel.progressVisibility.observe(lifecycleOwner) { visible ->
            // открываем прогресс бар
            view.get()?.run { if (visible) showProgress() else hideProgress() }
        }
        // задача по самовывозу
        selfPickupViewModel.orderTask.observe(lifecycleOwner) {
            Log.dr("SelfPickupTaskViewModel observed")
            // проверка на то что диалог открыт
            if (view.get() != null) {
                updateCountDownTimer()
                val fragmentFields: List<OrderInfoFragmentField> =
                        ArrayList<OrderInfoFragmentField>().apply {
                            addAll(createOrdersFragmentFields(it))
                            addAll(createResponsibleButtonFields())
                        }
                fragmentAdapter.replace(fragmentFields)
            }
        }
    }

    /**
     * History uses its own row type and click path. Its rows carry the task's section with each
     * order, there is no status row, and clicks go straight to historyViewModel rather than
     * through onOrderTaskItemClicked.
     */
    fun observeTask(historyViewModel: HistoryOrdersActivityViewModel, lifecycleOwner: LifecycleOwner) {
        view.get()?.showProgress()
        this.historyViewModel = historyViewModel
        // отображаем прогресс загрузки страницы
        historyViewModel.progressVisibility.observe(lifecycleOwner) { visible ->
            // открываем прогресс бар
            view.get()?.run { if (visible) showProgress() else hideProgress() }
        }

        // вернулось прошлое поручение
        historyViewModel.historyTask.observe(lifecycleOwner) {
            Log.dr("AdminTaskViewModel observed")
            // проверка на то что диалог открыт
            if (view.get() != null) {
                // The history list takes part in the same 30-second redraw cycle as the task
                // lists.
                updateCountDownTimer()
                val fragmentFields: List<OrderInfoFragmentField> =
                        ArrayList<OrderInfoFragmentField>().apply {
                            addAll(createHistoryFragmentFields(it))
                            addAll(createResponsibleButtonFields())
                        }
                fragmentAdapter.replace(fragmentFields)
            }
        }
    }

    // наполняем адаптер полями с кнопками поддержки у задач на комплектацию и прочего
    private fun createResponsibleButtonFields(): List<OrderInfoFragmentField> {
        val controlButtons = ArrayList<Any>()
        // A new button and listener are created on every rebuild. The listener looks the view up
        // only when clicked, so a click after unlinkView does nothing.
        val interactButton = HiveInteractButtonView.InteractBtn(
                View.OnClickListener {
                    view.get()?.sendMsgSupport()
                }
        )
        // The support row's payload is a one-element list holding whatever getSupportBtn returns
        // for this button.
        val supportList = listOf(interactButton.getSupportBtn())
        return ArrayList<OrderInfoFragmentField>().apply {
            if (controlButtons.isNotEmpty()) {
                add(OrderInfoFragmentField(
                        VIEW_ORDER_INFO_INTERACT_CONTROLS,
                        controlButtons
                ))
            }
            // Added without any condition, so every list built from a task observer ends with this
            // support row.
            add(OrderInfoFragmentField(
                    VIEW_ORDER_INFO_INTERACT_SUPPORT,
                    supportList
            ))
        }
    }
    
    /**
     * Builds the same rows as createResponsibleButtonFields and is used by the admin observer;
     * unlike the other builders it is public.
     */
    fun createAdminButtonFields(): List<OrderInfoFragmentField> {
        val interactButton = HiveInteractButtonView.InteractBtn(
                View.OnClickListener {
                    view.get()?.sendMsgSupport()
                }
        )
        val controlButtons = ArrayList<Any>()
        val supportList = listOf(interactButton.getSupportBtn())
        return ArrayList<OrderInfoFragmentField>().apply {
            if (controlButtons.isNotEmpty()) {
                add(OrderInfoFragmentField(
                        VIEW_ORDER_INFO_INTERACT_CONTROLS,
                        controlButtons
                ))
            }
            // The admin list therefore also always ends with a support row whose click reaches
            // sendMsgSupport on the linked view.
            add(OrderInfoFragmentField(
                    VIEW_ORDER_INFO_INTERACT_SUPPORT,
                    supportList
            ))
        }
    }


    // наполняем адаптер полями с деталями заказов
    private fun createOrdersFragmentFields(orderTask: OrderTask): List<OrderInfoFragmentField> {
        // The header row's payload is a string resource id rather than text.
        return ArrayList<OrderInfoFragmentField>().apply {
            add(
                    OrderInfoFragmentField(
                            VIEW_FRAGMENT_HEADER,
                            R.string.order_info_task_header
                    )
            )
            // The third argument is false for task-based lists; both admin builders pass true in
            // the same position.
            add(OrderInfoFragmentField(
                    VIEW_ORDER_TASK_INFO_STATUS,
                    OrderInfoTaskStatusPayload(
                            orderTask.type, orderTask.status, false, orderTask.responsible
                    )
            ))
            // Adds one clickable row per order, in the task's own order, so an empty orders list
            // leaves only the header and status rows. Each callback captures its own orderDetails,
            // so a click reports the order shown on that row.
            orderTask.orders.forEach { orderDetails ->
                add(OrderInfoFragmentField(
                        VIEW_ORDER_TASK_INFO_ITEMS,
                        OrderInfoTaskOrderItemPayload(orderTask.type, orderDetails, null),
                        object : OrderInfoFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                onOrderTaskItemClicked(orderDetails)
                            }
                        }
                ))
            }
        }
    }

    // наполняем адаптер полями с деталями заказов в админке
    private fun createAdminOrdersFragmentFields(orderGroup: OrderGroupAdmin):
            List<OrderInfoFragmentField> {
        // Mirrors createOrdersFragmentFields for an admin order group, with the group's stage used
        // where the task type would go.
        return ArrayList<OrderInfoFragmentField>().apply {
            add(
                    OrderInfoFragmentField(
                            VIEW_FRAGMENT_HEADER,
                            R.string.order_info_task_header
                    )
            )
            // The flag is true here, where the task-based builders pass false for the same
            // argument.
            add(OrderInfoFragmentField(
                    VIEW_ORDER_TASK_INFO_STATUS,
                    OrderInfoTaskStatusPayload(
                            orderGroup.stage,
                            orderGroup.status,
                            true,
                            orderGroup.responsible
                    )
            ))
            orderGroup.orders.forEach { orderDetails ->
                add(OrderInfoFragmentField(
                        VIEW_ORDER_TASK_INFO_ITEMS,
                        OrderInfoTaskOrderItemPayload(orderGroup.stage, orderDetails, null),
                        object : OrderInfoFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                onOrderTaskItemClicked(orderDetails)
                            }
                        }
                ))
            }
        }
    }

    /**
     * Forwards the clicked order to the first initialized view model in this fixed order;
     * historyViewModel is not part of the chain. For example, if this presenter observed a picking
     * task and later a delivery task, both fields are set and clicks go to pickingViewModel. With
     * none set, the click is ignored.
     */
    private fun onOrderTaskItemClicked(orderDetails: OrderDetails) = when {
        this::pickingViewModel.isInitialized ->
            pickingViewModel.onOrderInfoClicked(orderDetails)
        this::deliveryViewModel.isInitialized ->
            deliveryViewModel.onOrderInfoClicked(orderDetails)
        this::unpackViewModel.isInitialized ->
            unpackViewModel.onOrderInfoClicked(orderDetails)
        this::adminTaskViewModel.isInitialized ->
            adminTaskViewModel.onOrderInfoClicked(orderDetails)
        this::hubPickingViewModel.isInitialized ->
            hubPickingViewModel.onOrderInfoClicked(orderDetails)
        this::packagePickingViewModel.isInitialized ->
            packagePickingViewModel.onOrderInfoClicked(orderDetails)
        this::packageUnpackViewModel.isInitialized ->
            packageUnpackViewModel.onOrderInfoClicked(orderDetails)
        this::shippingViewModel.isInitialized ->
            shippingViewModel.onOrderInfoClicked(orderDetails)
        this::acceptanceViewModel.isInitialized ->
            acceptanceViewModel.onOrderInfoClicked(orderDetails)
        this::selfPickupViewModel.isInitialized ->
            selfPickupViewModel.onOrderInfoClicked(orderDetails)
        else -> Unit
    }

    // наполняем адаптер полями с деталями задачи, сгруппированными по складам
    private fun createGroupsFragmentFields(orderTask: OrderTask): List<OrderInfoFragmentField> {
        return ArrayList<OrderInfoFragmentField>().apply {
            // заголовок с названием фрагмента
            add(
                    OrderInfoFragmentField(
                            VIEW_FRAGMENT_HEADER,
                            R.string.order_info_task_header
                    )
            )
            // статус всего заказа
            add(OrderInfoFragmentField(
                    VIEW_ORDER_TASK_INFO_STATUS,
                    OrderInfoTaskStatusPayload(
                            orderTask.type, orderTask.status, false, orderTask.responsible
                    )
            ))
            // Worked example: groups A (orderIds 1, 2) and B (orderId 3) with orders 1, 2 and 3
            // produce header, status, warehouse A, order 1, order 2, divider, warehouse B, order
            // 3. Within a group, orders keep their order from the orders list. An order in no
            // group gets no row, and an order listed in two groups appears twice.
            orderTask.groups.forEachIndexed { ind: Int, group: OrderGroupDetails ->
                // достаем заказы, относящиеся к группе
                val filteredList = orderTask.orders.filter { group.orderIds.contains(it.orderId) }
                // на этакие блоки разделяем список заказов по складу
                add(OrderInfoFragmentField(
                        VIEW_ORDER_TASK_INFO_WAREHOUSE_HEADER,
                        OrderInfoTaskWarehousePayload(group.warehouse)
                ))
                // сами заказы
                filteredList.forEach { orderDetails ->
                    add(OrderInfoFragmentField(
                            VIEW_ORDER_TASK_INFO_ITEMS,
                            OrderInfoTaskOrderItemPayload(orderTask.type, orderDetails, null),
                            object : OrderInfoFragmentField.FieldClickCallback {
                                override fun onFieldClicked() {
                                    onOrderTaskItemClicked(orderDetails)
                                }
                            }
                    ))
                }
                // A divider goes only between groups, never after the last one. A single group
                // gets no divider, and with no groups only the header and status rows remain.
                if (ind != orderTask.groups.lastIndex) {
                    add(OrderInfoFragmentField(
                            VIEW_DIVIDER_EDGELESS,
                            true
                    ))
                }
            }
        }
    }

    /**
     * Admin counterpart of createGroupsFragmentFields, used when the group's stage is SHIPPING. It
     * builds the same warehouse blocks, follows the same divider rule and passes true as the
     * status flag.
     */
    private fun createAdminGroupsFragmentFields(orderGroup: OrderGroupAdmin): List<OrderInfoFragmentField> {
        return ArrayList<OrderInfoFragmentField>().apply {
            // заголовок с названием фрагмента
            add(
                    OrderInfoFragmentField(
                            VIEW_FRAGMENT_HEADER,
                            R.string.order_info_task_header
                    )
            )
            // статус всего заказа
            add(OrderInfoFragmentField(
                    VIEW_ORDER_TASK_INFO_STATUS,
                    OrderInfoTaskStatusPayload(
                            orderGroup.stage,
                            orderGroup.status,
                            true,
                            orderGroup.responsible
                    )
            ))
            // Orders are matched to a group by orderId against that group's orderIds, so the
            // grouping depends on those ids matching the entries in orderGroup.orders.
            orderGroup.groups.forEachIndexed { ind: Int, group: OrderGroupDetails ->
                // достаем заказы, относящиеся к группе
                val filteredList = orderGroup.orders.filter { group.orderIds.contains(it.orderId) }
                // на этакие блоки разделяем список заказов по складу
                add(OrderInfoFragmentField(
                        VIEW_ORDER_TASK_INFO_WAREHOUSE_HEADER,
                        OrderInfoTaskWarehousePayload(group.warehouse)
                ))
                // сами заказы
                filteredList.forEach { orderDetails ->
                    add(OrderInfoFragmentField(
                            VIEW_ORDER_TASK_INFO_ITEMS,
                            OrderInfoTaskOrderItemPayload(orderGroup.stage, orderDetails, null),
                            object : OrderInfoFragmentField.FieldClickCallback {
                                override fun onFieldClicked() {
                                    onOrderTaskItemClicked(orderDetails)
                                }
                            }
                    ))
                }
                if (ind != orderGroup.groups.lastIndex) {
                    add(OrderInfoFragmentField(
                            VIEW_DIVIDER_EDGELESS,
                            true
                    ))
                }
            }
        }
    }

    /**
     * Builds the history list: the header first, then one history row per order. No status or
     * warehouse rows are added, so an empty orders list leaves only the header.
     */
    private fun createHistoryFragmentFields(historyTask: OrderHistoryTask):
            List<OrderInfoFragmentField> {
        // заголовок из ресурсов
        val fragmentFields = ArrayList<OrderInfoFragmentField>()
        fragmentFields.add(
                OrderInfoFragmentField(
                        VIEW_FRAGMENT_HEADER,
                        R.string.order_info_task_header
                )
        )
        // наполним данными
        historyTask.orders.forEach { order ->
            fragmentFields.add(
                    OrderInfoFragmentField(
                            VIEW_ORDER_TASK_INFO_HISTORY_ITEMS,
                            OrderInfoTaskHistoryItemPayload(historyTask.section, order),
                            object : OrderInfoFragmentField.FieldClickCallback {
                                override fun onFieldClicked() {
                                    // This builder is called only from the history observer, which
                                    // has already set the field; the check still keeps a click
                                    // from throwing if the field was never assigned.
                                    if (this@OrderTaskInfoFragmentPresenter::historyViewModel.isInitialized) {
                                        historyViewModel.onOrderInfoClicked(order)
                                    }
                                }
                            }
                    )
            )
        }
        return fragmentFields
    }

    // перезапускаем таймер, по окончании которого список перерисовывается
    private fun updateCountDownTimer() {
        // отменяем старый таймер
        countDownTimer?.cancel()
        // TIMER_INTERVAL of 30 seconds becomes 30000 ms, used both as the total duration and as
        // the tick interval.
        val millsInFuture = TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        val millsInterval = TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        countDownTimer = object : CountDownTimer(millsInFuture, millsInterval ) {
            // Ticks do no work; only the finish callback matters.
            override fun onTick(l: Long) = Unit

            // notifyDataSetChanged rebinds every row the adapter already holds, without rebuilding
            // or replacing the list.
            override fun onFinish() {
                // обновляем данные
                fragmentAdapter.notifyDataSetChanged()
                // Restarting from onFinish makes the timer repeat every 30 seconds with no end of
                // its own. Only unlinkView's cancel ends the loop; a new emission just starts the
                // cycle again from zero.
                updateCountDownTimer()
            }
        }
        // запускаем таймер
        countDownTimer?.start()
    }

    /**
     * TIMER_INTERVAL is in seconds and is converted to milliseconds in updateCountDownTimer.
     * Changing it changes both the delay before the first redraw and the repeat period.
     */
    companion object {
        // интервал обновления списка, в секундах
        const val TIMER_INTERVAL = 30L
    }
}
