/*
 * Fragment screen that lists items in a vertical RecyclerView fed by an injected presenter, hosted
 * by ResponsibleAssignmentActivity. Unlike the create-assignment fragments, it calls
 * super.onAttach before injecting. It also has no analytics field and no keyboard handling. The
 * presenter is linked in onCreateView and observes the activity's viewModel with the view
 * lifecycle in onViewCreated. It is unlinked in onDestroyView.
 */
package ru.calvotor.darkstore.featureassignment.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.calvotor.darkstore.feature_assignment.databinding.FragmentResponsibleAssignmentBinding
import ru.calvotor.darkstore.featureassignment.presentation.activity.ResponsibleAssignmentActivity
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.ResponsibleAssignmentFragmentView
import ru.calvotor.darkstore.featureassignment.presentation.presenter.ResponsibleAssignmentPresenter

class ResponsibleAssignmentFragment : Fragment(), ResponsibleAssignmentFragmentView {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentResponsibleAssignmentBinding

    /**
     * Only injected when the host is a ResponsibleAssignmentActivity; otherwise linkView in
     * onCreateView throws.
     */
    @Inject lateinit var presenter: ResponsibleAssignmentPresenter

    companion object {
        /**
         * Creates the fragment with no arguments bundle.
         */
        fun create() = ResponsibleAssignmentFragment()
    }

    override fun onAttach(context: Context) {
        // super.onAttach runs first, so the activity is attached before the injection below reads
        // it.
        super.onAttach(context)
        if (activity is ResponsibleAssignmentActivity) {
            (activity as ResponsibleAssignmentActivity).activityComponent.inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with unlinkView in onDestroyView, so the presenter holds the view only while it
        // exists.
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

        if (activity is ResponsibleAssignmentActivity) {
            // viewLifecycleOwner ends at onDestroyView, limiting the observation to the current
            // view.
            presenter.observeTask((activity as ResponsibleAssignmentActivity).viewModel, viewLifecycleOwner)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // List content and updates come entirely from the presenter's adapter.
        binding.recyclerView.adapter = presenter.fragmentAdapter
    }
}
