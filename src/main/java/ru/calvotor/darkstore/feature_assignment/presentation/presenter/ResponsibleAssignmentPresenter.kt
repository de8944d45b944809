/*
 * Shows a single assignment task to the user responsible for it: each time the view model's task
 * emits, a three-cell list is built and handed to the injected adapter. observeTask stores the
 * view model and starts observing, and linkView must have run before the first emission because
 * the observer reads the lateinit view reference. unlinkView only clears that reference, so later
 * emissions no longer rebuild the list.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName

import java.lang.ref.WeakReference

import javax.inject.Inject

import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.ResponsibleAssignmentAdapter
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.ResponsibleAssignmentFooterValue
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.ResponsibleAssignmentHeaderValue
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.ResponsibleAssignmentOwnerValue
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.item.ResponsibleAssignmentField
import ru.calvotor.darkstore.feature_assignment.presentation.interfaces.ResponsibleAssignmentFragmentView
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel

class ResponsibleAssignmentPresenter @Inject constructor ( val analytics: Analytics, val fragmentAdapter: ResponsibleAssignmentAdapter ) {
    /**
     * Weak so the presenter does not keep the fragment view alive; its value is null after
     * unlinkView, which turns off list rebuilding.
     */
    lateinit var view: WeakReference<ResponsibleAssignmentFragmentView>
    lateinit var viewModel: ResponsibleAssignmentViewModel

    init {
        Log.d("init presenter")
    }

    /**
     * Создание прообразов ячеек и их заполнение
     * @param assignmentTask - задача поручения
     * @return - список прообразов ячеек
     */
    private fun createFragmentFields( assignmentTask: AssignmentTask ) : List< ResponsibleAssignmentField > {
        // Always exactly three cells in fixed order, header, owner notice, footer, with content
        // taken only from the given task.
        val fields = mutableListOf< ResponsibleAssignmentField >()

        fields.add(ResponsibleAssignmentField( ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_HEADER,
            ResponsibleAssignmentHeaderValue(assignmentTask.getAssignmentTaskDescription())))

        // Pairs the notice string resource with the task author's full name.
        fields.add(ResponsibleAssignmentField( ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_OWNER_NOTICE,
            ResponsibleAssignmentOwnerValue(R.string.assignment_responsible_task_notice_owner, assignmentTask.getAuthor().getUserFullName())))

        // The footer holds only a string resource and does not depend on the task.
        fields.add(ResponsibleAssignmentField( ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_FOOTER,
            ResponsibleAssignmentFooterValue(R.string.assignment_responsible_task_notice_footer)))

        return fields
    }

    /**
     * Привязка view
     * @param fragmentView - класс view фрагмента
     */
    fun linkView(fragmentView: ResponsibleAssignmentFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * Начало наблюдения хранимого объекта
     * @param assignmentViewModel - вьюмодель для представления
     * @param lifecycleOwner - жизненный цикл
     */
    fun observeTask(assignmentViewModel: ResponsibleAssignmentViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = assignmentViewModel
        // Observation is bound to lifecycleOwner; each emitted task replaces the whole list rather
        // than single cells.
        viewModel.getAssignmentTask().observe(lifecycleOwner) { assignmentTask ->
            Log.dr("ResponsibleAssignmentTask observed")
            // Without a linked view the emitted task is dropped, and a later linkView does not
            // rebuild until the task emits again.
            if ( view.get() != null ) {
                fragmentAdapter.replace(createFragmentFields(assignmentTask))
            }
        }
    }

    /**
     * Окончание наблюдения за хранимыми данными - сброс представления
     */
    fun unlinkView() {
        // Logs before clearing so the released view's name is still readable; after clear, get
        // returns null.
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }
}
