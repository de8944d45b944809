/*
 * Drives a screen where the user picks a cancellation reason for a task, may type a comment, and
 * then confirms cancellation through whichever task view model the fragment attached. The fragment
 * calls linkView first and then one observeTask overload. That overload stores the view model,
 * reads order id, comment and strategy from the Bundle, and waits for the view model's dictionary
 * map, taking the entry keyed by the current strategy. Each dictionary arrival, reason click or
 * comment edit rebuilds the whole adapter list and re-checks whether a valid form exists, which
 * sets the button state. reasonValue and reasonComment hold the selection and are shared by the
 * list callbacks, the validation and the final submit.
 */
package app.obvorio.featureorder.presentation.presenter

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.task.CancellationDictionary
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.model.task.TaskCancellationForm
import app.obvorio.featureorder.presentation.adapter.OrderCancellationAdapter
import app.obvorio.featureorder.presentation.adapter.OrderCancellationReasonPayload
import app.obvorio.featureorder.presentation.adapter.item.OrderCancellationFragmentField
import app.obvorio.featureorder.presentation.interfaces.OrderCancellationFragmentView
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject

/**
 * Презентер экрана выбора причины отмены задачи. Аргументы приходят в Bundle:
 * [orderId], [reasonComment], [logisticalStrategy].
 * Справочник причин выбирается по [logisticalStrategy].
 */
class OrderCancellationFragmentPresenter @Inject constructor(
    val analytics: Analytics,
    val fragmentAdapter: OrderCancellationAdapter
) {
    /**
     * lateinit, so linkView must run before observeTask, the list rebuild or onCancelOrderClicked,
     * because they read this property and would throw UninitializedPropertyAccessException
     * otherwise. Every view call goes through get()?, so nothing reaches the fragment once the
     * reference is cleared or collected.
     */
    lateinit var view: WeakReference<OrderCancellationFragmentView>

    init {
        Log.d("init presenter")
    }

    /**
     * Only view models passed to an observeTask overload get initialized. Submit, snackbar and
     * argument calls check each one with isInitialized and go to every one that is set, so a
     * presenter that observed two kinds of task sends to both.
     */
    lateinit var deliveryViewModel: DeliveryTaskViewModel
    lateinit var pickingViewModel: PickingTaskViewModel
    lateinit var adminViewModel: AdminTaskViewModel
    lateinit var hubPickingViewModel: HubPickingViewModel
    lateinit var packagePickingViewModel: PackagePickingTaskViewModel

    var orderId: String? = null
    var reasonComment: String? = null
    /**
     * Used as the key that picks this screen's dictionary out of the view model's map; falls back
     * to DIRECT's string form when the Bundle has no strategy.
     */
    var logisticalStrategy: String = LogisticalStrategy.DIRECT.toString()

    /**
     * Sentinel for no reason chosen yet; neither createCancellationForm nor onCancelButtonClicked
     * lets it through as a normal selection.
     */
    private val DEFAULT_CANCELLATION_REASON_VALUE = -1
    var reasonValue: Int = DEFAULT_CANCELLATION_REASON_VALUE

    /**
     * Set only by the dictionary observers; both validation paths check isInitialized and stop
     * early before it arrives.
     */
    lateinit var cancellationDictionary: CancellationDictionary

    fun linkView(fragmentView: OrderCancellationFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        this.view = WeakReference(fragmentView)
    }

    /**
     * Returns a form only when a dictionary is loaded, reasonValue matches one of its reasons,
     * that reason's comment rule is met and reasonValue is not the sentinel; otherwise it returns
     * null. The button state and whether a cancel is sent depend only on null versus non-null
     * here.
     */
    private fun createCancellationForm(): TaskCancellationForm? {
        var form: TaskCancellationForm? = null

        if (!::cancellationDictionary.isInitialized) return form
        cancellationDictionary.let { dictionary ->
            (
                dictionary.reasons
                    .firstOrNull {
                        it.reasonId == this.reasonValue
                    } ?: return form
            ).also {
                // The two negations cancel, so this reads "comment required and reasonComment is
                // null or empty". Example: reason 3 with commentRequired and reasonComment ""
                // gives null; with "late" the check passes.
                if (it.commentRequired && !reasonComment.isNullOrEmpty().not()) {
                    return form
                }
            }
            // Rejects the sentinel even if the dictionary contains a reason whose id is -1.
            if (reasonValue == DEFAULT_CANCELLATION_REASON_VALUE) return form
            val cancellationForm = TaskCancellationForm(
                reasonComment = if (dictionary.reasons.firstOrNull {
                    it.reasonId == this.reasonValue
                }?.commentRequired == true) reasonComment else null,
                reasonId = reasonValue
            )
            form = cancellationForm
        }
        return form
    }

    /**
     * Builds the header and one item per cancellation reason, and updates the cancel button state.
     */
    private fun createCancellationFragmentFields(dictionary: CancellationDictionary): List<OrderCancellationFragmentField> {
        // The header is added first, so adapter position 0 is the header and reason i sits at
        // position i + 1.
        val items: ArrayList<OrderCancellationFragmentField> = ArrayList()

        items.add(
            OrderCancellationFragmentField(
                viewType = OrderCancellationFragmentField.OrderCancellationViewType.VIEW_CANCELLATION_HEADER,
                viewPayload = R.string.order_cancellation_header
            )
        )
        dictionary.reasons.forEach { reason ->
            items.add(
                OrderCancellationFragmentField(
                    viewType = OrderCancellationFragmentField.OrderCancellationViewType.VIEW_CANCELLATION_REASON_ITEM,
                    viewPayload = OrderCancellationReasonPayload(
                        viewTitle = reason.description,
                        isReasonSelected = reasonValue == reason.reasonId,
                        requireInputField = reason.commentRequired,
                        inputFieldValue = when (reason.commentRequired) {
                            false -> null
                            true -> reasonComment
                        }
                    ),
                    fieldClickCallback = object : OrderCancellationFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            // Rebuilds the list with fresh callbacks that capture the same
                            // dictionary, so the selection marker and the button state follow the
                            // new reasonValue.
                            reasonValue = reason.reasonId
                            fragmentAdapter.replace(
                                createCancellationFragmentFields(dictionary)
                            )
                        }

                        override fun onInputFieldChanged(fieldValue: String?) {
                            // Each text change rebuilds the list and re-evaluates the button, but
                            // goes through replaceNoNotify where a reason click uses replace.
                            reasonComment = fieldValue
                            fragmentAdapter.replaceNoNotify(
                                createCancellationFragmentFields(dictionary)
                            )
                        }
                    }
                )
            )
        }
        // Recomputed on every rebuild, so the button follows each selection and each text change.
        val canPerformCancellation = createCancellationForm() != null
        view.get()?.setButtonState(canPerformCancellation)
        return items
    }

    private fun parseFragmentArguments(arguments: Bundle?) {

        // A null Bundle leaves orderId and reasonComment null and the strategy at DIRECT. A
        // present Bundle overwrites earlier values, including a comment already typed, whenever an
        // observeTask overload runs again.
        val taskIdArgValue = arguments?.let {
            it.getString("extras_order_id")
        }
        orderId = taskIdArgValue

        val commentArgValue = arguments?.let {
            it.getString("extras_cancellation_comment")
        }
        reasonComment = commentArgValue

        val strategyArgValue = arguments?.let {
            it.getString("extras_logistical_strategy")
        }
        logisticalStrategy = strategyArgValue ?: LogisticalStrategy.DIRECT.toString()
    }

    fun onCancelOrderClicked() {
        // Needs both a live view and an order id; without either nothing is sent and no taskState
        // is touched.
        view.get() ?: return
        val orderId = this.orderId ?: return

        // Runs before the form check, so the comment reaches taskState and the view reference is
        // cleared whether or not a form is built below. Any later call to this method then stops
        // at the view check.
        this.setCancellationArguments()
        val cancellationForm = createCancellationForm() ?: return
        // Each initialized view model receives the same form and order id.
        if (::deliveryViewModel.isInitialized) {
            deliveryViewModel.cancelDeliveryTask(cancellationForm, orderId)
        }
        if (::pickingViewModel.isInitialized) {
            pickingViewModel.cancelPickingTask(cancellationForm, orderId)
        }
        if (::adminViewModel.isInitialized) {
            adminViewModel.cancelAdminTask(cancellationForm, orderId)
        }
        if (::hubPickingViewModel.isInitialized) {
            hubPickingViewModel.cancelPickingTask(cancellationForm, orderId)
        }
        if (::packagePickingViewModel.isInitialized) {
            packagePickingViewModel.cancelPickingTask(cancellationForm, orderId)
        }
    }

    fun observeTask(
        deliveryViewModel: DeliveryTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        arguments: Bundle?
    ) {
        // Progress shows at once and afterwards follows the view model's progressVisibility
        // LiveData.
        view.get()?.apply {
            showProgress()
        }
        this.deliveryViewModel = deliveryViewModel
        deliveryViewModel.apply {
            progressVisibility.observe(lifecycleOwner) {
                view.get()?.apply {
                    when (it) {
                        true -> showProgress()
                        false -> hideProgress()
                    }
                }
            }
        }
        // Parsed before the dictionary observer is registered, so the observer looks up the right
        // strategy and the comment field starts from the Bundle value.
        parseFragmentArguments(arguments)
        deliveryViewModel.apply {
            // Inside apply the view model is the innermost receiver, so the bare
            // cancellationDictionary here is the view model's LiveData and the presenter's field
            // has to be named through this@OrderCancellationFragmentPresenter. A map with no entry
            // for logisticalStrategy is ignored and the stored dictionary stays as it was.
            cancellationDictionary.observe(lifecycleOwner) {
                Log.dr("Dictionary observed")
                (it.get(logisticalStrategy) ?: return@observe).also { dictionary ->
                    this@OrderCancellationFragmentPresenter.cancellationDictionary = dictionary
                    // The dictionary is stored even with no view, so the validation paths still
                    // work; only the list rebuild needs the view.
                    when (view.get()) {
                        null -> return@observe
                        else -> {
                            fragmentAdapter.replace(
                                createCancellationFragmentFields(this@OrderCancellationFragmentPresenter.cancellationDictionary)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same sequence as the delivery overload, with the picking view model stored and observed.
     */
    fun observeTask(
        pickingViewModel: PickingTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        arguments: Bundle?
    ) {
        view.get()?.apply {
            showProgress()
        }
        this.pickingViewModel = pickingViewModel
        pickingViewModel.apply {
            progressVisibility.observe(lifecycleOwner) {
                view.get()?.apply {
                    when (it) {
                        true -> showProgress()
                        false -> hideProgress()
                    }
                }
            }
        }
        parseFragmentArguments(arguments)
        pickingViewModel.apply {
            cancellationDictionary.observe(lifecycleOwner) {
                Log.dr("Dictionary observed")
                (it.get(logisticalStrategy) ?: return@observe).also { dictionary ->
                    this@OrderCancellationFragmentPresenter.cancellationDictionary = dictionary
                    when (view.get()) {
                        null -> return@observe
                        else -> {
                            fragmentAdapter.replace(
                                createCancellationFragmentFields(this@OrderCancellationFragmentPresenter.cancellationDictionary)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same sequence as the delivery overload, with the hub picking view model stored and observed.
     */
    fun observeTask(
        hubPickingViewModel: HubPickingViewModel,
        lifecycleOwner: LifecycleOwner,
        arguments: Bundle?
    ) {
        view.get()?.apply {
            showProgress()
        }
        this.hubPickingViewModel = hubPickingViewModel
        hubPickingViewModel.apply {
            progressVisibility.observe(lifecycleOwner) {
                view.get()?.apply {
                    when (it) {
                        true -> showProgress()
                        false -> hideProgress()
                    }
                }
            }
        }
        parseFragmentArguments(arguments)
        hubPickingViewModel.apply {
            cancellationDictionary.observe(lifecycleOwner) {
                Log.dr("Dictionary observed")
                (it.get(logisticalStrategy) ?: return@observe).also { dictionary ->
                    this@OrderCancellationFragmentPresenter.cancellationDictionary = dictionary
                    when (view.get()) {
                        null -> return@observe
                        else -> {
                            fragmentAdapter.replace(
                                createCancellationFragmentFields(this@OrderCancellationFragmentPresenter.cancellationDictionary)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same sequence as the delivery overload, with the package picking view model stored and
     * observed.
     */
    fun observeTask(
        packagePickingViewModel: PackagePickingTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        arguments: Bundle?
    ) {
        view.get()?.apply {
            showProgress()
        }
        this.packagePickingViewModel = packagePickingViewModel
        packagePickingViewModel.apply {
            progressVisibility.observe(lifecycleOwner) {
                view.get()?.apply {
                    when (it) {
                        true -> showProgress()
                        false -> hideProgress()
                    }
                }
            }
        }
        parseFragmentArguments(arguments)
        packagePickingViewModel.apply {
            cancellationDictionary.observe(lifecycleOwner) {
                Log.dr("Dictionary observed")
                (it.get(logisticalStrategy) ?: return@observe).also { dictionary ->
                    this@OrderCancellationFragmentPresenter.cancellationDictionary = dictionary
                    when (view.get()) {
                        null -> return@observe
                        else -> {
                            fragmentAdapter.replace(
                                createCancellationFragmentFields(this@OrderCancellationFragmentPresenter.cancellationDictionary)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same sequence as the delivery overload, with the admin view model stored;
     * setCancellationArguments also passes orderId to this one.
     */
    fun observeTask(
        adminViewModel: AdminTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        arguments: Bundle?
    ) {
        view.get()?.apply {
            showProgress()
        }
        this.adminViewModel = adminViewModel
        adminViewModel.apply {
            progressVisibility.observe(lifecycleOwner) {
                view.get()?.apply {
                    when (it) {
                        true -> showProgress()
                        false -> hideProgress()
                    }
                }
            }
        }
        parseFragmentArguments(arguments)
        adminViewModel.apply {
            cancellationDictionary.observe(lifecycleOwner) {
                Log.dr("Dictionary observed")
                (it.get(logisticalStrategy) ?: return@observe).also { dictionary ->
                    this@OrderCancellationFragmentPresenter.cancellationDictionary = dictionary
                    when (view.get()) {
                        null -> return@observe
                        else -> {
                            fragmentAdapter.replace(
                                createCancellationFragmentFields(this@OrderCancellationFragmentPresenter.cancellationDictionary)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the selection when the confirm button is pressed. With no dictionary or no matching
     * reason it returns silently; a required but empty comment posts the need-comment snackbar;
     * otherwise the confirmation dialog is requested. Example: reason 3 needs a comment and
     * reasonComment is null, so the snackbar is posted; with "late" the dialog is shown.
     */
    fun onCancelButtonClicked() {
        if (!::cancellationDictionary.isInitialized) return
        this.cancellationDictionary.let { dictionary ->
            (
                dictionary.reasons
                    .firstOrNull { it.reasonId == this.reasonValue } ?: return
            ).also {
                if (it.commentRequired && !reasonComment.isNullOrEmpty().not()) {
                    displayNeedCommentSnackbar()
                    return
                }
            }
        }
        // Reached only when a reason matched and any required comment is present.
        if (this.reasonValue != DEFAULT_CANCELLATION_REASON_VALUE) {
            view.get()?.displayCancellationDialog()
            return
        }
        // Reached only when a matching reason exists and reasonValue is -1, that is, when the
        // dictionary has a reason with id -1.
        displayNeedCommentSnackbar()
    }

    /**
     * Posts the event through each initialized view model's snackbar state instead of calling the
     * view, so it does not depend on the view reference.
     */
    fun displayNeedCommentSnackbar() {
        if (::deliveryViewModel.isInitialized) {
            deliveryViewModel.postSnackbarState(
                SnackbarState(
                    eventMessage = SnackbarState.SnackbarEvent.NEED_CANCELLATION_COMMENT
                )
            )
        }
        if (::pickingViewModel.isInitialized) {
            pickingViewModel.postSnackbarState(
                SnackbarState(
                    eventMessage = SnackbarState.SnackbarEvent.NEED_CANCELLATION_COMMENT
                )
            )
        }
        if (::adminViewModel.isInitialized) {
            adminViewModel.postSnackbarState(
                SnackbarState(
                    eventMessage = SnackbarState.SnackbarEvent.NEED_CANCELLATION_COMMENT
                )
            )
        }
        if (::hubPickingViewModel.isInitialized) {
            hubPickingViewModel.postSnackbarState(
                SnackbarState(
                    eventMessage = SnackbarState.SnackbarEvent.NEED_CANCELLATION_COMMENT
                )
            )
        }
        if (::packagePickingViewModel.isInitialized) {
            packagePickingViewModel.postSnackbarState(
                SnackbarState(
                    eventMessage = SnackbarState.SnackbarEvent.NEED_CANCELLATION_COMMENT
                )
            )
        }
    }

    /**
     * Copies reasonComment into the taskState of each initialized view model. Only the admin one
     * also receives orderId, and only when it is non-null.
     */
    fun setCancellationArguments() {
        if (::deliveryViewModel.isInitialized) {
            deliveryViewModel.taskState.setCancellationArguments(
                cancellationComment = reasonComment
            )
        }
        if (::pickingViewModel.isInitialized) {
            pickingViewModel.taskState.setCancellationArguments(
                cancellationComment = reasonComment
            )
        }
        if (::adminViewModel.isInitialized && orderId != null) {
            adminViewModel.taskState.setCancellationArguments(
                orderId = orderId!!,
                cancellationComment = reasonComment
            )
        }
        if (::hubPickingViewModel.isInitialized) {
            hubPickingViewModel.taskState.setCancellationArguments(
                cancellationComment = reasonComment
            )
        }
        if (::packagePickingViewModel.isInitialized) {
            packagePickingViewModel.taskState.setCancellationArguments(
                cancellationComment = reasonComment
            )
        }
        // After this clear, every view.get() in the presenter returns null: progress, list
        // rebuilds, the button state and the dialog stop reaching the fragment until linkView is
        // called again.
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }
}
