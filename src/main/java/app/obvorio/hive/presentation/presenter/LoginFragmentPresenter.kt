/*
 * Drives the login screen. Each button click reads the linked view's action and inputs, shows
 * progress, and starts a login or confirmation-code request launched with the current job. A
 * Response.Success or Response.Error result reaches the view only if the view is still alive:
 * progress is hidden, then an error or the received code is shown. linkView must run before any
 * click handler, because it sets the view reference and a new job. unlinkView cancels that job and
 * clears the view.
 */
package app.obvorio.hive.presentation.presenter

import android.content.Context

import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.prependMobile
import app.obvorio.common.utils.extensions.simpleName
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.hive.domain.model.account.ConfirmationCode
import app.obvorio.hive.domain.usecase.ConfirmationCodeUseCase
import app.obvorio.hive.domain.usecase.LoginUseCase
import app.obvorio.hive.presentation.interfaces.LoginFragmentView
import app.obvorio.hive.utils.relaunchApp
import app.obvorio.network.model.Response

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.Job

class LoginFragmentPresenter @Inject constructor(
    private val loginUseCaseProvider: Provider<LoginUseCase>,
    private val confirmationCodeUseCaseProvider: Provider<ConfirmationCodeUseCase>,
    private val preference: PreferencesStorage
) {

    /**
     * Weak, so the presenter does not hold a destroyed fragment. It stays uninitialized until
     * linkView runs, so a click handler called earlier throws.
     */
    lateinit var view: WeakReference<LoginFragmentView>
    /**
     * Passed to every launched request. unlinkView cancels it, and linkView replaces it with a new
     * one.
     */
    var job: Job = Job()

    init {
        Log.d("init presenter")
    }

    fun linkView(fragmentView: LoginFragmentView) {
        Log.d("view: ${fragmentView.simpleName}")
        job = Job()
        view = WeakReference(fragmentView)
    }

    fun applyBtnClicked() {
        val fragmentView = view.get()
        // If the view was cleared or collected, the click is ignored: no progress is shown and no
        // request starts.
        if (fragmentView != null) {
            Log.d("action: ${fragmentView.viewAction}")
            fragmentView.showProgress()
            when (fragmentView.viewAction) {
                LoginFragmentView.LoginAction.ACTION_PASSWORD -> login(fragmentView.mobile, fragmentView.password)
                LoginFragmentView.LoginAction.ACTION_SMS -> requestCode(fragmentView.mobile)
                // The code is passed by name, so password stays null for a code login.
                LoginFragmentView.LoginAction.ACTION_CODE -> login(fragmentView.mobile, code = fragmentView.code)
            }
        }
    }

    fun sendCodeBtnClicked() {
        val fragmentView = view.get()
        if (fragmentView != null) {
            fragmentView.showProgress()
            requestCode(fragmentView.mobile)
        }
    }

    // Falls back to the default API url when none is stored
    val environment: String
        get() = preference.getString("settings.environment.url") ?: "https://api-integration.example/"

    fun updateEnvironment(envUrl: String?, context: Context) {
        // A null or empty input resets the URL to the default instead of storing a blank value.
        val url = if (envUrl.isNullOrEmpty()) "https://api-integration.example/" else envUrl
        preference.putString("settings.environment.url", url)
        relaunchApp(context)
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.simpleName}")
        // Cancelling here keeps requests still in flight from reaching a view that is going away.
        job.cancel()
        view.clear()
    }

    private fun login(mobile: String, password: String? = null, code: String? = null): Job =
        launchSilent(job = job) {
            // The use case is taken from the provider when the request runs instead of being held
            // as a field.
            val response = loginUseCaseProvider.get()
                .execute(LoginUseCase.RequestValues(prependMobile(mobile), password, code))
            // Any Response that is neither Success nor Error is ignored, so the progress indicator
            // stays visible.
            if (response is Response.Success) {
                handleLoginSuccess()
            } else if (response is Response.Error) {
                handleError(response.exception)
            }
        }

    private fun requestCode(mobile: String): Job =
        launchSilent(job = job) {
            val response = confirmationCodeUseCaseProvider.get()
                .execute(ConfirmationCodeUseCase.RequestValues(prependMobile(mobile)))
            if (response is Response.Success) {
                handleReqestCodeSuccess(response.data)
            } else if (response is Response.Error) {
                handleError(response.exception)
            }
        }

    private fun handleError(error: Exception) {
        view.get()?.run {
            hideProgress()
            showError(error)
        }
    }

    private fun handleLoginSuccess() {
        // On success the presenter only hides progress and passes nothing else to the view.
        view.get()?.run {
            hideProgress()
        }
    }

    private fun handleReqestCodeSuccess(data: ConfirmationCode) {
        // toSeconds truncates, so a delayMillis of 30000 logs 30 and a delayMillis of 1999 logs 1.
        val secs = TimeUnit.MILLISECONDS.toSeconds(data.delayMillis)
        Log.i("show retry button after $secs sec")
        view.get()?.run {
            hideProgress()
            setConfirmationCode(data)
        }
    }
}
