/*
 * Shows one page of a roll-cage supply task, either pending or completed, as a list, and turns the
 * view model's LiveData into screen changes. The task id and page type come from the arguments in
 * onCreate and go to the view model before any view exists. onViewCreated then sets up the list
 * and subscribes with the view lifecycle owner. Each open event pushes a new fragment onto the
 * back stack, the dialog state may raise a skip-scan dialog, scanner states play sounds and
 * snackbar states show messages. Barcodes and product ids reach this fragment through the two
 * handler contracts and are passed unchanged to the view model.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.interfaces.producthandler.ProductIdHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.widget.FooterLinearLayoutManager
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentTaskLayoutBinding
import ru.calvotor.darkstore.featureproducts.domain.model.ProductPackage
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaskAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaskPagerAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaskViewModel

class RollCageTaskFragment : RollCageBaseFragment(),
    BarcodeHandlerContract,
    ProductIdHandlerContract {

    companion object {

        /**
         * Argument keys written by create and read back in onCreate; the page type is stored as
         * its enum name so onCreate can rebuild it with valueOf.
         */
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        private const val BUNDLE_ARG_TAB_TYPE = "bundle_arg_tab_type"

        /**
         * Factory that packs both arguments; onCreate force-unwraps both keys, so a fragment built
         * any other way crashes when it is created.
         */
        fun create(
            taskId: String,
            pageType: RollCageTaskPagerAdapter.PageType
        ): RollCageTaskFragment {
            return RollCageTaskFragment().apply {
                arguments = bundleOf(
                    BUNDLE_ARG_TASK_ID to taskId,
                    BUNDLE_ARG_TAB_TYPE to pageType.name
                )
            }
        }
    }

    /**
     * Set in onAttach only when the host is RollCageTaskActivity with a non-null component;
     * otherwise it stays uninitialised and the first use of viewModel throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentTaskLayoutBinding

    /**
     * Created lazily on first access, scoped to this fragment and built with the injected factory,
     * so it must not be read before onAttach has injected it.
     */
    private val viewModel: RollCageTaskViewModel by viewModels { viewModelFactory }

    /**
     * Lazy because requireContext only works once the fragment is attached; the manager is built
     * on the first scanner state.
     */
    private val mediaPlayer: ActionSoundManager by lazy {
        ActionSoundManager.create(requireContext())
    }

    /**
     * Assigned only in onCreate when arguments exist; onViewCreated and the empty-hint observer
     * read it, so it must be set by then.
     */
    private lateinit var pageType: RollCageTaskPagerAdapter.PageType

    /**
     * Holds the last skip-scan dialog so a second one is not opened over it and so its own buttons
     * can dismiss it.
     */
    private var actionDialog: ActionDialog? = null

    @Inject
    lateinit var fragmentAdapter: RollCageTaskAdapter

    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Throws NullPointerException if the task id key is missing.
            val taskId = it.getString(BUNDLE_ARG_TASK_ID)!!
            // valueOf throws IllegalArgumentException if the stored name is not a PageType
            // constant.
            this.pageType = RollCageTaskPagerAdapter.PageType.valueOf(it.getString(BUNDLE_ARG_TAB_TYPE)!!)
            // Runs on every onCreate, including recreation, with the same arguments.
            viewModel.initWithTaskAndPage(taskId, pageType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reassigned each time the view is created; reading binding before this point throws
        // because it is lateinit.
        binding = FragmentTaskLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs first so the recycler already has its adapter and a layout manager before
        // the observers begin delivering data.
        initUI(pageType)
        observeViewModel()
    }

    private fun initUI(tabType: RollCageTaskPagerAdapter.PageType) {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
        // Only PAGE_PENDING gets the pending hint; every other page type gets the completed hint.
        binding.emptyListHint.text = if (tabType == RollCageTaskPagerAdapter.PageType.PAGE_PENDING) {
            getString(R.string.roll_cage_task_tab_pending_hint)
        } else {
            getString(R.string.roll_cage_task_tab_completed_hint)
        }
    }

    private fun observeViewModel() {
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's whole list.
            fragmentAdapter.replace(it)
        }

        viewModel.emptyListHintIsVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.emptyListHint.isVisible = isVisible
            // The footer layout applies only on the pending page while the hint is visible: on a
            // completed page with a visible hint the flag is false, so a footer manager, if
            // present, is swapped back to a plain one.
            updateRecyclerLayoutManager(isVisible = pageType == RollCageTaskPagerAdapter.PageType.PAGE_PENDING && isVisible)
        }

        viewModel.eventOpenProductAcceptanceFragment.observe(viewLifecycleOwner) { params ->
            openProductPieceFragment(
                taskId = params.taskId,
                product = params.product
            )
        }

        viewModel.eventOpenProductPackageFragment.observe(viewLifecycleOwner) { params ->
            openProductPackageFragment(
                taskId = params.taskId,
                product = params.product,
                productPackage = params.productPackage
            )
        }

        viewModel.eventOpenSearchProductFragment.observe(viewLifecycleOwner) {
            openProductSearchFragment()
        }

        viewModel.eventOpenProductEditFragment.observe(viewLifecycleOwner) {
            openProductEditFragment(
                taskId = it.taskId,
                product = it.product
            )
        }

        viewModel.scannerState.observe(viewLifecycleOwner) {
            // Every scanner state value is handed to the sound manager as is.
            mediaPlayer.playSound(it)
        }

        viewModel.snackbarState.observe(viewLifecycleOwner) {
            // One state may carry both an event and an exception; both are shown, event first, and
            // both are placed relative to bottomButton.
            it.event?.let { event ->
                requireActivity().showSnackbar(
                    text = getSnackbarEventText(requireContext(), event),
                    duration = event.getSnackbarDuration(),
                    bottomButtonId = R.id.bottomButton
                )
            }
            it.exception?.let { exception ->
                requireActivity().showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), exception),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }

        viewModel.dialogState.observe(viewLifecycleOwner) {
            // Only ROLL_CAGE_SKIP_SCANNING is acted on; if its arguments lack a product under the
            // key, no dialog appears.
            when (it.dialog) {
                DialogState.ROLL_CAGE_SKIP_SCANNING -> {
                    it.arguments?.getParcelable<SupplyRollCageProduct>("bundle_product_item_key")?.also { product ->
                        showSkipScanningDialog(product)
                    }
                }
                else -> {}
            }
        }
    }

    private fun openProductEditFragment(
        taskId: String,
        product: SupplyRollCageProduct,
    ) {
        // Weight products open the weight edit screen; all others open the piece edit screen.
        if (product.productInfo.isWeight) {
            navigateToFragment(
                fragment = RollCageEditWeightProductFragment.create(
                    taskId = taskId,
                    product = product
                ),
                addToBackStack = true
            )
        } else {
            navigateToFragment(
                fragment = RollCageEditPieceProductFragment.create(
                    taskId = taskId,
                    product = product
                ),
                addToBackStack = true
            )
        }
    }

    private fun openProductPackageFragment(
        taskId: String,
        product: SupplyRollCageProduct,
        productPackage: ProductPackage
    ) {
        navigateToFragment(
            fragment = RollCageProductPackageFragment.create(
                taskId = taskId,
                product = product,
                productPackage = productPackage
            ),
            addToBackStack = true
        )
    }

    private fun openProductPieceFragment(
        taskId: String,
        product: SupplyRollCageProduct,
    ) {
        // The acceptance screen uses the same split, with weight products going to the weight
        // screen and all others to the piece screen.
        if (product.productInfo.isWeight) {
            navigateToFragment(
                fragment = RollCageProductWeightFragment.create(
                    taskId = taskId,
                    product = product
                ),
                addToBackStack = true
            )
        } else {
            navigateToFragment(
                fragment = RollCageProductPieceFragment.create(
                    taskId = taskId,
                    product = product
                ),
                addToBackStack = true
            )
        }
    }

    private fun openProductSearchFragment() {
        // Search is opened with the supply source so the search screen knows which flow started
        // it.
        navigateToFragment(
            fragment = ProductSearchFragment.create(
                source = ProductSearchFragment.SourceContext.SOURCE_SUPPLY
            ),
            addToBackStack = true
        )
    }

    private fun showSkipScanningDialog(product: SupplyRollCageProduct) {
        // Returns early while an earlier dialog from this fragment is still showing, so repeated
        // dialog states do not stack dialogs.
        if (actionDialog?.alertDialog?.isShowing == true) return
        // The skip button only asks the view model to open acceptance for the product and does not
        // dismiss the dialog itself; the back button and the close button both dismiss it.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_dialog_skip_scan_title)
            .setTextSubHeader(R.string.roll_cage_dialog_skip_scan_subtitle)
            .setInteractBtns(listOf(
                HiveInteractButtonView.InteractBtn(
                    clickListener = { viewModel.openProductAcceptanceFragment(product) },
                    textRes = R.string.roll_cage_dialog_skip_scan_skip_btn
                ),
                HiveInteractButtonView.InteractBtn(
                    clickListener = { actionDialog?.dismiss() },
                    textRes = R.string.roll_cage_dialog_skip_scan_back_btn
                )
            ))
            .setCloseBtn {
                actionDialog?.dismiss()
            }
            .show()
    }

    private fun updateRecyclerLayoutManager(isVisible: Boolean) {
        with(binding.recyclerView) {
            // A true flag always installs a new footer manager, while a false flag replaces the
            // manager only if the current one is a footer manager, so a plain manager is left in
            // place.
            if (isVisible) {
                layoutManager = FooterLinearLayoutManager(context)
            } else if (layoutManager is FooterLinearLayoutManager) {
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    /**
     * Both handlers return whatever the view model returns, with no checks here.
     */
    override fun handleBarcode(barcode: String) = viewModel.handleBarcode(barcode)
    override fun handleProductId(productId: String) = viewModel.handleProductId(productId)
}
