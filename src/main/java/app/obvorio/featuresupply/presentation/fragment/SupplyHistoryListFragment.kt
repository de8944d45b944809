/*
 * Shows the supply history as a pull-to-refresh list with an empty-state placeholder, with loading
 * driven by an injected presenter. The host SupplyHistoryActivity provides the injector and a view
 * model, which the presenter observes through the fragment's view lifecycle. The collection is
 * reloaded on every onStart and on each swipe refresh. The presenter reports back through
 * showProgress, hideProgress, setEmptyListView and resetScrollPosition. It also opens a task by
 * calling startSupplyHistoryTaskActivity.
 */
package app.obvorio.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.coreui.presentation.interfaces.FragmentActivityView
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FragmentSuppliesListBinding
import app.obvorio.featuresupply.presentation.activity.SupplyHistoryActivity
import app.obvorio.featuresupply.presentation.activity.SupplyHistoryTaskActivity
import app.obvorio.featuresupply.presentation.interfaces.SupplyHistoryListFragmentView
import app.obvorio.featuresupply.presentation.presenter.SupplyHistoryListPresenter

import javax.inject.Inject

internal class SupplyHistoryListFragment : Fragment(), SupplyHistoryListFragmentView {
    private val fragmentActivityView by lazy { lifecycleActivity as? FragmentActivityView }
    private lateinit var binding: FragmentSuppliesListBinding
    private lateinit var toolbarViewHolder: HiveToolbarView

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var presenter: SupplyHistoryListPresenter

    /**
     * Needs toolbarViewHolder and binding, so it may only run after onViewCreated has assigned
     * them.
     */
    private fun initView() {
        toolbarViewHolder.run {
            setBackBtn(true, {
                lifecycleActivity?.onBackPressed()
            }, colorAttr = R.attr.text2Color)
            setBackground(context.getResIdByAttr(R.attr.listToolbarBackgroundColor))
            toolbarTitle.text = getString(R.string.supply_history_list_header)
            // The title starts fully transparent. Its visibility is then handled by the scroll
            // listener linked below to the recycler view.
            toolbarTitle.alpha = 0f
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.getAdapter()
        }

        val onVisibilityScrollChangeListener = VisibilityScrollChangeListener().apply {
            linkView(binding.recyclerView, toolbarViewHolder.toolbarTitle)
        }

        val swipeContainer = binding.swipeContainer
        onVisibilityScrollChangeListener.linkSwipeRefresh(swipeContainer)
        // A swipe first notifies the presenter and then requests a fresh load, the same call that
        // onStart makes.
        swipeContainer.setOnRefreshListener {
            presenter.onSwipeContainer()
            updateHistoryCollection()
        }
        // The refresh spinner travels from offset 0 down to the padding_xxl dimension in pixels.
        // The false argument means it does not scale.
        swipeContainer.setProgressViewOffset(
            false, 0,
            swipeContainer.resources.getDimensionPixelSize(R.dimen.padding_xxl)
        )

        binding.run {
            layoutEmptyList.run {
                setEmptyListImg(R.drawable.ic_empty_list_history)
                setEmptyListText(R.string.supply_history_list_empty)
            }
        }
    }

    private fun updateHistoryCollection() {
        presenter.getHistoryCollection()
    }

    /**
     * Stops both progress indicators at once, because showProgress may have started only the
     * toolbar one. It also clears the host activity's progress.
     */
    override fun hideProgress() {
        toolbarViewHolder.setProgress(false)
        binding.swipeContainer.isRefreshing = false
        (lifecycleActivity as? SupplyHistoryActivity)?.hideProgress()
    }

    override fun onAttach(context: Context) {
        (lifecycleActivity as? SupplyHistoryActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is linked before binding is inflated, so any view callback made during
        // linkView would hit an uninitialized binding.
        presenter.linkView(this)
        binding = FragmentSuppliesListBinding.inflate(inflater)
        return  binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen reloads the history.
        updateHistoryCollection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The toolbar reference must be set here, before initView and before any progress
            // callback uses it.
            toolbarViewHolder = layoutActivityToolbar
            (lifecycleActivity as? SupplyHistoryActivity)?.viewModel?.let { model ->
                presenter.setViewModel(model, viewLifecycleOwner)
            }
        }
        initView()
    }

    override fun resetScrollPosition() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * The flag is inverted: passing true hides the placeholder, and passing false shows it.
     */
    override fun setEmptyListView(isGone: Boolean) {
        binding.layoutEmptyList.isVisible = !isGone
    }

    override fun showProgress() {
        // While a swipe refresh is spinning, the toolbar indicator is skipped so only one
        // indicator shows.
        if (!binding.swipeContainer.isRefreshing) {
            toolbarViewHolder.setProgress(true)
        }
    }

    override fun startSupplyHistoryTaskActivity(taskId: String) {
        // Does nothing when the fragment has no context, for example after it is detached.
        context?.let { ctx ->
            SupplyHistoryTaskActivity.create(ctx, taskId)
        }
    }

    companion object {
        fun create(
        ): SupplyHistoryListFragment {
            return SupplyHistoryListFragment()
        }
    }
}
