/*
 * Drives the order-cancellation screen. It loads a reason dictionary from whichever task view
 * model the screen is bound to, renders a header plus one selectable row per reason into
 * OrderCancellationAdapter, and tracks the chosen reason and its comment. The expected call order
 * is linkView, then one observeTask overload, which stores the model, subscribes to its progress
 * and dictionary LiveData, and reads the fragment arguments. Row clicks and comment edits rewrite
 * reasonValue and reasonComment and rebuild the list, which also recomputes the view's button
 * state. onCancelButtonClicked validates the choice and shows a snackbar or a confirmation dialog;
 * onCancelOrderClicked stores the comment in task state, detaches the view and sends a
 * TaskCancellationForm to the bound models.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderCancellationAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderCancellationReasonPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderCancellationFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.OrderCancellationFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel

/**
 *[analytics] - аналитика
 *[fragmentAdapter] - адаптер для RecyclerView фрагмента
 **/
class OrderCancellationFragmentPresenter(
    val analytics: Analytics,
    val fragmentAdapter: OrderCancellationAdapter
) {
    companion object {
        /**
         * Logged by the dictionary observers of each overload except the admin one, which logs its
         * own literal text.
         */
        const val LOG_DICTIONARY_OBSERVER = "dictionary observed"
    }

    init {
        Log.d("init presenter")
    }

    /**
     * The seven lateinit view models are alternatives, each set only by its own observeTask
     * overload. The isInitialized checks throughout the class decide which models receive
     * snackbars, dialogs and cancel calls. Reading one that was never set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adminViewModel: AdminTaskViewModel

    /**
     * Set only when a dictionary emission has an entry for logisticalStrategy. Until then
     * createCancellationForm and onCancelButtonClicked return early.
     */
    lateinit var cancellationDictionary: CancellationDictionary

    lateinit var deliveryViewModel: DeliveryTaskViewModel

    lateinit var hubPickingViewModel: HubPickingViewModel

    /**
     * Filled from the fragment arguments. While it is null, onCancelOrderClicked returns before
     * any cancel call.
     */
    var orderId: String? = null

    lateinit var packagePickingViewModel: PackagePickingTaskViewModel

    lateinit var pickingViewModel: PickingTaskViewModel

    /** комментарий причины отмены */
    var reasonComment: String? = null

    lateinit var selfPickupViewModel: SelfPickupTaskViewModel

    /**
     * Apart from its observeTask overload, only onCancelOrderClicked reads this model.
     */
    lateinit var shippingTaskViewModel: ShippingTaskViewModel

    /** WeakReference вью */
    lateinit var view: WeakReference<OrderCancellationFragmentView>

    /** дефолтное значение, если оно совпадает с reasonValue
     * значит, что причина отмены ещё не была выбрана*/
    private val defaultCancellationReasonValue = -1

    /** значение причины отмены, изначально не выбрано*/
    var reasonValue = defaultCancellationReasonValue

    /** стратегия логистики, по умолчанию DIRECT */
    var logisticalStrategy = LogisticalStrategy.DIRECT.toString()

    /** создаём модель данных TaskCancellationForm
     * для запроса при отмене таски*/
    private fun createCancellationForm(): TaskCancellationForm? {
        // Returns null, which disables the button and blocks cancellation, in four cases: no
        // dictionary is loaded, no reason matches reasonValue, a required comment is null or
        // empty, or the selection is still the -1 default.
        if (!::cancellationDictionary.isInitialized) {
            return null
        }
        // Example: with reasons of id 1 (no comment) and id 2 (comment required), a reasonValue of
        // 3 or the initial -1 finds nothing and yields null.
        val reason = cancellationDictionary.reasons.find { it.reasonId == reasonValue } ?: return null
        // With reasonValue 2, a reasonComment of "" returns null here, while "broken" lets the
        // method continue.
        if (reason.commentRequired && reasonComment.isNullOrEmpty()) {
            return null
        }
        // Keeps -1 meaning "not chosen" even if the dictionary holds a reason with that id.
        if (reasonValue == defaultCancellationReasonValue) {
            return null
        }
        // A comment typed earlier is dropped when the final reason needs none. For example,
        // reasonValue 1 with reasonComment "broken" gives comment = null and reasonValue = 1.
        return TaskCancellationForm(
            comment = if (reason.commentRequired) reasonComment else null,
            reasonValue = reasonValue
        )
    }

    /** создаём лист филдов OrderCancellationFragmentField для адаптера
     * из причин полученного CancellationDictionary*/
    private fun createCancellationFragmentFields(dictionary: CancellationDictionary): List<OrderCancellationFragmentField> {
        // Builds a header row followed by one row per reason, in dictionary order. isChecked is
        // true only for the row whose reasonId equals reasonValue. Each call also pushes a fresh
        // button state to the view, so every rebuild after a click or an edit re-validates the
        // form.
        val fields = mutableListOf<OrderCancellationFragmentField>()

        // хедер
        fields.add(
            OrderCancellationFragmentField(
                viewType = OrderCancellationFragmentField.OrderCancellationViewType.VIEW_CANCELLATION_HEADER,
                value = R.string.order_cancellation_header
            )
        )

        // причины отмены
        for (reason in dictionary.reasons) {
            // Each row's callback captures its own reason and the same dictionary, so any click
            // rebuilds the whole list from that dictionary. reasonComment is one shared field, so
            // every comment-required row shows the same text.
            fields.add(
                OrderCancellationFragmentField(
                    viewType = OrderCancellationFragmentField.OrderCancellationViewType.VIEW_CANCELLATION_REASON_ITEM,
                    value = OrderCancellationReasonPayload(
                        description = reason.description,
                        comment = if (reason.commentRequired) reasonComment else null,
                        commentRequired = reason.commentRequired,
                        isChecked = reasonValue == reason.reasonId
                    ),
                    clickCallback = object : OrderCancellationFragmentField.FieldClickCallback {
                        // нажатие на поле - выбор причины
                        override fun onFieldClicked() {
                            // Selecting a row only replaces reasonValue. A comment typed earlier
                            // stays in reasonComment and appears in the new row if that row
                            // requires a comment.
                            reasonValue = reason.reasonId
                            // A full replace re-renders isChecked for every row, so the old
                            // selection is unchecked and the new one checked.
                            fragmentAdapter.replace(createCancellationFragmentFields(dictionary))
                        }

                        // изменение поля ввода
                        override fun onInputFieldChanged(input: String) {
                            // Each change rebuilds the list so that the payloads and the button
                            // state follow the typed text. This path uses replaceNoNotify, unlike
                            // the click path, which uses replace.
                            reasonComment = input
                            // обновляем данные адаптера без нотификации
                            fragmentAdapter.replaceNoNotify(createCancellationFragmentFields(dictionary))
                        }
                    }
                )
            )
        }

        // кнопка активна, только если форма отмены заполнена
        view.get()?.setButtonState(createCancellationForm() != null)

        return fields
    }

    /** отображаем диалог для подтверждения отмены таски*/
    private fun displayCancellationDialog() {
        // Only the delivery and self-pickup models are searched for the order, and delivery is
        // used when both are set. If the task value is null or no order has orderId, no dialog is
        // shown. When neither of these two models is bound, the package-pickup flag passed is
        // false.
        if (::deliveryViewModel.isInitialized) {
            val deliveryTask = deliveryViewModel.orderTask.value
            if (deliveryTask != null) {
                val order = deliveryTask.orders.find { it.orderId == orderId } ?: return
                // The flag tells the view whether the matched order is a package-pickup order.
                view.get()?.displayCancellationDialog(order.isPackagePickupOrderTask())
            }
        } else if (::selfPickupViewModel.isInitialized) {
            val selfPickupTask = selfPickupViewModel.orderTask.value
            if (selfPickupTask != null) {
                val order = selfPickupTask.orders.find { it.orderId == orderId } ?: return
                view.get()?.displayCancellationDialog(order.isPackagePickupOrderTask())
            }
        } else {
            view.get()?.displayCancellationDialog(false)
        }
    }

    /**
     * парсим аргументы фрагмента
     *  */
    private fun parseFragmentArguments(bundle: Bundle?) {
        // Each observeTask call overwrites orderId and reasonComment. A missing key sets them to
        // null, replacing any comment held before.
        orderId = bundle?.getString("extras_order_id")
        // The strategy parsed next is the key later used to pick one dictionary out of the
        // LiveData map.
        reasonComment = bundle?.getString("extras_cancellation_comment")

        // по умолчанию DIRECT
        logisticalStrategy =
            bundle?.getString("extras_logistical_strategy") ?: LogisticalStrategy.DIRECT.toString()
    }

    /** выскакивает SnackBar
     * если из диалоговой формы отмены заказа
     * не была заполнена причина отмены*/
    fun displayNeedCommentSnackbar() {
        // Posts the same NEED_CANCELLATION_COMMENT event to each initialized model among delivery,
        // self-pickup, picking, admin, hub-picking and package-picking. The view is not called
        // directly.
        if (::deliveryViewModel.isInitialized) {
            deliveryViewModel.postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.NEED_CANCELLATION_COMMENT
                )
            )
        }
        if (::selfPickupViewModel.isInitialized) {
            selfPickupViewModel.postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.NEED_CANCELLATION_COMMENT
                )
            )
        }
        if (::pickingViewModel.isInitialized) {
            pickingViewModel.postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.NEED_CANCELLATION_COMMENT
                )
            )
        }
        if (::adminViewModel.isInitialized) {
            adminViewModel.postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.NEED_CANCELLATION_COMMENT
                )
            )
        }
        if (::hubPickingViewModel.isInitialized) {
            hubPickingViewModel.postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.NEED_CANCELLATION_COMMENT
                )
            )
        }
        if (::packagePickingViewModel.isInitialized) {
            packagePickingViewModel.postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.NEED_CANCELLATION_COMMENT
                )
            )
        }
    }

    /**
     * Must run before any observeTask overload or click handler, because view is lateinit and
     * reading it unset throws.
     */
    fun linkView(fragmentView: OrderCancellationFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        // Every later use goes through view.get()?, so a collected fragment turns view calls into
        // no-ops instead of keeping the fragment alive.
        this.view = WeakReference(fragmentView)
    }

    /**
     * подписываемся на прогресс и словарь причин отмены вью модели,
     * парсим аргументы фрагмента*/
    fun observeTask(
        deliveryViewModel: DeliveryTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        bundle: Bundle?
    ) {
        // Shows progress at once; the observer below then shows or hides it to match the model.
        view.get()?.showProgress()
        this.deliveryViewModel = deliveryViewModel

        // Observed with lifecycleOwner, so LiveData stops delivering updates once the owner is
        // destroyed.
        this.deliveryViewModel.progressVisibility.observe(lifecycleOwner) { progressVisible ->
            view.get()?.let { view -> if (progressVisible) view.showProgress() else view.hideProgress() }
        }

        // Parsed before the dictionary subscription, so any emission LiveData delivers right after
        // observe is looked up with the strategy from the arguments.
        parseFragmentArguments(bundle)

        /** выбор нужного CancellationDictionary по logisticalStrategy,
         * если его нет - поля не наполняем*/
        deliveryViewModel.cancellationDictionary.observe(lifecycleOwner, {
            Log.dr(LOG_DICTIONARY_OBSERVER)
            // The emission is a map keyed by logistical-strategy string. With no entry for the
            // current strategy, the previous dictionary stays in place and the list is not filled.
            val dict = it[logisticalStrategy] ?: return@observe
            cancellationDictionary = dict
            // If the view is already gone, the dictionary is still stored but the adapter is not
            // touched.
            view.get()?.let {
                //заполнение адаптера
                fragmentAdapter.replace(createCancellationFragmentFields(cancellationDictionary))
            }
        })
    }

    /** по нажатию на кнопку отмены
     * вызываем отображение диалога для подтверждения отмены,
     * если причина отмены заполнена, иначе показываем SnackBar*/
    fun onCancelButtonClicked() {
        // The click is ignored, with no snackbar, when no dictionary is loaded or reasonValue
        // matches no reason, including the initial -1.
        if (!::cancellationDictionary.isInitialized) {
            return
        }
        val reason = cancellationDictionary.reasons.find { it.reasonId == reasonValue } ?: return

        // && binds tighter than ||, so the snackbar shows when a required comment is missing or
        // the selection is still -1. Example: reason 2 needs a comment; with reasonComment null
        // the snackbar shows, and with "late" the dialog opens.
        if (reason.commentRequired && reasonComment.isNullOrEmpty()
            || reasonValue == defaultCancellationReasonValue
        ) {
            displayNeedCommentSnackbar()
        } else {
            displayCancellationDialog()
        }
    }

    /** отмена заказа через подключённые вью модели*/
    fun onCancelOrderClicked() {
        // setCancellationArguments clears the view reference. A second call after a first one that
        // got past this check therefore returns here.
        if (view.get() == null || orderId == null) {
            return
        }

        // ставим аргументы отмены заказа во вью модели
        setCancellationArguments()

        // setCancellationArguments has already saved the comment and cleared the view by now. That
        // happens even when the form comes back null and nothing is cancelled.
        val cancellationForm = createCancellationForm() ?: return

        // Each initialized model gets the same form and orderId. The orderId!! calls rely on the
        // null check at the top of the method.
        if (::deliveryViewModel.isInitialized) {
            deliveryViewModel.cancelDeliveryTask(cancellationForm, orderId!!)
        }

        if (::selfPickupViewModel.isInitialized) {
            selfPickupViewModel.cancelSelfPickupTask(cancellationForm, orderId!!)
        }

        if (::pickingViewModel.isInitialized) {
            pickingViewModel.cancelPickingTask(cancellationForm, orderId!!)
        }

        if (::adminViewModel.isInitialized) {
            adminViewModel.cancelAdminTask(cancellationForm, orderId!!)
        }

        if (::hubPickingViewModel.isInitialized) {
            hubPickingViewModel.cancelPickingTask(cancellationForm, orderId!!)
        }

        if (::packagePickingViewModel.isInitialized) {
            packagePickingViewModel.cancelPickingTask(cancellationForm, orderId!!)
        }

        if (::shippingTaskViewModel.isInitialized) {
            shippingTaskViewModel.cancelShippingTask(cancellationForm, orderId!!)
        }
    }

    /** сохраняем данные отмены в состоянии таски нужной вью модели
     * и отвязываем вью*/
    fun setCancellationArguments() {
        // Hands reasonComment to each initialized model's taskState.
        if (::deliveryViewModel.isInitialized) {
            deliveryViewModel.taskState.setCancellationArguments(reasonComment)
        }

        if (::selfPickupViewModel.isInitialized) {
            selfPickupViewModel.taskState.setCancellationArguments(reasonComment)
        }

        if (::pickingViewModel.isInitialized) {
            pickingViewModel.taskState.setCancellationArguments(reasonComment)
        }

        // The admin state also needs orderId, so it is skipped while orderId is null.
        if (::adminViewModel.isInitialized && orderId != null) {
            adminViewModel.taskState.setCancellationArguments(orderId!!, reasonComment)
        }

        if (::hubPickingViewModel.isInitialized) {
            hubPickingViewModel.taskState.setCancellationArguments(reasonComment)
        }

        if (::packagePickingViewModel.isInitialized) {
            packagePickingViewModel.taskState.setCancellationArguments(reasonComment)
        }

        Log.d("view: ${view.get()?.getSimpleName()}")
        // After this, view.get() returns null. Progress, button-state and dictionary-driven
        // adapter updates routed through the view stop for this presenter.
        view.clear()
    }

    /**
     * подписываемся на прогресс и словарь причин отмены вью модели,
     * парсим аргументы фрагмента
     * */
    fun observeTask(
        selfPickupViewModel: SelfPickupTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        bundle: Bundle?
    ) {
        // Follows the same sequence as the delivery overload: show progress, store the model,
        // observe progress, parse arguments, then observe the dictionary.
        view.get()?.showProgress()
        // Binding this model lets displayCancellationDialog search its task for the order when no
        // delivery model is set.
        this.selfPickupViewModel = selfPickupViewModel


        this.selfPickupViewModel.progressVisibility.observe(lifecycleOwner, { progressVisible ->
            view.get()?.let { view ->
                if (progressVisible) view.showProgress() else view.hideProgress()
            }
        })

        parseFragmentArguments(bundle)

        /**
         * выбор нужного CancellationDictionary по logisticalStrategy,
         * если его нет - поля не наполняем
         */
        this.selfPickupViewModel.cancellationDictionary.observe(lifecycleOwner, {
            Log.dr(LOG_DICTIONARY_OBSERVER)
            // Skips emissions that have no dictionary for the parsed strategy, keeping any earlier
            // one.
            val dict = it[logisticalStrategy] ?: return@observe
            cancellationDictionary = dict
            view.get()?.let {
                //заполнение адаптера
                fragmentAdapter.replace(createCancellationFragmentFields(cancellationDictionary))
            }
        })
    }

    /**
     * подписываемся на прогресс и словарь причин отмены вью модели,
     * парсим аргументы фрагмента*/
    fun observeTask(
        pickingViewModel: PickingTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        bundle: Bundle?
    ) {
        // Follows the same sequence as the delivery overload. With this model bound and no
        // delivery or self-pickup model, the dialog flag is false.
        view.get()?.showProgress()
        this.pickingViewModel = pickingViewModel

        this.pickingViewModel.progressVisibility.observe(lifecycleOwner, { progressVisible ->
            view.get()?.let { view -> if (progressVisible) view.showProgress() else view.hideProgress() }
        })

        parseFragmentArguments(bundle)
        /**
         * выбор нужного CancellationDictionary по logisticalStrategy,
         * если его нет - поля не наполняем
         */
        pickingViewModel.cancellationDictionary.observe(lifecycleOwner, {
            Log.dr(LOG_DICTIONARY_OBSERVER)
            // The lookup key is the strategy from the arguments, or DIRECT when none was passed.
            val dict = it[logisticalStrategy] ?: return@observe
            cancellationDictionary = dict
            view.get()?.let {
                //заполнение адаптера
                fragmentAdapter.replace(createCancellationFragmentFields(cancellationDictionary))
            }
        })
    }

    /**
     * подписываемся на прогресс и словарь причин отмены вью модели,
     * парсим аргументы фрагмента
     * */
    fun observeTask(
        adminViewModel: AdminTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        bundle: Bundle?
    ) {
        // Follows the same sequence as the other overloads. This model is the only one whose
        // taskState also receives orderId in setCancellationArguments.
        view.get()?.showProgress()
        this.adminViewModel = adminViewModel

        this.adminViewModel.progressVisibility.observe(lifecycleOwner, { progressVisible ->
            view.get()?.let { view ->
                if (progressVisible) view.showProgress() else view.hideProgress()
            }
        })

        parseFragmentArguments(bundle)

        /**
         * выбор нужного CancellationDictionary по logisticalStrategy,
         * если его нет - поля не наполняем
         */
        adminViewModel.cancellationDictionary.observe(lifecycleOwner, {
            Log.dr("cancellation dictionary observed")

            // Missing strategy entries are skipped here as in the other observers.
            val dict = it[logisticalStrategy] ?: return@observe
            cancellationDictionary = dict

            view.get()?.let {
                //заполнение адаптера
                fragmentAdapter.replace(createCancellationFragmentFields(cancellationDictionary))
            }
        })
    }

    /**
     * подписываемся на прогресс и словарь причин отмены вью модели,
     * парсим аргументы фрагмента*/
    fun observeTask(
        hubPickingViewModel: HubPickingViewModel,
        lifecycleOwner: LifecycleOwner,
        bundle: Bundle?
    ) {
        // Follows the same sequence as the delivery overload. Cancelling through this model uses
        // cancelPickingTask with the shared form.
        view.get()?.showProgress()
        this.hubPickingViewModel = hubPickingViewModel

        this.hubPickingViewModel.progressVisibility.observe(lifecycleOwner, { progressVisible ->
            view.get()?.let { view -> if (progressVisible) view.showProgress() else view.hideProgress() }
        })

        parseFragmentArguments(bundle)

        /**
         * выбор нужного CancellationDictionary по logisticalStrategy,
         * если его нет - поля не наполняем
         */
        hubPickingViewModel.cancellationDictionary.observe(lifecycleOwner, {
            Log.dr(LOG_DICTIONARY_OBSERVER)
            // With no entry for the strategy, the adapter keeps whatever it showed before.
            val dict = it[logisticalStrategy] ?: return@observe
            cancellationDictionary = dict
            view.get()?.let {
                //заполнение адаптера
                fragmentAdapter.replace(createCancellationFragmentFields(cancellationDictionary))
            }
        })
    }

    /**
     * подписываемся на прогресс и словарь причин отмены вью модели,
     * парсим аргументы фрагмента*/
    fun observeTask(
        packagePickingViewModel: PackagePickingTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        bundle: Bundle?
    ) {
        // Follows the same sequence as the delivery overload. The snackbar, task-state and cancel
        // paths all check this model.
        view.get()?.showProgress()
        this.packagePickingViewModel = packagePickingViewModel

        this.packagePickingViewModel.progressVisibility.observe(lifecycleOwner, { progressVisible ->
            view.get()?.let { view ->
                if (progressVisible) view.showProgress() else view.hideProgress()
            }
        })

        parseFragmentArguments(bundle)

        /**
         * выбор нужного CancellationDictionary по logisticalStrategy,
         * если его нет - поля не наполняем
         */
        this.packagePickingViewModel.cancellationDictionary.observe(lifecycleOwner, {
            Log.dr(LOG_DICTIONARY_OBSERVER)
            // Each emission replaces cancellationDictionary only when it has an entry for the
            // current strategy.
            val dict = it[logisticalStrategy] ?: return@observe
            cancellationDictionary = dict
            view.get()?.let {
                //заполнение адаптера
                fragmentAdapter.replace(createCancellationFragmentFields(cancellationDictionary))
            }
        })
    }

    /**
     * подписываемся на прогресс и словарь причин отмены вью модели,
     * парсим аргументы фрагмента*/
    fun observeTask(
        shippingTaskViewModel: ShippingTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        bundle: Bundle?
    ) {
        // Follows the same sequence as the other overloads. This model is read afterwards only by
        // onCancelOrderClicked.
        view.get()?.showProgress()
        this.shippingTaskViewModel = shippingTaskViewModel

        shippingTaskViewModel.progressVisibility.observe(lifecycleOwner, { progressVisible ->
            view.get()?.let { view ->
                if (progressVisible) view.showProgress() else view.hideProgress()
            }
        })

        parseFragmentArguments(bundle)

        /**
         * выбор нужного CancellationDictionary по logisticalStrategy,
         * если его нет - поля не наполняем
         */
        shippingTaskViewModel.cancellationDictionary.observe(lifecycleOwner, {
            Log.dr(LOG_DICTIONARY_OBSERVER)
            // Picks this model's dictionary for the parsed strategy; with no entry the list stays
            // unfilled.
            val dict = it[logisticalStrategy] ?: return@observe
            cancellationDictionary = dict
            // Filling the adapter also sets the button state from the current selection and
            // comment.
            view.get()?.let {
                //заполнение адаптера
                fragmentAdapter.replace(createCancellationFragmentFields(cancellationDictionary))
            }
        })
    }
}
