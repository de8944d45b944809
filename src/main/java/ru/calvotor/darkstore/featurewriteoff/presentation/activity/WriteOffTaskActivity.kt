/*
 * Runs the screen for a single write-off task. The task id comes from the launching intent and is
 * handed to the task view model. From then on, the activity mostly reacts to LiveData from two
 * view models, one for the task and one for the product. The task view model drives fragment
 * switching, layout mode, the bottom button, progress indicators, snackbars, scan sounds and
 * dialogs. The product view model drives the product screens. User input flows back as view-model
 * calls: button and dialog clicks, scanned barcodes, search results and manually entered weights.
 * Injection must finish before either view model is touched, and the task is requested again on
 * every onStart and after a retry from the loading-failed screen.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.threetenabp.AndroidThreeTen
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.activity.BarcodeScannerActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffTaskActivityLayoutBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductSearchFragmentContract
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductWeightManualEditFragmentContract
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffProvider
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskActivityComponent
import ru.calvotor.darkstore.featurewriteoff.di.module.WriteOffTaskModule
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffButtonState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffDialogState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductFragmentState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskFragmentState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffWeightManualPartPayload
import ru.calvotor.darkstore.featurewriteoff.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featurewriteoff.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffTaskPagerAdapter
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffDiscrepancyFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffInfoFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductContainerFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffTaskFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel
import java.math.BigDecimal
import java.util.Date

/**
 * Implements the fragment contracts so that hosted fragments can have themselves injected from
 * this activity's component. Through the same contracts they report found products and manual
 * weights, and ask for support messages.
 */
class WriteOffTaskActivity :
    BarcodeScannerActivity(),
    LoadingFailedFragmentActivityContract,
    SupportChatActivityContract,
    ProductSearchFragmentContract,
    ProductWeightManualEditFragmentContract
{

    // Holds the intent key that start writes and onCreate reads back.
    companion object {
        const val EXTRA_WRITE_OFF_TASK_ID = "extra_write_off_task_id"

        /**
         * Puts the task id into the intent under EXTRA_WRITE_OFF_TASK_ID and starts the activity
         * with no extra flags.
         */
        fun start(context: Context, taskId: String) { val intent = Intent(context, WriteOffTaskActivity::class.java)
            intent.putExtra(EXTRA_WRITE_OFF_TASK_ID, taskId)
            context.startActivity(intent) }
    }

    // The lateinit fields below are filled by activityComponent.inject(this) in onCreate; reading
    // any of them earlier throws UninitializedPropertyAccessException.
    lateinit var settingsDataSource: SettingsDataSource
    // Built in inject(diApp); it must be set before onCreate calls inject(this) on it, and the
    // fragment injection callbacks use it too.
    lateinit var activityComponent: WriteOffTaskActivityComponent
    // A Provider, so createInfoMsg resolves the current shift through get() each time a support
    // message is built.
    lateinit var userShift: javax.inject.Provider<IUserShift>
    lateinit var account: IAccount
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var appMediator: AppMediator
    lateinit var imageLoader: ImageLoader
    // Not filled by injection in practice: it is created lazily on the first scan sound and
    // released in onDestroy only if it was ever created.
    lateinit var mediaPlayer: ActionSoundManager
    // Both view models are built lazily by viewModelFactory, so their first access has to come
    // after injection in onCreate.
    internal val taskViewModel by viewModels<WriteOffTaskViewModel> { viewModelFactory }
    internal val productViewModel by viewModels<WriteOffProductViewModel> { viewModelFactory }

    private lateinit var binding: WriteOffTaskActivityLayoutBinding

    // Non-null only while a blocking progress dialog is up; showProgress checks it before showing
    // the toolbar spinner, and hideProgress dismisses and clears it.
    private var progressDialog: ProgressDialog? = null
    // Every dialog method except the FROV finish confirmation returns early while this dialog is
    // showing, so event dialogs are never stacked under another dialog.
    private var eventDialog: EventDialog? = null
    // Kept so that the "back" button inside a confirmation dialog can dismiss the dialog that
    // contains it.
    private var actionDialog: ActionDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields; the view-model delegates read viewModelFactory, so nothing
        // that touches a view model may run before this line.
        activityComponent.inject(this)

        binding = WriteOffTaskActivityLayoutBinding.inflate(layoutInflater); setContentView(binding.root)
        // Loads the ThreeTenABP time-zone data before any backport date/time code runs on this
        // screen.
        AndroidThreeTen.init(this)

        // A missing extra, or one stored as null, skips setTask entirely, leaving the view model
        // without a task id.
        if (intent.hasExtra(EXTRA_WRITE_OFF_TASK_ID)) { intent.getStringExtra(EXTRA_WRITE_OFF_TASK_ID)?.let {
                taskID ->
                    taskViewModel.setTask(taskID) }
        }

        // postValue delivers the first screen state asynchronously, and the observer registered in
        // observeFragmentState still receives it, because LiveData hands the latest value to new
        // active observers.
        taskViewModel.fragmentState.postValue(WriteOffTaskFragmentState(WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_FRAGMENT))

        // initUI registers the writeOffTask observer before the state observers, so the title and
        // layout mode are set up alongside the other observers.
        initUI()
        observeProductViewModel()
        observeUIState()
        observeFragmentState()
        observeButtonState()
    }

    // Creates the feature subcomponent with this activity as module input; if featureProvider is
    // not a WriteOffProvider, the cast throws ClassCastException.
    override fun inject(diApp: DiApp) { activityComponent = (diApp.featureProvider as
            WriteOffProvider).plus(WriteOffTaskModule(this)) }

    // Each of these injection callbacks injects the calling fragment from the same activity
    // component, so the fragments share the activity's scope.
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment)
    { activityComponent.inject(fragment) }

    override fun injectSearchProductFragment(fragment: ProductSearchFragment)
    { activityComponent.inject(fragment) }

    override fun injectWeightProductManualEditFragment(fragment:
                                                       ProductWeightManualEditFragment)
    { activityComponent.inject(fragment) }

    // Runs on every return to the foreground, so the task is reloaded after any other screen has
    // been on top.
    override fun onStart() {
        super.onStart()
        taskViewModel.requestTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check avoids touching a sound manager that no scan ever created.
        if (this::mediaPlayer.isInitialized) {mediaPlayer.release()} }

    // Wires the toolbar: back goes through onBackPressed, and the close-button slot opens task
    // information through the view model.
    private fun initUI() {
        with(binding.toolbarHeader) { setBackBtn(true, View.OnClickListener { onBackPressed() }); setCloseBtn(true, 3,
            View.OnClickListener { taskViewModel.onClickInformationTask() })
            toolbarTitle.setTextColor(getColorByAttr(R.attr.text2Color))
        }

        // Runs on every task emission. For example, an EXPIRING_PRODUCTS task shows the pager and
        // tabs and hides contentFrame, while any other type does the reverse; the title comes from
        // the view model's resource id when it returns one.
        taskViewModel.writeOffTask.observe(this) { task ->
            taskViewModel.getScreenDescription()?.let { screenDescriptionID -> binding.toolbarHeader.toolbarTitle.setText(screenDescriptionID) }
            if (task.type == WriteOffTaskType.EXPIRING_PRODUCTS) {
                binding.viewPager.apply {
                    // A new pager adapter is created on each emission of an EXPIRING_PRODUCTS
                    // task, rebuilding the tab pages.
                    adapter = WriteOffTaskPagerAdapter(
                        supportFragmentManager, this@WriteOffTaskActivity,
                        task.type
                    )
                    visibility = View.VISIBLE
                }

                // Binds the tabs to the pager's pages before showing them.
                binding.tabLayout.apply { setupWithViewPager(binding.viewPager); visibility = View.VISIBLE }

                binding.contentFrame.visibility = View.GONE
            } else { binding.viewPager.visibility = View.GONE; binding.tabLayout.visibility = View.GONE
                binding.contentFrame.visibility = View.VISIBLE }
        }
    }

    private fun observeUIState() {
        // This is a plain value, not a one-shot event, so it is replayed whenever the observer
        // becomes active again; true disables the bottom button and may show the toolbar spinner.
        taskViewModel.progressVisibility.observe(this) { isEnable -> if (isEnable)
        { showProgress() } else { hideProgress() }; }

        // A one-shot event: true opens a blocking dialog, while false calls hideProgress, which
        // also clears both spinners.
        taskViewModel.progressDialogVisibility.observe(this) { it.getContentIfNotHandled()?.let { isVisible -> if
        (isVisible) { showProgressDialog() } else { hideProgress() } } }

        // A single event may carry both an error and a message; the error snackbar is issued
        // first, then the event snackbar.
        taskViewModel.snackbarState.observe(this) { it.getContentIfNotHandled()?.let { snackbarState ->
            snackbarState.exception?.let { e -> showError(e) }
            snackbarState.snackbarEvent?.let { showSnackbar(it) }
        } }

        // Each scan result plays its sound once, because getContentIfNotHandled consumes the
        // event.
        taskViewModel.scannerState.observe(this) { it.getContentIfNotHandled()?.let { playScanResultSound(it) } }

        // Maps each one-shot dialog name to its dialog; both cancel-confirm names share the
        // expired cancel dialog, and unlisted names are ignored.
        taskViewModel.dialogState.observe(this) { event -> event.getContentIfNotHandled()?.let { state -> when(state.dialogName) {
            WriteOffDialogState.DialogName.WRITE_OFF_FROV_FINISH_TASK_CONFIRM ->
            { displayDialogFrovTaskForConfirmTaskFinish() }
            WriteOffDialogState.DialogName.WRITE_OFF_FROV_FINISHED_TASK ->
            { displayDialogFinishedFrovTask() }
            WriteOffDialogState.DialogName.WRITE_OFF_TASK_ALREADY_STARTED ->
            { displayDialogTaskAlreadyStarted() }
            WriteOffDialogState.DialogName.WRITE_OFF_CUSTOM_FINISH_TASK_CONFIRM ->
            { displayDialogCustomTaskForConfirmTaskFinish() }
            WriteOffDialogState.DialogName.WRITE_OFF_EXPIRED_FINISH_TASK_CONFIRM ->
            { displayDialogFinishExpiredWithoutDiscrepancyTask() }
            WriteOffDialogState.DialogName.WRITE_OFF_EXPIRED_WITH_DISCREPANCY_FINISH_CONFIRMATION ->
            { displayDialogFinishExpiredWithDiscrepancyTask() }
            WriteOffDialogState.DialogName.WRITE_OFF_TASK_FINISHED ->
            { displayDialogFinishedCustomTask() }
            WriteOffDialogState.DialogName.WRITE_OFF_CUSTOM_CANCELED_TASK ->
            { displayDialogCustomTaskCanceled() }
            WriteOffDialogState.DialogName.WRITE_OFF_EXPIRED_TASK_CANCEL_CONFIRM,
            WriteOffDialogState.DialogName.WRITE_OFF_CUSTOM_CANCEL_TASK_CONFIRM ->
            { displayDialogExpiredTaskCancelConfirm() }
            else -> {}
        } } }
    }

    private fun observeButtonState() {
        // A null state leaves the bottom button as it is.
        taskViewModel.buttonState.observe(this) { buttonState ->
            buttonState ?: return@observe
            // In each handled case the button is made visible and clickableDisabled is set to the
            // inverse of enabled. The label is textRes when given, otherwise a default string for
            // that button.
            with(binding.bottomButton) {
                when (buttonState.buttonName) {
                    WriteOffButtonState.WriteOffButtonName.BUTTON_TASK_START ->
                    { enabledBtn = buttonState.enabled
                        prevVisibility = false
                        visibility = true
                        clickableDisabled = !buttonState.enabled
                        // The listener reads the button's enabledBtn when it is clicked, not the
                        // state captured when it was created.
                        val onClickNext = View.OnClickListener { if(this.enabledBtn) {taskViewModel.onClickStartTask()} }
                        setNextBtn(onClickNext, buttonState.textRes ?:
                        R.string.write_off_task_frov_start_task, iconVisibility = false)
                    }

                    // The only case that can show the "previous" button, and the only one that
                    // explains why a disabled click did nothing.
                    WriteOffButtonState.WriteOffButtonName.BUTTON_TASK_FINISH ->
                    { enabledBtn = buttonState.enabled
                        prevVisibility = buttonState.prevEnabled
                        visibility = true
                        clickableDisabled = !buttonState.enabled
                        // A click on a disabled button shows errorMessage as a snackbar above the
                        // bottom button; the value is converted with toInt() to the resource id
                        // passed to getString, and a null errorMessage shows nothing.
                        val onClickNext = View.OnClickListener { if(this.enabledBtn) {taskViewModel.onClickFinishTask()} else { buttonState.errorMessage?.let { text ->                                 var msg: String = getString(text.toInt()); this@WriteOffTaskActivity.showSnackbar(msg,
                        interactButtonId = 0, bottomButtonId = R.id.bottomButton) } } }
                        setNextBtn(onClickNext, buttonState.textRes ?: R.string.write_off_task_frov_finish_task, iconVisibility = false)
                        // The previous button is wired only when prevEnabled is true, and it leads
                        // back from the discrepancy step.
                        if (buttonState.prevEnabled) { setPrevBtn(View.OnClickListener { taskViewModel.onClickBackFromDiscrepancy() }) } }

                    WriteOffButtonState.WriteOffButtonName.BUTTON_TASK_DISCREPANCY ->
                    { enabledBtn = buttonState.enabled
                        prevVisibility = false
                        visibility = true
                        clickableDisabled = !buttonState.enabled
                        // Unlike the start and finish cases, this checks the enabled flag captured
                        // from the state, not the button's current enabledBtn.
                        val onClickNext = View.OnClickListener { if(buttonState.enabled) {taskViewModel.onClickToDiscrepancy()} }
                        setNextBtn(onClickNext, buttonState.textRes ?:
                        R.string.write_off_button_planing_discrepancy, iconVisibility = true)
                    }

                    // Shows the state and label only; its next listener makes no view-model call.
                    WriteOffButtonState.WriteOffButtonName.BUTTON_TASK_REGISTRATION ->
                    { enabledBtn = buttonState.enabled
                        prevVisibility = false
                        visibility = true
                        clickableDisabled = !buttonState.enabled
                        val onClickNext = View.OnClickListener {  }
                        setNextBtn(onClickNext, buttonState.textRes ?: R.string.write_off_button_planing_running, iconVisibility = false) }

                    else -> {}
                }
            }
        }
    }

    // Chooses the layout mode and then opens the requested screen for each task-side state.
    private fun observeFragmentState() { taskViewModel.fragmentState.observe(this) { state -> with(binding) {
        // The pager is shown only for the task, info and product states, and only while the loaded
        // task is EXPIRING_PRODUCTS; a null task, for example before loading, keeps it hidden.
        viewPager.visibility = if ((state.fragmentName ==
            WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_FRAGMENT
            || state.fragmentName ==
            WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_INFO_FRAGMENT
            || state.fragmentName ==
            WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_PRODUCT_FRAGMENT)
            && taskViewModel.writeOffTask.value?.type == WriteOffTaskType.EXPIRING_PRODUCTS
        ) {
            View.VISIBLE
        } else { View.GONE }
        // Tabs always follow the pager, and contentFrame takes the opposite. For example, a
        // DISCREPANCY state on an expiring task gives pager GONE and content VISIBLE.
        tabLayout.visibility = viewPager.visibility; contentFrame.visibility = if (viewPager.visibility ==
            View.VISIBLE) { View.GONE } else { View.VISIBLE }
        // In each navigation case, if the target fragment is already visible, the back stack is
        // popped once before a fresh instance is opened, so repeated states do not stack
        // duplicates.
        when (state.fragmentName) { WriteOffTaskFragmentState.WriteOffTaskFragmentName.
        WRITE_OFF_TASK_PRODUCT_FRAGMENT -> { if (hasVisibleFragment(WriteOffProductContainerFragment::class.java.simpleName)) { supportFragmentManager.popBackStack() }
            openProductRecordFragment(state.bundle) }

            WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_FRAGMENT -> { if (hasVisibleFragment(WriteOffTaskFragment::class.java.simpleName)) { supportFragmentManager.popBackStack() }
                openWriteOffTaskFragment() }

            WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_INFO_FRAGMENT -> { if (hasVisibleFragment(WriteOffInfoFragment::class.java.simpleName)) { supportFragmentManager.popBackStack() }
                openTaskInfoFragment() }

            WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_DISCREPANCY -> { if
                (hasVisibleFragment(WriteOffDiscrepancyFragment::class.java.simpleName)) { supportFragmentManager.popBackStack() }
                openDiscrepancyFragment() }

            WriteOffTaskFragmentState.WriteOffTaskFragmentName.PRODUCT_SEARCH_FRAGMENT -> { if
                (hasVisibleFragment(ProductSearchFragment::class.java.simpleName)) { supportFragmentManager.popBackStack() }
                openProductSearchFragment(state.bundle) }

            // Both failure names go to the task-state overload of showLoadingFailed, which picks
            // the failure type from the name.
            WriteOffTaskFragmentState.WriteOffTaskFragmentName.API_LOADING_FAILED,
            WriteOffTaskFragmentState.WriteOffTaskFragmentName.NETWORK_LOADING_FAILED ->
            { showLoadingFailed(state) }

            // Without an active shift, the whole app is relaunched at its main screen.
            WriteOffTaskFragmentState.WriteOffTaskFragmentName.ACTIVE_SHIFT_FAILED ->
            { appMediator.relaunchMain(this@WriteOffTaskActivity) }

            else -> {} } } }
    }

    private fun observeProductViewModel() {
        productViewModel.fragmentState.observe(this) { state ->
            when (state.fragmentName) {
                // Returning from a product: the product container is removed, the task fragment is
                // placed only if it is not already visible, and the task is requested again so its
                // data is reloaded.
                WriteOffProductFragmentState.FragmentName.WRITE_OFF_TASK_FRAGMENT -> {
                    removeFragmentFromStack(
                        WriteOffProductContainerFragment::class.java.simpleName
                    )
                    if (!hasVisibleFragment(WriteOffTaskFragment::class.java.simpleName)) {
                        replaceFragment(
                            WriteOffTaskFragment.create(),
                            WriteOffTaskFragment::class.java.simpleName, true
                        )
                    }
                    taskViewModel.requestTask()
                }

                // Unlike the task-side product state, this path does not pop an existing product
                // container first.
                WriteOffProductFragmentState.FragmentName.PRODUCT_FRAGMENT -> {
                    openProductRecordFragment(state.bundle)
                }

                WriteOffProductFragmentState.FragmentName.LOADING_FAILED_FRAGMENT,
                WriteOffProductFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                    showLoadingFailed(state)
                }

                // Opens manual weight entry only if the bundle carries the expected payload.
                WriteOffProductFragmentState.FragmentName.PRODUCT_WEIGHT_MANUAL_EDIT_FRAGMENT -> {
                    openProductWeightManualEditFragment(state.bundle)
                }

                else -> {}
            }
        }

        // Handled the same way as task snackbars: the error is shown first, then any event text.
        productViewModel.snackbarState.observe(this) { state ->
            state.getContentIfNotHandled()?.let { snackBarState ->
                snackBarState.exception?.let { error -> showError(error) }
                snackBarState.snackbarEvent?.let { snackbarEvent -> showSnackbar(snackbarEvent) }
            }
        }

        // Skipped while an event dialog is showing. The header lists all barcodes joined with ",
        // ", so ["A","B"] fills the format as "A, B". The dialog is not stored in actionDialog.
        productViewModel.dialogProductInfoState.observe(this) { event ->
            event.getContentIfNotHandled()?.let { productInfo ->
                if (eventDialog?.alertDialog?.isShowing == true) return@observe
                ActionDialog.Builder<Any>(this)
                    .setTextHeader(
                        resources.getString(
                            R.string.field_barcode_unit,
                            productInfo.barcodes.joinToString(", ")
                        ),
                        R.style.text_body_regular_18_24,
                        R.attr.text2Color
                    )
                    .setTextSubHeader(
                        productInfo.name,
                        R.style.text_headline_bold_26_32,
                        R.attr.text1Color
                    )
                    .setImage(imageLoader, productInfo.photo)
                    .setCloseBtn()
                    .show()
            }
        }

        // Unlike the task view model's plain flag, this is a one-shot event, so it is not replayed
        // on re-subscription.
        productViewModel.progressVisibility.observe(this) { event ->
            event.getContentIfNotHandled()?.let { isVisible ->
                if (isVisible) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        }
    }

    // Builds the support text from the account, shift and screen. The task line is added only once
    // a task has loaded, otherwise it is empty, and a null address or warehouse id becomes "".
    override fun createInfoMsg(): String { val task = taskViewModel.writeOffTask.value; val taskId = task?.let { resources.getString(R.string.write_off_support_info, it.taskId) } ?:""

        return resources.getString(R.string.full_user_error_msg, account.name,
            userShift.get().address?:"",
            userShift.get().warehouseId?:"",
            account.mobile,
            getScreenDescription(),
            taskId) }

    // Uses the view model's resource id when present, converted with toInt(); otherwise it falls
    // back to the FROV task-type label.
    override fun getScreenDescription(): String { return taskViewModel.getScreenDescription()?.let { resId -> getString(resId.toInt()) } ?:
        getString(R.string.write_off_task_list_type_frov) }

    // Returns the view that holds full-screen fragments.
    override fun getFullscreenContainer(): View { return binding.fullscreenFrame }

    // Returns the view that holds the regular content fragments.
    override fun getContentContainer(): View { return binding.contentFrame }

    //Barcode handle
    override fun handleBarcode(barcode: String) { with(getVisibleFragment()) {
        if (this is WriteOffProductContainerFragment || this is WriteOffDiscrepancyFragment) { productViewModel.onHandleBarcode(barcode) } else { taskViewModel.onHandleBarcode(barcode) } } }

    // The extra text is appended on a new line only when it is non-empty; the settings flag is
    // passed through unchanged.
    override fun sendMsgToSupport(extraMessage: String?) { val infoMsg = createInfoMsg(); launchSupportChatActivity(mainMessageText = if(!extraMessage.isNullOrEmpty()) "$infoMsg\n$extraMessage" else infoMsg, useBraroTro = settingsDataSource.isInAppSupportChatEnabled) }

    // A bundle with a CUSTOM task under "write_off_task" gives
    // SOURCE_WRITE_OFF_CUSTOM_WITH_BAKERY. A null bundle, a missing task or any other type gives
    // SOURCE_WRITE_OFF.
    private fun getSourceContextForSearch(extraBundle: Bundle?):
            ProductSearchFragment.SourceContext {
        extraBundle ?: return ProductSearchFragment.SourceContext.SOURCE_WRITE_OFF
        val task = extraBundle.getParcelable<WriteOffTask>("write_off_task") ?:
        return ProductSearchFragment.SourceContext.SOURCE_WRITE_OFF
        return if (task.type == WriteOffTaskType.CUSTOM) {
            ProductSearchFragment.SourceContext.SOURCE_WRITE_OFF_CUSTOM_WITH_BAKERY
        } else {
            ProductSearchFragment.SourceContext.SOURCE_WRITE_OFF
        }
    }

    // Task and loading-failed screens use replaceFragment. Discrepancy uses addFragment with a
    // horizontal animation. Info, search, product and weight screens use addFullScreenFragment
    // with a vertical animation.
    private fun openWriteOffTaskFragment() { replaceFragment(WriteOffTaskFragment.create(), WriteOffTaskFragment::class.java.simpleName, true) }

    private fun openDiscrepancyFragment() { addFragment(WriteOffDiscrepancyFragment.create(), WriteOffDiscrepancyFragment::class.java.simpleName, true, HiveFragmentActivity.AnimationVariant.HORIZONTAL)
    }

    private fun openTaskInfoFragment() { addFullScreenFragment(WriteOffInfoFragment.create(), WriteOffInfoFragment::class.java.simpleName, true, HiveFragmentActivity.AnimationVariant.VERTICAL) }

    private fun openProductSearchFragment(extraBundle: Bundle?) { addFullScreenFragment(ProductSearchFragment.create(getSourceContextForSearch(extraBundle)), ProductSearchFragment::class.java.simpleName,
        true, HiveFragmentActivity.AnimationVariant.VERTICAL) }

    // Re-keys the bundle for the product container: write_off_task_id becomes task_id, defaulting
    // to "" if the key is missing or null if there is no bundle, and write_off_product_data
    // becomes product_data.
    private fun openProductRecordFragment(extraBundle: Bundle?) { val productBundle = Bundle().apply { putString("task_id", extraBundle?.
    getString("write_off_task_id", "")); putParcelable("product_data", extraBundle?.
    getParcelable<Parcelable>("write_off_product_data")) }
        addFullScreenFragment(WriteOffProductContainerFragment.create(productBundle), WriteOffProductContainerFragment::class.java.simpleName,
            true, HiveFragmentActivity.AnimationVariant.VERTICAL)
    }

    //Product manual add
    override fun addWeightToProduct(productId: String, weight: BigDecimal,
                                    productionDate: Date?, bestBeforeDate: Date?) { productViewModel.addProductWeightInPart(weight) }

    // Nothing opens if the bundle or its payload is missing. The matching contract callback,
    // addWeightToProduct, passes only the weight to the product view model and uses neither the
    // product id nor the dates.
    private fun openProductWeightManualEditFragment(extraBundle: Bundle?) { extraBundle?.
    getParcelable<WriteOffWeightManualPartPayload>("product_weight_manual_edit_payload")?.let { payloadData ->
        addFullScreenFragment(ProductWeightManualEditFragment.create(payloadData.productId,
            payloadData.productionDate,
            payloadData.bestBeforeDate),
            ProductWeightManualEditFragment::class.java.simpleName, true,
            HiveFragmentActivity.AnimationVariant.VERTICAL) } }

    // Delegates unchanged to the base implementation.
    override fun showLoadingFailedFragment(failedType: LoadingFailedFragmentView.LoadingFailedType, errorMsg:
    String?) { super.showLoadingFailedFragment(failedType, errorMsg) }

    // Retry path: the failure screen is removed, a blocking progress dialog is shown, and the task
    // is requested again; the dialog closes when hideProgress next runs.
    override fun hideLoadingFailed() { removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog(); taskViewModel.requestTask() }

    // With a full-screen fragment open, back uses the default handling; otherwise the activity
    // finishes, even if the content area has back-stack entries.
    override fun onBackPressed() {
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    // Shows the error text from DialogUtils in a snackbar above the bottom button.
    fun showError(e: Exception) { showSnackbar(text =
    DialogUtils.getErrorMessage(this, e), bottomButtonId = R.id.bottomButton) }

    // The message is formatted from params_api_code (default "") and params_error_msg (default the
    // unknown-error text); NETWORK_LOADING_FAILED picks the network type, and every other name
    // picks LOADING_FAILED.
    fun showLoadingFailed(state: WriteOffProductFragmentState) {
        showLoadingFailed(resources.getString(R.string.request_error_msg, state.
            bundle?.getString("params_api_code", ""), state.bundle?.
            getString("params_error_msg", resources.getString(R.string.unknown_error_mgs))),
            if (state.fragmentName ==
                WriteOffProductFragmentState.FragmentName.
            NETWORK_LOADING_FAILED) { LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED } else {
                LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
            })
    }

    // Does nothing while a failure screen is already visible, so repeated failures do not stack.
    fun showLoadingFailed(errorMsg: String, failedType: LoadingFailedFragmentView.LoadingFailedType) { if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            replaceFragment(LoadingFailedFragment.create(failedType, errorMsg), LoadingFailedFragment::class.java.simpleName, true)
        } }

    // Same formatting and type choice as the product overload, but for task-side states.
    fun showLoadingFailed(state: WriteOffTaskFragmentState) {
        showLoadingFailed(resources.getString(R.string.request_error_msg, state.
            bundle?.getString("params_api_code", ""), state.bundle?.
            getString("params_error_msg", resources.getString(R.string.unknown_error_mgs))),
            if (state.fragmentName ==
                WriteOffTaskFragmentState.WriteOffTaskFragmentName.
            NETWORK_LOADING_FAILED) { LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED } else {
                LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
            })
    }

    // The text and duration both come from the write-off helpers for the given event.
    fun showSnackbar(snackbarEvent: SnackbarState.SnackbarEvent?) { showSnackbar(text =
    getSnackbarEventText(this, snackbarEvent), duration = getSnackbarDuration(snackbarEvent), bottomButtonId = R.id.bottomButton) }

    // Blocks bottom-button clicks. The toolbar spinner is shown only when the button is not
    // already spinning and no progress dialog is up, so at most one indicator is added here.
    fun showProgress() {
        binding.bottomButton.clickableBtn = false
        if (!binding.bottomButton.progress
            && progressDialog?.isShowing() != true
        ) {
            binding.toolbarHeader.progress = true
        }
    }

    // Clears all three indicators at once: the dialog, the button spinner and the toolbar spinner.
    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
        binding.bottomButton.progress = false
        binding.toolbarHeader.progress = false
    }

    // Keeps the reference so that hideProgress can dismiss it and showProgress can skip the
    // toolbar spinner while it is shown.
    fun showProgressDialog() { progressDialog = ProgressDialog.Builder(this).show() }

    // Loads the selected product through the task view model; the sound id is not used here.
    override fun onProductFound(selectedProductId: String, soundId: Int) {
        taskViewModel.loadWriteOffProductData(selectedProductId) }

    // Sends the user back through the app's main entry, as the ACTIVE_SHIFT_FAILED state does.
    fun handleNoActiveShift() { appMediator.relaunchMain(this) }

    // Dialogs
    private fun displayDialogCustomTaskForConfirmTaskFinish() { eventDialog?.let { if (it.alertDialog.isShowing) return }

        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.write_off_dialog_custom_task_confirm_finish_header)
            .setTextSubHeader(R.string.write_off_dialog_custom_task_confirm_finish_subheader)
            .setInteractBtns(listOf(HiveInteractButtonView.InteractBtn(
                View.OnClickListener { taskViewModel.finishWriteOffTask() },
                R.string.write_off_dialog_custom_task_confirm_finish_button),
                HiveInteractButtonView.InteractBtn(
                    View.OnClickListener { actionDialog?.dismiss() },
                    R.string.write_off_dialog_back_button)))
            .setCloseBtn()
            .show()
    }

    // Stops the button spinner, shows a success dialog, then after 1200 ms dismisses it and closes
    // the activity.
    private fun displayDialogFinishedCustomTask() {
        binding.bottomButton.progress = false
        eventDialog?.let { if (it.alertDialog.isShowing) return }

        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.write_off_dialog_custom_finished_header)
            .setEventType(EventDialog.EventType.SUCCESS).show()

        binding.root.postDelayed({ eventDialog?.dismiss(); finish() }, 1200L) }

    // The same flow as the finished case, but with the CANCEL event type and the finished-task
    // header.
    private fun displayDialogCustomTaskCanceled() { binding.bottomButton.progress = false
        eventDialog?.let { if (it.alertDialog.isShowing) return }

        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.write_off_dialog_custom_task_finished_header)
            .setEventType(EventDialog.EventType.CANCEL).show()

        binding.root.postDelayed({ eventDialog?.dismiss(); finish() }, 1200L) }

    // The dialog is not stored in a field; its single button cancels the task, and the close
    // button only dismisses it.
    private fun displayDialogExpiredTaskCancelConfirm() {
        eventDialog?.let { if (it.alertDialog.isShowing) return }

        ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.write_off_dialog_expired_confirm_cancel_header)
            .setTextSubHeader(R.string.write_off_dialog_expired_confirm_cancel_subheader)
            .setInteractBtns(listOf(HiveInteractButtonView.InteractBtn(
                View.OnClickListener { taskViewModel.cancelWriteOffTask() },
                R.string.write_off_dialog_expired_confirm_cancel_button))) .setCloseBtn().show()
    }

    // Same buttons as the custom confirmation; only the subheader differs, describing a finish
    // with no discrepancy.
    private fun displayDialogFinishExpiredWithoutDiscrepancyTask()
    { eventDialog?.let { if (it.alertDialog.isShowing) return }

        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.write_off_dialog_custom_task_confirm_finish_header)
            .setTextSubHeader(R.string.write_off_dialog_expired_finish_no_discrepancy_confirmation_description) .setInteractBtns(listOf(HiveInteractButtonView.InteractBtn(
                View.OnClickListener { taskViewModel.finishWriteOffTask() },
                R.string.write_off_dialog_custom_task_confirm_finish_button),
                HiveInteractButtonView.InteractBtn(
                    View.OnClickListener { actionDialog?.dismiss() },
                    R.string.write_off_dialog_back_button)))
            .setCloseBtn()
            .show()
    }

    // Identical to the previous dialog except for the subheader, which covers a finish with a
    // discrepancy.
    private fun displayDialogFinishExpiredWithDiscrepancyTask() { eventDialog?.let { if (it.alertDialog.isShowing) return }

        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.write_off_dialog_custom_task_confirm_finish_header)
            .setTextSubHeader(R.string.write_off_dialog_expired_finish_confirmation_description) .setInteractBtns(listOf(HiveInteractButtonView.InteractBtn(
                View.OnClickListener { taskViewModel.finishWriteOffTask() },
                R.string.write_off_dialog_custom_task_confirm_finish_button),
                HiveInteractButtonView.InteractBtn(
                    View.OnClickListener { actionDialog?.dismiss() },
                    R.string.write_off_dialog_back_button)))
            .setCloseBtn()
            .show()
    }

    // The only dialog without an eventDialog guard. Confirming starts the button spinner before
    // the finish request, and the finished dialog turns it off again.
    private fun displayDialogFrovTaskForConfirmTaskFinish() {
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.write_off_dialog_frov_confirm_task_finish_header)
            .setTextSubHeader(R.string.write_off_dialog_frov_confirm_task_finish_subheader)
            .setInteractBtns(listOf(HiveInteractButtonView.InteractBtn(
                View.OnClickListener { binding.bottomButton.progress = true
                    taskViewModel.finishWriteOffTask() },
                R.string.write_off_dialog_frov_confirm_task_finish_button),
                HiveInteractButtonView.InteractBtn(
                    View.OnClickListener { actionDialog?.dismiss() },
                    R.string.write_off_dialog_back_button)))
            .setCloseBtn()
            .show()
    }

    // The same 1200 ms success-then-close flow as the custom finished dialog, with the FROV
    // header.
    private fun displayDialogFinishedFrovTask() { binding.bottomButton.progress = false
        eventDialog?.let { if (it.alertDialog.isShowing) return }

        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.write_off_dialog_frov_finished_header)
            .setEventType(EventDialog.EventType.SUCCESS).show()

        binding.root.postDelayed({ eventDialog?.dismiss(); finish() }, 1200L) }

    // Stays open until its button is pressed; the button dismisses it and closes the activity.
    private fun displayDialogTaskAlreadyStarted() {
        eventDialog?.let { if (it.alertDialog.isShowing) return }

        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.write_off_dialog_task_already_started_title)
            .setTextSubHeader(R.string.write_off_dialog_task_already_started_subheader)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(listOf(HiveInteractButtonView.InteractBtn(
                View.OnClickListener { eventDialog?.dismiss(); finish() },
                R.string.write_off_dialog_task_already_started_btn_text)))
            .show()
    }

    // The sound manager is created on first use and reused for later sounds until onDestroy
    // releases it.
    fun playScanResultSound(soundType: SoundManager.SoundType) { if (!this::mediaPlayer.isInitialized) { mediaPlayer = ActionSoundManager.create(this) }
        mediaPlayer.playSound(soundType) }
}
