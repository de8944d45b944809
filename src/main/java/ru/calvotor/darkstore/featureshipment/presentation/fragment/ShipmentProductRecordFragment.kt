/*
 * Shows one shipment product record: it reads the product, task id and sale flag from the
 * arguments and hands them to ShipmentProductViewModel. It then builds the toolbar, app bar and
 * field list, and observes the view model. The observers refill the adapter, set the image and
 * title, drive the accept button, close the screen and raise the reset dialog. Barcodes and
 * weights from outside are forwarded to the view model. Injection in onAttach must come before the
 * first viewModel access, and initData runs before updateData.
 */
package ru.calvotor.darkstore.featureshipment.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutProductRecordBinding
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductData
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskActivity
import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentProductRecordAdapter
import ru.calvotor.darkstore.featureshipment.presentation.model.AcceptedButtonState
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogState
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentProductViewModel

import java.math.BigDecimal

class ShipmentProductRecordFragment() : Fragment(), BarcodeHandlerContract {

    /**
     * Assigned in onCreateView and read again in onDestroyView, so it is only valid between those
     * two callbacks.
     */
    private lateinit var binding: FragmentLayoutProductRecordBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so the first access must follow injection in
     * onAttach.
     */
    internal val viewModel: ShipmentProductViewModel by viewModels(factoryProducer = { viewModelFactory })

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var fragmentAdapter: ShipmentProductRecordAdapter

    /**
     * Kept so a repeated reset state cannot stack a second dialog and so the negative button can
     * dismiss this instance.
     */
    private var actionDialog: ActionDialog? = null

    override fun onAttach(context: Context) {
        // Injection happens only under ShipmentTaskActivity; under any other host the lateinit
        // fields stay unset and the first access throws UninitializedPropertyAccessException.
        if (activity is ShipmentTaskActivity) {
            (activity as ShipmentTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container, so the root gets no parent layout params at this point.
        binding = FragmentLayoutProductRecordBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Hides the keyboard and puts back the transparent background that initUI replaced with
        // the shadow color.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        activity?.changeBackgroundProductRecord(R.attr.calvotorTransparentColor)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // All setup, observers included, runs only when arguments exist; a fragment created with
        // null args shows an empty, unobserved layout.
        arguments?.let { args ->
            // the typed getParcelable overload is only used from Android 13 on
            val shipmentProductData =
                if (CommonUtils.isPreAndroidTiramisu()) {
                    // Before Android 13 the untyped call is cast with as?, so a parcelable of
                    // another type gives null instead of throwing.
                    args.getParcelable<Parcelable>("shipment_product_data") as? ShipmentProductData
                } else {
                    args.getParcelable(
                        "shipment_product_data",
                        ShipmentProductData::class.java,
                    )
                }
            // A missing task id becomes an empty string rather than null.
            val shipmentTaskId = args.getString("shipment_task_id", "")
            // A missing key yields true; inside this let, arguments is non-null, so the !! does
            // not throw.
            val isForSaleEnabled = arguments?.getBoolean("shipment_is_for_sale_enabled", true)!!

            viewModel.apply {
                initData(shipmentTaskId, shipmentProductData, isForSaleEnabled)

                initUI()
                observeViewModel()

                // The sale flag passed here comes from the parcelled product and defaults to true
                // when it is null, separately from isForSaleEnabled.
                updateData(
                    viewLifecycleOwner,
                    fragmentAdapter,
                    shipmentProductData?.isForSale ?: true,
                )
            }
        }
    }

    private fun initUI() {
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
        binding.apply {
            appbar.apply {
                // Links the app bar to the toolbar background so scrolling changes the
                // background's visibility.
                VisibilityScrollChangeListener().apply {
                    linkView(appbar, toolbarHeader.toolbarBackground)
                    useAppBarOverScroll = true
                }

                setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
                disableDrag()
            }

            toolbarHeader.apply {
                rootView.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))

                setBackBtn(
                    isVisible = true,
                    clickListener = { viewModel.onBackBtnClick() },
                )
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = fragmentAdapter
                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int,
                        ) {
                            // Only the start of a user drag hides the keyboard; settling and
                            // programmatic scrolls leave it open.
                            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                CommonUtils.hideKeyboard(activity, recyclerView)
                            }
                            super.onScrollStateChanged(recyclerView, newState)
                        }
                    },
                )
            }

            productWizard.rootViewLayout.setOnClickListener {
                viewModel.onClickProductWizard()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            fragmentFields.observe(viewLifecycleOwner) {
                // Each emission replaces the whole adapter content.
                fragmentAdapter.replace(it)
            }
            productInfo.observe(viewLifecycleOwner) { product ->
                product?.apply {
                    setProductImage(photo)
                    setToolbarText(name)
                }
            }
            acceptedButtonState.observe(viewLifecycleOwner) {
                setAcceptedButton(it)
            }
            closeProductFragmentCommand.observe(viewLifecycleOwner) {
                // Only true closes the screen, through the activity's back handling.
                if (it) {
                    activity?.onBackPressed()
                }
            }
            dialogState.observe(viewLifecycleOwner) {
                // Only the reset confirmation is handled here; any other dialog value is ignored.
                when (it.dialog) {
                    DialogState.SHIPMENT_RESET_CHANGES_CONFIRMATION -> {
                        showResetChangesDialog()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun setAcceptedButton(state: AcceptedButtonState) {
        binding.bottomButton.apply {
            prevVisibility = false
            visibility = true

            if (state is AcceptedButtonState.Clickable) {
                // isVisible holds the content state's enabled flag; it sets clickableDisabled and
                // is captured by the click lambda below.
                val isVisible = state.contentState.enabled

                clickableDisabled = !isVisible
                progress = false
                // The lambda captures this emission's state, so every new Clickable emission
                // registers a fresh handler.
                setNextBtn(
                    { setAcceptedButtonClick(this, isVisible, this@ShipmentProductRecordFragment, state) },
                    R.string.shipment_button_accept_product_count,
                    iconVisibility = false,
                )
                // The label is formatted with the quantity, so a quantity of 3 places "3" into the
                // accept text.
                changeNextButtonText(
                    context.getString(
                        R.string.shipment_button_accept_product_count,
                        state.contentState.quantity.toString(),
                    ),
                )
            } else if (state == AcceptedButtonState.InProgress) {
                // In progress shows the spinner and leaves clickableDisabled false; any other
                // state changes nothing beyond the two visibility flags.
                clickableDisabled = false
                progress = true
            }
        }
    }

    private fun setAcceptedButtonClick(
        button: HiveActionButtonView,
        enabled: Boolean,
        fragment: ShipmentProductRecordFragment,
        buttonState: AcceptedButtonState,
    ) {
        // The keyboard is hidden on every click, enabled or not.
        button.context.hideKeyboard(button)
        if (enabled) {
            fragment.viewModel.onClickAcceptProduct()
        } else {
            // The cast holds because this handler is only registered from the Clickable branch.
            val textRes = (buttonState as AcceptedButtonState.Clickable).contentState.textErrorRes
            textRes?.let {
                // textErrorRes is turned into a resource id with toInt; when it is null, a
                // disabled click shows no message.
                val msg = button.context.resources.getString(it.toInt())
                // The snackbar is anchored to the bottom button by its id.
                fragment.showSnackbar(
                    text = msg,
                    bottomButtonId = R.id.bottomButton,
                )
            }
        }
    }

    /**
     * The URL may be null, and the carrot placeholder drawable is passed along with it.
     */
    private fun setProductImage(imageUrl: String?) {
        imageLoader.apply {
            display(
                url = imageUrl,
                imageView = binding.productWizard.imageView,
                placeholderRes = R.drawable.ic_placeholder_carrot_80,
            )
        }
    }

    private fun setToolbarText(name: String) {
        binding.toolbarHeader.toolbarTitle.text = name
        // The same name fills both the toolbar title and the product wizard label.
        binding.productWizard.setLabel(name)
    }

    /**
     * Public entry point for a weight from outside; it goes straight to the view model.
     */
    fun addWeightToProductPart(weight: BigDecimal) {
        viewModel.addProductWeightInPart(weight)
    }

    /**
     * Scanned barcodes go to the view model unchanged.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.onHandleBarcode(barcode)
    }

    private fun showResetChangesDialog() {
        // Checks the last built dialog, so a second reset state while it is open does nothing.
        if (actionDialog?.alertDialog?.isShowing == true) {
            return // dialog is already displayed
        }
        // The positive button leaves the screen through back handling, while the negative one only
        // dismisses this dialog.
        actionDialog =
            ActionDialog.Builder<Any>(requireActivity())
                .setTextHeader(R.string.shipment_task_close_dialog_header)
                .setTextSubHeader(R.string.shipment_task_close_dialog_text)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            clickListener = { activity?.onBackPressed() },
                            textRes = R.string.shipment_task_close_dialog_button_positive,
                            textColorAttrRes = R.attr.errorColor,
                        ),
                        HiveInteractButtonView.InteractBtn(
                            clickListener = { actionDialog?.dismiss() },
                            textRes = R.string.shipment_task_close_dialog_button_negative,
                        ),
                    ),
                )
                .setCloseBtn()
                .show()
    }

    companion object {
        fun create(args: Bundle?): ShipmentProductRecordFragment {
            val fragment = ShipmentProductRecordFragment()
            // Null args leave arguments unset, so onViewCreated skips all setup.
            if (args != null) {
                fragment.arguments = args
            }
            return fragment
        }
    }
}
