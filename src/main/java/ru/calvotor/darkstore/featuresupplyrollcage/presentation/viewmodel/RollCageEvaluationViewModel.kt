/*
 * Drives a roll-cage evaluation screen: it loads reason categories as soon as it is created, shows
 * a header and star rating, adds a question, a category list and a comment field once a rating is
 * first chosen, and submits the result. The rating, comment and category list live in mutable
 * fields that the field callbacks change and that the bottom button, the request and analytics
 * read. Control runs from fetchEvaluationReasons to the rating callback, then to
 * updateBottomBtnState and onBottomBtnClicked, and ends in upsertEvaluation. Both requests send
 * their errors through handleResponseError.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.CategoryReason
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EvaluationCategory
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetEvaluationReasonsUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.UpsertEvaluationUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.Rating
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEvaluationFragmentField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEvaluationFragmentField.ViewType
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.BottomBtnState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle
import javax.inject.Provider

/**
 * Use cases arrive as Providers, so each request gets its instance through get() at call time.
 */
class RollCageEvaluationViewModel(
    private val getEvaluationReasonsUseCase: Provider<GetEvaluationReasonsUseCase>,
    private val upsertEvaluationUseCase: Provider<UpsertEvaluationUseCase>,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * Set to true on the calling thread before each request and posted false once the response
     * arrives, whatever its outcome.
     */
    internal val progressVisible = EventLiveData<Boolean>()

    /**
     * Ordered screen rows: HEADER and STARTS at first, then QUESTION, CATEGORIES_LIST and COMMENT
     * after the first rating. Each rebuild reads the current value and replaces it.
     */
    internal val fragmentFields = MutableLiveData<List<RollCageEvaluationFragmentField>>()

    /**
     * Stays NOT_SELECTED until the first star change. It decides whether rows are appended or
     * remapped, and which bottom button is shown.
     */
    internal var rating: Rating = Rating.NOT_SELECTED

    /**
     * Analytics JSON keys; the dotted ones name a property by its path inside the nested category
     * and reason objects.
     */
    companion object {
        private const val ANALYTIC_KEY_SUPPLY_TASK_ID = "task_id"
        private const val ANALYTIC_KEY_SUPPLY_TASK_DATE = "task_date"
        private const val ANALYTIC_KEY_EVALUATION_RATING = "task_evaluation_rating"
        private const val ANALYTIC_KEY_EVALUATION_COMMENT = "task_evaluation_comment"
        private const val ANALYTIC_KEY_EVALUATION_CATEGORIES = "task_evaluation_categories"
        private const val ANALYTIC_KEY_CATEGORIES_NAME = "task_evaluation_categories.category_name"
        private const val ANALYTIC_KEY_CATEGORIES_ID = "task_evaluation_categories.category_id"
        private const val ANALYTIC_KEY_CATEGORIES_REASONS =
            "task_evaluation_categories.reasons"
        private const val ANALYTIC_KEY_REASON_NAME =
            "task_evaluation_categories.reasons.reason_name"
        private const val ANALYTIC_KEY_REASON_ID = "task_evaluation_categories.reasons.reason_id"
    }

    /**
     * Sent unchanged as the task id in the request and in analytics, and paired with network
     * failures; it stays empty until assigned.
     */
    internal var rootTaskId: String = ""

    internal val bottomBtnState = MutableLiveData<BottomBtnState>()

    /**
     * Filled from the reasons response. The isChecked flags on its reasons are what
     * findSelectedReasons and analytics read, so selection state lives on these objects.
     */
    private var categoriesList: ArrayList<EvaluationCategory> = ArrayList()

    /**
     * Written by the COMMENT row callback; a non-empty comment enables sending for ratings other
     * than EXCELLENT.
     */
    private var supplyComment: String = ""

    /**
     * Posted true only after a successful submit.
     */
    internal val evaluationCompletedCommand = EventLiveData<Boolean>()

    // Навигация на экран списка заявок
    internal val openSupplyListCommand = EventLiveData<Boolean>()

    /**
     * Carries either a fixed SnackbarState or the raw exception from a failed request.
     */
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()

    /**
     * Pairs the failure type with rootTaskId; only network errors produce it.
     */
    internal val loadingFailedEvent =
        EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String?>>()

    init {
        fetchEvaluationReasons()
    }

    /**
     * Handles rating changes after the first. It re-derives the value of the STARTS, QUESTION and
     * CATEGORIES_LIST rows and copies the other rows unchanged, which keeps their callbacks. It
     * uses setValue, which LiveData only allows on the main thread.
     */
    private fun mapFragmentFields(rating: Rating) {
        val fields: MutableList<RollCageEvaluationFragmentField> =
            fragmentFields.value.orEmpty().toMutableList()

        fragmentFields.value = fields.map {
            when (it.viewType) {
                ViewType.STARTS -> it.copy(
                    value = rating
                )
                ViewType.QUESTION -> it.copy(
                    value = setQuestionTextRes(rating)
                )
                ViewType.CATEGORIES_LIST -> it.copy(
                    value = setCategoryReasons(rating)
                )
                else -> it.copy()
            }
        }
    }

    private fun fetchEvaluationReasons() {
        // Set on the caller's thread; inside the IO coroutine only postValue is used.
        progressVisible.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val response = getEvaluationReasonsUseCase.get().execute(EmptyRequestValues())
            progressVisible.postValue(false)

            when (response) {
                is Response.Success -> {
                    val data = response.data
                    // Appends, so the list holds this one response because the fetch runs only
                    // from init.
                    categoriesList.addAll(data)
                    // Rows are built only on success; after an error fragmentFields keeps no
                    // value.
                    fragmentFields.postValue(createInitialFragmentFields())
                }
                is Response.Error -> {
                    val error = response.exception
                    handleResponseError(error)
                }
                else -> Unit
            }
        }
    }

    /**
     * Builds just the header and stars; the other rows wait for the first rating.
     */
    private fun createInitialFragmentFields(): List<RollCageEvaluationFragmentField> {
        val fields = ArrayList<RollCageEvaluationFragmentField>()

        fields.add(
            RollCageEvaluationFragmentField(
                viewType = ViewType.HEADER,
                value = R.string.roll_cage_evaluation_header
            )
        )

        fields.add(
            RollCageEvaluationFragmentField(
                viewType = ViewType.STARTS,
                value = rating,
                onRatingChanged = {
                    if (rating == Rating.NOT_SELECTED) {
                        // The old rating is still NOT_SELECTED here, so the first choice appends
                        // the extra rows. The field is updated only afterwards, because
                        // updateBottomBtnState reads it.
                        onRationSelected(it)
                    } else {
                        // Later choices remap the existing rows in place instead of appending
                        // duplicates.
                        mapFragmentFields(it)
                    }
                    rating = it
                    updateBottomBtnState()
                }
            )
        )

        return fields
    }

    /**
     * Copies the current rows and appends three more after HEADER and STARTS.
     */
    private fun onRationSelected(rating: Rating) {
        val newFields = ArrayList<RollCageEvaluationFragmentField>(fragmentFields.value.orEmpty())

        newFields.add(
            RollCageEvaluationFragmentField(
                viewType = ViewType.QUESTION,
                value = setQuestionTextRes(rating)
            )
        )

        // The callback only recomputes the button, because the selection is read back from
        // categoriesList.
        newFields.add(
            RollCageEvaluationFragmentField(
                viewType = ViewType.CATEGORIES_LIST,
                value = setCategoryReasons(rating),
                callback = {
                    updateBottomBtnState()
                }
            )
        )

        // Starts from the stored comment and keeps it in sync with each edit.
        newFields.add(
            RollCageEvaluationFragmentField(
                viewType = ViewType.COMMENT,
                value = supplyComment,
                callback = {
                    supplyComment = it
                    updateBottomBtnState()
                }
            )
        )

        fragmentFields.value = newFields
    }

    /**
     * EXCELLENT asks for wishes; every other rating asks about problems.
     */
    @StringRes
    private fun setQuestionTextRes(rating: Rating): Int =
        if (rating == Rating.EXCELLENT) {
            R.string.roll_cage_evaluation_wishes_question
        } else {
            R.string.roll_cage_evaluation_problems_question
        }

    // Список причин в зависимости от количества звезд
    private fun setCategoryReasons(rating: Rating): List<EvaluationCategory> =
        if (rating == Rating.EXCELLENT) {
            // Если 5 звезд, сбрасываем все выбранные категории и скрываем блок
            categoriesList.forEach { category -> category.reasons.forEach { it.isChecked = false } }
            // Reasons are unchecked before the categories are replaced by collapsed copies, so
            // moving back to a lower rating later shows a clean list. The empty result hides the
            // block.
            categoriesList = ArrayList(categoriesList.map { it.copy(isExpanded = false) })
            listOf()
        } else {
            // Returns the same list object whose flags the selection logic reads.
            categoriesList
        }

    /**
     * NOT_SELECTED offers skipping, which opens the supply list. EXCELLENT can always be sent. A
     * lower rating is enabled only with a comment or at least one checked reason; for example, one
     * with neither gives enabled = false.
     */
    private fun updateBottomBtnState() {
        val btnState = when (rating) {
            Rating.NOT_SELECTED ->
                BottomBtnState(
                    enabled = true,
                    textRes = R.string.roll_cage_evaluation_skip_evaluation,
                    onClick = {
                        openSupplyListCommand.value = true
                    }
                )
            Rating.EXCELLENT ->
                BottomBtnState(
                    enabled = true,
                    textRes = R.string.roll_cage_evaluation_send,
                    onClick = {
                        onBottomBtnClicked()
                    }
                )
            else ->
                BottomBtnState(
                    enabled = supplyComment.isNotEmpty() || findSelectedReasons().isNotEmpty(),
                    textRes = R.string.roll_cage_evaluation_send,
                    onClick = {
                        onBottomBtnClicked()
                    }
                )
        }

        // Posted, so bottomBtnState.value may briefly hold the previous state.
        bottomBtnState.postValue(btnState)
    }

    private fun onBottomBtnClicked() {
        // A disabled button still takes clicks here, and then prompts for a comment instead of
        // sending.
        if (bottomBtnState.value?.enabled == true) {
            upsertEvaluation()
        } else {
            snackbarState.postValue(SnackbarState.NEED_COMMENT.pack())
        }
    }

    private fun upsertEvaluation() {
        // Shown on the calling thread before the IO work starts.
        progressVisible.setValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            // The enum name is lowercased with Locale.ROOT so that the device locale cannot change
            // it (EXCELLENT becomes "excellent"). An empty reason list is sent as null.
            val requestValues = UpsertEvaluationUseCase.RequestValues(
                taskId = rootTaskId,
                rating = rating.name.lowercase(Locale.ROOT),
                reasonIds = findSelectedReasons().ifEmpty { null },
                attachmentIds = null,
                comment = supplyComment
            )

            val response = upsertEvaluationUseCase.get().execute(requestValues)
            progressVisible.postValue(false)

            when (response) {
                is Response.Success -> {
                    val task = response.data
                    // Rating and comment come from the returned task's evaluation, but the
                    // categories come from the local list with its checked flags.
                    analytics.trackWithJsonObject(
                        "hv_supply_evaluation_supply_task",
                        createEvaluationSupplyJsonObject(
                            taskId = rootTaskId,
                            taskDate = Analytics.DATE_FORMAT.format(task.supplyInfo.deliveryDate),
                            rating = task.evaluation?.rating,
                            comment = task.evaluation?.comment,
                            categories = categoriesList
                        )
                    )
                    evaluationCompletedCommand.postValue(true)
                }
                is Response.Error -> {
                    val error = response.exception
                    handleResponseError(error)
                }
                else -> Unit
            }
        }
    }

    /**
     * Collects the ids of checked reasons across all categories in list order; for example,
     * categories with checked r1 and r3 give [r1, r3].
     */
    private fun findSelectedReasons(): List<String> =
        categoriesList
            .map { category ->
                category.reasons
                    .filter { reason -> reason.isChecked }
                    .map { it.reasonId }
            }
            .flatten()

    /**
     * Network failures open the loading-failed screen. An API error that parses to TECHNICAL_ERROR
     * shows a generic snackbar, and any other error passes its exception to the snackbar.
     */
    private fun handleResponseError(error: Exception) {
        if (error is NetworkException) {
            loadingFailedEvent.postValue(
                LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED to rootTaskId
            )
        } else if (error is ApiException) {
            // The API code is taken from the exception message.
            val apiError = ApiException.createApiCodeError(error.message)
            if (apiError == ApiException.ApiCodeError.TECHNICAL_ERROR) {
                snackbarState.postValue(SnackbarState.SOMETHING_WENT_WRONG.pack())
            } else {
                snackbarState.postValue(SnackbarStateBundle(exception = error))
            }
        } else {
            snackbarState.postValue(SnackbarStateBundle(exception = error))
        }
    }

    /**
     * Rating and comment may be null, and addProperty stores them as JSON nulls.
     */
    private fun createEvaluationSupplyJsonObject(
        taskId: String,
        taskDate: String,
        rating: String?,
        comment: String?,
        categories: List<EvaluationCategory>
    ): JsonObject {
        val jsonData = JsonObject()
        jsonData.addProperty(ANALYTIC_KEY_SUPPLY_TASK_ID, taskId)
        jsonData.addProperty(ANALYTIC_KEY_SUPPLY_TASK_DATE, taskDate)
        jsonData.addProperty(ANALYTIC_KEY_EVALUATION_RATING, rating)
        jsonData.addProperty(ANALYTIC_KEY_EVALUATION_COMMENT, comment)
        jsonData.add(ANALYTIC_KEY_EVALUATION_CATEGORIES, createCategoriesJson(categories))

        return jsonData
    }

    private fun createCategoriesJson(categories: List<EvaluationCategory>): JsonArray {
        val jsonArray = JsonArray()

        // Only categories with at least one checked reason are reported, so an EXCELLENT rating
        // after a reset gives an empty array.
        categories.filter { category -> category.reasons.any { it.isChecked } }.forEach { category ->
            val categoryJson = JsonObject()
            categoryJson.addProperty(ANALYTIC_KEY_CATEGORIES_NAME, category.categoryName)
            categoryJson.addProperty(ANALYTIC_KEY_CATEGORIES_ID, category.categoryId)
            categoryJson.add(ANALYTIC_KEY_CATEGORIES_REASONS, createReasonsJson(category.reasons))
            jsonArray.add(categoryJson)
        }

        return jsonArray
    }

    private fun createReasonsJson(reasons: List<CategoryReason>): JsonArray {
        val jsonArray = JsonArray()

        // Each category object lists only its checked reasons, with name and id.
        reasons.filter { it.isChecked }.forEach { reason ->
            val reasonJson = JsonObject()
            reasonJson.addProperty(ANALYTIC_KEY_REASON_NAME, reason.reasonName)
            reasonJson.addProperty(ANALYTIC_KEY_REASON_ID, reason.reasonId)
            jsonArray.add(reasonJson)
        }

        return jsonArray
    }
}
