/*
 * Shows the cross-docking acceptance list as a fragment that only draws what its presenter
 * provides. The host AcceptanceTaskActivity injects the presenter and analytics in onAttach. The
 * presenter is linked to this view in onCreateView and unlinked in onDestroyView. In between, it
 * observes the activity's view model and fills the list through its own adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderPickingTaskBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.AcceptanceTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.AcceptanceCrossDockingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.AcceptanceCrossDockingFragmentPresenter

class AcceptanceCrossDockingFragment : Fragment(), AcceptanceCrossDockingFragmentView {

    @Inject
    lateinit var presenter: AcceptanceCrossDockingFragmentPresenter

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: FragmentOrderPickingTaskBinding

    /**
     * Injection runs only when the host is an AcceptanceTaskActivity; under any other host the
     * presenter stays unset, and the first access in onCreateView throws.
     */
    override fun onAttach(context: Context) {
        if (activity is AcceptanceTaskActivity) {
            (activity as AcceptanceTaskActivity).activityComponent.inject(target = this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Linking here pairs with unlinkView in onDestroyView, so the presenter holds this view
        // only while a view hierarchy exists.
        presenter.linkView(fragmentView = this)
        binding = FragmentOrderPickingTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Unlinking before super keeps the presenter from calling into this fragment after its
        // view is torn down.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )

        initView()

        // The activity's view model is shared with the activity, and viewLifecycleOwner ties the
        // observation to this view rather than to the fragment.
        if (activity is AcceptanceTaskActivity) {
            presenter.observeTask(
                acceptanceTaskViewModel = (activity as AcceptanceTaskActivity).viewModel,
                lifecycleOwner = viewLifecycleOwner,
            )
        }
    }

    /**
     * Needs binding, so it must run after onCreateView has inflated it.
     */
    private fun initView() {
        // Keeps the list from scrolling on its own to a focused child.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(binding.recyclerView.context) {
            // Returning false from both overloads ignores the request and reports that no scroll
            // happened.
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean,
            ) = false

            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
            ) = false
        }
        // The adapter belongs to the presenter, which updates the list from the observed task.
        binding.recyclerView.adapter = presenter.fragmentAdapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    /**
     * The given listener is bound to the dialog's single button; nothing is shown if the fragment
     * has no activity.
     */
    override fun displayPickingPositionBarcodeDialog(listener: View.OnClickListener) {
        activity?.run {
            ActionDialog.Builder<Any>(this)
                .setCloseBtn()
                .setTextHeader(R.string.dialog_acceptance_position_barcode_title)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            clickListener = listener,
                            textRes = R.string.dialog_acceptance_item_negative_btn,
                        ),
                    ),
                ).show()
        }
    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs no saved state to be recreated.
         */
        fun create(): AcceptanceCrossDockingFragment = AcceptanceCrossDockingFragment()
    }
}
