/*
 * Fragment screen with a vertical RecyclerView whose adapter comes from an injected presenter,
 * hosted by CreateAssignmentActivity. It accepts an optional arguments bundle at creation. It gets
 * its dependencies from the activity's component in onAttach and links the presenter in
 * onCreateView. The presenter observes the activity's viewModel tied to the view lifecycle in
 * onViewCreated. On view destruction the keyboard is hidden before the presenter is unlinked.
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
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.CreateAssignmentTaskTypeFragmentView
import ru.calvotor.darkstore.featureassignment.presentation.presenter.CreateAssignmentChooseTaskPresenter

class CreateAssignmentTaskTypeFragment : Fragment(), CreateAssignmentTaskTypeFragmentView {
    /**
     * Assigned in onCreateView; still readable in onDestroyView before super is called.
     */
    private lateinit var binding: FragmentChooseTaskBinding

    /**
     * Unset if the host is not a CreateAssignmentActivity; then linkView in onCreateView throws.
     */
    @Inject lateinit var presenter: CreateAssignmentChooseTaskPresenter
    @Inject lateinit var analytics: Analytics

    companion object {
        /**
         * A null args leaves arguments null; the bundle is kept as given.
         */
        fun create(args: Bundle?): CreateAssignmentTaskTypeFragment {
            val fragment = CreateAssignmentTaskTypeFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach; any other host skips injection.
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
        // Presenter receives this view on each view creation and drops it in onDestroyView.
        presenter.linkView(this)
        binding = FragmentChooseTaskBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        // Done while binding.recyclerView is still the live view, ahead of unlinking.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is CreateAssignmentActivity) {
            // viewLifecycleOwner scopes the observation to this view instance, not the fragment's
            // whole life.
            presenter.observeTask((activity as CreateAssignmentActivity).viewModel, viewLifecycleOwner)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // Shares its layout with CreateAssignmentTaskDurationFragment; the presenter's adapter
        // supplies the rows.
        binding.recyclerView.adapter = presenter.fragmentAdapter
    }
}
