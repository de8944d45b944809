/*
 * Shows the free couriers queue as a list in a fragment, while the presenter loads data and
 * reports back through the view callbacks here. The host activity must implement
 * FreeCouriersQueueFragmentActivity, because it injects the presenter during attach and supplies
 * the view model observed once the view exists. The presenter is linked from onCreateView until
 * onDestroyView. Data is requested again on every onStart and on every swipe-to-refresh.
 */
package ru.calvotor.darkstore.featureemployees.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_employees.databinding.FragmentFreeCourierQueueBinding
import ru.calvotor.darkstore.featureemployees.presentation.interfaces.FreeCouriersQueueFragmentActivity
import ru.calvotor.darkstore.featureemployees.presentation.interfaces.FreeCouriersQueueFragmentView
import ru.calvotor.darkstore.featureemployees.presentation.presenter.FreeCouriersQueuePresenter

class FreeCouriersQueueFragment : Fragment(), FreeCouriersQueueFragmentView {

    companion object {
        fun create(): FreeCouriersQueueFragment {
            return FreeCouriersQueueFragment()
        }
    }

    /**
     * Set only by the activity's inject call in onAttach, and first read in onCreateView, so a
     * host without that interface leaves it uninitialized and the first access throws.
     */
    lateinit var presenter: FreeCouriersQueuePresenter

    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var binding: FragmentFreeCourierQueueBinding

    override fun onAttach(context: Context) {
        if (activity is FreeCouriersQueueFragmentActivity)
            (activity as FreeCouriersQueueFragmentActivity).injectFreeCouriersQueueFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Unlinked again in onDestroyView, so the presenter keeps this view only while its layout
        // exists.
        presenter.linkView(this)
        binding = FragmentFreeCourierQueueBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reloads the queue.
        updateView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (activity is FreeCouriersQueueFragmentActivity) {
            val viewModel = (activity as FreeCouriersQueueFragmentActivity).freeCouriersViewModel
            // Observing with viewLifecycleOwner ties the subscription to this view's lifetime
            // rather than the fragment's.
            presenter.observeViewModel(viewModel, viewLifecycleOwner)
        }
        Log.d("view created")
    }

    override fun showProgress() {
        // When the swipe spinner is already showing, the toolbar progress stays off, so only one
        // indicator appears.
        if (!binding.swipeContainer.isRefreshing)
            toolbarViewHolder.progress = true
    }

    override fun hideProgress() {
        // Both indicators are cleared whichever one showProgress or the swipe gesture started.
        toolbarViewHolder.progress = false
        binding.swipeContainer.isRefreshing = false
    }

    override fun setEmptyListView(shouldBeVisible: Boolean) {
        with (binding.layoutEmptyList) {
            visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
        }
    }

    private fun initView() {
        with(binding.toolbarHeader) {
            // Kept in a field so showProgress and hideProgress can reach the toolbar later.
            toolbarViewHolder = this
            setCloseBtn(true, 0, clickListener = { activity?.onBackPressed() } )
            setBackground(context.getResIdByAttr(R.attr.backgroundColor))
            // The title starts fully transparent.
            toolbarTitle.alpha = 0f
            toolbarTitle.text = getString(ru.calvotor.darkstore.feature_employees.R.string.fragment_free_courier_queue_header)
        }

        with (binding.layoutEmptyList) {
            this.binding.emptyListImg.visibility = View.GONE
            setEmptyListText(ru.calvotor.darkstore.feature_employees.R.string.fragment_free_courier_queue_empty_list)
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // The adapter belongs to the presenter, which fills it with rows.
            adapter = presenter.fragmentAdapter
        }

        val listener = VisibilityScrollChangeListener()
        listener.linkView(binding.recyclerView, binding.toolbarHeader.toolbarTitle)
        listener.linkSwipeRefresh(binding.swipeContainer)

        with(binding.swipeContainer) {
            setOnRefreshListener {
                updateView()
            }
            // The spinner starts at offset 0 and stops at padding_xxl pixels from the top.
            setProgressViewOffset(false, 0, resources.getDimensionPixelSize(R.dimen.padding_xxl))
        }
    }

    private fun updateView() {
        presenter.updateData()
    }
}
