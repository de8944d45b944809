/*
 * Shows the second recount pass of a nightly inventory task as a tab pager and sends scanned
 * barcodes to its view model. The task is fetched again by id on every resume. All other UI is
 * driven by view-model streams observed in onViewStateRestored: progress dialogs, the bottom
 * action button, scan sounds, snackbars, error screens and dialogs, product editor launches and
 * tab switching. When recounting finishes, a success notice shows for three seconds and then the
 * screen navigates back.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.FragmentNightlyInventorySecondPassTabsBinding
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryFragmentsInjector
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryProductActivity
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventorySecondPassTabPagesAdapter
import ru.calvotor.darkstore.featurenightlyinventory.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventorySecondPassTabsViewModel

class NightlyInventorySecondPassTabsFragment : NightlyInventoryFragment(R.layout.fragment_nightly_inventory_second_pass_tabs),
    BarcodeHandlerContract {

    companion object {

        private const val ARG_TASK_ID = "taskId"

        /**
         * Delay in milliseconds, passed to View.postDelayed, before the finished notice is
         * dismissed and the screen navigates back.
         */
        private const val COMPLETION_NOTICE_AUTO_HIDE_TIMEOUT = 3000L

        /**
         * The task id lives in the fragment arguments, so it survives recreation. onResume reads
         * it with !!, so a fragment built without this factory throws on resume.
         */
        internal fun create(taskId: String): NightlyInventorySecondPassTabsFragment {
            return NightlyInventorySecondPassTabsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TASK_ID, taskId)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The delegate is built on first access with the injected factory, so injectSelf must run
     * before onResume or any observer touches viewModel.
     */
    private val viewModel: NightlyInventorySecondPassTabsViewModel by viewModels { viewModelFactory }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever there is no view.
     */
    private var binding: FragmentNightlyInventorySecondPassTabsBinding? = null

    private var progressDialog: ProgressDialog? = null
    /**
     * Created lazily on the first scanner-state emission, when the fragment must be attached for
     * requireContext to succeed.
     */
    private val actionSoundPlayer: ActionSoundManager by lazy { ActionSoundManager.create(requireContext()) }

    /**
     * The cast requires the hosting activity to implement the contract. Otherwise the first
     * failed-operation event throws ClassCastException.
     */
    private val loadingFailedFragmentContract: LoadingFailedFragmentActivityContract by lazy {
        requireActivity() as LoadingFailedFragmentActivityContract
    }

    override fun handleBarcode(barcode: String) {
        viewModel.handleBarcode(barcode)
    }

    override fun injectSelf(injector: NightlyInventoryFragmentsInjector) {
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // Because this runs on every resume, including a return from
        // NightlyInventoryProductActivity, the task is requested again each time.
        val taskId = requireArguments().getString(ARG_TASK_ID)!!

        viewModel.fetchTask(taskId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentNightlyInventorySecondPassTabsBinding.bind(view)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A separate binding of the same view. The observers capture it and are tied to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        val binding = FragmentNightlyInventorySecondPassTabsBinding.bind(requireView())
        initUI(binding)
        observeViewModel(binding)
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun initUI(binding: FragmentNightlyInventorySecondPassTabsBinding) {
        // childFragmentManager keeps the tab pages nested under this fragment's lifecycle.
        binding.viewPager.adapter = NightlyInventorySecondPassTabPagesAdapter(
            childFragmentManager,
            resources,
        )

        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun observeViewModel(binding: FragmentNightlyInventorySecondPassTabsBinding) {
        viewModel.modalLoadingProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }

        viewModel.bottomActionButtonState.observe(viewLifecycleOwner) { state ->
            with(binding.btnBottomAction) {
                // The lambda calls the listener of the state captured in this emission. A later
                // emission replaces it through a new setNextBtn call.
                setNextBtn({ state.clickListener() }, state.textRes)
                clickableDisabled = !state.enabled
                visibility = state.isVisible
            }
        }

        // Each scanner-state value goes straight to the sound player.
        viewModel.scannerState.observe(viewLifecycleOwner, actionSoundPlayer::playSound)

        viewModel.snackbarState.observe(viewLifecycleOwner) { state ->
            with(requireActivity()) {
                // Event and exception are checked on their own. If both are set, both showSnackbar
                // calls run, event first. Event snackbars use the short duration, while error
                // snackbars keep the default. Both are anchored to the bottom button.
                state.event
                    ?.let {
                        showSnackbar(
                            getSnackbarEventText(this, it),
                            duration = SnackbarStateBundle.DURATION_SHORT,
                            bottomButtonId = R.id.btnBottomAction,
                        )
                    }

                state.exception
                    ?.let {
                        showSnackbar(
                            DialogUtils.getErrorMessage(this, it),
                            bottomButtonId = R.id.btnBottomAction,
                        )
                    }
            }
        }

        viewModel.operationFailedFragmentEvent.observe(viewLifecycleOwner) { args ->
            loadingFailedFragmentContract.showLoadingFailedFragment(
                args.failedType,
                args.errorMessage,
            )
        }

        viewModel.taskStartedByOthersError.observe(viewLifecycleOwner) {
            EventDialog.Builder(requireActivity()).apply {
                setEventType(EventDialog.EventType.CANCEL)
                setTextHeader(R.string.nightly_inventory_error_task_started_by_others_title)
                setTextSubHeader(R.string.nightly_inventory_error_task_started_by_others_text)
                setCloseBtn()
                setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            textRes = R.string.nightly_inventory_error_task_started_by_others_btn
                        ).apply {
                            // Only this button navigates back. The close button added above just
                            // closes the dialog.
                            updateClickListener { navigateBack() }
                        }
                    )
                )
                show()
            }
        }

        viewModel.recountingFinishedEvent.observe(viewLifecycleOwner) {
            showNoticeAndFinish()
        }

        viewModel.productEditEvent.observe(viewLifecycleOwner) { editorMode ->
            NightlyInventoryProductActivity.start(requireContext(), editorMode)
        }

        viewModel.productNavEvent.observe(viewLifecycleOwner) { editorMode ->
            NightlyInventoryProductActivity.start(requireContext(), editorMode)
        }

        viewModel.switchToRecountedEvent.observe(viewLifecycleOwner) {
            // The target tab is looked up by its label resource rather than by a fixed position,
            // so reordering pages in the adapter keeps this correct.
            binding.viewPager.currentItem = NightlyInventorySecondPassTabPagesAdapter.getPageIndex(R.string.nightly_inventory_recounting_products_recounted_label)
        }

        // modalLoadingProgress and progressVisible both write the same progressDialog field, so
        // the latest emission from either stream decides whether a dialog is shown.
        viewModel.progressVisible.observe(viewLifecycleOwner) {
            setProgressIsVisible(it)
        }
    }

    private fun setProgressIsVisible(isVisible: Boolean) {
        progressDialog = if (isVisible) {
            // A dialog that is still showing is reused. For example, true then true leaves one
            // dialog, and a later false dismisses it and sets the field to null.
            progressDialog?.takeIf { it.isShowing() } ?: ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    private fun showNoticeAndFinish() {
        val activity = requireActivity()
        val view = requireView()

        // The dialog is shown on the activity. The posted timer closes it and then navigates back.
        val dialog = EventDialog.Builder(activity).apply {
            setEventType(EventDialog.EventType.SUCCESS)
            setTextHeader(R.string.nightly_inventory_recounting_finished_notice)
        }.show()

        // The runnable is posted on the fragment's view and runs after 3000 ms.
        view.postDelayed(
            {
                dialog.dismiss()
                navigateBack()
            },
            COMPLETION_NOTICE_AUTO_HIDE_TIMEOUT
        )
    }

    private fun showProgressDialog() {
        if (progressDialog?.isShowing() == true) return

        // Returns quietly when the fragment is detached, whereas setProgressIsVisible uses
        // requireActivity and would throw in that case.
        val activity = this.activity ?: return
        progressDialog = ProgressDialog.Builder(activity)
            .show()
    }
}
