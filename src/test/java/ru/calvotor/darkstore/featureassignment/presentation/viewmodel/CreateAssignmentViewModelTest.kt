/*
 * Drives CreateAssignmentViewModel only through its public calls and fields and reads the LiveData
 * it posts. The main looper is drained before each read so posted values have arrived. JUnit
 * builds a new test instance per test, so each test starts from a fresh view model. The three
 * Providers throw if asked, so these checks must never reach a use case. The tests cover the
 * button type and enabled state per form step, the snackbar hint, going back from the failure
 * screen, and hiding the progress.
 */
package ru.calvotor.darkstore.featureassignment.presentation.viewmodel

import android.app.Application
import android.os.Looper
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.featureassignment.presentation.model.SnackbarState.SnackbarEvent
import ru.calvotor.darkstore.featureassignment.presentation.model.createassignment.CreateAssignmentButtonState.CreateAssignmentButtonType
import ru.calvotor.darkstore.featureassignment.presentation.model.createassignment.CreateAssignmentFragmentState.FragmentName

/**
 * The create-assignment form's checks: nobody chosen, no task type chosen, and a missing or
 * out-of-range time keep the next button disabled and leave the matching hint for the snackbar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateAssignmentViewModelTest {

    // The checks run without any request, so the use cases are never asked for.
    private val viewModel = CreateAssignmentViewModel(
        Provider { error("not used") },
        Provider { error("not used") },
        Provider { error("not used") }
    )

    /**
     * Idles the main looper before reading, because buttonState is filled by posted values;
     * without this the read could see an older state.
     */
    private fun button() = run {
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.buttonState.value!!
    }

    private fun snackbarEvent(): SnackbarEvent? {
        // The hint is produced only when the snackbar is requested, so the request comes before
        // the looper is drained and the event is read.
        viewModel.showAssignmentErrorSnackbar()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.snackbarContent.value!!.peekContent().event
    }

    @Test
    fun choosingTheTaskNeedsAResponsiblePerson() {
        viewModel.updateActivityUIState(FragmentName.CHOOSE_RESPONSIBLE)
        assertEquals(CreateAssignmentButtonType.BTN_CHOOSE_TASK, button().type)
        assertFalse(button().nextEnabled)

        // The step is posted again after the id is added, so the button is recomputed with one
        // candidate chosen.
        viewModel.selectedCandidateIds.add("courier-1")
        viewModel.updateActivityUIState(FragmentName.CHOOSE_RESPONSIBLE)
        assertTrue(button().nextEnabled)
    }

    @Test
    fun continuingNeedsATaskType() {
        viewModel.selectedCandidateIds.add("courier-1")
        // The default id stands for no choice, so the continue button is expected to stay
        // disabled.
        viewModel.selectedTaskActionTypeId = DEFAULT_SELECTED_ACTION_TYPE_ID
        viewModel.updateActivityUIState(FragmentName.CHOOSE_TASK_TYPE)

        assertEquals(CreateAssignmentButtonType.BTN_CONTINUE, button().type)
        assertFalse(button().nextEnabled)
        assertEquals(SnackbarEvent.CHOOSE_TASK_TYPE, snackbarEvent())
    }

    @Test
    fun assigningNeedsATimeFromOneTo130Minutes() {
        // These three values cover no time at all, a time below the 1-minute floor and a time
        // above the 130-minute ceiling. Each one is expected to disable the assign button and
        // raise the time hint.
        for (minutes in listOf(null, 0, 131)) {
            viewModel.setChosenActionTypeDuration(minutes)
            assertEquals(CreateAssignmentButtonType.BTN_ASSIGN_TASK, button().type)
            assertFalse("$minutes min", button().nextEnabled)
            assertEquals(SnackbarEvent.SETUP_ASSIGN_TIME, snackbarEvent())
        }

        viewModel.setChosenActionTypeDuration(130)
        assertTrue(button().nextEnabled)
        // The duration is kept in seconds, so 130 minutes becomes 7800.
        assertEquals(130 * 60, viewModel.selectedTaskDurationSeconds)
    }

    @Test
    fun backFromTheFailedScreenWithNoCandidatesLoadedGoesToTheAssignedScreen() {
        // A fresh view model has loaded no candidates, which is the condition this back navigation
        // depends on.
        viewModel.postFragmentState(FragmentName.API_LOADING_FAILED)
        viewModel.onPrevFragmentClicked()
        assertEquals(FragmentName.TASK_ASSIGNED, viewModel.fragmentState.value!!.fragment)
    }

    @Test
    fun noFreeEmployeesHidesTheProgress() {
        // Progress is switched on first, so the assertion proves that an empty success turns it
        // off.
        viewModel.progressVisibility.value = true
        viewModel.handleAssignmentsCandidatesSuccess(emptyList())
        assertEquals(false, viewModel.progressVisibility.value)
    }
}
