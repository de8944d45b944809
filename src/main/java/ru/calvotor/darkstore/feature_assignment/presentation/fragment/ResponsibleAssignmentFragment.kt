/*
 * Shows the presenter's adapter in a list laid out by FooterLinearLayoutManager with a bottom
 * padding from resources, inside ResponsibleAssignmentActivity. Dependencies are injected after
 * super.onAttach, and the presenter stays linked from onCreateView until onDestroyView.
 * onViewCreated first sets up the list, then has the presenter observe the activity's viewModel
 * with viewLifecycleOwner.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.obvorio.coreui.widget.FooterLinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.databinding.FragmentResponsibleAssignmentBinding
import ru.calvotor.darkstore.feature_assignment.presentation.activity.ResponsibleAssignmentActivity
import ru.calvotor.darkstore.feature_assignment.presentation.interfaces.ResponsibleAssignmentFragmentView
import ru.calvotor.darkstore.feature_assignment.presentation.presenter.ResponsibleAssignmentPresenter

class ResponsibleAssignmentFragment : Fragment(), ResponsibleAssignmentFragmentView {

    private lateinit var binding: FragmentResponsibleAssignmentBinding

    @Inject
    lateinit var presenter: ResponsibleAssignmentPresenter

    companion object {
        fun create() = ResponsibleAssignmentFragment()
    }

    /**
     * This needs binding, so it may only run after onCreateView. onViewCreated calls it before
     * observeTask, so the adapter is already in place when the presenter starts observing.
     */
    private fun initView() {
        with(binding) {
            with(recyclerView) {
                layoutManager = FooterLinearLayoutManager(context)
                // getDimension returns pixels as a Float, and toInt truncates, so 56.7f becomes
                // 56. Only the bottom padding changes; the left, top and right paddings keep their
                // layout values.
                val bottomPadding = context.resources.getDimension(R.dimen.fragment_list_margin_bottom).toInt()
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    bottomPadding,
                )
                adapter = presenter.fragmentAdapter
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unlike the create-assignment fragments, injection runs after super.onAttach. With any
        // other host, presenter stays unset and onCreateView throws.
        if (lifecycleActivity is ResponsibleAssignmentActivity) {
            (lifecycleActivity as ResponsibleAssignmentActivity).activityComponent.inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter.linkView(this)
        binding = FragmentResponsibleAssignmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (lifecycleActivity is ResponsibleAssignmentActivity) {
            presenter.observeTask(
                viewModel = (lifecycleActivity as ResponsibleAssignmentActivity).viewModel,
                lifecycleOwner = viewLifecycleOwner
            )
        }
    }
}
