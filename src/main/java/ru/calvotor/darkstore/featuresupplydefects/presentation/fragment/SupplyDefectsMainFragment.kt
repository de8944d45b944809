/*
 * Runs the screen for one supply-defects task. It reads a task id from its arguments, hands it to
 * the view model and sets up an inner navigation graph with the same id. Toolbar taps and product
 * starts go to the view model, whose events the fragment observes to move from the main
 * destination to the info or product screens. Scanned barcodes are passed down to the inner screen
 * when that screen handles them. Injection in onAttach must come before the view model is first
 * read in onCreate.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.extensions.getInnerNavController
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.feature_supply_defects.databinding.FragmentDefectsMainBinding
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsMainViewModel

class SupplyDefectsMainFragment: Fragment(), BarcodeHandlerContract {

    companion object {
        const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentDefectsMainBinding
    /**
     * The lazy delegate reads the lateinit factory on first access, so that access must come after
     * injection or it throws.
     */
    private val viewModel by viewModels<SupplyDefectsMainViewModel> { viewModelFactory }

    private lateinit var taskId: String

    private fun initUi() {
        binding.toolbarHeader.setBackBtn(true, {
            activity?.onBackPressed()
        })

        binding.toolbarHeader.setCloseBtn(true, 3, {
            viewModel.openInfoFragment()
        })

        binding.toolbarHeader.toolbarTitle.setText(R.string.supply_defects_screen_description)
        binding.toolbarHeader.toolbarTitle.setTextColor(requireContext().getColorByAttr(R.attr.text2Color))
    }

    private fun observeViewModel() {
        viewModel.openInfoFragmentEvent.observe(viewLifecycleOwner) {
            openInfoFragment(it)
        }
        viewModel.openProductFragmentEvent.observe(viewLifecycleOwner) {
            openProductFragment(it.first, it.second)
        }
    }

    private fun openInfoFragment(taskId: String) {
        // An event that arrives after navigation has already left mainFragment is ignored, so
        // navigate is never called from a destination that may not define this action.
        if (findNavController().currentDestination?.id != R.id.mainFragment) return
        findNavController().navigate(
            R.id.actionMainToInfo,
            bundleOf(BUNDLE_ARG_TASK_ID to taskId)
        )
    }

    private fun openProductFragment(taskId: String, productId: String) {
        // The same destination guard as in openInfoFragment applies here.
        if (findNavController().currentDestination?.id != R.id.mainFragment) return
        findNavController().navigate(
            R.id.actionMainToProductRoot,
            bundleOf(
                BUNDLE_ARG_TASK_ID to taskId,
                "bundle_arg_product_id" to productId
            )
        )
    }

    // Forwards the scanned barcode to the fragment currently shown in the inner nav host
    override fun handleBarcode(barcode: String) {
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainerView)
        if (fragment != null) {
            // The container fragment has its own child manager, and its primary navigation
            // fragment is the inner screen being shown. If that screen does not implement the
            // contract, the barcode is dropped.
            val childFragment = fragment.childFragmentManager.primaryNavigationFragment
            if (childFragment is BarcodeHandlerContract) {
                childFragment.handleBarcode(barcode)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        if (activity is SupplyDefectsActivity) {
            // If the host is another activity or the component is null, injection is skipped and
            // the factory stays uninitialized, so onCreate will fail on viewModel.
            activity.activityComponent?.inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument throws here. taskId must be set now because onViewCreated passes it
        // to the inner graph.
        taskId = arguments?.getString(BUNDLE_ARG_TASK_ID)!!
        viewModel.initData(taskId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDefectsMainBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        observeViewModel()

        // If no inner controller is found, the graph is never set. Otherwise the graph's start
        // destination receives the task id as its argument.
        val navController = this.getInnerNavController(R.id.fragmentContainerView)
        navController?.setGraph(
            R.navigation.nav_graph_task,
            bundleOf(BUNDLE_ARG_TASK_ID to taskId)
        )
    }

    /**
     * Navigation happens only after the view model emits openProductFragmentEvent, which is
     * observed only while the view exists.
     */
    fun startProductFragment(productId: String) {
        viewModel.startProductFragment(productId)
    }

}
