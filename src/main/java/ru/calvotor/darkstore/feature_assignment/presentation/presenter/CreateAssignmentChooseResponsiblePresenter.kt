/*
 * Builds a selectable list of candidates for a new assignment's responsible person. It keeps the
 * checked state in the view model's selectedCandidateIds set, which both the row builder and the
 * click callbacks use. Each candidates emission rebuilds the rows and reads each row's checked
 * flag from that set, so a selection survives list refreshes. Toggling a row edits the set and
 * then asks the view model to refresh the activity UI state. linkView must run before observeTask,
 * and unlinkView makes later emissions no-ops.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName

import java.lang.ref.WeakReference

import javax.inject.Inject

import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.CreateAssignmentChooseResponsibleAdapter
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.CreateAssignmentResponsiblePayload
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.item.CreateAssignmentChooseResponsibleField
import ru.calvotor.darkstore.feature_assignment.presentation.interfaces.CreateAssignmentChooseResponsibleFragmentView
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel
import ru.calvotor.darkstore.feature_profiles.domain.model.UserProfile

class CreateAssignmentChooseResponsiblePresenter @Inject constructor(
    val analytics: Analytics,
    val fragmentAdapter: CreateAssignmentChooseResponsibleAdapter
) {
    /**
     * Held weakly so the fragment can be collected. Observers check get() for null, and reading
     * this before linkView throws because it is lateinit.
     */
    lateinit var view: WeakReference<CreateAssignmentChooseResponsibleFragmentView>
    /**
     * Assigned in observeTask. The row callbacks read it at click time.
     */
    lateinit var viewModel: CreateAssignmentViewModel

    init {
        Log.d("init presenter")
    }

    /**
     * The header row always comes first, even when the candidates list is empty. Example:
     * candidates with ids "1" and "2" and a selected set of {"2"} give header, row "1" unchecked,
     * row "2" checked.
     */
    private fun createFragmentFields(
        assignmentsCandidates: List<UserProfile>,
        candidatesProfileIds: Set<String>
    ): List<CreateAssignmentChooseResponsibleField> {
        val fields = mutableListOf<CreateAssignmentChooseResponsibleField>()

        fields +=
            CreateAssignmentChooseResponsibleField(
                CreateAssignmentChooseResponsibleField.ViewType.VIEW_HEADER,
                R.string.assignment_choose_responsible_header
            )

        for (candidate in assignmentsCandidates) {
            fields +=
                CreateAssignmentChooseResponsibleField(
                    CreateAssignmentChooseResponsibleField.ViewType.VIEW_RESPONSIBLE_ITEM,
                    CreateAssignmentResponsiblePayload(
                        name = candidate.userFullName,
                        isSelected = candidate.profileId in candidatesProfileIds
                    ),
                    object : CreateAssignmentChooseResponsibleField.FieldClickCallback {
                        // Adding an id that is already present, or removing one that is absent,
                        // leaves the set unchanged.
                        override fun onFieldClicked(isChecked: Boolean) {
                            if (isChecked) {
                                viewModel.selectedCandidateIds.add(candidate.profileId)
                            } else {
                                viewModel.selectedCandidateIds.remove(candidate.profileId)
                            }
                            // Called after the set changes, so the activity state reflects the new
                            // selection.
                            viewModel.updateActivityUIState()
                        }
                    }
                )
        }
        return fields
    }

    fun linkView(fragmentView: CreateAssignmentChooseResponsibleFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun observeTask(
        createAssignmentViewModel: CreateAssignmentViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // Must be assigned before the updateActivityUIState call below and before any row callback
        // can fire.
        viewModel = createAssignmentViewModel

        // обновляем состояние UI активности
        viewModel.updateActivityUIState()

        // обновляем список кандидатов
        createAssignmentViewModel.assignmentsCandidates.observe(lifecycleOwner) { candidates ->
            view.get()?.run {
                // Passing the view model's set keeps the checked state across candidate list
                // updates.
                fragmentAdapter.replace(
                    createFragmentFields(
                        assignmentsCandidates = candidates,
                        candidatesProfileIds = viewModel.selectedCandidateIds
                    )
                )
            }
        }
    }

    /**
     * The candidates observer stays registered to lifecycleOwner, but it does nothing once get()
     * returns null.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }
}
