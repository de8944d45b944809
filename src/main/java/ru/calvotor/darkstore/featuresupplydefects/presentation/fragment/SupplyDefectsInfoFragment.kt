/*
 * Shows the supply defects info screen as a list whose rows come from a view model keyed by task
 * id. Dependencies are injected in onAttach before super runs, and the view is inflated in
 * onCreateView. onViewCreated then passes the task id, sets up the header, toolbar, app bar and
 * list, and starts observing. Each field list update replaces the adapter contents. Support events
 * are formatted into a message and sent through the hosting activity.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.calvotor.darkstore.coreui.presentation.fragment.HiveNavigationFullscreenFragment
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.removePadding
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.feature_supply_defects.databinding.FragmentInfoTaskLayoutBinding
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsInfoAdapter
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsInfoViewModel

class SupplyDefectsInfoFragment : HiveNavigationFullscreenFragment() {

    companion object {
        /**
         * Argument key for the task id; onViewCreated throws through the !! if the arguments or
         * this value are missing.
         */
        const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
    }

    private lateinit var binding: FragmentInfoTaskLayoutBinding

    @Inject
    lateinit var fragmentAdapter: SupplyDefectsInfoAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily through the injected factory on first access, so it must not be read before
     * onAttach has injected the factory.
     */
    private val viewModel: SupplyDefectsInfoViewModel by viewModels { viewModelFactory }

    private fun initUI() {
        with(binding.header) {
            setHeaderText(getString(R.string.supply_defects_info_header))
            val headerTitle = binding.activityHeaderTitle
            headerTitle.removePadding(tramsparentTop = true)
        }
        with(binding.toolbarHeader) {
            val ctx = this.context
            toolbarTitle.text = getString(R.string.supply_defects_info_header)
            // The close button goes back through the host activity and does nothing if the
            // fragment is detached.
            setCloseBtn(true, 0, {
                activity?.onBackPressed()
            })
            setBackground(ctx.getResIdByAttr(R.attr.backgroundColor))
        }
        with(binding.appbar) {
            val verticalScrollListener = VisibilityScrollChangeListener()
            verticalScrollListener.linkView(this, binding.toolbarHeader.toolbarTitle)
            verticalScrollListener.useAppBarOverScroll = true
            this.disableDrag()
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            fragmentFields.observe(viewLifecycleOwner) {
                fragmentAdapter.replace(it)
            }
            // Each emitted value is put into the task error string and sent only when the host is
            // a SupplyDefectsActivity.
            supportEvent.observe(viewLifecycleOwner) {
                (activity as? SupplyDefectsActivity)?.sendMsgToSupport(
                    getString(R.string.task_error_msg_task_id,it)
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        (activity as? SupplyDefectsActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent, and the binding is reassigned each time the view is
        // recreated.
        binding = FragmentInfoTaskLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initWithTaskId(arguments?.getString(BUNDLE_ARG_TASK_ID)!!)
        initUI()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again for each new view.
        observeViewModel()
    }
}
