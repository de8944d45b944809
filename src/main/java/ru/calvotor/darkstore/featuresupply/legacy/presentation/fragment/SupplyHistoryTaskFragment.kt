/*
 * Shows the history of one supply task as a list inside SupplyHistoryTaskActivity, under a
 * collapsing app bar whose toolbar has a close button and a progress indicator. The host activity
 * injects the presenter on attach. The presenter is linked to this view when the view is created,
 * given the activity's view model under the view lifecycle, and unlinked when the view is
 * destroyed. It drives the screen back through the view interface, and its adapter fills the
 * recycler view.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.view.HiveToolbarHeaderView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyHistoryTaskInfoBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyHistoryTaskFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyHistoryTaskFragmentPresenter
import androidx.fragment.app.Fragment
import javax.inject.Inject

class SupplyHistoryTaskFragment : Fragment(), SupplyHistoryTaskFragmentView {

    /**
     * Set only by the host activity's component in onAttach; with any other host it stays
     * uninitialized, and the first read in onCreateView throws.
     */
    @Inject
    lateinit var presenter: SupplyHistoryTaskFragmentPresenter
    private lateinit var binding: FragmentSupplyHistoryTaskInfoBinding

    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var appBarHeader: HiveToolbarHeaderView

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter is set before any later lifecycle
        // callback reads it.
        if (activity is SupplyHistoryTaskActivity) {
            (activity as SupplyHistoryTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The presenter is linked before inflation and stays linked until unlinkView in
        // onDestroyView, so its calls back into this view fall inside that span.
        presenter.linkView(this)
        binding = FragmentSupplyHistoryTaskInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity is SupplyHistoryTaskActivity) {
            // Passing viewLifecycleOwner rather than the fragment ties the presenter's use of the
            // view model to the lifetime of the view.
            presenter.setViewModel(
                (activity as SupplyHistoryTaskActivity).viewModel,
                viewLifecycleOwner
            )
        }
        initView()
    }

    private fun initView() {
        toolbarViewHolder = binding.toolbarHeader
        // Closing goes through the host's back press; when detached, activity is null and the tap
        // does nothing.
        toolbarViewHolder.setCloseBtn(true, 0, {
            activity?.onBackPressed()
        })
        toolbarViewHolder.setBackground(toolbarViewHolder.context.getResIdByAttr(R.attr.backgroundColor))

        appBarHeader = binding.appbarHeader

        val appBar = binding.appbar

        VisibilityScrollChangeListener().apply {
            linkView(appBar, binding.toolbarHeader.toolbarTitle)
            useAppBarOverScroll = true
        }
        appBar.disableDrag()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter belongs to the presenter, so the list content is managed there and not
            // in this fragment.
            adapter = presenter.adapter
        }
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun sendMsgSupport(taskId: String) {
        (activity as SupplyHistoryTaskActivity).run {
            sendMsgToSupport(createInfoMsg(taskId))
        }
    }

    override fun setHeaderText(headerLabel: String) {
        appBarHeader.setHeaderText(headerLabel)
    }

    override fun startSupplyTaskActivity(taskId: String) {
        // No activity is started while the fragment has no context.
        context?.let { SupplyTaskActivity.start(it, taskId) }
    }

    override fun showProgress() {
        toolbarViewHolder.progress = true
    }

    override fun hideProgress() {
        toolbarViewHolder.progress = false
    }

    companion object {

        /**
         * Takes no arguments because the task data comes from the host activity's view model.
         */
        fun create(): SupplyHistoryTaskFragment {
            return SupplyHistoryTaskFragment()
        }
    }
}
