/*
 * Shows a vertical list whose adapter and data belong to an injected presenter, inside a
 * CreateAssignmentActivity host. Attach injects dependencies from the activity component.
 * onCreateView links the presenter until onDestroyView unlinks it. After the view exists, the
 * presenter observes the activity's shared viewModel.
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
import app.obvorio.common.utils.Log
import javax.inject.Inject
import ru.calvotor.darkstore.feature_assignment.databinding.FragmentChooseResponsibleBinding
import ru.calvotor.darkstore.feature_assignment.presentation.activity.CreateAssignmentActivity
import ru.calvotor.darkstore.feature_assignment.presentation.interfaces.CreateAssignmentChooseResponsibleFragmentView
import ru.calvotor.darkstore.feature_assignment.presentation.presenter.CreateAssignmentChooseResponsiblePresenter

class CreateAssignmentChooseResponsibleFragment : Fragment(),
    CreateAssignmentChooseResponsibleFragmentView {


    private lateinit var binding: FragmentChooseResponsibleBinding
    @Inject
    lateinit var presenter: CreateAssignmentChooseResponsiblePresenter
    @Inject
    lateinit var analytics: Analytics

    companion object {
        fun create() = CreateAssignmentChooseResponsibleFragment()
    }

    /**
     * Injection happens only when the host is CreateAssignmentActivity. Under any other host,
     * presenter and analytics stay unset, and onCreateView throws on its first access to the
     * lateinit presenter.
     */
    override fun onAttach(context: Context) {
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
        // This is paired with unlinkView in onDestroyView, so the presenter holds this view only
        // while a view hierarchy exists. A view created again after onDestroyView links again
        // here.
        presenter.linkView(this)
        binding = FragmentChooseResponsibleBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
        Log.d("view destroyed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (lifecycleActivity is CreateAssignmentActivity) {
            // Passing viewLifecycleOwner ties whatever the presenter registers to this view
            // instance rather than to the fragment, which can outlive several views.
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
