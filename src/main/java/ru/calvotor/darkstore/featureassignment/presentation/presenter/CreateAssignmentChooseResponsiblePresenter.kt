/*
 * Builds the candidate list for choosing who is responsible for a new assignment and records each
 * choice in the shared view model. observeTask refreshes the activity UI state, then rebuilds the
 * adapter rows on each candidate emission while a view is linked. Each row's click callback adds
 * or removes that candidate's profile id and refreshes the UI state again. linkView must run
 * first, because the observer reads the view reference.
 */
package ru.calvotor.darkstore.featureassignment.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentChooseResponsibleAdapter
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentResponsiblePayload
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.CreateAssignmentChooseResponsibleField
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.CreateAssignmentChooseResponsibleFragmentView
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

class CreateAssignmentChooseResponsiblePresenter(
    val analytics: Analytics,
    val fragmentAdapter: CreateAssignmentChooseResponsibleAdapter
) {
    /**
     * Set in observeTask. Row callbacks read its selectedCandidateIds at click time.
     */
    lateinit var viewModel: CreateAssignmentViewModel
    /**
     * linkView must set this before candidates are emitted or unlinkView is called, because
     * reading an unset lateinit property throws.
     */
    lateinit var view: WeakReference<CreateAssignmentChooseResponsibleFragmentView>

    init {
        Log.d("init presenter")
    }

    fun observeTask(createAssignmentViewModel: CreateAssignmentViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = createAssignmentViewModel
        // Runs once on entry, so the activity UI reflects whatever selection the view model
        // already holds before any row click.
        viewModel.updateActivityUIState()
        createAssignmentViewModel.assignmentsCandidates.observe(lifecycleOwner) { candidates -> view.get()?.let {
            // Selection flags come from the set as it is at emission time. Clicks change the set
            // but do not rebuild the list.
            fragmentAdapter.replace(createFragmentFields(candidates, viewModel.selectedCandidateIds))
        }}
    }

    /**
     * Yields the header plus one row per candidate. Three candidates give four rows, and an empty
     * list gives only the header.
     */
    private fun createFragmentFields(assignmentsCandidates: List<UserProfile>, selectedCandidateIds: Set<String>) = mutableListOf<CreateAssignmentChooseResponsibleField>().also {
        it.add(CreateAssignmentChooseResponsibleField(
            CreateAssignmentChooseResponsibleField.ViewType.VIEW_HEADER,
            R.string.assignment_choose_responsible_header
        ))
        assignmentsCandidates.forEach { item -> it.add(
            CreateAssignmentChooseResponsibleField(
                CreateAssignmentChooseResponsibleField.ViewType.VIEW_RESPONSIBLE_ITEM,
                CreateAssignmentResponsiblePayload(item.userFullName, selectedCandidateIds.contains(item.profileId)),
                object: CreateAssignmentChooseResponsibleField.FieldClickCallback {
                    override fun onFieldClicked(isSelected: Boolean) {
                        // Adding an id that is already present, or removing one that is absent,
                        // leaves the set unchanged.
                        if (isSelected) viewModel.selectedCandidateIds.add(item.profileId)
                        else viewModel.selectedCandidateIds.remove(item.profileId)
                        // Called after every toggle so the activity state follows the current
                        // selection.
                        viewModel.updateActivityUIState()
                    }
                }
            )
        )}
    }

    fun linkView(fragmentView: CreateAssignmentChooseResponsibleFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // After clear, candidate emissions are ignored until linkView is called again.
        view.clear()
    }
}
