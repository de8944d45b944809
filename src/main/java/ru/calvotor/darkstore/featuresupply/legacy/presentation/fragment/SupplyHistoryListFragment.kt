/*
 * Shows the supply history list for SupplyHistoryActivity, with a toolbar, a pull-to-refresh list
 * and an empty-list placeholder. The injected presenter owns both the adapter and the loading. The
 * fragment only forwards load requests to getHistoryCollection, and the presenter answers through
 * the view methods: toggling progress, resetting the scroll, reporting an empty list and opening a
 * task. A load is requested on every onStart and on every swipe refresh.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.presentation.interfaces.FragmentActivityView
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSuppliesListBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyHistoryListFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyHistoryListPresenter

class SupplyHistoryListFragment :
    Fragment(),
    SupplyHistoryListFragmentView {
    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Resolved lazily on first use, because activity is null before attach. It stays null when the
     * host does not implement FragmentActivityView.
     */
    private val fragmentActivityView by lazy { activity as? FragmentActivityView }
    private lateinit var toolbarViewHolder: HiveToolbarView

    private lateinit var binding: FragmentSuppliesListBinding

    @Inject
    lateinit var presenter: SupplyHistoryListPresenter

    override fun onAttach(context: Context) {
        // Injection happens only under SupplyHistoryActivity; any other host leaves presenter and
        // appMediator unset.
        if (activity is SupplyHistoryActivity) {
            (activity as SupplyHistoryActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The presenter is linked before binding is inflated. Any view callback that touched
        // binding at this point would throw, because binding is lateinit.
        presenter.linkView(this)
        binding = FragmentSuppliesListBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This field must be assigned before initView runs, since initView and the progress
        // methods configure the toolbar through it.
        toolbarViewHolder = binding.layoutActivityToolbar

        if (activity is SupplyHistoryActivity) {
            val vm = (activity as SupplyHistoryActivity).viewModel
            // Passing viewLifecycleOwner ties whatever the presenter observes to this view's
            // lifetime rather than to the fragment's.
            presenter.setViewModel(vm, viewLifecycleOwner)
        }

        initView()
    }

    override fun onStart() {
        super.onStart()
        // Reloads the history each time the screen becomes visible again, for example when the
        // user returns from a task screen.
        updateHistoryCollection()
    }

    override fun resetScrollPosition() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun setEmptyListView(isEmpty: Boolean) {
        binding.layoutEmptyList.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private fun initView() {
        // top-bar
        with(toolbarViewHolder) {
            setBackBtn(
                true,
                {
                    activity?.onBackPressed()
                },
                colorRes = R.attr.text2Color,
            )
            setBackground(getResIdByAttr(context, R.attr.listToolbarBackgroundColor))
            toolbarTitle.text = getString(R.string.supply_history_list_header)
        }

        // vertical recycler
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.adapter
        }
        // app bar el-n listener and swipeRefreshLayout set
        VisibilityScrollChangeListener().linkSwipeRefresh(binding.swipeContainer)
        // A swipe triggers the same load as onStart. The pull spinner is drawn lower by
        // padding_xxl.
        with(binding.swipeContainer) {
            setOnRefreshListener { updateHistoryCollection() }
            setProgressViewOffset(
                false,
                0,
                resources.getDimensionPixelSize(R.dimen.padding_xxl),
            )
        }
        // empty list placeholder setup
        binding.layoutEmptyList.setEmptyListImg(R.drawable.ic_empty_list_history)
        binding.layoutEmptyList.setEmptyListText(R.string.supply_history_list_empty)
    }

    override fun showProgress() {
        // While the swipe spinner is already showing, the toolbar spinner stays off, so only one
        // indicator appears at a time.
        if (!binding.swipeContainer.isRefreshing) {
            toolbarViewHolder.progress = true
        }
    }

    override fun hideProgress() {
        // Clears both indicators regardless of which one was showing. It also clears the host's
        // progress when the host is SupplyHistoryActivity.
        toolbarViewHolder.progress = false
        binding.swipeContainer.isRefreshing = false
        if (activity is SupplyHistoryActivity) {
            (activity as SupplyHistoryActivity).hideProgress()
        }
    }

    override fun startSupplyHistoryTaskActivity(taskId: String) {
        // Nothing opens when the fragment is detached and context is null.
        context?.let { SupplyHistoryTaskActivity.create(it, taskId) }
    }

    private fun updateHistoryCollection() {
        presenter.getHistoryCollection()
    }

    companion object {
        fun create() = SupplyHistoryListFragment()
    }
}
