/*
 * Fragment screen that shows a vertical RecyclerView whose adapter is owned by an injected
 * presenter, inside a CreateAssignmentActivity. Dependencies come from the host activity's
 * component in onAttach. The presenter is linked to this view in onCreateView and starts observing
 * the activity's viewModel in onViewCreated. It is unlinked in onDestroyView, so presenter calls
 * are only paired with a live view.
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
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.feature_assignment.databinding.FragmentChooseResponsibleBinding
import ru.calvotor.darkstore.featureassignment.presentation.activity.CreateAssignmentActivity
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.CreateAssignmentChooseResponsibleFragmentView
import ru.calvotor.darkstore.featureassignment.presentation.presenter.CreateAssignmentChooseResponsiblePresenter

class CreateAssignmentChooseResponsibleFragment : Fragment(), CreateAssignmentChooseResponsibleFragmentView {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentChooseResponsibleBinding

    /**
     * Set only by the inject call in onAttach; if the host is not a CreateAssignmentActivity it
     * stays unset and linkView in onCreateView throws.
     */
    @Inject
    lateinit var presenter: CreateAssignmentChooseResponsiblePresenter
    @Inject
    lateinit var analytics: Analytics

    companion object {
        /**
         * Attaches no arguments bundle, unlike the other create-assignment fragments.
         */
        fun create() = CreateAssignmentChooseResponsibleFragment()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach; any other host type skips injection entirely.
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
        // Linked on every view creation and unlinked in onDestroyView, so a recreated view relinks
        // itself.
        presenter.linkView(this)
        // Inflated with no parent container, so the root is not attached here; the FragmentManager
        // adds it.
        binding = FragmentChooseResponsibleBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
        // Logged after super.onDestroyView, once the presenter no longer holds this view.
        Log.d("view destroyed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is CreateAssignmentActivity) {
            // viewLifecycleOwner ends at onDestroyView, so anything tied to it stops with this
            // view rather than living as long as the fragment.
            presenter.observeTask((activity as CreateAssignmentActivity).viewModel, viewLifecycleOwner)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // Rows come from the presenter's adapter, so the list content is driven there, not in this
        // fragment.
        binding.recyclerView.adapter = presenter.fragmentAdapter
    }
}
