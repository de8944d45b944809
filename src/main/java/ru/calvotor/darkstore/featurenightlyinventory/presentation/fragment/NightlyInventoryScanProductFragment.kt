/*
 * Shows the products of one nightly inventory task in a list and passes scanned barcodes and
 * chosen product ids to a view model, which does the work. The task id comes from the arguments
 * bundle built by create. onViewCreated hands the id to the view model before the list and
 * observers are set up, and onResume asks for a refresh. Everything else reacts to the view
 * model's live data: list items, the start button, sounds, snackbars, navigation and a progress
 * dialog, which both progress streams share.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.interfaces.producthandler.ProductIdHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.FragmentNightlyInventoryScanProductBinding
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryFragmentsInjector
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskStatus
import ru.calvotor.darkstore.featurenightlyinventory.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryProductActivity
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryScanProductAdapter
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryScanProductViewModel
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment

class NightlyInventoryScanProductFragment : NightlyInventoryFragment(),
    BarcodeHandlerContract, ProductIdHandlerContract {

    companion object {
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"

        /**
         * The task id is stored in the fragment arguments rather than a field, so it is available
         * again whenever onViewCreated runs.
         */
        fun create(taskId: String): NightlyInventoryScanProductFragment {
            return NightlyInventoryScanProductFragment().apply {
                arguments = bundleOf(
                    BUNDLE_ARG_TASK_ID to taskId
                )
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory lambda runs only on the first read of viewModel, so viewModelFactory must
     * already be injected by then.
     */
    private val viewModel: NightlyInventoryScanProductViewModel by viewModels { viewModelFactory }

    @Inject
    internal lateinit var scanProductAdapter: NightlyInventoryScanProductAdapter

    lateinit var binding: FragmentNightlyInventoryScanProductBinding

    /**
     * Built on the first played sound, not at construction, because requireContext needs the
     * fragment to be attached.
     */
    private val mediaPlayer: ActionSoundManager by lazy {
        ActionSoundManager.create(requireContext())
    }

    /**
     * Holds the currently shown dialog, or null when none is shown; both progress observers read
     * and replace it.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNightlyInventoryScanProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no task id argument, initWithTaskId is skipped and the UI is still built.
        arguments?.getString(BUNDLE_ARG_TASK_ID)?.let { taskId ->
            viewModel.initWithTaskId(taskId)
        }
        initUI()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onViewCreated and each return
        // from another screen.
        viewModel.onRefresh()
    }

    private fun initUI() = with(binding) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = scanProductAdapter
        bottomButton.setNextBtn(
            listener = {
                viewModel.startTask()
            },
            textRes = R.string.nightly_inventory_task_action_button_start
        )
    }

    private fun observeViewModel() {
        // A null list is ignored, so the adapter keeps the items it already shows.
        viewModel.fragmentFields.observe(viewLifecycleOwner) { nightlyInventoryScanProductViewItems ->
            nightlyInventoryScanProductViewItems?.let { scanProductAdapter.replace(it) }
        }
        viewModel.currentTask.observe(viewLifecycleOwner) {
            // The start button shows only while the task has CREATED status and hides for any
            // other status.
            binding.bottomButton.visibility = it.status == NightlyInventoryTaskStatus.CREATED
        }
        // Observed with the view lifecycle as owner, so updates arrive only while this fragment's
        // view exists.
        viewModel.progressVisible.observe(viewLifecycleOwner) { setProgressVisibility(it) }
        // Both this event and eventOpenProductEditFragment open the same product activity with the
        // editor mode they carry.
        viewModel.eventOpenProductAcceptanceFragment.observe(viewLifecycleOwner) { editorMode ->
            NightlyInventoryProductActivity.start(requireContext(), editorMode)
        }
        viewModel.eventOpenSearchProductFragment.observe(viewLifecycleOwner) {
            openProductSearchFragment()
        }
        viewModel.eventOpenProductEditFragment.observe(viewLifecycleOwner) { editorMode ->
            NightlyInventoryProductActivity.start(
                requireContext(),
                editorMode
            )
        }
        viewModel.scannerState.observe(viewLifecycleOwner) { soundType ->
            mediaPlayer.playSound(soundType)
        }
        // A bundle may carry an event and an exception together; each gets its own snackbar, the
        // event one with the short duration and the error one with the default.
        viewModel.snackbarState.observe(viewLifecycleOwner) { bundle ->
            bundle.event?.let {
                requireActivity().showSnackbar(
                    getSnackbarEventText(requireContext(), it),
                    duration = SnackbarStateBundle.DURATION_SHORT,
                    bottomButtonId = R.id.bottomButton
                )
            }
            bundle.exception?.let {
                requireActivity().showSnackbar(
                    DialogUtils.getErrorMessage(requireContext(), it),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }
        viewModel.progressIsVisible.observe(viewLifecycleOwner) { setProgressIsVisible(it) }
    }

    private fun openProductSearchFragment() {
        navigateToFragment(
            ProductSearchFragment.create(ProductSearchFragment.SourceContext.SOURCE_INVENTORY),
            isReplace = true,
            addToBackStack = true
        )
    }

    /**
     * true builds and stores a new dialog; false dismisses the stored one and sets the field to
     * null, so a repeated false does nothing.
     */
    private fun setProgressIsVisible(visible: Boolean) {
        progressDialog = if (visible) {
            ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    /**
     * Same logic as setProgressIsVisible, driven by progressVisible. Because the field is shared,
     * a false from either stream dismisses a dialog opened by the other.
     */
    private fun setProgressVisibility(show: Boolean) {
        progressDialog = if (show) {
            ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    /**
     * Passes the barcode on unchanged; results come back only through the observed live data.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.handleBarcode(barcode)
    }

    override fun handleProductId(productId: String) {
        viewModel.handleProductId(productId)
    }

    override fun injectSelf(injector: NightlyInventoryFragmentsInjector) {
        injector.inject(this)
    }

}
