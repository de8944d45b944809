/*
 * Shows a list from the presenter's adapter with one bottom action, and it can be hosted by either
 * PickingTaskActivity or HubPickingTaskActivity. In onAttach it injects itself from the host's
 * component, and it links to the presenter in onCreateView. onViewCreated builds the toolbar, list
 * and button, then hands the host's view model, the view lifecycle owner and the fragment
 * arguments to presenter.observeTask. The presenter reports back through showProgress,
 * hideProgress and setButtonState. The bottom button's clicks go to
 * onPickWithSkipMarkButtonClicked.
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
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentPickingSkipMarkReasonsBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PickingSkipMarkReasonsFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingSkipMarkReasonsFragmentPresenter

class PickingSkipMarkReasonsFragment : Fragment(), PickingSkipMarkReasonsFragmentView {

    @Inject
    lateinit var presenter: PickingSkipMarkReasonsFragmentPresenter

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: FragmentPickingSkipMarkReasonsBinding
    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var actionBtnViewHolder: HiveActionButtonView

    companion object {
        /**
         * The bundle, which may be null, becomes the fragment arguments and is later passed
         * unchanged to presenter.observeTask.
         */
        fun create(args: Bundle?): PickingSkipMarkReasonsFragment {
            return PickingSkipMarkReasonsFragment().apply {
                arguments = args
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. Under any other host activity both injected fields
        // stay unset, so the first presenter access in onCreateView would throw.
        if (activity is PickingTaskActivity) {
            (activity as PickingTaskActivity).activityComponent.inject(this)
        } else if (activity is HubPickingTaskActivity) {
            (activity as HubPickingTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The presenter is linked before the layout exists. The matching unlinkView in
        // onDestroyView keeps the link scoped to the view's lifetime.
        presenter.linkView(this)
        binding = FragmentPickingSkipMarkReasonsBinding.inflate(inflater)
        return binding.root
    }


    override fun onDestroyView() {
        presenter.unlinkView()
        // The adapter is owned by the presenter, which outlives this view. Detaching it lets the
        // destroyed RecyclerView stop being registered with that adapter.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before observeTask, because it assigns the toolbar and button fields
        // that the presenter's callbacks write to.
        initView()
        if (activity is PickingTaskActivity) {
            (activity as PickingTaskActivity).viewModel.also {
                presenter.observeTask(it, viewLifecycleOwner, arguments)
            }
        } else if (activity is HubPickingTaskActivity) {
            (activity as HubPickingTaskActivity).viewModel.also {
                presenter.observeTask(it, viewLifecycleOwner, arguments)
            }
        }
    }

    override fun showProgress() {
        toolbarViewHolder.progress = true
    }

    override fun hideProgress() {
        toolbarViewHolder.progress = false
    }

    override fun setButtonState(isEnabled: Boolean) {
        // The two flags are always set to opposite values, so a disabled button is still marked as
        // clickable in its disabled state.
        actionBtnViewHolder.enabledBtn = isEnabled
        actionBtnViewHolder.clickableDisabled = !isEnabled
    }

    private fun initView() = with(binding) {
        actionBtnViewHolder = bottomButton
        toolbarViewHolder = toolbarHeader
        // The close handler hides the keyboard using the toolbar's context and the clicked view,
        // then delegates back navigation to the host activity. It does nothing further if the
        // fragment is detached.
        toolbarViewHolder.setCloseBtn(true, 0, {
            toolbarViewHolder.context?.let { context ->
                hideKeyboard(context, it)
            }
            activity?.onBackPressed()
        })
        // The background comes from the theme attribute backgroundColor, not from a fixed colour
        // resource.
        toolbarViewHolder.setBackground(
            getResIdByAttr(
                toolbarViewHolder.context,
                R.attr.backgroundColor
            )
        )
        toolbarViewHolder.toolbarTitle.text =
            getString(R.string.order_picking_item_skip_mark_title)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The list shows whatever the presenter's adapter holds, so the fragment never touches the
        // reason items directly.
        recyclerView.adapter = presenter.fragmentAdapter

        val visibilityScrollChangeListener = VisibilityScrollChangeListener()
        // The listener gets both the list and the toolbar title, which ties the title to the
        // list's scrolling.
        visibilityScrollChangeListener.linkView(recyclerView, toolbarHeader.toolbarTitle)

        actionBtnViewHolder.setNextBtn(
            {
                presenter.onPickWithSkipMarkButtonClicked()
            }, R.string.order_picking_item_skip_mark_action
        )
    }

}
