/*
 * Hosts the screen for one shipment task, in which a view model drives everything that is shown.
 * onCreate reads the task id from the intent and hands it to the view model. It then subscribes to
 * the view model's LiveData streams. Those streams swap fragments in the content and fullscreen
 * containers, open action and event dialogs, show snackbars, play scanner sounds and reconfigure
 * the bottom button. User actions from buttons and dialogs go back to view model methods.
 * Barcodes, picked product ids and manually entered weights from child fragments are routed to
 * whichever fragment handles them.
 */
package ru.calvotor.darkstore.featureshipment.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.threetenabp.AndroidThreeTen
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.interfaces.producthandler.ProductIdHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.core_ui.databinding.LayoutActivityTaskBinding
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
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductSearchFragmentContract
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductWeightManualEditFragmentContract
import ru.calvotor.darkstore.featureshipment.di.ShipmentProvider
import ru.calvotor.darkstore.featureshipment.di.component.ShipmentTaskActivityComponent
import ru.calvotor.darkstore.featureshipment.di.module.ShipmentTaskActivityModule
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductData
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentInfoFragment
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentProductRecordFragment
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentStoreSelectFragment
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentTaskFragment
import ru.calvotor.darkstore.featureshipment.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featureshipment.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featureshipment.presentation.model.ButtonState
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogState
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentState
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentStateBundle
import ru.calvotor.darkstore.featureshipment.presentation.model.ShipmentProductManualWeightPayload
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentTaskActivityViewModel
import javax.inject.Provider

/**
 * The activity is both the scanner host and the callback target for the search, manual-weight,
 * loading-failed and support-chat fragments. It injects those fragments from its own component so
 * they share its dependency graph.
 */
class ShipmentTaskActivity :
    BarcodeScannerActivity(),
    LoadingFailedFragmentActivityContract,
    ProductSearchFragmentContract,
    ProductWeightManualEditFragmentContract,
    SupportChatActivityContract {
    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /**
     * This is a Provider, so the shift is fetched through get() at the moment a support message is
     * built rather than once when the activity is injected.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is a lateinit injected field, so the view model must not be touched before
     * activityComponent.inject(this) runs in onCreate. Otherwise reading viewModelFactory throws
     * UninitializedPropertyAccessException.
     */
    internal val viewModel: ShipmentTaskActivityViewModel by viewModels { viewModelFactory }
    /**
     * This is set in inject(diApp). It is used by onCreate and by every fragment injection
     * callback, so all of them need inject(diApp) to have run first.
     */
    lateinit var activityComponent: ShipmentTaskActivityComponent

    /**
     * The blocking progress dialog is shared by hideProgress, showProgress and
     * setProgressDialogVisibility. Hiding ordinary progress therefore also closes this dialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * A single slot holds every action dialog. Each show method checks it so that only one action
     * dialog is on screen at a time.
     */
    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null
    /**
     * The sound manager is created lazily on the first scanner sound event, not during onCreate.
     */
    private val mediaPlayer by lazy { ActionSoundManager.create(this) }

    /**
     * The binding is inflated on first access, which can come from setContentView or from the
     * container getters, and the same instance is reused afterwards.
     */
    private val binding by lazy {
        LayoutActivityTaskBinding.inflate(layoutInflater)
    }

    override fun getContentContainer(): View = binding.contentFrame

    override fun getFullscreenContainer(): View = binding.fullscreenFrame

    override fun getScreenDescription(): String = getString(R.string.shipment_label)

    /**
     * The feature provider is cast to ShipmentProvider. This throws ClassCastException if the
     * app's DI root supplies a different provider type.
     */
    override fun inject(diApp: DiApp) {
        val shipmentProvider = diApp.featureProvider as ShipmentProvider

        activityComponent = shipmentProvider.plus(ShipmentTaskActivityModule(this))
    }

    override fun injectSearchProductFragment(fragment: ProductSearchFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectWeightProductManualEditFragment(fragment: ProductWeightManualEditFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * Order matters here. super.onCreate must leave activityComponent set, injection must come
     * before any use of viewModel, and the layout must be set before initUI and observeViewModel
     * touch the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)

        setContentView(binding.root)

        // ThreeTenABP's time-zone data is initialized before the view model starts loading task
        // data.
        AndroidThreeTen.init(this)

        // This is null when the activity was started without an id, because start stores the
        // nullable argument as is. In that case null is what reaches initData.
        val shipmentTaskId = intent.getStringExtra(EXTRA_SHIPMENT_TASK_ID)

        viewModel.initData(shipmentTaskId)

        initUI()

        observeViewModel()
    }

    /**
     * Only a fullscreen fragment is handled by the base back behaviour. With none shown, back
     * finishes the activity instead of unwinding content fragments such as the store list.
     */
    override fun onBackPressed() {
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * The barcode goes only to the currently visible fragment, and only if it implements
     * BarcodeHandlerContract. Otherwise the scan is dropped.
     */
    override fun handleBarcode(barcode: String) {
        (getVisibleFragment() as? BarcodeHandlerContract)?.handleBarcode(barcode)
    }

    /**
     * This searches all fragments in the manager, not just the visible one, and passes the id to
     * the first one that implements ProductIdHandlerContract.
     */
    override fun onProductFound(selectedProductId: String, scenarioId: Int) {
        supportFragmentManager.fragments.find { it is ProductIdHandlerContract }?.let {
            (it as ProductIdHandlerContract).handleProductId(selectedProductId)
        }
    }

    /**
     * The weight goes to the product record fragment found by its class-name tag, which is the tag
     * used when it is added as a fullscreen fragment. If no such fragment is attached, nothing
     * happens.
     */
    override fun addWeightToProduct(
        productId: String,
        weight: BigDecimal,
        productionDate: Date?,
        bestBeforeDate: Date?,
    ) {
        val fragment =
            supportFragmentManager.findFragmentByTag(ShipmentProductRecordFragment::class.java.simpleName)
        if (fragment != null) {
            (fragment as ShipmentProductRecordFragment).addWeightToProductPart(weight)
        }
    }

    /**
     * Example: with errorType null the extra info is an empty string. With a value it is formatted
     * through shipment_support_info. The result fills the last placeholder of the full user error
     * message, after name, shift address, warehouse id, phone and screen label.
     */
    override fun sendMsgToSupport(errorType: String?) {
        val errorInfo =
            if (errorType == null) "" else resources.getString(R.string.shipment_support_info, errorType)

        // Missing shift address or warehouse id become empty strings so the format call always
        // gets a value for every placeholder.
        launchSupportChatActivity(
            resources.getString(
                R.string.full_user_error_msg,
                account.name,
                (userShift.get().address ?: ""),
                userShift.get().warehouseId ?: "",
                account.mobile,
                getScreenDescription(),
                errorInfo,
            ),
            settingsDataSource.isInAppSupportChatEnabled,
        )
    }

    /**
     * This builds the same text as sendMsgToSupport, but the error info slot is always empty.
     */
    override fun createInfoMsg(): String =
        resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            "",
        )

    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
    }

    /**
     * If a loading-failed fragment is already visible, the call returns early, so repeated failure
     * states do not stack more error screens.
     */
    private fun showLoadingFailedFragment(fragmentStateBundle: FragmentStateBundle) {
        if (hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            return
        }

        // When the bundle is present, a missing key falls back to the default passed here. For the
        // message that default is the unknown-error string.
        val apiCode = fragmentStateBundle.bundle?.getString("params_api_code", "")
        val errorMsg =
            fragmentStateBundle.bundle?.getString(
                "params_error_msg",
                resources.getString(R.string.unknown_error_mgs),
            )
        val message = resources.getString(R.string.request_error_msg, apiCode.toString(), errorMsg)
        // Only NETWORK_LOADING_FAILED maps to the network variant. API_LOADING_FAILED, which is
        // the other state routed here, gets the generic variant.
        val loadingFailedType =
            if (fragmentStateBundle.fragmentState == FragmentState.NETWORK_LOADING_FAILED) {
                LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
            } else {
                LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
            }

        replaceFragment(
            LoadingFailedFragment.create(loadingFailedType, message),
            LoadingFailedFragment::class.java.simpleName,
            true,
        )
    }

    private fun initUI() {
        val toolbarHeader = binding.toolbarHeader
        // The toolbar back button finishes the activity directly, so any fullscreen fragment on
        // top closes along with it.
        toolbarHeader.setBackBtn(true, { finish() })
        // The info button starts hidden. Its visibility is later driven by infoButtonIsVisible,
        // and a click asks the view model to open the info fragment.
        toolbarHeader.setCloseBtn(false, 3, { viewModel.openInfoFragment() })
        val headerText = toolbarHeader.toolbarTitle
        headerText.setText(R.string.shipment_dialog_create_task_shipment)
        headerText.setTextColor(getColorByAttr(this, R.attr.text2Color))
    }

    private fun observeViewModel() {
        val viewModel = viewModel

        // A true value shows the inline progress indicators and a false value clears both
        // indicators and any progress dialog.
        viewModel.progressIsVisible.observe(this) { isVisible ->
            if (isVisible) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        viewModel.scannerState.observe(this) { soundType ->
            mediaPlayer.playSound(soundType)
        }

        // A single state can carry both an event and an exception. In that case two snackbars are
        // shown, anchored above the bottom button. The exception snackbar uses the default
        // duration.
        viewModel.snackbarState.observe(this) {
            it.event?.let { event ->
                showSnackbar(
                    getSnackbarEventText(this, event),
                    null,
                    null,
                    getSnackbarDuration(event),
                    0,
                    R.id.bottomButton,
                )
            }
            it.exception?.let { exception ->
                showSnackbar(
                    DialogUtils.getErrorMessage(this, exception),
                    null,
                    null,
                    bottomButtonId = R.id.bottomButton,
                )
            }
        }

        // The view model names the dialog to show and the activity maps it to a builder method.
        // Any unlisted value is ignored.
        viewModel.dialogState.observe(this) { dialogState ->
            when (dialogState.dialog) {
                DialogState.SHIPMENT_CREATE -> showShipmentCreateDialog()
                DialogState.SHIPMENT_TASK_NUMBER -> showShipmentTaskNumberDialog(dialogState.arguments)
                DialogState.SHIPMENT_TASK_NUMBER_SUCCESS -> showShipmentTaskCompletedEventDialog()
                DialogState.SHIPMENT_TASK_DELETE_CONFIRM -> showShipmentTaskDeleteConfirmDialog()
                DialogState.SHIPMENT_TASK_DELETED -> showShipmentTaskDeletedDialog()
                DialogState.SHIPMENT_PRODUCT_INFO -> showShipmentProductInfoDialog(dialogState.arguments)
                else -> Unit
            }
        }

        viewModel.progressDialogIsVisible.observe(this) { isVisible ->
            setProgressDialogVisibility(isVisible)
        }

        observeFragmentState()

        observeButtonState()
    }

    private fun observeFragmentState() {
        val viewModel = viewModel

        viewModel.fragmentState.observe(this) { fragmentState ->
            when (fragmentState.fragmentState) {
                // If a task fragment is already visible, it is popped first. The replacement then
                // goes on the back stack without piling a second copy of the same screen on top.
                FragmentState.TASK -> {
                    if (hasVisibleFragment(ShipmentTaskFragment::class.java.simpleName)) {
                        supportFragmentManager.popBackStack()
                    }

                    replaceFragment(
                        ShipmentTaskFragment.create(viewModel.isNotForSaleLabelEnabled),
                        ShipmentTaskFragment::class.java.simpleName,
                        true,
                        HiveFragmentActivity.AnimationVariant.HORIZONTAL,
                    )
                }

                FragmentState.STORE_SELECT -> {
                    if (hasVisibleFragment(ShipmentStoreSelectFragment::class.java.simpleName)) {
                        supportFragmentManager.popBackStack()
                    }

                    // The store list is created with the view model's current selected store id,
                    // which may be null, so reopening it keeps the previous selection.
                    replaceFragment(
                        ShipmentStoreSelectFragment.create(viewModel.selectedStoreId.value),
                        ShipmentStoreSelectFragment::class.java.simpleName,
                        true,
                        HiveFragmentActivity.AnimationVariant.HORIZONTAL,
                    )
                }

                else -> Unit
            }
        }

        // Null states are skipped, so clearing the stream does not remove any fragment.
        viewModel.fullscreenFragmentState.observe(this) { fragmentState ->
            fragmentState ?: return@observe

            when (fragmentState.fragmentState) {
                FragmentState.TASK_INFO -> {
                    if (hasVisibleFragment(ShipmentInfoFragment::class.java.simpleName)) {
                        supportFragmentManager.popBackStack()
                    }

                    addFullScreenFragment(
                        ShipmentInfoFragment.create(),
                        ShipmentInfoFragment::class.java.simpleName,
                        true,
                        HiveFragmentActivity.AnimationVariant.VERTICAL,
                    )
                }

                FragmentState.PRODUCT_CARD -> {
                    val productData =
                        fragmentState
                            .bundle
                            ?.getParcelable<ShipmentProductData>("shipment_product_data")

                    val fragmentTag = ShipmentProductRecordFragment::class.java.simpleName

                    val productId = viewModel.openedProductId
                    // If the record fragment is already visible for the same product id, it is
                    // left alone so its in-progress input survives. Example: the open id is 42 and
                    // the payload id is also 42, so nothing happens. A payload with id 43 pops the
                    // old card and adds a new one.
                    if (hasVisibleFragment(fragmentTag) && productId != null && productId == productData?.productInfo?.productId) {
                        return@observe
                    }

                    if (hasVisibleFragment(fragmentTag)) {
                        supportFragmentManager.popBackStack()
                    }

                    addFullScreenFragment(
                        ShipmentProductRecordFragment.create(fragmentState.bundle),
                        ShipmentProductRecordFragment::class.java.simpleName,
                        true,
                        HiveFragmentActivity.AnimationVariant.VERTICAL,
                    )
                }

                FragmentState.PRODUCT_SEARCH -> {
                    if (hasVisibleFragment(ProductSearchFragment::class.java.simpleName)) {
                        supportFragmentManager.popBackStack()
                    }

                    addFullScreenFragment(
                        ProductSearchFragment.create(ProductSearchFragment.SourceContext.SOURCE_SHIPMENT),
                        ProductSearchFragment::class.java.simpleName,
                        true,
                        HiveFragmentActivity.AnimationVariant.VERTICAL,
                    )
                }

                // If the bundle or the payload is absent, this state does nothing. The payload
                // supplies the product, its dates and the maximum allowed weight for the edit
                // screen.
                FragmentState.PRODUCT_WEIGHT_MANUAL_EDIT_FRAGMENT ->
                    fragmentState.bundle?.let {
                        it.getParcelable<ShipmentProductManualWeightPayload>(
                            "product_weight_manual_edit_payload",
                        )?.let { payload ->
                            if (hasVisibleFragment(ProductWeightManualEditFragment::class.java.simpleName)) {
                                supportFragmentManager.popBackStack()
                            }

                            addFullScreenFragment(
                                ProductWeightManualEditFragment.create(
                                    payload.productId,
                                    payload.productionDate,
                                    payload.bestBeforeDate,
                                    payload.maxAllowedWeightKg,
                                ),
                                ProductWeightManualEditFragment::class.java.simpleName,
                                true,
                                HiveFragmentActivity.AnimationVariant.VERTICAL,
                            )
                        }
                    }

                FragmentState.NETWORK_LOADING_FAILED,
                FragmentState.API_LOADING_FAILED,
                -> showLoadingFailedFragment(fragmentState)

                else -> Unit
            }
        }

        viewModel.infoButtonIsVisible.observe(this) { isVisible ->
            binding.toolbarHeader.closeBtn.isVisible = isVisible
        }
    }

    /**
     * Each state rewires the shared bottom button. The next action and its default label depend on
     * whether the user is on the task or on the store list. A text resource from the state
     * overrides the default label.
     */
    private fun observeButtonState() {
        val viewModel = viewModel

        viewModel.buttonState.observe(this) { buttonStateBundle ->
            when (buttonStateBundle.state) {
                ButtonState.TASK -> {
                    binding.bottomButton.apply {
                        enabledNextBtn = buttonStateBundle.enabled
                        setNextBtn(
                            { viewModel.onClickTaskComplete() },
                            buttonStateBundle.textRes ?: R.string.shipment_button_task,
                        )
                        prevVisibility = buttonStateBundle.prevEnabled
                        setPrevBtn({ viewModel.onClickTaskToStoreList() })
                        visibility = true

                        // A disabled button is also marked clickableDisabled, so its enabled flag
                        // and its click behaviour stay in step.
                        clickableDisabled = !buttonStateBundle.enabled
                    }
                }

                ButtonState.STORE_SELECT -> {
                    binding.bottomButton.apply {
                        enabledBtn = buttonStateBundle.enabled
                        setNextBtn(
                            { viewModel.onClickStoreListToTask() },
                            buttonStateBundle.textRes ?: R.string.shipment_button_recipient_list,
                        )
                        prevVisibility = buttonStateBundle.prevEnabled
                        visibility = true

                        // Here enabledBtn has just been set from the state, so reading it back
                        // gives the same value as buttonStateBundle.enabled.
                        clickableDisabled = !enabledBtn
                    }
                }

                ButtonState.HIDDEN -> {
                    binding.bottomButton.apply {
                        visibility = false
                    }
                }
            }
        }
    }

    private fun hideProgress() {
        if (progressDialog != null) {
            progressDialog?.dismiss()
            progressDialog = null
        }
        binding.bottomButton.progress = false
        binding.toolbarHeader.progress = false
    }

    /**
     * Showing always builds a new dialog and stores it in the shared field. Hiding dismisses
     * whatever the field holds and clears it.
     */
    private fun setProgressDialogVisibility(isVisible: Boolean) {
        progressDialog =
            if (isVisible) {
                ProgressDialog.Builder(this).show()
            } else {
                progressDialog?.dismiss()
                null
            }
    }

    /**
     * Bottom button clicks are blocked first. The toolbar spinner is added only if neither the
     * bottom button spinner nor the progress dialog is already showing, so at most one extra
     * indicator appears from here.
     */
    private fun showProgress() {
        binding.bottomButton.clickableBtn = false

        if (binding.bottomButton.progress) {
            return
        }

        if (progressDialog?.isShowing() == true) {
            return
        }

        binding.toolbarHeader.progress = true
    }

    /**
     * A request that arrives while another action dialog is open is dropped, not queued.
     */
    private fun showShipmentCreateDialog() {
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }

        actionDialog =
            ActionDialog
                .Builder<Any>(this)
                .setTextHeader(R.string.shipment_dialog_create_shipment)
                .setTextSubHeader(R.string.shipment_dialog_create_shipment_subheader)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            { viewModel.completeShipmentTask() },
                            R.string.shipment_dialog_create_shipment_button,
                        ),
                        InteractBtn(
                            {
                                // The dialog is read from the field when the button is clicked, so
                                // this closes the dialog that is on screen at that moment.
                                actionDialog?.dismiss()
                            },
                            R.string.shipment_dialog_back_button,
                        ),
                    ),
                ).setCloseBtn()
                .show()
    }

    private fun showShipmentTaskNumberDialog(arguments: Bundle?) {
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }

        // Without a task number in the arguments, no dialog is shown. Example: the number
        // 123456789 is shown as 123 456 789 and 1234567 as 123 456 7, because chunked leaves a
        // shorter last group.
        val shipmentTaskNumber = arguments?.getString(EXTRA_SHIPMENT_TASK_NUMBER) ?: return
        val shipmentTaskNumberFormatted =
            shipmentTaskNumber.chunked(TASK_NUMBER_GROUP_SIZE).joinToString(" ")

        actionDialog =
            ActionDialog
                .Builder<Any>(this)
                .setTextHeader(R.string.shipment_dialog_task_number_header)
                .setTextSubHeader(shipmentTaskNumberFormatted, R.style.text_headline_bold_44_48)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            { viewModel.onClickTaskNumberSuccess() },
                            R.string.shipment_dialog_task_number_button,
                        ),
                    ),
                ).setCloseBtn { viewModel.onClickTaskNumberSuccess() }
                .show()
    }

    private fun showShipmentProductInfoDialog(arguments: Bundle?) {
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }

        // Without product info in the arguments, the dialog is skipped. The header lists all
        // barcodes joined with the default comma-and-space separator, for example 111, 222.
        val productInfo = arguments?.getParcelable<ProductInfo>("extra_product_info") ?: return

        actionDialog =
            ActionDialog
                .Builder<Any>(this)
                .setTextHeader(
                    resources
                        .getString(R.string.field_barcode_unit, productInfo.barcodes.joinToString()),
                    R.style.text_body_regular_18_24,
                    R.attr.text2Color,
                ).setTextSubHeader(productInfo.name, R.style.text_headline_bold_26_32, R.attr.text1Color)
                .setImage(imageLoader, productInfo.photo)
                .setCloseBtn()
                .show()
    }

    /**
     * The success event is shown and then, 1200 ms later through the root view's handler,
     * dismissed before the activity finishes. A second request while it is still showing is
     * ignored.
     */
    private fun showShipmentTaskCompletedEventDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }

        eventDialog =
            EventDialog
                .Builder(this)
                .setTextHeader(R.string.shipment_dialog_task_completed_success_event)
                .setEventType(EventDialog.EventType.SUCCESS)
                .show()

        binding.root.postDelayed({
            eventDialog?.dismiss()
            finish()
        }, 1200L)
    }

    /**
     * Only confirmation is offered as an action. Declining is done with the close button, which
     * just dismisses the dialog.
     */
    private fun showShipmentTaskDeleteConfirmDialog() {
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }

        actionDialog =
            ActionDialog
                .Builder<Any>(this)
                .setTextHeader(R.string.shipment_dialog_task_delete_confirm_header)
                .setTextSubHeader(R.string.shipment_dialog_task_delete_confirm_subheader)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            { viewModel.cancelShipmentTask() },
                            R.string.shipment_dialog_task_delete_confirm_button,
                        ),
                    ),
                ).setCloseBtn()
                .show()
    }

    /**
     * This follows the same timed pattern as the completion event, with the cancel style: dismiss
     * after 1200 ms, then finish.
     */
    private fun showShipmentTaskDeletedDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }

        eventDialog =
            EventDialog
                .Builder(this)
                .setTextHeader(R.string.shipment_dialog_task_deleted_event_header)
                .setEventType(EventDialog.EventType.CANCEL)
                .show()

        binding.root.postDelayed({
            eventDialog?.dismiss()
            finish()
        }, 1200L)
    }

    companion object {
        const val EXTRA_SHIPMENT_TASK_ID = "extra_shipment_task_id"
        const val EXTRA_SHIPMENT_TASK_NUMBER = "extra_shipment_task_number"

        // The task number is shown split into groups of this many characters
        const val TASK_NUMBER_GROUP_SIZE = 3

        /**
         * The id is optional. Passing none still puts the key into the intent, and onCreate then
         * reads it back as null.
         */
        fun start(
            context: Context,
            shipmentTaskId: String? = null,
        ) {
            val intent = Intent(context, ShipmentTaskActivity::class.java)
            intent.putExtra(EXTRA_SHIPMENT_TASK_ID, shipmentTaskId)

            context.startActivity(intent)
        }
    }
}
