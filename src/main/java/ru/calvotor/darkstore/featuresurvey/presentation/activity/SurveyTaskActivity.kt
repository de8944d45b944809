/*
 * Runs one survey task screen. It reads a task id from the launch intent, has the view model fetch
 * the task, then reacts to the view model's live data by toggling a progress dialog, opening the
 * first question, showing a full-screen loading-failed screen, or raising snackbars. The question
 * and failure screens are opened through navigateTo, which places each fragment in either the
 * content frame or the full-screen frame. activityComponent is built in inject and must exist
 * before onCreate injects the activity or any LoadingFailedFragment is injected.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.jakewharton.threetenabp.AndroidThreeTen

import javax.inject.Inject

import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_survey.R
import ru.calvotor.darkstore.feature_survey.databinding.ActivitySurveyTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featuresurvey.di.SurveyProvider
import ru.calvotor.darkstore.featuresurvey.di.SurveyTaskActivityComponent
import ru.calvotor.darkstore.featuresurvey.di.SurveyTaskActivityModule
import ru.calvotor.darkstore.featuresurvey.presentation.SurveyNavigationContract
import ru.calvotor.darkstore.featuresurvey.presentation.fragment.SurveyTaskFragment
import ru.calvotor.darkstore.featuresurvey.presentation.model.NavigationAction
import ru.calvotor.darkstore.featuresurvey.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featuresurvey.presentation.model.SurveyTaskParams
import ru.calvotor.darkstore.featuresurvey.presentation.viewmodel.SurveyTaskActivityViewModel

@Suppress("UNUSED")
class SurveyTaskActivity : HiveFragmentActivity(), SurveyNavigationContract,
    LoadingFailedFragmentActivityContract {

    /**
     * Inflated on first access, so the container getters and setContentView share one binding
     * instance.
     */
    private val binding by lazy { ActivitySurveyTaskBinding.inflate(layoutInflater) }

    /**
     * Reading this before inject has run throws UninitializedPropertyAccessException.
     */
    lateinit var activityComponent: SurveyTaskActivityComponent

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Holds the dialog currently shown so a later hide can dismiss it; null while hidden.
     */
    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read on first access, so the view model must not be touched before
     * activityComponent.inject(this) in onCreate fills viewModelFactory.
     */
    private val viewModel: SurveyTaskActivityViewModel by viewModels { viewModelFactory }

    override fun getFullscreenContainer(): View {
        return binding.fullscreenFrame
    }

    override fun getContentContainer(): View {
        return binding.contentFrame
    }

    override fun getScreenDescription(): String {
        return getString(R.string.survey_label)
    }

    override fun inject(diApp: DiApp) {
        // Casts the app-wide provider to SurveyProvider, which throws ClassCastException if it is
        // any other type; the module hands this activity to the subcomponent.
        activityComponent = (diApp.featureProvider as SurveyProvider)
            .plus(SurveyTaskActivityModule(this))
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun hideLoadingFailed() {
        // Retry path: leaving the failure screen triggers a new fetch, whose results arrive
        // through the observers set up in observeViewModel.
        viewModel.fetchTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidThreeTen.init(this)
        // Injection has to come before the viewModel accesses below, since they need
        // viewModelFactory.
        activityComponent.inject(this)
        setContentView(binding.root)
        // When the extra is missing, taskId keeps whatever value the view model already holds.
        intent.getStringExtra(EXTRA_SURVEY_TASK_ID)?.let {
            viewModel.taskId = it
        }
        viewModel.fetchTask()
        observeViewModel()
    }

    override fun navigateTo(newFragment: Fragment, navAction: NavigationAction) {
        // The simple class name is used both as the fragment tag and as the back stack entry name.
        val tag = newFragment::class.java.simpleName
        val containerView: View
        val animationVariant: AnimationVariant
        // Example: NextQuestion goes to the content frame with the horizontal animation,
        // PreviousQuestion to the same frame with the back animation, FullScreen to the
        // full-screen frame with the vertical one.
        when (navAction) {
            is NavigationAction.NextQuestion -> {
                containerView = getContentContainer()
                animationVariant = AnimationVariant.HORIZONTAL
            }
            is NavigationAction.PreviousQuestion -> {
                containerView = getContentContainer()
                animationVariant = AnimationVariant.BACK
            }
            is NavigationAction.FullScreen -> {
                containerView = getFullscreenContainer()
                animationVariant = AnimationVariant.VERTICAL
            }
        }
        supportFragmentManager.beginTransaction().apply {
            addTransactionAnimations(this, animationVariant)
            replace(containerView.id, newFragment, tag)
            addToBackStack(tag)
            commit()
        }
        // Runs the commit at once, so the new fragment is attached by the time navigateTo returns.
        supportFragmentManager.executePendingTransactions()
    }

    override fun onBackPressed() {
        // Default back handling runs only while a full-screen fragment is reported; otherwise the
        // activity finishes even if question fragments sit on the back stack.
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            progressIsVisible.observe(this@SurveyTaskActivity) { isVisible ->
                setProgressIsVisible(isVisible)
            }
            // Each emitted id pushes a new SurveyTaskFragment for the current taskId with the
            // NextQuestion action.
            firstQuestionId.observe(this@SurveyTaskActivity) { questionId ->
                val fragmentParams = SurveyTaskParams(
                    taskId,
                    questionId,
                    NavigationAction.NextQuestion,
                )
                navigateTo(
                    SurveyTaskFragment.create(fragmentParams),
                    fragmentParams.navigationAction
                )
            }
            // Destructures the event into a type and message; a null message yields a null
            // errorMessage rather than formatted text.
            openLoadingFailedFragmentEvent.observe(this@SurveyTaskActivity) { (type, message) ->
                val errorMessage = message?.let { getString(R.string.survey_task_error, it) }
                navigateTo(
                    LoadingFailedFragment.create(type, errorMessage),
                    NavigationAction.FullScreen,
                )
            }
            // A single state can carry both an event and an exception, in which case two snackbars
            // are shown in turn.
            snackbarState.observe(this@SurveyTaskActivity) {
                it.event?.let { event ->
                    this@SurveyTaskActivity.showSnackbar(
                        getString(event.textRes),
                        duration = SnackbarStateBundle.DURATION_SHORT,
                        bottomButtonId = R.id.bottomButton
                    )
                }
                it.exception?.let { exception ->
                    this@SurveyTaskActivity.showSnackbar(
                        DialogUtils.getErrorMessage(this@SurveyTaskActivity, exception),
                        bottomButtonId = R.id.bottomButton
                    )
                }
            }
        }
    }

    /**
     * Showing builds and stores a fresh dialog; hiding dismisses the stored one and clears it, and
     * does nothing when none is stored.
     */
    private fun setProgressIsVisible(isVisible: Boolean) {
        progressDialog = if (isVisible) ProgressDialog.Builder(this).show()
        else {
            progressDialog?.dismiss()
            null
        }
    }

    companion object {

        const val EXTRA_SURVEY_TASK_ID = "extra_survey_task_id"

        /**
         * Builds an explicit intent carrying the task id under EXTRA_SURVEY_TASK_ID, which
         * onCreate reads back.
         */
        fun start(context: Context, taskId: String) {
            Intent(context, SurveyTaskActivity::class.java).apply {
                putExtra(EXTRA_SURVEY_TASK_ID, taskId)
            }.also { context.startActivity(it) }
        }
    }
}
