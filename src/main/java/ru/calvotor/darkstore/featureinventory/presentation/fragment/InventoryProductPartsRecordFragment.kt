/*
 * Shows and edits the inventory record of a parts-type product, with the view model holding all
 * state and this fragment rendering it and passing input back. Dependencies come from the host
 * activity's component in onAttach. onViewCreated then hands the arguments to the view model,
 * builds the app bar, toolbar and list, subscribes to LiveData, and finally asks the view model to
 * fill the adapter. Barcodes and weights from the host, button clicks and dialog answers all go to
 * view model calls. The two dialog fields keep the shown dialogs so repeated emissions do not
 * stack them and onDestroyView can dismiss them.
 */
package ru.calvotor.darkstore.featureinventory.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutProductRecordBinding
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductData
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryProductRecordAdapter
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogState
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryProductPartsViewModel

/**
 * Implements BarcodeHandlerContract so the host can route scanned barcodes here through
 * handleBarcode.
 */
class InventoryProductPartsRecordFragment : Fragment(), BarcodeHandlerContract {

    /**
     * Shared by four dialog kinds. Each show method opens a new one only when the stored dialog is
     * not showing, so a visible dialog of one kind blocks another kind instead of being replaced.
     */
    private var actionDialog: ActionDialog? = null
    /**
     * Used only by the version-changed alert, so that alert is checked apart from the action
     * dialogs.
     */
    private var eventDialog: EventDialog? = null
    /**
     * Assigned in onCreateView and also read in onStop and onDestroyView; reading it before
     * inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLayoutProductRecordBinding

    /**
     * The same adapter instance is attached to the RecyclerView and passed to
     * viewModel.updateData.
     */
    @Inject
    lateinit var fragmentAdapter: InventoryProductRecordAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Created lazily on first access, which happens in onViewCreated, after onAttach has injected
     * viewModelFactory.
     */
    internal val viewModel: InventoryProductPartsViewModel by viewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        // Injection happens only under InventoryActivity; under any other host the lateinit fields
        // stay unset and their first use throws. It runs before super.onAttach.
        if (activity is InventoryActivity) {
            (activity as InventoryActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLayoutProductRecordBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments initData is skipped. Missing keys fall back to an empty task id and
        // tab type, null product data and false flags.
        arguments?.run {
            viewModel.initData(
                getString("inventory_task_id", "") ?: "",
                getParcelable<InventoryProductData.Parts>("inventory_product_data"),
                getBoolean("inventory_product_is_out_of_stock", false),
                getBoolean("inventory_product_is_confirmed", false),
                getString("inventory_tab_type", "")
            )
        }
        // The adapter is attached and the observers are registered before updateData is asked to
        // load data.
        initUI()
        observeViewModel()
        viewModel.updateData(viewLifecycleOwner, fragmentAdapter)
    }

    private fun initUI() {
        // Changes the host's background while this screen is shown; onDestroyView sets it back to
        // the transparent attribute.
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
        binding.appbar.apply {

            // Links app bar scrolling to the toolbar background's visibility. The listener object
            // is not stored.
            VisibilityScrollChangeListener().apply {
                linkView(binding.appbar, binding.toolbarHeader.toolbarBackground)
                useAppBarOverScroll = true
            }

            binding.appbar.setBackgroundColor(
                binding.appbar.context.getColorByAttr(R.attr.backgroundShadowColor)
            )
            this.disableDrag()
        }

        //Toolbar
        binding.toolbarHeader.apply {
            rootView.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))
            // Back goes through the view model, which decides what happens, rather than closing
            // the screen directly.
            setBackBtn(true, {
                viewModel.onBackBtnClick()
            })
        }

        binding.recyclerView
            .also { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = fragmentAdapter
                // Hides the keyboard when the user starts dragging the list. Settling and idle
                // states do nothing.
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            CommonUtils.hideKeyboard(activity, recyclerView)
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                })
            }
    }

    private fun observeViewModel() {
        // Each emission replaces the adapter's whole list.
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            fragmentAdapter.replace(it)
        }
        viewModel.productInfo.observe(viewLifecycleOwner) {
            // A null product info leaves the title and image as they are.
            it?.run {
                setToolbarText(name)
                setProductImage(photo)
            }
        }
        viewModel.buttonProductRecordPayload.observe(viewLifecycleOwner) {
            setAcceptedButton(it.quantity, it.enabled, it.textErrorRes)
        }
        // Dispatches on the dialog kind; any kind not listed is ignored.
        viewModel.dialogState.observe(viewLifecycleOwner) {
            when (it.dialog) {
                DialogState.PRODUCT_ZERO_QUANTITY_CONFIRMATION -> showProductZeroQuantityDialog()
                DialogState.PRODUCT_REMOVE_FROM_TASK_CONFIRMATION -> showProductRemoveFromTaskConfirmDialog()
                DialogState.PRODUCT_STATE_ALREADY_CHANGED -> showProductVersionAlreadyChangedDialog()
                DialogState.PRODUCT_NOT_PIECE -> showNotPieceProductDialog()
                DialogState.CLOSE_EDITING_CONFIRMATION -> showCloseDialog()
                else -> {}
            }
        }
        viewModel.progressVisibility.observe(viewLifecycleOwner) { isVisible ->
            binding.bottomButton.apply {
                progress = isVisible
                // The button is enabled only when no progress is shown and the last payload
                // allowed it. With no payload yet it counts as enabled. Example: progress false,
                // payload enabled false gives false.
                enabledBtn = isVisible.not() && (viewModel.buttonProductRecordPayload.value?.enabled ?: true)
            }
        }
        // Only true closes the screen; false is ignored.
        viewModel.closeProductFragmentCommand.observe(viewLifecycleOwner) { needClose ->
            if (needClose) {
                onBackPressed()
            }
        }
    }

    private fun onBackPressed() {
        // While the view model reports a changed product version, the close command does nothing.
        if (viewModel.isChangedProductVersion
                .not()
        ) {
            activity?.onBackPressed()
        }
    }

    /**
     * The image URL may be null; the loader also receives a placeholder drawable.
     */
    fun setProductImage(image: String?) {
        imageLoader.display(
            url = image,
            imageView = binding.productWizard.imageView,
            placeholderRes = R.drawable.ic_placeholder_carrot_80
        )
    }

    /**
     * Puts the same text in the toolbar title and the wizard label.
     */
    fun setToolbarText(text: String) {
        binding.toolbarHeader.toolbarTitle.text = text
        binding.productWizard.setLabel(text)
    }

    /**
     * Shows the bottom button as the only action, with no prev button. When enabled, a click
     * accepts the product; when not, a click only explains why.
     */
    fun setAcceptedButton(quantity: Int, enabled: Boolean, textErrorRes: Int?) {
        binding.bottomButton.apply {
            prevVisibility = false
            enabledBtn = enabled
            // A disabled button stays clickable, so the listener's else branch can show the error
            // snackbar.
            clickableDisabled = enabled.not()
            visibility = true
            setNextBtn(
                textRes = if (enabled) R.string.inventory_product_button_accept_count else R.string.inventory_product_button_accepted_count,
                listener = {
                    this.context.hideKeyboard(this)
                    if (enabled) {
                        viewModel.onClickAcceptProduct()
                    } else {
                        // With a null error resource, a click on a disabled button only hides the
                        // keyboard.
                        textErrorRes?.let { text ->
                            activity?.run {
                                showSnackbar(
                                    text = this@apply.context.resources.getString(text),
                                    bottomButtonId = R.id.bottomButton,
                                )
                            }
                        }
                    }
                },
            )
            // The text is set again with the quantity formatted in. Quantity 0 gives the
            // zero-count text whether or not the button is enabled. Example: quantity 3 and
            // enabled gives the accept-count string with "3", and quantity 3 and disabled gives
            // the accepted-count string with "3".
            this.changeNextButtonText(
                textValue = when {
                    quantity == 0 -> this.context.getString(R.string.inventory_product_button_accept_zero_count)
                    enabled -> this.context.getString(R.string.inventory_product_button_accept_count, quantity.toString())
                    else -> this.context.getString(R.string.inventory_product_button_accepted_count, quantity.toString())
                },
            )
        }
    }

    /**
     * The view model handles every scanned barcode.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.onHandleBarcode(barcode)
    }

    /**
     * Adds a weight given by the host to the current product part.
     */
    fun addWeightToProductPart(weight: BigDecimal) {
        viewModel.addProductWeightInPart(weight)
    }

    // *********************************
    // DIALOGS
    // *********************************

    private fun showProductZeroQuantityDialog() {
        // Skipped while any action dialog is showing.
        if (actionDialog?.alertDialog?.isShowing != true) {
            // Confirming calls accept again with showZeroedConfirmDialog false, so this step is
            // not asked a second time.
            actionDialog = ActionDialog.Builder<Any>(this.requireActivity())
                .setTextHeader(R.string.inventory_dialog_task_product_zero_count_confirmation_header)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            clickListener = { viewModel.onClickAcceptProduct(showZeroedConfirmDialog = false) },
                            textRes = R.string.inventory_dialog_task_product_zero_count_confirmation_button_text
                        )
                    )
                )
                .setCloseBtn()
                .show()
        }
    }

    private fun showProductRemoveFromTaskConfirmDialog() {
        if (actionDialog?.alertDialog?.isShowing != true) {
            // The confirm button asks the view model to remove the product from the task.
            actionDialog = ActionDialog.Builder<Any>(this.requireActivity())
                .setTextHeader(R.string.inventory_dialog_product_remove_confirm_header)
                .setTextSubHeader(R.string.inventory_dialog_product_remove_confirm_subheader)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            clickListener = { viewModel.removeProductFromTask() },
                            textRes = R.string.inventory_dialog_product_remove_confirm_button
                        )
                    )
                )
                .setCloseBtn()
                .show()
        }
    }

    private fun showProductVersionAlreadyChangedDialog() {
        if (eventDialog?.alertDialog?.isShowing != true) {
            // Needs an attached activity and is skipped without one. Its only button finishes the
            // whole activity.
            activity?.also { act ->
                eventDialog = EventDialog.Builder(act)
                    .setEventType(EventDialog.EventType.ALERT)
                    .setTextHeader(R.string.inventory_dialog_product_version_already_changed_header)
                    .setTextSubHeader(R.string.inventory_dialog_product_version_already_changed_subheader)
                    .setInteractBtns(
                        listOf(
                            InteractBtn(
                                clickListener = { act.finish() },
                                textRes = R.string.inventory_dialog_product_version_already_changed_button
                            )
                        )
                    )
                    .show()
            }
        }
    }

    private fun showNotPieceProductDialog() {
        if (actionDialog?.alertDialog?.isShowing != true) {
            // Informational only; the button just dismisses the dialog.
            actionDialog = ActionDialog.Builder<Any>(this.requireActivity())
                .setTextHeader(R.string.inventory_dialog_product_not_piece_header)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            clickListener = { actionDialog?.dismiss() },
                            textRes = R.string.inventory_dialog_product_not_piece_confirm_button
                        )
                    )
                )
                .setCloseBtn()
                .show()
        }
    }

    private fun showCloseDialog() {
        if (actionDialog?.alertDialog?.isShowing != true) {
            // The positive button calls the activity's onBackPressed directly, bypassing this
            // fragment's isChangedProductVersion check. The negative button only dismisses.
            actionDialog = ActionDialog.Builder<Any>(requireActivity())
                .setTextHeader(R.string.inventory_product_close_dialog_header)
                .setTextSubHeader(R.string.inventory_product_close_dialog_text)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            clickListener = { activity?.onBackPressed() },
                            textRes = R.string.inventory_product_close_dialog_button_positive,
                            textColorAttrRes = R.attr.errorColor
                        ),
                        InteractBtn(
                            clickListener = { actionDialog?.dismiss() },
                            textRes = R.string.inventory_product_close_dialog_button_negative,
                        )
                    )
                )
                .setCloseBtn()
                .show()
        }
    }

    override fun onDestroyView() {
        // Dialogs are dismissed and cleared so none outlives the view. The event dialog is
        // dismissed through its alertDialog.
        actionDialog?.dismiss()
        actionDialog = null
        eventDialog?.alertDialog?.dismiss()
        eventDialog = null
        // Runs before super.onDestroyView while the binding still refers to this view.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        // Puts back the host background changed in initUI.
        activity?.changeBackgroundProductRecord(R.attr.calvotorTransparentColor)
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard each time the fragment stops, also when the view stays alive.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
    }

    companion object {
        /**
         * With null args, arguments stay unset and onViewCreated skips initData.
         */
        fun create(args: Bundle?) = InventoryProductPartsRecordFragment().apply {
            args?.let { arguments = it }
        }
    }

}
