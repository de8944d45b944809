/*
 * Fragment screen that shows a vertical RecyclerView backed by an injected presenter's adapter,
 * inside a CreateAssignmentActivity. It can be created with an arguments bundle. Injection happens
 * in onAttach from the activity's component. The presenter is linked in onCreateView and observes
 * the activity's viewModel against the view lifecycle in onViewCreated. On view destruction the
 * soft keyboard is hidden, then the presenter is unlinked.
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

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.feature_assignment.databinding.FragmentChooseTaskBinding
import ru.calvotor.darkstore.featureassignment.presentation.activity.CreateAssignmentActivity
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.CreateAssignmentTaskDurationFragmentView
import ru.calvotor.darkstore.featureassignment.presentation.presenter.CreateAssignmentTaskDurationPresenter

class CreateAssignmentTaskDurationFragment : Fragment(), CreateAssignmentTaskDurationFragmentView {
    /**
     * Valid only between onCreateView and the end of onDestroyView.
     */
    private lateinit var binding: FragmentChooseTaskBinding

    @Inject
    lateinit var presenter: CreateAssignmentTaskDurationPresenter
    @Inject
    lateinit var analytics: Analytics

    companion object {
        /**
         * args may be null, in which case the fragment simply has no arguments.
         */
        fun create(args: Bundle?): CreateAssignmentTaskDurationFragment {
            val fragment = CreateAssignmentTaskDurationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection before super.onAttach; other hosts get no injection.
        if (activity is CreateAssignmentActivity) {
            (activity as CreateAssignmentActivity).activityComponent.inject(this)
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before the view is used; paired with unlinkView in onDestroyView.
        presenter.linkView(this)
        binding = FragmentChooseTaskBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        // Runs first, while binding still points at the current view, before the presenter is
        // unlinked.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        presenter.unlinkView()
        // Called last, after the presenter has let go of this view.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is CreateAssignmentActivity) {
            // Observation is scoped to viewLifecycleOwner, which ends with the current view.
            presenter.observeTask((activity as CreateAssignmentActivity).viewModel, viewLifecycleOwner)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // Uses the same FragmentChooseTaskBinding layout as CreateAssignmentTaskTypeFragment; only
        // the presenter differs.
        binding.recyclerView.adapter = presenter.fragmentAdapter
    }
}
