/*
 * Shows the shipment task list inside ShipmentTaskListActivity. It links a toolbar, a
 * RecyclerView, a swipe-to-refresh container and an empty-state view to
 * ShipmentListFragmentViewModel. Dependencies come from the host activity's component in onAttach,
 * before the view model is first read. The view model's LiveData streams feed the adapter, the
 * empty-state visibility, the progress indicators and navigation to a single task. Reloads go
 * through onRefreshTaskList from onResume, the swipe gesture and refreshData.
 */
package ru.calvotor.darkstore.featureshipment.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.feature_shipment.databinding.ShipmentTaskListFragmentLayoutBinding
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskActivity
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskListActivity
import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentTaskListFragmentAdapter
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentListFragmentViewModel

class ShipmentTaskListFragment : Fragment() {

    companion object {
        fun create(): ShipmentTaskListFragment = ShipmentTaskListFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentAdapter: ShipmentTaskListFragmentAdapter

    /**
     * The delegate is lazy, so the factory is read only on first access, which happens in
     * onViewCreated or onResume, after onAttach has injected it. If injection was skipped, that
     * first access fails on the uninitialized lateinit factory.
     */
    internal val viewModel: ShipmentListFragmentViewModel by viewModels { viewModelFactory }
    private lateinit var binding: ShipmentTaskListFragmentLayoutBinding

    override fun onAttach(context: Context) {
        (activity as? ShipmentTaskListActivity)?.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShipmentTaskListFragmentLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment returns to the foreground, for example after coming back
        // from ShipmentTaskActivity, so the list reflects any changes.
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    private fun initUI() {
        binding.toolbarView.apply {
            setBackBtn(true, { activity?.onBackPressed() }, colorRes = R.attr.text2Color)
            setActionBtn(true, { viewModel.onClickCreateShipment() }, R.drawable.ic_plus_gray, R.attr.text2Color)

            setBackground(getResIdByAttr(context, R.attr.listToolbarBackgroundColor))

            toolbarTitle.text = getString(R.string.shipment_label)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }

        val gondolaVisibilityScrollChangeListener: VisibilityScrollChangeListener =
            VisibilityScrollChangeListener()
        gondolaVisibilityScrollChangeListener.linkSwipeRefresh(binding.swipeContainer)

        binding.swipeContainer.apply {
            setOnRefreshListener {
                viewModel.onRefreshTaskList()
            }
            // The refresh spinner starts at offset 0 and settles padding_xxl pixels below the top,
            // without scaling.
            setProgressViewOffset(
                false,
                0,
                resources.getDimensionPixelSize(R.dimen.padding_xxl)
            )
        }


        binding.emptyListView.apply {
            setEmptyListText(R.string.shipment_task_list_hint)
            setEmptyListImg(R.drawable.ic_union)
        }
    }

    private fun observeViewModel() {

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // never write to a binding from an old view.
        viewModel.adapterFields.observe(viewLifecycleOwner) {
            fragmentAdapter.replace(it)
        }

        viewModel.hasEmptyTaskList.observe(viewLifecycleOwner) {
            binding.emptyListView.isVisible = it
        }

        viewModel.progressVisible.observe(viewLifecycleOwner) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        viewModel.taskIdToOpenEvent.observe(viewLifecycleOwner) {
            ShipmentTaskActivity.start(requireActivity(), it)
        }
    }

    private fun showProgress() {
        // A pull-to-refresh already shows its own spinner, so the toolbar indicator appears only
        // for refreshes started some other way, which avoids showing two indicators at once.
        if (!binding.swipeContainer.isRefreshing) {
            binding.toolbarView.progress = true
        }
    }

    private fun hideProgress() {
        // Both indicators are cleared because either one may be showing, depending on how the
        // refresh began.
        binding.toolbarView.progress = false
        binding.swipeContainer.isRefreshing = false
    }

    /**
     * Public entry point for a reload; it uses the same view-model call as the swipe gesture and
     * onResume.
     */
    fun refreshData() {
        viewModel.onRefreshTaskList()
    }
}
