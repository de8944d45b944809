/*
 * Shows a roll cage task's accounting details as a list and routes user actions out of it. The
 * root task ID travels in the arguments built by create, and onCreate passes it to the view model.
 * Once the view exists, the view model's fields fill the injected adapter, and its events either
 * message support through the host activity or open the editing screen.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentTaskLayoutBinding
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting.RollCageAccountingInfoAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageBaseFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageAccountingInfoViewModel

class RollCageAccountingInfoFragment : RollCageBaseFragment() {

    companion object {
        private const val EXTRA_ROOT_TASK_ID = "extra_root_task_id"

        /**
         * Use this rather than the constructor, because onCreate reads the task ID only from the
         * arguments bundle built here.
         */
        fun create(rootTaskId: String): RollCageAccountingInfoFragment {
            val rollCageAccountingInfoFragment = RollCageAccountingInfoFragment()
            rollCageAccountingInfoFragment.arguments = bundleOf(EXTRA_ROOT_TASK_ID to rootTaskId)
            return rollCageAccountingInfoFragment
        }
    }

    private lateinit var binding: FragmentTaskLayoutBinding

    @Inject
    lateinit var fragmentAdapter: RollCageAccountingInfoAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily, so the factory is first read in onCreate, after onAttach has injected it.
     */
    private val viewModel by viewModels<RollCageAccountingInfoViewModel> { viewModelFactory }

    private fun initUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = fragmentAdapter
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Observers tied to viewLifecycleOwner detach when the view is destroyed, so
            // registering again in each onViewCreated adds no duplicates.
            fragmentFields.observe(viewLifecycleOwner) {
                fragmentAdapter.replace(it)
            }
            // If the host activity does not implement the support chat contract, the event is
            // dropped.
            openSupportChatEvent.observe(viewLifecycleOwner) {
                (activity as? SupportChatActivityContract)
                    ?.sendMsgToSupport(getString(R.string.task_error_msg_task_id, it))
            }
            editTaskEvent.observe(viewLifecycleOwner) {
                navigateToFragment(RollCageAccountingFragment.create(it), false)
            }
        }
    }

    /**
     * Injection happens only when the host is a RollCageTaskActivity with a component; otherwise
     * the lateinit fields stay unset and the first access throws.
     */
    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // With no arguments the view model is never initialized; with arguments missing the
            // key, the non-null assertion throws.
            viewModel.initWithTaskId(it.getString(EXTRA_ROOT_TASK_ID)!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaskLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }
}
