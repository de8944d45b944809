/*
 * Shows the admin assignment screen: a toolbar with a close button and progress state above a list
 * whose adapter the presenter supplies. The hosting activity's component injects the presenter in
 * onAttach, so it must exist before onCreateView links this view to it. After the view is built,
 * the presenter observes the activity's view model, and onDestroyView unlinks it. The toolbar
 * title starts transparent and is tied to list scrolling through VisibilityScrollChangeListener.
 */
package ru.calvotor.darkstore.featureassignment.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.databinding.FragmentAdminAssignmentBinding
import ru.calvotor.darkstore.featureassignment.presentation.activity.AdminAssignmentActivity
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.AdminAssignmentFragmentView
import ru.calvotor.darkstore.featureassignment.presentation.presenter.AdminAssignmentPresenter

class AdminAssignmentFragment : Fragment(), AdminAssignmentFragmentView {

    private lateinit var binding: FragmentAdminAssignmentBinding

    private lateinit var toolbarViewHolder: HiveToolbarView

    /**
     * Set only by injection in onAttach; if the host is not an AdminAssignmentActivity it stays
     * uninitialized and onCreateView throws on access.
     */
    lateinit var presenter: AdminAssignmentPresenter

    /**
     * toolbarViewHolder is assigned in initView, so progress and title calls only work after
     * onViewCreated.
     */
    override fun hideProgress() {
        toolbarViewHolder.progress = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? AdminAssignmentActivity)?.let {
            it.activityComponent.inject(this)
        }
    }

    override fun setToolbarText(titleText: String) {
        toolbarViewHolder.toolbarTitle.text = titleText
    }

    override fun showProgress() {
        toolbarViewHolder.progress = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is linked before inflation, so the presenter can call in before the toolbar
        // exists.
        presenter.linkView(this)
        binding = FragmentAdminAssignmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Unlinking before super keeps the presenter from reaching the view as it is torn down.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        (activity as? AdminAssignmentActivity)?.viewModel?.let {
            // Using viewLifecycleOwner ends the observation with the view rather than the
            // fragment.
            presenter.observeTask(it, viewLifecycleOwner)
        }
    }

    private fun initView() {
        toolbarViewHolder = binding.toolbarHeader
        // Delegates to the activity's back handling; does nothing if the fragment is detached.
        toolbarViewHolder.setCloseBtn(true, 0, { activity?.onBackPressed() })
        with(toolbarViewHolder) {
            setBackground(context.getResIdByAttr(R.attr.backgroundColor))
            // Invisible at first; the scroll listener below changes it.
            toolbarTitle.alpha = 0f
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
        }
        VisibilityScrollChangeListener().linkView(
            binding.recyclerView,
            binding.toolbarHeader.toolbarTitle,
        )
    }

    companion object {

        fun create() = AdminAssignmentFragment()
    }
}
