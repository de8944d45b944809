/*
 * Builds the rows of an order-task info screen from whichever task view model a fragment binds,
 * and keeps them fresh. A fragment calls linkView first, then one observeTask overload. That
 * overload stores the view model and mirrors its progress flag onto the view. On each task
 * emission it turns the task into OrderInfoFragmentField rows (content rows, then support button
 * rows) and hands them to the adapter. Row clicks route back through the stored view models, a
 * repeating 30-second timer asks the adapter to redraw, and unlinkView stops the timer and drops
 * the weakly held view.
 */
package app.obvorio.featureorder.presentation.presenter

import android.os.CountDownTimer
import android.view.View

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.task.OrderHistoryTask
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.presentation.adapter.OrderInfoAdapter
import app.obvorio.featureorder.presentation.adapter.OrderInfoTaskHistoryItemPayload
import app.obvorio.featureorder.presentation.adapter.OrderInfoTaskOrderItemPayload
import app.obvorio.featureorder.presentation.adapter.OrderInfoTaskStatusPayload
import app.obvorio.featureorder.presentation.adapter.OrderInfoTaskWarehousePayload
import app.obvorio.featureorder.presentation.adapter.item.OrderInfoFragmentField
import app.obvorio.featureorder.presentation.interfaces.OrderTaskInfoFragmentView
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Every observer and the refresh timer write to the injected fragmentAdapter, so one presenter
 * instance drives one list.
 */
class OrderTaskInfoFragmentPresenter @Inject constructor(
    val analytics: Analytics,
    val fragmentAdapter: OrderInfoAdapter,
    val settingsDataSource: SettingsDataSource,
    val account: IAccount,
) {

    init {
        Log.d("init presenter")
    }

    /**
     * Each of these is assigned only by its matching observeTask overload, and reading one before
     * then throws. Other methods check ::name.isInitialized to learn which kinds of task this
     * presenter has been bound to.
     */
    lateinit var historyViewModel: HistoryOrdersActivityViewModel
    lateinit var deliveryViewModel: DeliveryTaskViewModel
    lateinit var unpackViewModel: UnpackTaskViewModel
    lateinit var shippingViewModel: ShippingTaskViewModel
    lateinit var pickingViewModel: PickingTaskViewModel
    lateinit var adminTaskViewModel: AdminTaskViewModel
    lateinit var packagePickingViewModel: PackagePickingTaskViewModel
    lateinit var packageUnpackViewModel: PackageUnpackTaskViewModel
    lateinit var hubPickingViewModel: HubPickingViewModel

    /**
     * Must be set through linkView before any observeTask call or unlinkView, because reading an
     * unset lateinit throws. The weak reference lets the fragment be collected while LiveData
     * callbacks or the timer still point at the presenter. Every use therefore goes through get()
     * and does nothing once it returns null.
     */
    lateinit var view: WeakReference<OrderTaskInfoFragmentView>
    /**
     * At most one timer is kept here: updateCountDownTimer cancels the previous one before
     * replacing it, and unlinkView cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    fun linkView(fragmentView: OrderTaskInfoFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        // Replaces any earlier reference. Callbacks read this property when they run, so callbacks
        // registered earlier reach the newly linked view.
        this.view = WeakReference(fragmentView)
    }

    fun observeTask(hubPickingViewModel: HubPickingViewModel, lifecycleOwner: LifecycleOwner) {
        // Progress is shown at once, before the view model has emitted anything; the
        // progressVisibility observer below then takes over showing and hiding it.
        view.get()?.showProgress()

        this.hubPickingViewModel = hubPickingViewModel
        // Observers are bound to lifecycleOwner, so LiveData delivers only while it is active and
        // removes them when it is destroyed.
        hubPickingViewModel.progressVisibility.observe(lifecycleOwner) {
            view.get()?.apply {
                if (it) showProgress() else hideProgress()
            }
        }
        hubPickingViewModel.orderTask.observe(lifecycleOwner) { orderTask ->
            Log.dr("HubPickingViewModel observed")
            // If the view has been collected, the emission is dropped entirely: no timer restart
            // and no adapter update.
            view.get()?.apply {
                // Restarting here times the periodic redraw from the latest data. For example, an
                // emission at t=10 s with a redraw due at t=30 s moves that redraw to t=40 s.
                updateCountDownTimer()

                val fields = mutableListOf<OrderInfoFragmentField>()

                // Content rows come first and the support button rows last, so the buttons sit at
                // the bottom of the list.
                fields.addAll(createOrdersFragmentFields(orderTask))
                fields.addAll(createResponsibleButtonFields())

                // The whole list is rebuilt and passed on every emission rather than patched.
                fragmentAdapter.replace(fields)
            }
        }
    }

    fun observeTask(packagePickingViewModel: PackagePickingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        view.get()?.showProgress()

        this.packagePickingViewModel = packagePickingViewModel
        packagePickingViewModel.progressVisibility.observe(lifecycleOwner) {
            view.get()?.apply {
                if (it) showProgress() else hideProgress()
            }
        }
        packagePickingViewModel.orderTask.observe(lifecycleOwner) { orderTask ->
            Log.dr("PackagePickingTaskViewModel observed")
            view.get()?.apply {
                updateCountDownTimer()

                val fields = mutableListOf<OrderInfoFragmentField>()

                fields.addAll(createOrdersFragmentFields(orderTask))
                fields.addAll(createResponsibleButtonFields())

                fragmentAdapter.replace(fields)
            }
        }
    }

    /**
     * packageUnpackViewModel is near the end of the click priority in onOrderTaskItemClicked. Its
     * onOrderInfoClicked runs only when no view model listed before it has been set on this
     * presenter.
     */
    fun observeTask(packageUnpackViewModel: PackageUnpackTaskViewModel, lifecycleOwner: LifecycleOwner) {
        view.get()?.showProgress()

        this.packageUnpackViewModel = packageUnpackViewModel
        packageUnpackViewModel.progressVisibility.observe(lifecycleOwner) {
            view.get()?.apply {
                if (it) showProgress() else hideProgress()
            }
        }
        packageUnpackViewModel.orderTask.observe(lifecycleOwner) { orderTask ->
            Log.dr("PackagePickingTaskViewModel observed")
            view.get()?.apply {
                updateCountDownTimer()

                val fields = mutableListOf<OrderInfoFragmentField>()

                fields.addAll(createOrdersFragmentFields(orderTask))
                fields.addAll(createResponsibleButtonFields())

                fragmentAdapter.replace(fields)
            }
        }
    }

    /**
     * Unlike the order-task overloads, this one observes historyTask and builds rows with
     * createHistoryFragmentFields. Those rows have no status row and send clicks only to
     * historyViewModel.
     */
    fun observeTask(historyViewModel: HistoryOrdersActivityViewModel, lifecycleOwner: LifecycleOwner) {
        view.get()?.showProgress()

        this.historyViewModel = historyViewModel
        historyViewModel.progressVisibility.observe(lifecycleOwner) {
            view.get()?.apply {
                if (it) showProgress() else hideProgress()
            }
        }
        historyViewModel.historyTask.observe(lifecycleOwner) { orderTask ->
            Log.dr("AdminTaskViewModel observed")
            view.get()?.apply {
                updateCountDownTimer()

                val fields = mutableListOf<OrderInfoFragmentField>()

                fields.addAll(createHistoryFragmentFields(orderTask))
                fields.addAll(createResponsibleButtonFields())

                fragmentAdapter.replace(fields)
            }
        }
    }

    /**
     * The admin overload observes orderGroup instead of orderTask and picks the row builder from
     * the group's stage.
     */
    fun observeTask(adminTaskViewModel: AdminTaskViewModel, lifecycleOwner: LifecycleOwner) {
        view.get()?.showProgress()

        this.adminTaskViewModel = adminTaskViewModel
        adminTaskViewModel.progressVisibility.observe(lifecycleOwner) {
            view.get()?.apply {
                if (it) showProgress() else hideProgress()
            }
        }
        adminTaskViewModel.orderGroup.observe(lifecycleOwner) { orderTask ->
            view.get()?.apply {
                updateCountDownTimer()

                val fields = mutableListOf<OrderInfoFragmentField>()

                // SHIPPING groups are split into warehouse sections; any other stage gets one flat
                // list of orders. A SHIPPING group with two warehouse groups yields a header, a
                // status row, then two sections separated by one divider.
                when (orderTask.stage) {
                    OrderTaskType.SHIPPING -> fields.addAll(createAdminGroupsFragmentFields(orderTask))
                    else -> fields.addAll(createAdminOrdersFragmentFields(orderTask))
                }
                // Admin screens use createAdminButtonFields, which builds the same rows as
                // createResponsibleButtonFields.
                fields.addAll(createAdminButtonFields())

                fragmentAdapter.replace(fields)
            }
        }
    }

    /**
     * pickingViewModel is first in onOrderTaskItemClicked's priority. Once this overload has run,
     * order clicks go to it even if another kind is bound later.
     */
    fun observeTask(pickingViewModel: PickingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        view.get()?.showProgress()

        this.pickingViewModel = pickingViewModel
        pickingViewModel.progressVisibility.observe(lifecycleOwner) {
            view.get()?.apply {
                if (it) showProgress() else hideProgress()
            }
        }
        pickingViewModel.orderTask.observe(lifecycleOwner) { orderTask ->
            view.get()?.apply {
                updateCountDownTimer()

                val fields = mutableListOf<OrderInfoFragmentField>()

                fields.addAll(createOrdersFragmentFields(orderTask))
                fields.addAll(createResponsibleButtonFields())

                fragmentAdapter.replace(fields)
            }
        }
    }

    /**
     * Shipping tasks are grouped by warehouse through createGroupsFragmentFields, the same layout
     * the admin overload uses for the SHIPPING stage.
     */
    fun observeTask(shippingViewModel: ShippingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        view.get()?.showProgress()

        this.shippingViewModel = shippingViewModel
        shippingViewModel.progressVisibility.observe(lifecycleOwner) {
            view.get()?.apply {
                if (it) showProgress() else hideProgress()
            }
        }
        shippingViewModel.orderTask.observe(lifecycleOwner) { orderTask ->
            Log.dr("ShippingTaskViewModel observed")
            view.get()?.apply {
                updateCountDownTimer()

                val fields = mutableListOf<OrderInfoFragmentField>()

                fields.addAll(createGroupsFragmentFields(orderTask))
                fields.addAll(createResponsibleButtonFields())

                fragmentAdapter.replace(fields)
            }
        }
    }

    fun observeTask(unpackViewModel: UnpackTaskViewModel, lifecycleOwner: LifecycleOwner) {
        view.get()?.showProgress()

        this.unpackViewModel = unpackViewModel
        unpackViewModel.progressVisibility.observe(lifecycleOwner) {
            view.get()?.apply {
                if (it) showProgress() else hideProgress()
            }
        }
        unpackViewModel.orderTask.observe(lifecycleOwner) { orderTask ->
            Log.dr("UnpackTaskViewModel observed")
            view.get()?.apply {
                updateCountDownTimer()

                val fields = mutableListOf<OrderInfoFragmentField>()

                fields.addAll(createOrdersFragmentFields(orderTask))
                fields.addAll(createResponsibleButtonFields())

                fragmentAdapter
                    .replace(fields)
            }
        }
    }

    /**
     * Delivery clicks reach deliveryViewModel only if pickingViewModel was never set, because of
     * the ordering in onOrderTaskItemClicked.
     */
    fun observeTask(deliveryViewModel: DeliveryTaskViewModel, lifecycleOwner: LifecycleOwner) {
        view.get()?.showProgress()

        this.deliveryViewModel = deliveryViewModel
        deliveryViewModel.progressVisibility.observe(lifecycleOwner) {
            view.get()?.apply {
                if (it) showProgress()
                else hideProgress()
            }
        }

        deliveryViewModel.orderTask.observe(lifecycleOwner) { orderTask ->
            Log.dr("DeliveryTaskViewModel observed")
            view.get()?.apply {
                updateCountDownTimer()

                val fields = mutableListOf<OrderInfoFragmentField>()
                fields.addAll(createOrdersFragmentFields(orderTask))
                fields.addAll(createResponsibleButtonFields())

                fragmentAdapter
                    .replace(fields)
            }
        }
    }

    /**
     * Builds a header, then one row per entry in task.orders, each tagged with task.section. An
     * empty orders list leaves only the header.
     */
    private fun createHistoryFragmentFields(task: OrderHistoryTask): List<OrderInfoFragmentField> {
        val fields = mutableListOf<OrderInfoFragmentField>()

        fields.add(
            OrderInfoFragmentField(
                viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_FRAGMENT_HEADER,
                payload = R.string.order_info_task_header
            )
        )

        task.orders.forEach { order ->
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_HISTORY_ITEMS,
                    payload = OrderInfoTaskHistoryItemPayload(task.section, order),
                    fieldClickCallback = object : OrderInfoFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            // The isInitialized guard keeps a click from reading the unset
                            // lateinit. History clicks bypass onOrderTaskItemClicked, which does
                            // not list historyViewModel.
                            if (::historyViewModel.isInitialized) historyViewModel.onOrderInfoClicked(
                                order
                            )
                        }
                    }
                )
            )
        }

        return fields
    }

    /**
     * The controls row is added only when controlBtns has entries, and the support row is always
     * added last. The support button calls the view's sendMsgSupport through the weak reference,
     * so a tap after the fragment is gone does nothing.
     */
    fun createAdminButtonFields(): List<OrderInfoFragmentField> {
        // The listener reads view when tapped, not when built, so it reaches whichever view is
        // linked at that moment.
        val btn = HiveInteractButtonView.InteractBtn(View.OnClickListener {
            view.get()?.sendMsgSupport()
        })
        val controlBtns = mutableListOf<HiveInteractButtonView.InteractBtn>()

        val fields = mutableListOf<OrderInfoFragmentField>()

        if (controlBtns.isNotEmpty()) fields.add(
            OrderInfoFragmentField(
                OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_CONTROLS,
                controlBtns
            )
        )

        fields.add(
            OrderInfoFragmentField(
                OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_SUPPORT,
                listOf(btn.getSupportBtn())
            )
        )

        return fields
    }

    /**
     * Flat admin layout: a header, then a status row built from the group's stage, status and
     * responsible with the flag set to true. One item row per order follows, in list order.
     */
    private fun createAdminOrdersFragmentFields(task: OrderGroupAdmin): List<OrderInfoFragmentField> {
        val fields = mutableListOf<OrderInfoFragmentField>()

        fields.add(
            OrderInfoFragmentField(
                viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_FRAGMENT_HEADER,
                payload = R.string.order_info_task_header
            )
        )

        fields.add(
            OrderInfoFragmentField(
                viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_STATUS,
                payload = OrderInfoTaskStatusPayload(
                    task.stage,
                    task.status,
                    true,
                    task.responsible
                )
            )
        )

        task.orders.forEach { order ->
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_ITEMS,
                    payload = OrderInfoTaskOrderItemPayload(task.stage, order),
                    fieldClickCallback = object : OrderInfoFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            // Clicks go through onOrderTaskItemClicked, so the receiving view
                            // model is chosen by which lateinit fields are set, not by this
                            // builder.
                            onOrderTaskItemClicked(order)
                        }
                    }
                )
            )
        }

        return fields
    }

    /**
     * Mirrors createGroupsFragmentFields, but reads stage instead of type and passes true as the
     * status flag.
     */
    private fun createAdminGroupsFragmentFields(task: OrderGroupAdmin): List<OrderInfoFragmentField> {
        val fields = mutableListOf<OrderInfoFragmentField>()

        fields.add(
            OrderInfoFragmentField(
                viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_FRAGMENT_HEADER,
                payload = R.string.order_info_task_header
            )
        )

        fields.add(
            OrderInfoFragmentField(
                viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_STATUS,
                payload = OrderInfoTaskStatusPayload(
                    task.stage,
                    task.status,
                    true,
                    task.responsible
                )
            )
        )

        // Orders are picked per group by checking whether orderId is in group.orderIds, keeping
        // the order of task.orders. An order in no group is not shown and one in two groups is
        // shown twice. A group with no matching orders still gets its warehouse header.
        task.groups.forEachIndexed { index, group ->
            val tempOrders = mutableListOf<OrderDetails>()

            task.orders.forEach {
                if (group.orderIds.contains(it.orderId)) {
                    tempOrders.add(it)
                }
            }

            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_WAREHOUSE_HEADER,
                    payload = OrderInfoTaskWarehousePayload(group.warehouse)
                )
            )

            tempOrders.forEach { order ->
                fields.add(
                    OrderInfoFragmentField(
                        viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_ITEMS,
                        payload = OrderInfoTaskOrderItemPayload(task.stage, order),
                        fieldClickCallback = object : OrderInfoFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                onOrderTaskItemClicked(order)
                            }
                        }
                    )
                )
            }

            // Dividers go only between groups. With three groups lastIndex is 2, so dividers
            // follow groups 0 and 1 and none follows the last. With no groups only the header and
            // status rows remain.
            if (index != task.groups.lastIndex) {
                fields.add(
                    OrderInfoFragmentField(
                        viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_DIVIDER_EDGELESS,
                        payload = true
                    )
                )
            }
        }

        return fields
    }

    /**
     * Flat layout used by most order-task overloads. The status row uses task.type and passes
     * false as the flag, and item rows follow task.orders in order.
     */
    private fun createOrdersFragmentFields(task: OrderTask): List<OrderInfoFragmentField> {
        val fields = mutableListOf<OrderInfoFragmentField>()

        fields.add(
            OrderInfoFragmentField(
                viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_FRAGMENT_HEADER,
                payload = R.string.order_info_task_header
            )
        )

        fields.add(
            OrderInfoFragmentField(
                viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_STATUS,
                payload = OrderInfoTaskStatusPayload(task.type, task.status, false, task.responsible)
            )
        )

        task.orders.forEach { order ->
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_ITEMS,
                    payload = OrderInfoTaskOrderItemPayload(task.type, order),
                    fieldClickCallback = object : OrderInfoFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            onOrderTaskItemClicked(order)
                        }
                    }
                )
            )
        }

        return fields
    }

    /**
     * Used only by the shipping overload; the status row takes type and false, as in
     * createOrdersFragmentFields.
     */
    private fun createGroupsFragmentFields(task: OrderTask): List<OrderInfoFragmentField> {
        val fields = mutableListOf<OrderInfoFragmentField>()

        fields.add(
            OrderInfoFragmentField(
                viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_FRAGMENT_HEADER,
                payload = R.string.order_info_task_header
            )
        )

        fields.add(
            OrderInfoFragmentField(
                viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_STATUS,
                payload = OrderInfoTaskStatusPayload(task.type, task.status, false, task.responsible)
            )
        )

        // Each group scans every order, so the work grows as groups times orders: 3 groups and 20
        // orders make 60 contains checks on orderIds.
        task.groups.forEachIndexed { index, group ->
            val tempOrders = mutableListOf<OrderDetails>()

            task.orders.forEach {
                if (group.orderIds.contains(it.orderId)) {
                    tempOrders.add(it)
                }
            }

            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_WAREHOUSE_HEADER,
                    payload = OrderInfoTaskWarehousePayload(group.warehouse)
                )
            )

            tempOrders.forEach { order ->
                fields.add(
                    OrderInfoFragmentField(
                        viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_ITEMS,
                        payload = OrderInfoTaskOrderItemPayload(task.type, order),
                        fieldClickCallback = object : OrderInfoFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                onOrderTaskItemClicked(order)
                            }
                        }
                    )
                )
            }

            if (index != task.groups.lastIndex) {
                fields.add(
                    OrderInfoFragmentField(
                        viewType = OrderInfoFragmentField.OrderInfoViewType.VIEW_DIVIDER_EDGELESS,
                        payload = true
                    )
                )
            }
        }

        return fields
    }

    /**
     * Builds the same rows as createAdminButtonFields and is used by every overload except the
     * admin one.
     */
    private fun createResponsibleButtonFields(): List<OrderInfoFragmentField> {
        val btn = HiveInteractButtonView.InteractBtn(View.OnClickListener {
            view.get()?.sendMsgSupport()
        })
        val controlBtns = mutableListOf<HiveInteractButtonView.InteractBtn>()

        val fields = mutableListOf<OrderInfoFragmentField>()

        if (controlBtns.isNotEmpty()) fields.add(
            OrderInfoFragmentField(
                OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_CONTROLS,
                controlBtns
            )
        )

        fields.add(
            OrderInfoFragmentField(
                OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_SUPPORT,
                listOf(btn.getSupportBtn())
            )
        )

        return fields
    }

    // Redraws the list every 30 seconds and restarts itself until the view is unlinked
    private fun updateCountDownTimer() {
        countDownTimer?.cancel()

        // 30 seconds is 30,000 ms. The same value is the tick interval, so the timer's work is
        // done in onFinish rather than onTick.
        val duration = TimeUnit.SECONDS.toMillis(30)

        countDownTimer = object :
            CountDownTimer(duration, TimeUnit.SECONDS.toMillis(30)) {
            override fun onTick(l: Long) {

            }

            override fun onFinish() {
                view.get()?.apply {

                }

                // Rebinds the rows the adapter already holds; no new fields are built here.
                fragmentAdapter.notifyDataSetChanged()

                // The restart does not depend on the view being present, so only cancel() ends the
                // chain, through unlinkView or the next call here.
                updateCountDownTimer()
            }
        }
        // Android's CountDownTimer delivers callbacks on the thread that created it. Here that is
        // the thread running the LiveData observers or the previous onFinish, which is the main
        // thread.
        countDownTimer?.start()
    }

    /**
     * Sends a clicked order to exactly one view model: the first initialized one in this list. If
     * none is set, the click is ignored. For example, a presenter bound to both unpack and
     * shipping view models sends clicks to unpackViewModel.
     */
    private fun onOrderTaskItemClicked(orderDetails: OrderDetails) {
        when {
            ::pickingViewModel.isInitialized -> pickingViewModel.onOrderInfoClicked(orderDetails)
            ::deliveryViewModel.isInitialized -> deliveryViewModel.onOrderInfoClicked(orderDetails)
            ::unpackViewModel.isInitialized -> unpackViewModel.onOrderInfoClicked(orderDetails)
            ::adminTaskViewModel.isInitialized -> adminTaskViewModel.onOrderInfoClicked(orderDetails)
            ::hubPickingViewModel.isInitialized -> hubPickingViewModel.onOrderInfoClicked(orderDetails)
            ::packagePickingViewModel.isInitialized -> packagePickingViewModel.onOrderInfoClicked(
                orderDetails
            )

            ::packageUnpackViewModel.isInitialized -> packageUnpackViewModel.onOrderInfoClicked(
                orderDetails
            )

            ::shippingViewModel.isInitialized -> shippingViewModel.onOrderInfoClicked(orderDetails)
        }
    }

    /**
     * Cancels the timer before clearing the reference so no redraw cycle keeps running. The
     * LiveData observers stay registered until their lifecycle owner is destroyed, and while the
     * reference is cleared they skip all work.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")

        countDownTimer?.cancel()
        view.clear()
    }
}
