/*
 * Drives a step-by-step survey screen for one task: it loads the task, shows one question at a
 * time with editable proper and broken counters, and sends start, answer and finish requests
 * through the use cases. initTaskWithParams sets params and starts the load; the loaded task flows
 * from currentTask into currentQuestion and then fragmentFields, while updateValues, called once a
 * task is present, fills questionsList and sets questionType, which selects the bottom button.
 * Counter edits update properItemCount and brokenItemCount, which submitAnswer later sends.
 * Requests run on Dispatchers.IO and report back only through LiveData posts and events.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.feature_survey.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresurvey.domain.model.InputType
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskCounters
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskMeasureUnit
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskQuestion
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskStatus
import ru.calvotor.darkstore.featuresurvey.domain.usecase.FinishSurveyTaskUseCase
import ru.calvotor.darkstore.featuresurvey.domain.usecase.GetSurveyTaskUseCase
import ru.calvotor.darkstore.featuresurvey.domain.usecase.StartSurveyTaskUseCase
import ru.calvotor.darkstore.featuresurvey.domain.usecase.UpdateSurveyQuestionUseCase
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskField
import ru.calvotor.darkstore.featuresurvey.presentation.model.ButtonState
import ru.calvotor.darkstore.featuresurvey.presentation.model.DialogState
import ru.calvotor.darkstore.featuresurvey.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresurvey.presentation.model.NavigationAction
import ru.calvotor.darkstore.featuresurvey.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresurvey.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featuresurvey.presentation.model.SurveyQuestionType
import ru.calvotor.darkstore.featuresurvey.presentation.model.SurveyTaskParams
import javax.inject.Provider

/**
 * Upper bound on the characters a counter may take when written in decimal, used both as the
 * fields' input limit and by isValid; 12345678 passes, 123456789 fails.
 */
const val MAX_ALLOWED_LENGTH = 8

class SurveyTaskViewModel(
  private val getSurveyTaskUseCase: Provider<GetSurveyTaskUseCase>,
  private val startSurveyUseCase: Provider<StartSurveyTaskUseCase>,
  private val updateQuestionUseCase: Provider<UpdateSurveyQuestionUseCase>,
  private val finishSurveyUseCase: Provider<FinishSurveyTaskUseCase>,
  private val account: IAccount,
) : BaseViewModel() {
  internal val snackBarState = EventLiveData<SnackbarStateBundle>()
  internal val dialogState = EventLiveData<DialogStateBundle>()
  private val questionsList = arrayListOf<SurveyTaskQuestion>()

  private var questionType: SurveyQuestionType = SurveyQuestionType.Idle
  /**
   * Working copies of the two counters: reset from the question whenever fragmentFields maps a new
   * one, overwritten by field callbacks while input is enabled, and sent by submitAnswer.
   */
  private var properItemCount: Int = 0
  private var brokenItemCount: Int = 0
  val currentTask = MutableLiveData<SurveyTask>()
  internal val isAnotherUserTask = MutableLiveData<Boolean>()
  lateinit var params: SurveyTaskParams

  /**
   * The lookup reads questionsList when the mapping runs, so it finds a question only after
   * updateValues has filled the list; before that the lambda yields null.
   */
  val currentQuestion: LiveData<SurveyTaskQuestion?> =
    currentTask.map {
      it?.run { questionsList.find { q -> q.surveyQuestionId == params.questionId } }
    }

  val fragmentFields =
    currentQuestion.map {
      // Resetting here means a newly shown question starts from its stored counts, 0 when none are
      // stored, not from the previous question's edits.
      properItemCount = it?.item?.counters?.properItemCount ?: 0
      brokenItemCount = it?.item?.counters?.brokenItemCount ?: 0

      it?.run { createFragmentFields(this) }
    }

  val bottomButtonState = MutableLiveData<ButtonState>()
  val progressIsVisible = MutableLiveData<Boolean>()
  val openSurveyFragmentEvent = EventLiveData<SurveyTaskParams>()
  val closeSurveyFragmentEvent = EventLiveData<Boolean>()
  val openLoadingFailedFragmentEvent =
    EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String>>()

  private fun checkInputEnabled(): Boolean {
    return when {
      // The foreign-task test comes first, so a task that is both another user's and not yet
      // started shows only the foreign-task message.
      isAnotherUserTask.value == true -> {
        snackBarState.postValue(SnackbarState.AnotherUserTask().pack())
        false
      }
      currentTask.value?.status == SurveyTaskStatus.CREATED -> {
        snackBarState.postValue(SnackbarState.SurveyStartTask().pack())
        false
      }
      else -> true
    }
  }

  /**
   * Uses setValue, so it must run on the main thread; a null task is treated like another user's
   * task.
   */
  private fun checkIsTaskValid(task: SurveyTask?) {
    if (task == null || task.isAnotherUserTask(account.profileId)) {
      isAnotherUserTask.value = true
      snackBarState.value = SnackbarState.AnotherUserTask().pack()
    } else {
      isAnotherUserTask.value = false
    }
  }

  private fun createFragmentFields(
    question: SurveyTaskQuestion,
  ): MutableList<SurveyTaskField> {
    val viewTypeList: MutableList<SurveyTaskField> = arrayListOf()
    val surveyHeader =
      SurveyTaskField(
        viewType = SurveyTaskField.ViewType.SURVEY_HEADER,
        value = question.questionTitle,
        hasImage = question.item.itemPhoto != null,
      )
    viewTypeList.add(surveyHeader)
    // Editing needs an IN_PROGRESS task and isAnotherUserTask explicitly false; while that flag is
    // still null the counters stay read-only.
    val taskInProgress =
      currentTask.value?.status == SurveyTaskStatus.IN_PROGRESS && isAnotherUserTask.value == false
    val properCounters =
      SurveyTaskField(
        SurveyTaskField.ViewType.SURVEY_PROPER_COUNT,
        Pair(question.properItemPlaceholder, question.item.counters?.properItemCount ?: 0),
        { proper ->
          if (checkInputEnabled()) {
            properItemCount = proper
          }
          // Runs even when the edit was rejected, so the button always reflects the counts
          // actually stored.
          updateBottomBtnState()
        },
        isEditable = taskInProgress,
        measureUnit = currentQuestion.value?.item?.measureUnit ?: SurveyTaskMeasureUnit.PIECE,
        maxAllowedQuantity = MAX_ALLOWED_LENGTH,
      )
    val brokenCounters =
      SurveyTaskField(
        SurveyTaskField.ViewType.SURVEY_BROKEN_COUNT,
        Pair(question.brokenItemPlaceholder, question.item.counters?.brokenItemCount ?: 0),
        { broken ->
          if (checkInputEnabled()) {
            brokenItemCount = broken
          }
          updateBottomBtnState()
        },
        isEditable = taskInProgress,
        measureUnit = question.item.measureUnit,
        maxAllowedQuantity = MAX_ALLOWED_LENGTH,
      )

    // skipInput names the counter to hide: PROPER shows only the broken counter, BROKEN only the
    // proper one, UNKNOWN both, and any other value leaves just the header. A question with
    // skipInput PROPER yields [header, broken counter].
    when (question.skipInput) {
      InputType.PROPER -> {
        viewTypeList.add(brokenCounters)
      }
      InputType.BROKEN -> {
        viewTypeList.add(properCounters)
      }
      InputType.UNKNOWN -> {
        viewTypeList.add(properCounters)
        viewTypeList.add(brokenCounters)
      }
      else -> {}
    }

    return viewTypeList
  }

  private fun defineQuestionType(task: SurveyTask?) {
    // A task that is not started yet keeps the current question type
    if (task?.status != SurveyTaskStatus.CREATED) {
      val questionId = params.questionId
      // With questions q1, q2, q3: questionId q3 gives Last, q1 gives First, and q2 or an id not
      // in the list gives Middle.
      questionType =
        when (questionId) {
          // Last is tested before First, so a single-question survey counts as Last and shows the
          // finish button, as does a survey without questions.
          questionsList.lastOrNull()?.surveyQuestionId -> SurveyQuestionType.Last
          questionsList.firstOrNull()?.surveyQuestionId -> SurveyQuestionType.First
          else -> SurveyQuestionType.Middle
        }
    }
  }

  /**
   * Only a success posts a dialog; non-error responses other than Success produce no signal.
   */
  private fun finishSurvey() =
    viewModelScope.launch(Dispatchers.IO) {
      val response =
        finishSurveyUseCase.get()
          .execute(FinishSurveyTaskUseCase.RequestValues(currentTask.value?.surveyId ?: ""))
      if (response is Response.Success) {
        dialogState.postValue(DialogState.SurveyFinishCompleted.pack())
      } else if (response is Response.Error) {
        handleResponseError(response.exception)
      }
    }

  private fun handleResponseError(exception: Exception) {
    // Before any task has loaded, every error of any kind opens the loading-failed screen for
    // params.taskId.
    if (currentTask.value == null) {
      openLoadingFailedFragmentEvent.postValue(
        Pair(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED, params.taskId),
      )
      return
    }

    if (exception is ApiException) {
      when (ApiException.createApiCodeError(exception.message)) {
        ApiException.ApiCodeError.TASK_NOT_FOUND ->
          openLoadingFailedFragmentEvent.postValue(
            Pair(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED, params.taskId),
          )

        // These three codes share the user-mismatch dialog.
        ApiException.ApiCodeError.TASK_ALREADY_STARTED,
        ApiException.ApiCodeError.RESPONSIBLE_MISMATCH,
        ApiException.ApiCodeError.USER_ALREADY_HAS_TASK,
        ->
          dialogState.postValue(DialogState.SurveyUserMismatch.pack())
        else ->
          snackBarState.postValue(SnackbarStateBundle(exception = exception))
      }
    } else {
      snackBarState.postValue(SnackbarStateBundle(exception = exception))
    }
  }

  /**
   * Counts the characters of each decimal string, sign included, so -1234567 counts as 8.
   */
  private fun isValid(): Boolean = brokenItemCount.toString().length <= MAX_ALLOWED_LENGTH && properItemCount.toString().length <= MAX_ALLOWED_LENGTH

  private fun navigateToAnotherQuestion(navAction: NavigationAction) {
    val newQuestionId = run {
      val currentQuestionId = params.questionId
      // indexOf gives -1 when the current question is null or not in the list, so NextQuestion
      // then reads index 0. With three questions, NextQuestion from index 2 or PreviousQuestion
      // from index 0 goes out of range and is caught below.
      val index = questionsList.indexOf(currentQuestion.value)
      try {
        when (navAction) {
          is NavigationAction.NextQuestion -> questionsList[index + 1].surveyQuestionId
          is NavigationAction.PreviousQuestion -> questionsList[index - 1].surveyQuestionId
          is NavigationAction.FullScreen -> currentQuestionId
        }
      } catch (e: IndexOutOfBoundsException) {
        // guards against stepping before the start of the list
        Log.ec(
          "Calculation of next question id is failed, " +
            "navAction = $navAction, " +
            "current question id = $currentQuestionId",
          e,
        )
        // Any out-of-range step falls back to the first question id, or null for an empty list.
        questionsList.firstOrNull()?.surveyQuestionId
      }
    }
    openSurveyFragmentEvent.postValue(SurveyTaskParams(params.taskId, newQuestionId, navAction))
  }

  private fun onNextQuestionClick(isInputValid: Boolean) {
    if (isInputValid) {
      // On the last question the answer is not submitted here; onFinishSurveyClick submits it
      // before the finish request.
      if (params.questionId == questionsList.lastOrNull()?.surveyQuestionId) {
        dialogState.postValue(DialogState.SurveyFinishConfirmation.pack())
      } else {
        submitAnswer()
      }
    } else {
      snackBarState.postValue(SnackbarState.FixInputError().pack())
    }
  }

  private fun startSurvey() =
    viewModelScope.launch(Dispatchers.IO) {
      progressIsVisible.postValue(true)

      val response =
        startSurveyUseCase.get()
          .execute(StartSurveyTaskUseCase.RequestValues(currentTask.value?.surveyId ?: ""))
      progressIsVisible.postValue(false)
      if (response is Response.Success) {
        // Posting the started task feeds currentQuestion and fragmentFields again, so the counters
        // can become editable under the new status.
        currentTask.postValue(response.data)
      } else if (response is Response.Error) {
        handleResponseError(response.exception)
      }
    }

  private fun submitAnswer() =
    viewModelScope.launch(Dispatchers.IO) {
      progressIsVisible.postValue(true)

      val response =
        updateQuestionUseCase.get()
          .execute(
            UpdateSurveyQuestionUseCase.RequestValues(
              currentTask.value?.surveyId ?: "",
              currentQuestion.value?.item?.itemId ?: "",
              SurveyTaskCounters(brokenItemCount, properItemCount),
            ),
          )
      progressIsVisible.postValue(false)
      if (response is Response.Success) {
        // After a save only a non-last question moves on; on the last one onFinishSurveyClick goes
        // on to finishSurvey.
        if (response.data != null && questionType !is SurveyQuestionType.Last) {
          navigateToAnotherQuestion(NavigationAction.NextQuestion)
        }
      } else if (response is Response.Error) {
        handleResponseError(response.exception)
      }
    }

  private fun subscribeTask() =
    viewModelScope.launch(Dispatchers.IO) {
      val response =
        getSurveyTaskUseCase.get()
          .execute(GetSurveyTaskUseCase.RequestValues(params.taskId))
      if (response is Response.Success) {
        // checkIsTaskValid needs the main thread for setValue, and it runs before the task is
        // posted so that isAnotherUserTask is already set when fields are built from the new task.
        withContext(Dispatchers.Main) {
          val task = response.data
          checkIsTaskValid(task)
          currentTask.postValue(task)
        }
      } else if (response is Response.Error) {
        handleResponseError(response.exception)
      }
    }

  private fun updateBottomBtnState() {
    val inputEntered = isValid()

    bottomButtonState.postValue(
      when (questionType) {
        SurveyQuestionType.First ->
          ButtonState(R.string.survey_task_next, false, inputEntered) {
            onNextQuestionClick(inputEntered)
          }
        SurveyQuestionType.Middle ->
          ButtonState(R.string.survey_task_next, true, inputEntered) {
            onNextQuestionClick(inputEntered)
          }
        SurveyQuestionType.Last ->
          ButtonState(R.string.survey_task_finish, true, inputEntered) {
            onNextQuestionClick(inputEntered)
          }
        // Idle is SurveyTaskStatus.CREATED
        SurveyQuestionType.Idle ->
          ButtonState(R.string.survey_task_start_survey, false, true) {
            startSurvey()
          }
      },
    )
  }

  fun initTaskWithParams(params: SurveyTaskParams) {
    // params is lateinit and read by the mappings, navigation and error handling, so this must be
    // the first call; subscribeTask then loads the task.
    this.params = params
    subscribeTask()
  }

  fun onBackBtnClick() {
    // Only First closes the screen; Middle, Last and Idle all step back one question.
    when (questionType) {
      is SurveyQuestionType.First -> closeSurveyFragmentEvent.postValue(true)
      else -> navigateToAnotherQuestion(NavigationAction.PreviousQuestion)
    }
  }

  fun onFinishSurveyClick() {
    viewModelScope.launch(Dispatchers.IO) {
      // join makes the finish request wait until the answer request has completed; finishSurvey is
      // launched whatever that response was.
      submitAnswer().join()
      finishSurvey()
    }
  }

  /**
   * Must run once currentTask holds a task; questions are added before defineQuestionType because
   * it compares params.questionId with the ends of questionsList, and the button is refreshed last
   * to match the new type.
   */
  fun updateValues() =
    currentTask.value.let { task ->
      questionsList.addAll(task?.template?.questions ?: emptyList())
      defineQuestionType(task)
      updateBottomBtnState()
    }
}
