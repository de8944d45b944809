/*
 * Shows the oversized-items step of a picking task as a screen with a toolbar, a collapsing app
 * bar header, a list backed by the presenter's adapter and a ready button. Either
 * PickingTaskActivity or HubPickingTaskActivity can host it, and each supplies the injection
 * component in onAttach and the view model the presenter observes in onViewCreated. The presenter
 * is linked in onCreateView, unlinked in onDestroyView, and drives progress through the toolbar.
 * Both the close button and the ready button leave through the activity's back handling.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderOversizedBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PickingOversizedFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingOversizedFragmentPresenter

class PickingOversizedFragment : Fragment(), PickingOversizedFragmentView {

    @Inject
    lateinit var analytics: Analytics

    @Suppress("LateinitUsage")
    @Inject
    lateinit var presenter: PickingOversizedFragmentPresenter

    private lateinit var binding: FragmentOrderOversizedBinding
    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var toolbarViewHolder: HiveToolbarView

    @Suppress("NoCommentAnnotation", "UseCheckOrError")
    override fun showProgress() {
        // toolbarViewHolder is assigned only in initView, so a progress call before onViewCreated
        // throws UninitializedPropertyAccessException.
        toolbarViewHolder.progress = true
    }

    @Suppress("NoCommentAnnotation", "UseCheckOrError")
    override fun hideProgress() {
        toolbarViewHolder.progress = false
    }

    override fun onAttach(context: Context) {
        // Each host has its own activityComponent. Under any other host nothing is injected, and
        // the presenter access in onCreateView throws.
        if (activity is PickingTaskActivity) {
            (activity as PickingTaskActivity).activityComponent.inject(this)
        } else if (activity is HubPickingTaskActivity) {
            (activity as HubPickingTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.linkView(this)
        binding = FragmentOrderOversizedBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the presenter-owned adapter, which outlives this view, drop
        // the old RecyclerView. This is done before unlinkView while binding still points at the
        // current layout.
        binding.recyclerView.adapter = null
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // The when has no else branch, so under any other host no task is observed.
        when (activity) {
            is PickingTaskActivity -> presenter.observeTask((activity as PickingTaskActivity).viewModel, viewLifecycleOwner)
            is HubPickingTaskActivity -> presenter.observeTask((activity as HubPickingTaskActivity).viewModel, viewLifecycleOwner)
        }
    }

    private fun initView() {
        binding.apply {
            toolbarViewHolder = toolbarHeader
            actionBtnViewHolder = bottomButton

            // Closing and the ready button both go through onBackPressed, so the host decides what
            // leaving this step means.
            toolbarViewHolder.setCloseBtn(true, 0, { activity?.onBackPressed() })
            // backgroundColor is a theme attribute, resolved to a resource id against the
            // toolbar's own context.
            toolbarViewHolder.setBackground(toolbarViewHolder.context.getResIdByAttr(R.attr.backgroundColor))
            toolbarViewHolder.toolbarTitle.text = getString(R.string.picking_task_boxing_oversize_header)

            actionBtnViewHolder.setNextBtn({ activity?.onBackPressed() }, R.string.order_edit_ready)

            // анимация тулбара
            appbar.apply {
                // The listener is held only in a local; it takes effect through linkView, which is
                // given the app bar and the toolbar title.
                val listener = VisibilityScrollChangeListener()
                listener.linkView(this, toolbarHeader.toolbarTitle)
                listener.useAppBarOverScroll = true
                // Called inside appbar.apply, so the app bar is the receiver here, not the
                // binding.
                disableDrag()
            }

            // установить заголовок
            appbarHeader.setHeaderText(R.string.picking_task_boxing_oversize_header)

            recyclerView.apply {
                // Both focus flags are cleared so the list itself cannot take focus.
                isFocusable = false
                isFocusableInTouchMode = false

                layoutManager = LinearLayoutManager(context)
                // The adapter is owned by the presenter and is cleared again in onDestroyView.
                adapter = presenter.fragmentAdapter
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; everything comes from injection and the host's view model.
         */
        fun create() = PickingOversizedFragment()
    }
}
