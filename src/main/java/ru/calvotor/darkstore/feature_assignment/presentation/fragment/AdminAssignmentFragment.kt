/*
 * Hosts an admin assignment screen made of a toolbar above a vertical list whose adapter the
 * presenter owns. The presenter is injected from the host activity's component in onAttach. It is
 * linked to this view when the view is created and unlinked when the view is destroyed. Once the
 * views are set up, the presenter observes the activity's view model and drives the progress
 * indicator and title through the view interface.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import javax.inject.Inject
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.databinding.FragmentAdminAssignmentBinding
import ru.calvotor.darkstore.feature_assignment.presentation.activity.AdminAssignmentActivity
import ru.calvotor.darkstore.feature_assignment.presentation.interfaces.AdminAssignmentFragmentView
import ru.calvotor.darkstore.feature_assignment.presentation.presenter.AdminAssignmentPresenter

class AdminAssignmentFragment : Fragment(), AdminAssignmentFragmentView {

    private lateinit var binding: FragmentAdminAssignmentBinding
    private lateinit var toolbarViewHolder: HiveToolbarView

    @Inject
    lateinit var presenter: AdminAssignmentPresenter

    companion object {

        /**
         * Takes no arguments because the fragment reads nothing from a bundle.
         */
        fun create(): AdminAssignmentFragment {
            return AdminAssignmentFragment()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection only happens under this host, and presenter is read in onCreateView, so the
        // fragment expects this activity as its host.
        if (lifecycleActivity is AdminAssignmentActivity) {
            (lifecycleActivity as AdminAssignmentActivity).activityComponent.inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter.linkView(this)
        binding = FragmentAdminAssignmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Unlinking pairs with linkView in onCreateView, so each recreated view is linked again.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first so the adapter and toolbarViewHolder exist before observation
        // can lead the presenter to call showProgress or setToolbarText.
        initView()

        (lifecycleActivity as? AdminAssignmentActivity)
            ?.viewModel?.let {
                // Using viewLifecycleOwner ties the observation to this view rather than the
                // fragment, so it ends at onDestroyView.
                presenter.observeTask(it, viewLifecycleOwner)
            }
    }

    private fun initView() {
        toolbarViewHolder = binding.toolbarHeader.apply {
            setCloseBtn(true, 0, {
                lifecycleActivity?.onBackPressed()
            })
            setBackground(context.getResIdByAttr(R.attr.backgroundColor))
            // The title starts fully transparent, and its visibility is then left to the scroll
            // listener linked below.
            toolbarTitle.alpha = 0f
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
            // The listener is held only through its link to the list and the title.
            VisibilityScrollChangeListener().also { listScrollStatusHandler ->
                listScrollStatusHandler.linkView(
                    this, binding.toolbarHeader.toolbarTitle
                )
            }
        }
    }

    /**
     * These view callbacks need initView to have run first, because toolbarViewHolder is lateinit.
     */
    override fun showProgress() {
        toolbarViewHolder.setProgress(true)
    }

    override fun hideProgress() {
        toolbarViewHolder.setProgress(false)
    }

    override fun setToolbarText(titleText: String) {
        toolbarViewHolder.toolbarTitle.text = titleText
    }

}
