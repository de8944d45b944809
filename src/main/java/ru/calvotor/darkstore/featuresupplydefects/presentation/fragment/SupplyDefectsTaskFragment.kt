/*
 * Shows one page of a supply-defects task as a list. The create factory stores the task id and
 * page type in the arguments, onCreate reads them and passes them to the view model, and
 * onViewCreated wires the RecyclerView and subscribes to the view model's LiveData. Injection
 * happens in onAttach through the hosting SupplyDefectsActivity's component, so the factory and
 * adapter are set before onCreate first touches the view model. Row lists go to the adapter by
 * diff, snackbar state goes to the activity, and product-open requests go up the fragment tree to
 * a SupplyDefectsMainFragment.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.feature_supply_defects.databinding.FragmentTaskBinding
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsTaskAdapter
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsTaskPagerAdapter
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsTaskViewModel

class SupplyDefectsTaskFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var fragmentAdapter: SupplyDefectsTaskAdapter

    /**
     * Set in onCreate from the arguments and read in onViewCreated, so it is initialised before
     * the view exists.
     */
    private lateinit var viewType: SupplyDefectsTaskPagerAdapter.PageType
    lateinit var binding: FragmentTaskBinding
    /**
     * Lazy: the factory lambda runs on first access in onCreate, which comes after onAttach has
     * injected viewModelFactory.
     */
    private val viewModel by viewModels<SupplyDefectsTaskViewModel> { viewModelFactory }

    private fun initUI(type: SupplyDefectsTaskPagerAdapter.PageType) {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = fragmentAdapter
        binding.emptyListHint.text = if (type == SupplyDefectsTaskPagerAdapter.PageType.NON_DEFECTIVE_PRODUCTS) {
          getString(R.string.supply_defects_defective_empty_list_hint)
        } else {
          getString(R.string.supply_defects_non_defective_empty_list_hint)
        }
    }

    private fun observeViewModel() {
        // One emission can carry an event, an exception, both or neither. When both are set, two
        // snackbars are requested in turn, the exception's last.
        viewModel.snackbarState.observe(viewLifecycleOwner) {
            it.event?.let { event ->
                requireActivity().showSnackbar(
                    getSnackbarEventText(requireContext(), event),
                    duration = getSnackbarDuration(event),
                    bottomButtonId = R.id.bottomButton
                )
            }
            it.exception?.let { exception ->
                requireActivity().showSnackbar(
                    DialogUtils.getErrorMessage(requireContext(), exception),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }

        // The adapter computes the change from the previous list, so the whole list is sent rather
        // than single rows.
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            fragmentAdapter.replaceWithDiffUtil(it)
        }

        viewModel.openProductFragmentEvent.observe(viewLifecycleOwner) { productId ->
            openProductFragment(productId)
        }

        viewModel.emptyListHintIsVisible.observe(viewLifecycleOwner) {
            binding.emptyListHint.isVisible = it
        }

    }

    /**
     * With the chain Task → pager host → Main, the loop moves up once and then stops because the
     * parent is Main. If no ancestor is a SupplyDefectsMainFragment, the loop ends at a root
     * fragment, the safe cast gives null and the request is dropped.
     */
    private fun openProductFragment(productId: String) {
        // Walk up to the nearest ancestor that is a SupplyDefectsMainFragment
        var fragment: Fragment = this
        while (fragment.parentFragment != null && fragment.parentFragment !is SupplyDefectsMainFragment) {
            fragment = fragment.requireParentFragment()
        }
        (fragment.parentFragment as? SupplyDefectsMainFragment)?.startProductFragment(productId)
    }

    /**
     * If the activity is not a SupplyDefectsActivity or its component is null, nothing is injected
     * and the lateinit fields throw on first use.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? SupplyDefectsActivity)?.activityComponent?.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing task id throws here. create always supplies it, and a fragment recreated by
        // the system keeps its arguments.
        val taskId = arguments?.getString(BUNDLE_ARG_TASK_ID)!!
        // An absent page type makes the cast throw.
        viewType = arguments?.getSerializable(BUNDLE_ARG_PAGE_TYPE) as SupplyDefectsTaskPagerAdapter.PageType
        viewModel.initWithTaskIdAntPageType(taskId, viewType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent rather than the passed
        // inflater and container.
        binding = FragmentTaskBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(viewType)
        observeViewModel()
    }

    companion object {
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        private const val BUNDLE_ARG_PAGE_TYPE = "bundle_arg_page_type"

        /**
         * The PageType enum goes into the bundle as a Serializable, matching the getSerializable
         * read in onCreate.
         */
        fun create(taskId: String, pageType: SupplyDefectsTaskPagerAdapter.PageType) = SupplyDefectsTaskFragment().apply {
            arguments = bundleOf(
                BUNDLE_ARG_TASK_ID to taskId,
                BUNDLE_ARG_PAGE_TYPE to pageType,
            )
        }
    }

}
