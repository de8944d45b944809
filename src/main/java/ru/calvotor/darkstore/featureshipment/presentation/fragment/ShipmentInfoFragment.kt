/*
 * Shows a shipment task's info as a list inside a collapsing header. onAttach injects the adapter
 * and the view-model factory from the host activity's component. onViewCreated then reads the
 * optional task id, picks and sets up the view model, builds the header, toolbar and list, and
 * subscribes to the view model's LiveData. Field rows go into the adapter, support messages go to
 * the activity when it implements SupportChatActivityContract, and close events trigger back
 * navigation. The view model is chosen once, lazily, so the flag it reads must be set before its
 * first access.
 */
package ru.calvotor.darkstore.featureshipment.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutInfoBinding
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.removePadding
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskActivity
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskListActivity
import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentInfoAdapter
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentInfoBaseViewModel
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentInfoListViewModel
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentInfoViewModel
import javax.inject.Inject

class ShipmentInfoFragment : Fragment() {
    companion object {
        private const val SHIPMENT_TASK_ID = "shipment_task_id"

        /**
         * With the default null, the stored value reads back as null, so the fragment later
         * selects ShipmentInfoViewModel; a non-null id such as "A1" selects
         * ShipmentInfoListViewModel.
         */
        fun create(taskId: String? = null): ShipmentInfoFragment {
            return ShipmentInfoFragment().apply {
                this.arguments = Bundle().apply {
                    putString(SHIPMENT_TASK_ID, taskId)
                }
            }
        }
    }

    @Inject
    lateinit var fragmentAdapter: ShipmentInfoAdapter

    /**
     * Written only in onViewCreated and read only by the lazy viewModel initializer; changing it
     * after that first read has no effect.
     */
    private var openedFromTaskList: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // The view model type depends on whether a task id was passed in the arguments
    internal val viewModel: ShipmentInfoBaseViewModel by lazy {
        if (openedFromTaskList) {
            viewModels<ShipmentInfoListViewModel>(
                factoryProducer = { viewModelFactory }
            ).value
        } else {
            viewModels<ShipmentInfoViewModel>(
                factoryProducer = { viewModelFactory }
            ).value
        }
    }

    private lateinit var binding: FragmentLayoutInfoBinding

    private fun initUI() {
        binding.apply {
            header.apply {
                setHeaderText(header.context.resources.getString(R.string.shipment_task_info_title))
                binding.activityHeaderTitle.removePadding(tramsparentTop = true, tramsparentBottom = true)
            }
            toolbarHeader.apply {
                toolbarTitle.text = context.resources.getString(R.string.shipment_task_info_title)
                // A click on the close button goes through the activity's back handling, the same
                // way closeEvent does below.
                setCloseBtn(
                    isVisible = true,
                    closeBtnType = 0,
                    clickListener = { activity?.onBackPressed() }
                )
                setBackground(getResIdByAttr(context, R.attr.backgroundColor))
            }
            appbar.apply {
                // Links the toolbar title to this app bar's scroll state; dragging the app bar is
                // then turned off.
                val listener = VisibilityScrollChangeListener()
                listener.linkView(this, binding.toolbarHeader.toolbarTitle)
                listener.useAppBarOverScroll = true
                disableDrag()
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = fragmentAdapter
            }
        }
    }

    private fun observeViewModel() {

        // Each emission replaces the whole adapter content. Observing with viewLifecycleOwner ties
        // these subscriptions to the view, so they are registered again on each onViewCreated.
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            fragmentAdapter.replace(it)
        }

        // If the host activity does not implement the contract, the message is dropped.
        viewModel.writeToSupportEvent.observe(viewLifecycleOwner) {
            (activity as? SupportChatActivityContract)?.sendMsgToSupport(it)
        }

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }
    }

    /**
     * Injection runs before super.onAttach and only for the two host activity types. Under any
     * other host the lateinit fields stay unset, and the first read of them throws.
     */
    override fun onAttach(context: Context) {
        activity.let {
            when (it) {
                is ShipmentTaskActivity -> {
                    (it as ShipmentTaskActivity).activityComponent.inject(this)
                }
                is ShipmentTaskListActivity -> {
                    (it as ShipmentTaskListActivity).component.inject(this)
                }
            }
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLayoutInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val taskId = arguments?.getString(SHIPMENT_TASK_ID)

        // Must come before the first viewModel access on the next line, because the lazy
        // initializer reads this flag only once. setTaskId runs before initData, and observers
        // attach afterwards; LiveData hands the latest value to each new observer.
        openedFromTaskList = taskId != null
        viewModel.setTaskId(taskId)
        viewModel.initData()

        initUI()
        observeViewModel()
    }
}
