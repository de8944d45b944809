/*
 * Shows the items of one nightly inventory iteration that have not yet been inventoried, using a
 * view model built by an injected factory. The iteration id travels in the fragment arguments, is
 * given to the view model in onCreate, and content is reloaded each time a view is created.
 * Binding, adapter setup and LiveData observers are attached in onViewStateRestored. From then on,
 * view model outputs drive a progress dialog, the list and its empty state, the bottom button,
 * snackbars, navigation to the discrepancies screen and the activity's loading-failed screen.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import javax.inject.Inject
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.FragmentNightlyInventoryDiscrepanciesBinding
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryFragmentsInjector
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryDiscrepanciesAdapter
import ru.calvotor.darkstore.featurenightlyinventory.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.NotInventoriedEmptyContentType.EVERYTHING_IS_COUNTED
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.NotInventoriedEmptyContentType.YET_TO_BE_COUNTED
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryNotInventoriedViewModel

class NightlyInventoryNotInventoriedFragment :
    NightlyInventoryFragment(R.layout.fragment_nightly_inventory_discrepancies) {

    companion object {
        /**
         * Bundle key shared by create and onCreate; if they ever differ, the non-null assertion in
         * onCreate throws.
         */
        private const val ARG_ITERATION_ID = "iterationId"

        /**
         * Puts the iteration id in the arguments Bundle, which Android restores when it recreates
         * the fragment; a constructor parameter would be lost then.
         */
        fun create(iterationId: String): NightlyInventoryNotInventoriedFragment {
            val fragment = NightlyInventoryNotInventoriedFragment()
            val arguments = Bundle()
            arguments.putString(ARG_ITERATION_ID, iterationId)

            fragment.arguments = arguments

            return fragment
        }
    }

    @Inject
    internal lateinit var adapter: NightlyInventoryDiscrepanciesAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created on first access, so viewModelFactory must already be injected when onCreate first
     * reads viewModel.
     */
    private val viewModel: NightlyInventoryNotInventoriedViewModel by viewModels { viewModelFactory }

    /**
     * Holds a dialog only while one is shown; hideProgressDialog resets it to null so the next
     * showProgressDialog builds a new one.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Resolved lazily because requireActivity throws before the fragment is attached. The cast
     * throws ClassCastException if the host activity does not implement the contract.
     */
    private val loadingFailedFragmentContract: LoadingFailedFragmentActivityContract by lazy {
        requireActivity() as LoadingFailedFragmentActivityContract
    }

    override fun injectSelf(injector: NightlyInventoryFragmentsInjector) {
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without create and so has no iteration id.
        val iterationId = requireArguments().getString(ARG_ITERATION_ID)!!
        viewModel.init(iterationId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every new view, including one rebuilt when the fragment returns from the back
        // stack, so the list is refreshed each time.
        viewModel.reloadContent()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // bind wraps the view already inflated from the layout passed to the superclass
        // constructor. A fresh binding is made for each view instance.
        val binding = FragmentNightlyInventoryDiscrepanciesBinding.bind(requireView())
        initUI(binding)
        observeViewModel(binding)
    }

    private fun initUI(binding: FragmentNightlyInventoryDiscrepanciesBinding) {
        with(binding.btnBottomAction) {
            setNextBtn(
                listener = { viewModel.onBottomButtonClick() },
                textRes = R.string.nightly_inventory_discrepancies_btn,
                iconVisibility = true
            )
        }

        binding.layoutEmptyList.setEmptyListImgVisible(false)

        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel(binding: FragmentNightlyInventoryDiscrepanciesBinding) {
        val context = binding.root.context

        // Observers use viewLifecycleOwner, so they are removed with the view and added again with
        // the new binding instead of piling up.
        viewModel.inProgressActive.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }

        // toList gives the adapter a new List rather than the view model's own collection.
        viewModel.fragmentFields.observe(viewLifecycleOwner) { adapter.replace(it.toList()) }

        // isInvisible hides the empty-state layout but keeps its space in the layout, unlike gone.
        viewModel.contentIsEmpty.observe(viewLifecycleOwner) { isEmpty ->
            binding.layoutEmptyList.isInvisible = !isEmpty
        }

        // The when is an expression, so it must cover every enum value; adding a new type will not
        // compile until it is mapped to a string here.
        viewModel.emptyContentType.observe(viewLifecycleOwner) { type ->
            binding.layoutEmptyList.setEmptyListText(
                when (type) {
                    YET_TO_BE_COUNTED ->
                        R.string.nightly_inventory_not_inventoried_yet_to_be_done

                    EVERYTHING_IS_COUNTED ->
                        R.string.nightly_inventory_not_inventoried_all_done
                }
            )
        }

        // The flag is inverted: when the view model reports enabled = false, clickableDisabled is
        // set to true.
        viewModel.bottomButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.btnBottomAction.clickableDisabled = !enabled
        }

        viewModel.discrepanciesNavEvent.observe(viewLifecycleOwner) { params ->
            navigateToFragment(
                NightlyInventoryDiscrepanciesFragment.create(
                    iterationId = params.iterationId,
                    skusNotCounted = params.skusNotCounted
                ),
                false
            )
        }

        // One state can carry both an event and an exception. Each non-null part shows its own
        // snackbar, and only the event snackbar uses the short duration.
        viewModel.snackbarState.observe(viewLifecycleOwner) { state ->
            state.event?.let {
                showSnackbar(
                    text = getSnackbarEventText(context, it),
                    bottomButtonId = R.id.btnBottomAction,
                    duration = SnackbarStateBundle.DURATION_SHORT
                )
            }
            state.exception?.let {
                showSnackbar(
                    text = DialogUtils.getErrorMessage(context, it),
                    bottomButtonId = R.id.btnBottomAction
                )
            }
        }

        viewModel.operationFailedFragmentEvent.observe(viewLifecycleOwner) { arguments ->
            loadingFailedFragmentContract.showLoadingFailedFragment(
                arguments.failedType, arguments.errorMessage
            )
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down, because the observer that would hide the dialog
        // goes away with the view.
        hideProgressDialog()
        super.onDestroyView()
    }

    private fun showProgressDialog() {
        // Keeps a second dialog from stacking on the first when inProgress is emitted as true more
        // than once.
        if (progressDialog?.isShowing() == true) {
            return
        }

        val activity = activity
        // activity is null while the fragment is detached. In that case no dialog is shown and
        // progressDialog is left unchanged.
        if (activity == null) {
            return
        }

        progressDialog = ProgressDialog.Builder(activity).show()
    }

    private fun hideProgressDialog() {
        // Does nothing when no dialog is tracked, so onDestroyView may call it at any time.
        progressDialog?.dismiss()
        progressDialog = null
    }
}
