/*
 * Shows a list inside CreateAssignmentActivity whose adapter and data belong to an injected
 * presenter, with optional arguments supplied through create. Attach injects dependencies from the
 * activity component, and onCreateView links the presenter. onViewCreated starts observing the
 * activity's viewModel and fills the list. onDestroyView hides the keyboard before unlinking.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.CommonUtils
import javax.inject.Inject
import ru.calvotor.darkstore.feature_assignment.databinding.FragmentChooseTaskBinding
import ru.calvotor.darkstore.feature_assignment.presentation.activity.CreateAssignmentActivity
import ru.calvotor.darkstore.feature_assignment.presentation.interfaces.CreateAssignmentTaskTypeFragmentView
import ru.calvotor.darkstore.feature_assignment.presentation.presenter.CreateAssignmentChooseTaskPresenter

class CreateAssignmentTaskTypeFragment : Fragment(),
    CreateAssignmentTaskTypeFragmentView {

    private lateinit var binding: FragmentChooseTaskBinding

    @Inject
    lateinit var presenter: CreateAssignmentChooseTaskPresenter
    @Inject
    lateinit var analytics: Analytics

    companion object {
        /**
         * args may be null, which leaves arguments unset. Whatever the bundle carries is only
         * stored here and is never read in this class.
         */
        fun create(args: Bundle?) =
            CreateAssignmentTaskTypeFragment().apply { arguments = args }
    }

    override fun onAttach(context: Context) {
        // Under any host other than CreateAssignmentActivity nothing is injected, and the first
        // access to presenter in onCreateView throws.
        if (lifecycleActivity is CreateAssignmentActivity) {
            (lifecycleActivity as CreateAssignmentActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        presenter.linkView(this)
        binding = FragmentChooseTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // This runs before unlinkView and super.onDestroyView, while the binding is still set,
        // using the recycler view as the reference view for hiding the keyboard.
        CommonUtils.hideKeyboard(lifecycleActivity, binding.recyclerView)
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (lifecycleActivity is CreateAssignmentActivity) {
            // viewLifecycleOwner scopes what the presenter registers to this view, not to the
            // fragment, so a recreated view registers again here.
            presenter.observeTask(
                viewModel = (lifecycleActivity as CreateAssignmentActivity).viewModel,
                lifecycleOwner = viewLifecycleOwner
            )
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
        }
    }
}
