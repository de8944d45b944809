/*
 * Exercises SurveyTaskViewModel on a one-question survey held by the same profile as the account.
 * State is written straight into the view model's LiveData instead of being loaded, and every
 * use-case provider throws if it is asked for. Both view-model tests use the same setup order:
 * params, isAnotherUserTask, currentTask, updateValues and then currentTask again. After that they
 * drive the bottom button or the back button and read the published state. The last test checks a
 * quantity view holder rebound from one count to another.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.viewmodel

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featuresurvey.domain.model.InputType
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskItem
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskMeasureUnit
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskQuestion
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskStatus
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskTemplate
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.holder.SurveyQuantityViewHolder
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskField
import ru.calvotor.darkstore.featuresurvey.presentation.model.DialogState
import ru.calvotor.darkstore.featuresurvey.presentation.model.NavigationAction
import ru.calvotor.darkstore.featuresurvey.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresurvey.presentation.model.SurveyTaskParams
import java.lang.reflect.Proxy
import javax.inject.Provider

/** The answer to a survey question: a count of at most eight digits, checked when the worker goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyTaskViewModelTest {

    /**
     * The profile id matches the task's user "worker-1", so the task belongs to this account.
     */
    private val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IAccount::class.java)) { _, m, _ ->
        if (m.name == "getProfileId") "worker-1" else null
    } as IAccount

    private val question = SurveyTaskQuestion(
        brokenItemPlaceholder = "Брак", item = SurveyTaskItem("item-1", "Молоко", null, SurveyTaskMeasureUnit.PIECE, null),
        properItemPlaceholder = "Годные", questionTitle = "Сколько пакетов молока?", sortIndex = 0,
        surveyQuestionId = "q-1", skipInput = InputType.UNKNOWN,
    )
    private val task = SurveyTask(
        null, null, SurveyTaskStatus.IN_PROGRESS, "survey-1",
        SurveyTaskTemplate("Опрос", null, null, false, listOf(question), "template-1"),
        UserProfile("worker-1", "Иван Петров", "79990000000"),
    )

    /**
     * A provider that throws when asked, so any use-case request fails the test.
     */
    private fun <T> unused() = Provider<T> { error("no request expected") }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aCountLongerThanEightDigitsIsRefusedAndAValidOneLeadsToTheFinishConfirmation() {
        val viewModel = SurveyTaskViewModel(unused(), unused(), unused(), unused(), account)
        var fields: List<SurveyTaskField>? = null
        viewModel.fragmentFields.observeForever { fields = it }
        viewModel.params = SurveyTaskParams("survey-1", "q-1", NavigationAction.NextQuestion)
        viewModel.isAnotherUserTask.value = false
        viewModel.currentTask.value = task
        viewModel.updateValues()
        viewModel.currentTask.value = task
        val properCount = fields!!.single { it.viewType == SurveyTaskField.ViewType.SURVEY_PROPER_COUNT }

        // 123456789 has nine digits.
        properCount.callback(123456789)
        idle()
        // The count is checked only when the bottom button is clicked, not when it is typed.
        viewModel.bottomButtonState.value!!.onClick()
        idle()
        assertTrue(viewModel.snackBarState.value!!.event is SnackbarState.FixInputError)

        // 12345678 has eight digits, so the check passes and the finish confirmation follows.
        properCount.callback(12345678)
        idle()
        viewModel.bottomButtonState.value!!.onClick()
        idle()
        assertEquals(DialogState.SurveyFinishConfirmation, viewModel.dialogState.value!!.dialog)
    }

    @Test
    fun previousOnTheOnlyQuestionOfASurveyReopensThatQuestion() {
        val viewModel = SurveyTaskViewModel(unused(), unused(), unused(), unused(), account)
        // The value is unused; the observer only gives currentQuestion an active observer.
        viewModel.currentQuestion.observeForever { }
        viewModel.params = SurveyTaskParams("survey-1", "q-1", NavigationAction.NextQuestion)
        viewModel.isAnotherUserTask.value = false
        viewModel.currentTask.value = task
        viewModel.updateValues()
        viewModel.currentTask.value = task
        idle()
        // The previous button shows even on the first and only question.
        assertTrue(viewModel.bottomButtonState.value!!.isPrevBtnVisible)

        viewModel.onBackBtnClick()
        idle()
        // Back publishes the same survey and question ids with PreviousQuestion.
        assertEquals(SurveyTaskParams("survey-1", "q-1", NavigationAction.PreviousQuestion), viewModel.openSurveyFragmentEvent.value)
    }

    @Test
    fun aQuantityRowBoundToAnotherCountDoesNotReportThatCountToTheEarlierOne() {
        // The holder is inflated into a FrameLayout with the app theme applied.
        val holder = SurveyQuantityViewHolder.from(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore)))
        val proper = mutableListOf<Int>()
        holder.bindContent("Годные", "5", true, { proper += it }, SurveyTaskMeasureUnit.PIECE, 8)
        // Rebinding the same holder to the defect count with text "2" must not call the earlier
        // proper-count callback.
        holder.bindContent("Брак", "2", true, {}, SurveyTaskMeasureUnit.PIECE, 8)
        assertEquals(emptyList<Int>(), proper)
    }
}
