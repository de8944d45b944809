/*
 * Shows a task's accounting info list, which comes from a view model keyed by a task ID passed in
 * the arguments. onAttach injects the factory and adapter from the host activity's component.
 * onCreate gives the view model the ID and subscribes. onViewCreated then attaches the adapter and
 * starts observing, so new field lists replace the adapter contents and support-chat events go to
 * the activity.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentRollCageScanInfoTtnBinding
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting.RollCageAccountingInfoAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageScanTTNInfoViewModel

class RollCageScanTTNInfoFragment : RollCageBaseFragment() {

    companion object {
        private const val TASK_ID = "TASK_ID"
        /**
         * Keeps the task ID in the arguments bundle so it survives fragment recreation.
         */
        fun create(taskId: String): RollCageScanTTNInfoFragment {
            return RollCageScanTTNInfoFragment().apply {
                arguments = bundleOf(TASK_ID to taskId)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: RollCageAccountingInfoAdapter

    private lateinit var binding: FragmentRollCageScanInfoTtnBinding
    /**
     * Created lazily on first access, which happens in onCreate, after onAttach has injected
     * viewModelFactory.
     */
    private val viewModel: RollCageScanTTNInfoViewModel by viewModels { viewModelFactory }

    private fun initUI() {
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Bound to the view lifecycle, so updates stop when the view is destroyed.
            fragmentFields.observe(
                viewLifecycleOwner,
                { adapter.replace(it) },
            )
            openSupportChatEvent.observe(
                viewLifecycleOwner,
                {
                    (activity as? SupportChatActivityContract)?.sendMsgToSupport(
                        getString(
                            R.string.task_error_msg_task_id,
                            it
                        )
                    )
                },
            )
        }
    }

    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing ID becomes an empty string; with no arguments at all, no ID is set and
            // nothing is subscribed.
            viewModel.taskId = it.getString(TASK_ID, "")
            viewModel.subscribeTask()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRollCageScanInfoTtnBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }
}
