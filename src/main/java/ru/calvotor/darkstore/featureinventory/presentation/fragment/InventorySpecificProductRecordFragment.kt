/*
 * Shows the record screen for one specific inventory product: a list of editable fields, a header
 * with the product name and photo, and a bottom accept button, all driven by
 * InventorySpecificProductViewModel. Dependencies are injected from the host activity's component
 * in onAttach. onViewCreated then reads the parcelable argument, hands it to the view model,
 * builds the UI and subscribes to its LiveData. The view model pushes field lists, product info,
 * button state, progress, dialog requests and a close command, and the fragment sends user clicks
 * back to view model methods. Open dialogs are kept in fields so they are not shown twice and are
 * dismissed with the view.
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
import javax.inject.Inject
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutProductRecordBinding
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.isShowing
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductData
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryProductRecordAdapter
import ru.calvotor.darkstore.featureinventory.presentation.adapter.bridge.FragmentFieldPartialUpdater
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogState
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventorySpecificProductViewModel

class InventorySpecificProductRecordFragment : Fragment() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentAdapter: InventoryProductRecordAdapter

    /**
     * Created lazily on first access with the injected factory, so it must not be touched before
     * onAttach has run the injection.
     */
    internal val viewModel by viewModels<InventorySpecificProductViewModel> { viewModelFactory }

    /**
     * Set in onCreateView and read up to onStop; it is not cleared in onDestroyView.
     */
    private lateinit var binding: FragmentLayoutProductRecordBinding

    /**
     * Holds only the alert shown when the product version has already changed.
     */
    private var eventDialog: EventDialog? = null
    /**
     * Shared by the close, remove-from-task and zero-quantity dialogs, so at most one of them is
     * tracked; showing a new one replaces the reference.
     */
    private var actionDialog: ActionDialog? = null

    override fun onAttach(context: Context) {
        // Injection happens only under InventoryActivity; under any other host the lateinit fields
        // stay unset and the first access to them throws. Injection runs before super.onAttach.
        if (activity is InventoryActivity) {
            (activity as InventoryActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLayoutProductRecordBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        // Dialogs are dismissed and dropped so they do not outlive the view. The activity
        // background that initUI set to the shadow colour is reset to transparent.
        actionDialog?.dismiss()
        actionDialog = null
        eventDialog?.alertDialog?.dismiss()
        eventDialog = null
        activity?.changeBackgroundProductRecord(R.attr.calvotorTransparentColor)
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard whenever the fragment leaves the foreground, with the recycler
        // view supplying the window token.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The key must hold an InventoryProductData.Specific. A missing value fails on !!, and a
        // fragment created with null arguments already fails in requireArguments.
        val inventoryProductData: InventoryProductData.Specific =
            requireArguments().getParcelable("inventory_product_data")!!
        // Data is handed over before the observers subscribe; LiveData still delivers the latest
        // value to each observer when it attaches.
        viewModel.initData(inventoryProductData)
        initUI()
        observeViewModel()

        // Передаем обновление полей в адаптер
        viewModel.bindFieldsUpdater(
            FragmentFieldPartialUpdater(fragmentAdapter::notifyItemChanged)
        )
    }

    private fun initUI() {
        // Устанавливаем BackgroundColor для текущей активити
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)

        // Устанавливаем цвет позади заголовка AppBar
        with(binding.appbar) {
            VisibilityScrollChangeListener().apply {
                linkView(this@with, binding.toolbarHeader.toolbarBackground)
                useAppBarOverScroll = true
            }
            setBackgroundColor(getColorByAttr(context, R.attr.backgroundShadowColor))
            disableDrag()
        }

        with(binding.toolbarHeader) {
            rootView.setBackgroundColor(getColorByAttr(context, R.attr.calvotorTransparentColor))

            // The back arrow does not close the screen itself. The view model answers through
            // dialogState or closeFragmentCommand.
            setBackBtn(
                isVisible = true,
                clickListener = { viewModel.onBackBtnClick() },
            )
        }

        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = fragmentAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The keyboard is hidden only when the user starts dragging, not when a scroll
                // settles or goes idle.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    CommonUtils.hideKeyboard(activity, recyclerView)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    private fun observeViewModel() {
        // Each emission replaces the adapter's whole list; single-row refreshes go through the
        // notifyItemChanged updater bound in onViewCreated.
        viewModel.fragmentFields.observe(viewLifecycleOwner) { items ->
            fragmentAdapter.replace(items)
        }

        viewModel.productInfo.observe(viewLifecycleOwner) { productInfo ->
            productInfo?.let {
                setToolbarText(it.name)
                setProductImage(it.photo)
            }
        }

        viewModel.buttonProductRecordPayload.observe(viewLifecycleOwner) {
            setAcceptedButton(it.quantity, it.qtyUnitRes, it.enabled, it.textErrorRes)
        }

        // Only the four listed states open a dialog; any other value is ignored.
        viewModel.dialogState.observe(viewLifecycleOwner) { dialogBundle ->
            when (dialogBundle.dialog) {
                DialogState.PRODUCT_ZERO_QUANTITY_CONFIRMATION -> showProductZeroQuantityDialog()
                DialogState.PRODUCT_REMOVE_FROM_TASK_CONFIRMATION -> showProductRemoveFromTaskConfirmDialog()
                DialogState.PRODUCT_STATE_ALREADY_CHANGED -> showProductVersionAlreadyChangedDialog()
                DialogState.CLOSE_EDITING_CONFIRMATION -> showCloseDialog()
                else -> Unit
            }
        }
        viewModel.progressVisibility.observe(viewLifecycleOwner) { progressVisibility ->
            with(binding.bottomButton) {
                progress = progressVisibility
                // The button is enabled only while no progress is shown and the latest payload
                // allows it; with no payload yet it counts as allowed. For example, progress false
                // with payload enabled false gives enabledBtn false.
                enabledBtn = !progressVisibility && (viewModel.buttonProductRecordPayload.value?.enabled ?: true)
            }

        }

        viewModel.closeFragmentCommand.observe(viewLifecycleOwner) {
            // Closes through the activity's back handling, the same path the close dialog's
            // positive button uses.
            activity?.onBackPressed()
        }
    }

    /**
     * Called for every payload emission, so the click listener is rebuilt each time and captures
     * that payload's enabled flag and error text. A disabled tap shows the error snackbar, or does
     * nothing when textErrorRes is null.
     */
    private fun setAcceptedButton(
        quantity: Int,
        qtyUnitRes: Int,
        enabled: Boolean,
        textErrorRes: Int?,
    ) {
        with(binding.bottomButton) {
            prevVisibility = false
            clickableDisabled = !enabled
            visibility = true
            setNextBtn(
                textRes = R.string.inventory_product_button_accept_count,
                listener = {
                    hideKeyboard(context, this@with)
                    if (enabled) {
                        viewModel.onClickAcceptProduct()
                    } else if (textErrorRes != null) {
                        activity?.showSnackbar(
                            text = context.resources.getString(textErrorRes),
                            bottomButtonId = R.id.bottomButton,
                        )
                    }
                },
            )
            // Zero uses its own text. Any other quantity fills the typed-count string, e.g.
            // quantity 3 gives the string with "3" and the resolved unit text.
            val centerBtnText = if (quantity == 0) {
                context.getString(R.string.inventory_product_button_accept_zero_count)
            } else {
                context.getString(
                    R.string.inventory_product_button_accept_typed_count,
                    quantity.toString(),
                    context.getString(qtyUnitRes)
                )
            }
            changeNextButtonText(centerBtnText)
        }
    }

    private fun setProductImage(image: String?) {
        // The carrot placeholder resource is passed with every call, including when the product
        // has no photo URL.
        imageLoader.display(url = image, imageView = binding.productWizard.imageView, placeholderRes = R.drawable.ic_placeholder_carrot_80)
    }

    private fun setToolbarText(text: String?) {
        binding.toolbarHeader.toolbarTitle.text = text
        // The toolbar title takes the name as is, while the wizard label gets an empty string when
        // the name is null.
        binding.productWizard.setLabel(text.orEmpty())
    }


    private fun showCloseDialog() {
        // If a close dialog is already showing, it stays as it is. Its positive button goes
        // straight to onBackPressed rather than back through viewModel.onBackBtnClick, and its
        // negative button only dismisses it.
        if (actionDialog.isShowing) return
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.inventory_product_close_dialog_header)
            .setTextSubHeader(R.string.inventory_product_close_dialog_text)
            .setInteractBtns(
                InteractBtn(
                    textRes = R.string.inventory_product_close_dialog_button_positive,
                    textColorAttrRes = R.attr.errorColor,
                    clickListener = { activity?.onBackPressed() }),
                InteractBtn(
                    textRes = R.string.inventory_product_close_dialog_button_negative,
                    clickListener = { actionDialog?.dismiss() }),
            )
            .setCloseBtn()
            .show()
    }

    private fun showProductVersionAlreadyChangedDialog() {
        if (eventDialog.isShowing) return
        // The single button finishes the whole activity, not just this fragment. No dialog is
        // shown if the fragment is detached.
        activity?.let { fragmentActivity ->
            eventDialog = EventDialog.Builder(fragmentActivity)
                .setEventType(EventDialog.EventType.ALERT)
                .setTextHeader(R.string.inventory_dialog_product_version_already_changed_header)
                .setTextSubHeader(R.string.inventory_dialog_product_version_already_changed_subheader)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            textRes = R.string.inventory_dialog_product_version_already_changed_button,
                            clickListener = {
                                fragmentActivity.finish()
                            }
                        )
                    )
                )
                .show()
        }
    }

    private fun showProductRemoveFromTaskConfirmDialog() {
        // The confirm button only calls removeProductFromTask; any closing of the screen after
        // that is left to the view model's later emissions.
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.inventory_dialog_product_remove_confirm_header)
            .setTextSubHeader(R.string.inventory_dialog_product_remove_confirm_subheader)
            .setInteractBtns(
                InteractBtn(
                    textRes = R.string.inventory_dialog_product_remove_confirm_button,
                    clickListener = {
                        viewModel.removeProductFromTask()
                    }
                )
            )
            .setCloseBtn()
            .show()
    }

    // dialogs
    private fun showProductZeroQuantityDialog() {
        if (actionDialog?.alertDialog?.isShowing == true) return
        // The confirm button repeats the accept call with askZeroQuantity false, so the view model
        // does not ask about a zero quantity again for that click.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.inventory_dialog_task_product_zero_count_confirmation_header)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        textRes = R.string.inventory_dialog_task_product_zero_count_confirmation_button_text,
                        clickListener = {
                            viewModel.onClickAcceptProduct(
                                askZeroQuantity = false
                            )
                        })
                )
            )
            .setCloseBtn()
            .show()
    }

    companion object {
        /**
         * The bundle must carry an InventoryProductData.Specific under "inventory_product_data",
         * because onViewCreated requires it.
         */
        fun create(args: Bundle?) =
            InventorySpecificProductRecordFragment().apply {
                arguments = args
            }
    }
}
