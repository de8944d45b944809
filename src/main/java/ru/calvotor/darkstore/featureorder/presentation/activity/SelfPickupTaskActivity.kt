/*
 * Runs the self-pickup task screen as a thin host around SelfPickupTaskViewModel: it reads the
 * task and order from the launching intent, passes them to the view model, and then reacts to the
 * view model's LiveData streams. The fragment-state and fullscreen-state streams decide which
 * fragment is pushed, or popped back to, in the content or fullscreen container. The UI streams
 * drive the bottom button, finish slider, toolbar, progress indicators, snackbars and one-shot
 * event dialogs. Button, slider and dialog clicks go back to the view model as calls, which closes
 * the loop. The component built in inject(diApp) must exist before onCreate touches the view
 * model.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.ncorti.slidetoact.SlideToActView
import java.text.SimpleDateFormat
import javax.inject.Inject
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.Permission
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.CallActionActivityContract
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.ActivityDeliveryTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.component.SelfPickupTaskActivityComponent
import ru.calvotor.darkstore.featureorder.di.module.SelfPickupTaskActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.domain.model.selfpickup.SelfPickupButtonState
import ru.calvotor.darkstore.featureorder.domain.model.selfpickup.SelfPickupDialogState
import ru.calvotor.darkstore.featureorder.domain.model.selfpickup.SelfPickupFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPostProcessingFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.SelfPickupFragment
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderTaskSupportMsg
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupTaskViewModel
import javax.inject.Provider

/**
 * Implements three contracts so that hosted fragments can ask this activity to open support chat
 * (sendMsgToSupport), call phoneNumber (makeCallAction) and retry after a load failure
 * (hideLoadingFailed).
 */
class SelfPickupTaskActivity: HiveFragmentActivity(), SupportChatActivityContract, CallActionActivityContract,
    LoadingFailedFragmentActivityContract {

    /**
     * Intent extra keys written by start() and read back in observeIntent(); the two sides must
     * use the same constants.
     */
    companion object {
        const val EXTRAS_SELF_PICKUP_TASK = "extras_self_pickup_task"
        const val EXTRAS_SELF_PICKUP_ORDER = "extras_self_pickup_order"
        const val EXTRAS_SELF_PICKUP_RESET_INITIAL_FRAGMENT = "extras_self_pickup_reset_initial_fragment"

        /**
         * Both the task and the order may be null. In that case observeIntent() passes null for
         * them to the view model. resetInitialFragment has an effect only on the first creation of
         * the activity, not when it is recreated from saved state.
         */
        fun start(context: Context,
                  SelfPickupTask: OrderTaskCompact?,
                  order: OrderDetailsCompact?,
                  resetInitialFragment: Boolean) {
            val intent = Intent(context, SelfPickupTaskActivity::class.java).apply {

                putExtra(EXTRAS_SELF_PICKUP_TASK, SelfPickupTask)
                putExtra(EXTRAS_SELF_PICKUP_ORDER, order)
                putExtra(EXTRAS_SELF_PICKUP_RESET_INITIAL_FRAGMENT, resetInitialFragment)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Checked and requested by makeCallAction(); the result arrives in
     * onRequestPermissionsResult().
     */
    @Inject
    lateinit var callPermission: Permission

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var account: IAccount

    /**
     * Resolved through get() each time createInfoMsg() builds a message, rather than once at
     * injection.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    /**
     * Read lazily by the viewModels delegate, so it must be injected before viewModel is first
     * accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dateFormatter: Provider<SimpleDateFormat>

    @Inject
    lateinit var timeFormatter: Provider<SimpleDateFormat>

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /**
     * Created on first access and scoped to the activity, so it survives recreation. Its LiveData
     * then hands the latest values to the observers registered again in the next onCreate.
     */
    internal val viewModel: SelfPickupTaskViewModel by viewModels { viewModelFactory }

    /**
     * Read by the no-argument makeCallAction(); while it is null or empty, that call does nothing.
     */
    override var phoneNumber: String? = null

    /**
     * Last shown event dialog, kept so that a newer dialog event and the dialog button handlers
     * can dismiss it.
     */
    private var eventDialog: EventDialog? = null
    /**
     * Non-null while the blocking progress dialog is shown. showProgress() checks it to avoid
     * adding toolbar progress on top of the dialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Pending delayed action of the refused dialog. It is kept so that onStop() can cancel it and
     * onStart() can post it again. The action clears this field when it runs, so a finished action
     * is never posted again.
     */
    private var refusedDialogAction: Runnable? = null

    private lateinit var binding: ActivityDeliveryTaskBinding
    private lateinit var bottomButton: HiveActionButtonView
    private lateinit var bottomSubButton: HiveActionButtonView
    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * Bound to the layout's finishDeliverySlide view; the delivery-task layout binding is reused
     * for this screen.
     */
    private lateinit var finishSelfPickupSlide: HiveSliderButtonView

    /**
     * Subcomponent built in inject(diApp). It injects both this activity and
     * LoadingFailedFragment.
     */
    lateinit var activityComponent: SelfPickupTaskActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.dr("onCreate")

        binding = ActivityDeliveryTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // activityComponent must already be assigned by inject(diApp), otherwise this lateinit
        // read throws. This injection has to come before any viewModel access below, because the
        // lazy delegate reads viewModelFactory.
        activityComponent.inject(this)

        bottomButton = binding.bottomButton
        finishSelfPickupSlide = binding.finishDeliverySlide
        toolbarViewHolder = binding.toolbarHeader
        bottomSubButton = binding.subButton

        // The blocking dialog stays up until hideProgress() runs, which happens when
        // progressVisibility emits false.
        showProgressDialog()

        //обработка статуса экрана
        observeUIState()

        //отображение экрана
        observeFragmentState()

        //обработка данных из intent
        observeIntent(savedInstanceState)
    }

    /**
     * Настраиваем наблюдение за SelfPickupViewModel (fragmentState, fullscreenState)
     * для отображения соответствующих фрагментов
     */
    private fun observeFragmentState() {
        // Drives the content container. If the step's fragment is not visible, it is pushed under
        // its class-name tag. If it is already present and no fullscreen overlay is open, the back
        // stack is popped back to it. Every other fragment name goes to the loading-failed screen.
        viewModel.fragmentState.observe(this) { state ->
            when (state.fragment) {
                SelfPickupFragmentState.FragmentName.SELF_PICKUP -> {
                    if (!hasVisibleFragment(SelfPickupFragment::class.java.simpleName)) {
                        addFragment(
                            SelfPickupFragment.create(),
                            SelfPickupFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        // Flag 0 pops all entries above the named one and keeps that entry. This
                        // is skipped while a fullscreen fragment is open, so the open overlay is
                        // not torn down.
                        supportFragmentManager.popBackStack(SelfPickupFragment::class.java.simpleName, 0)
                    }
                }
                SelfPickupFragmentState.FragmentName.SELF_PICKUP_POST_PROCESSING -> {
                    // Same push-or-pop-back rule as SELF_PICKUP, applied to the post-processing
                    // step.
                    if (!hasVisibleFragment(DeliveryPostProcessingFragment::class.java.simpleName)) addFragment(
                        DeliveryPostProcessingFragment.create(),
                        DeliveryPostProcessingFragment::class.java.simpleName,
                        true,
                        HiveFragmentActivity.AnimationVariant.HORIZONTAL
                    )
                    else if (!hasFullscreenFragment()) supportFragmentManager.popBackStack(
                        DeliveryPostProcessingFragment::class.java.simpleName, 0
                    )
                }
                else -> showLoadingFailedApiError(state)
            }
        }

        // Drives the fullscreen container with a vertical animation. It also handles terminal
        // states that close the screen or relaunch the main flow.
        viewModel.fullscreenState.observe(this) { state ->
            when (state.fragment) {
                SelfPickupFragmentState.FragmentName.TASK_INFO -> {
                    if (!hasVisibleFragment(OrderTaskInfoFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderTaskInfoFragment.create(),
                            OrderTaskInfoFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    } else if (hasFullscreenFragment()) {
                        // TASK_INFO is already on the stack and overlays are open, for example
                        // order info opened from task info; popping back to the task info entry
                        // removes those overlays.
                        supportFragmentManager.popBackStack(OrderTaskInfoFragment::class.java.simpleName, 0)
                    }
                }
                SelfPickupFragmentState.FragmentName.ORDER_INFO -> {
                    // The order id comes from params_order_id. A null bundle or a missing key
                    // gives an empty id. Unlike TASK_INFO, this branch and the next two never pop
                    // back when the fragment is already present.
                    if (!hasVisibleFragment(OrderInfoFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderInfoFragment.create(state.arguments?.getString("params_order_id") ?: ""),
                            OrderInfoFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }
                SelfPickupFragmentState.FragmentName.ORDER_EDIT -> {
                    if (!hasVisibleFragment(OrderEditFragment::class.java.simpleName)) {
                        addFullScreenFragment(
                            OrderEditFragment.create(state.arguments?.getString("params_order_id") ?: ""),
                            OrderEditFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }
                SelfPickupFragmentState.FragmentName.ORDER_CANCEL -> {
                    if (!hasVisibleFragment(OrderCancellationFragment::class.java.simpleName)) {
                        // The whole arguments bundle is passed on unchanged, and it may be null.
                        addFullScreenFragment(
                            OrderCancellationFragment.create(state.arguments),
                            OrderCancellationFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }
                SelfPickupFragmentState.FragmentName.TASK_FINISHED -> {
                    Log.ir("state: $state, finish activity")
                    // Ends the screen; the launching screen, if still on the task stack, becomes
                    // visible again.
                    finish()
                }
                SelfPickupFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    // There is no active shift, so the mediator restarts the main flow instead of
                    // showing this task.
                    appMediator.relaunchMain(this)
                }
                // showLoadingFailedApiError() maps API_LOADING_FAILED to the task-loading failure
                // type.
                SelfPickupFragmentState.FragmentName.API_LOADING_FAILED -> {
                    //загружаем фрагмент сам на основании switch(state.fragment)
                    showLoadingFailedApiError(state)
                }
                // Mapped to the network failure type, so the failed screen can show a
                // network-specific message.
                SelfPickupFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                    Log.ir("No network connection")
                    //загружаем фрагмент сам на основании switch(state.fragment)
                    showLoadingFailedApiError(state)
                }
                else -> showLoadingFailedApiError(state)
            }
        }
    }

    /**
     * Извлекаем сведения о задаче (compactTask, compactOrder) из входящего Intent
     */
    private fun observeIntent(savedInstanceState: Bundle?) {
        // Both branches give null when nothing usable was passed, so the view model must accept a
        // null order and a null task.
        val compactOrder = if (intent.hasExtra(EXTRAS_SELF_PICKUP_ORDER)) intent.getParcelableExtra<OrderDetailsCompact>(EXTRAS_SELF_PICKUP_ORDER)
                            else null
        val compactTask = if (intent.hasExtra(EXTRAS_SELF_PICKUP_TASK)) intent.getParcelableExtra<OrderTaskCompact>(EXTRAS_SELF_PICKUP_TASK)
                            else null
        // Runs on every creation, including recreation after rotation, with the same intent
        // extras.
        viewModel.setupCompactOrderData(compactTask, compactOrder)

        //явно сбрасываем сохранённый фрагмент для первоначального перехода с главного экрана
        if (savedInstanceState == null
            && intent.getBooleanExtra(EXTRAS_SELF_PICKUP_RESET_INITIAL_FRAGMENT, false)) {
            // The reset happens only on a fresh launch with the flag set. For example, after
            // start(..., resetInitialFragment = true) followed by a rotation, the first onCreate
            // resets the stored fragment and the second keeps whatever the view model holds.
            viewModel.resetCurrentFragment()
        }
    }

    /**
     * Registers the UI observers. The call, snackbar and dialog streams carry wrapped events; when
     * getContentIfNotHandled() returns null, that delivery is skipped.
     */
    private fun observeUIState() {
        //звонок клиенту (viewModel)
        viewModel.customerCallState.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                Log.dr("customerCallState observed makeCallAction($it)")
                makeCallAction(it)
            }
        }
        //отображение snackbar (любых событий)
        viewModel.snackbarContent.observe(this) { event ->
            Log.dr("Snackbar Event: $event")
            event.getContentIfNotHandled()?.let {
                // A snackbar state can carry an exception, an event, or both. Each part that is
                // present triggers its own snackbar, with the exception first.
                it.exception?.let {exception ->  showError(exception) }
                if (it.event != null) showSnackbar(it)
            }
        }

        viewModel.progressVisibility.observe(this) {
            Log.dr("Progress visible Event: $it")
            // showProgress() may show nothing when other progress is already visible;
            // hideProgress() clears every indicator.
            if (it) showProgress()
            else hideProgress()
        }

        //отображение диалога с информацией по таске
        viewModel.infoVisibility.observe(this) { infoVisibility ->
            Log.dr("Info visible Event: $infoVisibility")
            // The back button always finishes the activity. The close button is shown only while
            // infoVisibility is true. Its click hides the keyboard and then hands the task-info
            // toggle to the view model.
            toolbarViewHolder.apply {
                setBackBtn(true, { finish() })
                setCloseBtn(infoVisibility, 3, {
                    CommonUtils.hideKeyboard(this@SelfPickupTaskActivity, this.binding.root)
                    viewModel.onOrderTaskInfoClicked()
                })
            }
        }

        //обновляем основные кнопки, attention: полностью задаём параметры кнопки и её клики
        viewModel.buttonState.observe(this) { state ->
            Log.dr("Button State observed: $state")
            // Each branch sets both the bottom button and the slider completely, because the
            // previous state may have configured either of them. Unknown types leave both views as
            // they are.
            when (state.type) {
                SelfPickupButtonState.SelfPickupButtonType.BTN_SELF_PICKUP_START -> {
                    with(bottomButton) {
                        setNextBtn({
                            // Отключаем кнопку вручную при нажатии, не дожидаясь обновления экрана
                            progress = true
                            viewModel.onStartSelfPickupClicked()
                        }, R.string.self_pickup_button_state_start, iconVisibility = false)
                        // The previous button has no action; state.prevEnabled only controls
                        // whether it is visible.
                        setPrevBtn({}, visibility = state.prevEnabled)
                        visibility = true
                    }
                    finishSelfPickupSlide.apply {
                        visibility = View.GONE
                    }
                }
                SelfPickupButtonState.SelfPickupButtonType.BTN_SELF_PICKUP_FINISH_SLIDE -> {
                    bottomButton.apply {
                        visibility = false
                    }
                    finishSelfPickupSlide.apply {
                        setVisible(true)
                        // Each new state clears the busy flag left over from an earlier slide.
                        isInProgress = false
                        setSliderBtn(R.string.self_pickup_button_state_finish,
                            object : SlideToActView.OnSlideCompleteListener {
                                override fun onSlideComplete(view: SlideToActView) {
                                    // Keeps the slider busy until hideProgress() resets it after
                                    // the view model responds.
                                    isInProgress = true
                                    viewModel.onFinishSelfPickupClicked()
                                }
                            })
                    }
                }
                SelfPickupButtonState.SelfPickupButtonType.BTN_SELF_PICKUP_POST_PROCESSING_SLIDE -> {
                    bottomButton.apply {
                        visibility = false
                    }
                    finishSelfPickupSlide.apply {
                        setVisible(true)
                        isInProgress = false
                        setSliderBtn(R.string.delivery_button_state_post_processing,
                            object : SlideToActView.OnSlideCompleteListener {
                                override fun onSlideComplete(view: SlideToActView) {
                                    // state is captured when this listener is set. If nextEnabled
                                    // was false, the slide does nothing until a later state
                                    // registers a new listener. Unlike the finish slide, this
                                    // slide never marks the slider busy.
                                    if (state.nextEnabled) viewModel.onFinishTaskClicked()
                                }
                            })
                    }
                }
                else -> {}
            }
        }

        //отображение event-dialog
        viewModel.dialogState.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // Any earlier dialog is dismissed first, even when the new dialog name matches no
                // branch, so that at most one event dialog stays open.
                eventDialog?.dismiss()
                when (it.dialog) {
                    SelfPickupDialogState.DialogName.DIALOG_SELF_PICKUP_FINISHED -> {
                        displayFinishedDialog()
                    }
                    SelfPickupDialogState.DialogName.DIALOG_SELF_PICKUP_REFUSED -> {
                        displayOrderRefusedDialog()
                    }
                    SelfPickupDialogState.DialogName.DIALOG_ALREADY_STARTED -> {
                        displayAlreadyStartedDialog()
                    }
                    SelfPickupDialogState.DialogName.DIALOG_SELF_PICKUP_CANCELLED -> {
                        displayCancellationDoneDialog()
                    }
                    SelfPickupDialogState.DialogName.DIALOG_SELF_PICKUP_SUSPENDED -> {
                        displayOrderSuspendedDialog()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Отображаем фрагмент LoadingFailedFragment, если он не был загружен ранее,
     * с указанием типа ошибки (сеть/API) и соответствующего сообщения
     * @param state: SelfPickupFragmentState - состояние с информацией об ошибке
     */
    private fun showLoadingFailedApiError(state: SelfPickupFragmentState) {
        // Runs only when no failure screen is visible yet. The message is built from
        // params_api_code, which defaults to an empty string, and params_error_msg, which defaults
        // to the unknown-error text. With null arguments, codeApi.toString() gives the text "null"
        // and msgApi is null.
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            val codeApi = state.arguments?.getString("params_api_code", "")
            val msgApi = state.arguments?.getString("params_error_msg", resources.getString(R.string.unknown_error_mgs))
            val typeError = resources.getString(R.string.request_error_msg, codeApi.toString(), msgApi)

            // Network failure maps to NETWORK_LOADING_FAILED and API failure to
            // TASK_LOADING_FAILED. Every other name, including those sent by the fragmentState
            // else branch, maps to TASK_COMMON_LOADING_FAILED.
            val failedFragmentType = when (state.fragment) {
                SelfPickupFragmentState.FragmentName.NETWORK_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                SelfPickupFragmentState.FragmentName.API_LOADING_FAILED -> LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
                else -> LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
            }

            addFullScreenFragment(
                LoadingFailedFragment.create(failedFragmentType, typeError),
                LoadingFailedFragment::class.java.simpleName,
                true,
                HiveFragmentActivity.AnimationVariant.NONE
            )
        }
    }

    /**
     * Формирование сообщения в поддержку по текущей задаче, используется OrderTaskInfoFragment
     * @return сообщение в поддержку цельным текстом
     */
    override fun createInfoMsg(): String {
        // The task text comes from the first available source: compactTask, then orderTask, then a
        // line with only viewModel.taskId. For example, if neither task is loaded, the message
        // still names the task id.
        val orderTaskSupportMsg = viewModel.compactTask.value?.let { getOrderTaskSupportMsg(it) }
            ?: viewModel.orderTask.value?.let { getOrderTaskSupportMsg(it) }
            ?: resources.getString(R.string.task_error_msg_task_id, viewModel.taskId)
        // Combines the user name, shift address and warehouse id (empty when null), mobile number,
        // screen description and task text into one support message.
        return resources.getString(R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            orderTaskSupportMsg)
    }

    /**
     * Отображение dialog при попытке запустить уже стартовавший заказ
     * Сообщение содержит только кнопку хабара, по которой срабатывает finish()
     */
    fun displayAlreadyStartedDialog() {
        // Stored so that a later dialog event or the button can dismiss it.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_task_dialog_already_started_header)
            .setTextSubHeader(R.string.order_task_dialog_already_started_text)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(listOf(HiveInteractButtonView.InteractBtn(
                {
                    eventDialog?.dismiss()
                    // The only exit from this dialog closes the whole task screen.
                    finish() // <-- Здесь происходит финиш
                },
                R.string.order_task_dialog_already_started_button
            )))
            .show()
    }

    /**
     * Отображение dialog после успешного выполнения отмены активного заказа
     * Сообщение содержит только кнопку хабара, по которой срабатывает viewModel.onNextActiveOrderClicked()
     */
    fun displayCancellationDoneDialog() {
        // After a cancellation, the button clears the order-info overlays and asks the view model
        // for the next active order.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_cancellation_dialog_done)
            .setTextSubHeader(R.string.order_cancellation_dialog_done_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(listOf(HiveInteractButtonView.InteractBtn(
                {
                    eventDialog?.dismiss()
                    // Removes order and task info overlays before the next order's state arrives,
                    // so they do not stay on top of the new order.
                    hideOrderInfoFragments()
                    viewModel.onNextActiveOrderClicked()
                },
                R.string.order_cancellation_dialog_btn
            )))
            .show()
    }

    /**
     * Отображение dialog после завершения доставки активного заказа
     * Сообщение содержит только кнопку хабара, по которой срабатывает viewModel.onNextActiveOrderClicked()
     */
    fun displayFinishedDialog() {
        // Success dialog. Its button dismisses it and asks the view model for the next active
        // order, without clearing any overlays.
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.self_pickup_dialog_finish_header)
            .setInteractBtns(listOf(HiveInteractButtonView.InteractBtn(
                {
                    eventDialog?.dismiss()
                    viewModel.onNextActiveOrderClicked()
                },
                R.string.delivery_dialog_finish_btn_last
            )))
            .show()
    }

    /**
     * Отображение dialog после завершения недоставки активного заказа
     * Сообщение носит информационный характер, не содержит интерактивных кнопок и закрывается самостоятельно через некоторое время
     */
    fun displayOrderRefusedDialog() {
        // Has no buttons; the delayed action below closes it and moves on to the next order.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setEventType(EventDialog.EventType.CANCEL)
            .show()
        // Cancels any earlier pending action, so repeated refused events cannot move on to the
        // next order twice.
        refusedDialogAction?.let { binding.root.removeCallbacks(it) }
        // Clears the field first, so onStart() will not post the action again after it has already
        // run.
        val action = Runnable {
            refusedDialogAction = null
            eventDialog?.dismiss()
            hideOrderInfoFragments()
            viewModel.onNextActiveOrderClicked()
        }
        refusedDialogAction = action
        // For example, an event at 0 ms moves on at about 1200 ms. If the activity stops at 500
        // ms, onStop() removes the action, and onStart() posts it again with a fresh 1200 ms
        // delay.
        binding.root.postDelayed(action, 1200)
    }

    /**
     * Отображение dialog при неудачной попытке стартовать активный заказ
     * Сообщение содержит только кнопку хабара, по которой скрываются фрагменты с информацией о заказе
     * и срабатывает viewModel.onNextActiveOrderClicked()
     */
    fun displayOrderSuspendedDialog() {
        // Shown when starting the order fails. Its button clears the info overlays and asks the
        // view model for the next active order.
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.order_suspended_dialog_title)
            .setTextSubHeader(R.string.order_suspended_dialog_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(listOf(HiveInteractButtonView.InteractBtn(
                {
                    eventDialog?.dismiss()
                    hideOrderInfoFragments()
                    viewModel.onNextActiveOrderClicked()
                },
                R.string.order_suspended_dialog_btn
            )))
            .show()
    }

    /**
     * POP_BACK_STACK_INCLUSIVE removes the named entry together with everything above it. A name
     * that is not on the stack pops nothing. Both pops are queued on the fragment manager rather
     * than run at once.
     */
    private fun hideOrderInfoFragments() {
        supportFragmentManager.popBackStack(OrderTaskInfoFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.popBackStack(OrderInfoFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Container for the step fragments added through addFragment().
     */
    override fun getContentContainer(): View = binding.contentFrame

    /**
     * Container for the overlay fragments added through addFullScreenFragment().
     */
    override fun getFullscreenContainer(): View = binding.fullscreenFrame

    /**
     * Also included as the screen line in createInfoMsg().
     */
    override fun getScreenDescription(): String = getString(R.string.screen_description_self_pickup)

    //region overrides: LoadingFailedFragmentActivityContract
    override fun hideLoadingFailed() {
        // Retry path: remove the failure screen, block the UI with the progress dialog, and
        // reload. The next fragment state then decides what is shown.
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)

        showProgressDialog()
        viewModel.updateData()
    }
    //endregion

    //region overrides: SupportChatActivityContract
    override fun sendMsgToSupport(msg: String?) {
        // The user's text is appended on a new line after the generated info; a null or empty msg
        // sends the info alone.
        val infoMsg = createInfoMsg()
        with(this@SelfPickupTaskActivity) {
            launchSupportChatActivity(
                if (msg.isNullOrEmpty()) infoMsg else "$infoMsg\n$msg",
                settingsDataSource.isInAppSupportChatEnabled
            )
        }
    }
    //endregion

    //region overrides: HiveFragmentActivity
    override fun inject(diApp: DiApp) {
        // Expects the app's feature provider to be an OrderProvider; any other type makes this
        // cast throw. plus() derives this screen's subcomponent from it.
        activityComponent = (diApp.featureProvider as OrderProvider)
            .plus(SelfPickupTaskActivityModule(this))
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        // Lets the failure fragment get its dependencies from this screen's component.
        activityComponent.inject(fragment)
    }

    override fun onStart() {
        // Reloads on every start, so data is refreshed when the user returns from another screen
        // or from the background.
        viewModel.updateData()

        super.onStart()
        // Posts again a refused-dialog action that onStop() removed.
        refusedDialogAction?.let { binding.root.postDelayed(it, 1200) }
    }

    override fun onStop() {
        // Stops the delayed refused action from running while the screen is not visible.
        refusedDialogAction?.let { binding.root.removeCallbacks(it) }
        super.onStop()
    }
    //endregion

    //region overrides: CallActionActivityContract
    @SuppressLint("MissingPermission")
    override fun makeCallAction() {
        // An empty or null number does nothing. With permission granted, the system dialer call
        // starts directly. Otherwise permission is requested with code 1001, and
        // onRequestPermissionsResult() retries the call.
        phoneNumber?.let {
            if (it.isNotEmpty()) {
                if (callPermission.isGranted(this)) {
                    Intent(Intent.ACTION_CALL).apply {
                        data = Uri.parse("tel:$phoneNumber")
                        startActivity(this)
                    }
                } else {
                    // 1001 - код запроса разрешения на звонок
                    callPermission.request(
                        this,
                        1001
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request 1001 with granted results retries the call; a denial is ignored.
        if (requestCode == 1001 && Permission.arePermissionsGranted(grantResults)) {
            makeCallAction()
        }
    }
    //endregion

    //region overrides: HiveFragmentActivity
    override fun onBackPressed() {
        // With an overlay open, back goes to the default handling. Otherwise the screen closes
        // directly instead of popping the step fragments one by one.
        if (hasFullscreenFragment()) super.onBackPressed() else finish()
    }
    //endregion

    fun showProgress() {
        // The toolbar spinner appears only when neither the bottom button nor the progress dialog
        // already shows progress. For example, right after the start button is pressed,
        // bottomButton.progress is true and nothing more is shown.
        if (!bottomButton.progress) {
            if (progressDialog?.isShowing() != true) {
                toolbarViewHolder.progress = true
            }
        }
    }

    fun hideProgress() {
        // Clears every progress source and resets the slider so that it can be slid again.
        hideProgressDialog()
        bottomButton.progress = false
        toolbarViewHolder.progress = false
        finishSelfPickupSlide.resetSlider()
    }

    fun showProgressDialog() {
        // Keeps the reference so that hideProgressDialog() and showProgress() can see it.
        progressDialog = ProgressDialog.Builder(this).show()
    }

    fun hideProgressDialog() {
        // Clears the field after dismissing, so showProgress() no longer treats the dialog as
        // showing.
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

    fun showError(e: Exception) {
        // The text comes from DialogUtils for the exception; the interaction and bottom button
        // view ids are passed to the snackbar extension.
        showSnackbar(
            text = DialogUtils.getErrorMessage(this, e),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    fun showSnackbar(state: SnackbarState) {
        // Both the text and the duration are derived from the snackbar state and its event.
        showSnackbar(
            text = getSnackbarEventText(state),
            duration = getSnackbarDuration(state.event),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

}
