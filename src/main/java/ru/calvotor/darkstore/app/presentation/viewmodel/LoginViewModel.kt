/*
 * Drives the login screen. User input goes into an immutable LoginState held in a StateFlow, and
 * one-shot events go out through a SharedFlow. The screen has a password mode and an SMS-code
 * mode: applyButtonClicked picks login or requestCode by mode, each runs a use case in a
 * coroutine, and the Response ends in a success handler or handleError. Every change is a copy
 * inside update, so the isLoading set on click is cleared by whichever handler finishes. The API
 * base URL lives in preferences under a fixed key and is read on start and on mode toggle.
 */
package ru.calvotor.darkstore.app.presentation.viewmodel

import javax.inject.Provider

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.domain.model.account.ConfirmationCode
import ru.calvotor.darkstore.app.domain.usecase.ConfirmationCodeUseCase
import ru.calvotor.darkstore.app.domain.usecase.LoginUseCase
import ru.calvotor.darkstore.app.presentation.LoginAction
import ru.calvotor.darkstore.app.presentation.di.ContextProvider
import ru.calvotor.darkstore.app.utils.relaunchApp
import ru.calvotor.darkstore.common.data.IConfirmationCode
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.exception.InvalidSessionApiException
import ru.calvotor.darkstore.common.exception.UpdateRequiredException
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.formatMobile
import ru.calvotor.darkstore.common.utils.prependMobile
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.DialogUtils

/**
 * Модель представления экрана входа.
 */
class LoginViewModel(
    private val loginUseCaseProvider: Provider<LoginUseCase>,
    private val confirmationCodeUseCaseProvider: Provider<ConfirmationCodeUseCase>,
    private val preference: PreferencesStorage,
    private val appMediator: AppMediator,
    private val contextProvider: ContextProvider,
) : BaseViewModel() {

    /**
     * With no replay, an event emitted while nobody collects is lost. The single extra slot with
     * DROP_OLDEST means tryEmit never suspends or fails, and a slow collector sees only the newest
     * pending event.
     */
    private val outputState =
        MutableSharedFlow<LoginState.LoginScreenEvents>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * initState runs during construction and already reads the stored environment from preference.
     */
    private val state = MutableStateFlow(
        initState()
    )

    /**
     * Falls back to the built-in default only when the key was never written (null); an empty
     * stored string is returned as is.
     */
    private fun getEnvironment(): String {
        var env = preference.getString("settings.dark.store.environment.url")
        if (env == null) {
            env = "https://ds-api-integration.example/"
        }
        return env
    }

    /**
     * Password mode finishes on this button, so it gets the done label; SMS mode goes on to code
     * entry, so it gets next.
     */
    private fun getFurtherBtnRes(action: LoginAction) = if (action == LoginAction.ACTION_PASSWORD) R.string.login_apply_done else R.string.login_apply_next

    /**
     * isLoading is always cleared first. A session error becomes an inline field error chosen by
     * mode, and the other field gets the empty-string resource. An update-required error
     * relaunches into the update flow and emits nothing. Any other error becomes an ErrorEvent
     * with a message built by DialogUtils.
     */
    private fun handleError(e: Exception) {
        state.update {
            it.copy(isLoading = false)
        }
        if (e is InvalidSessionApiException) {
            if (state.value.action == LoginAction.ACTION_PASSWORD) {
                state.update {
                    it.copy(
                        mobileError = R.string.empty_string,
                        passwordError = R.string.error_login_or_password_incorrect
                    )
                }
            } else {
                state.update {
                    it.copy(
                        mobileError = R.string.error_phone_number_incorrect,
                        passwordError = R.string.empty_string
                    )
                }
            }
        } else {
            if (e is UpdateRequiredException) {
                appMediator.relaunchUpdateRequired(contextProvider.getAppContext())
                return
            }
            outputState.tryEmit(
                LoginState.LoginScreenEvents.ErrorEvent(
                    message = DialogUtils.getErrorMessage(contextProvider.getAppContext(), e)
                )
            )
        }
    }

    private fun handleLoginSuccess() {
        state.update {
            it.copy(isLoading = false)
        }
    }

    /**
     * Stores the code before emitting, and the event carries the mobile from the current state.
     */
    private fun handleReqestCodeSuccess(code: IConfirmationCode) {
        state.update {
            it.copy(
                isLoading = false,
                confirmationCode = code
            )
        }
        outputState.tryEmit(
            LoginState.LoginScreenEvents.OpenLoginCode(
                data = code,
                mobile = state.value.mobile
            )
        )
    }

    /**
     * Starts in password mode with the button disabled, the password field shown but masked, and a
     * confirmation code of zeros until one is received.
     */
    private fun initState() = LoginState(
        isLoading = false,
        isEnabled = false,
        mobile = "",
        password = "",
        action = LoginAction.ACTION_PASSWORD,
        isPasswordVisible = true,
        isPasswordTextVisible = false,
        confirmationCode = ConfirmationCode(0, 0L),
        furtherBtnTextRes = R.string.login_apply_done,
        toggleText = R.string.login_toggle_code,
        environment = getEnvironment(),
        isReleaseBuild = !CommonUtils.isReleaseBuildType("release")
    )

    /**
     * The raw 10-digit mobile goes through formatMobile and then prependMobile before the request.
     * Response kinds other than Success and Error are ignored.
     */
    private fun login(mobile: String, password: String? = null, code: String? = null) = launchSilent(job = job) {
        val loginUseCase = loginUseCaseProvider.get()
        val values = LoginUseCase.RequestValues(mobile.formatMobile().prependMobile(), password, code)
        val response = loginUseCase.execute(values)
        when (response) {
            is Response.Success -> {
                handleLoginSuccess()
            }
            is Response.Error -> {
                handleError(response.exception)
            }
            else -> {}
        }
    }

    /**
     * Same pattern as login, but it requests an SMS confirmation code for the normalized mobile.
     */
    private fun requestCode(mobile: String) = launchSilent(job = job) {
        val confirmationCodeUseCase = confirmationCodeUseCaseProvider.get()
        val values = ConfirmationCodeUseCase.RequestValues(mobile.formatMobile().prependMobile())
        val response = confirmationCodeUseCase.execute(values)
        when (response) {
            is Response.Success -> {
                handleReqestCodeSuccess(response.data)
            }
            is Response.Error -> {
                handleError(response.exception)
            }
            else -> {}
        }
    }

    /**
     * isLoading is set before dispatch and is cleared only by the success or error handlers.
     */
    fun applyButtonClicked() {
        state.update {
            it.copy(isLoading = true)
        }
        when (state.value.action) {
            LoginAction.ACTION_PASSWORD -> login(state.value.mobile, state.value.password)
            LoginAction.ACTION_SMS -> requestCode(state.value.mobile)
            else -> {}
        }
    }

    /**
     * Инициализация данных
     * @param mobile телефон
     * @param smsCode смс код
     */
    fun init(mobile: String, smsCode: String?) {
        // The SMS code is stored in the password field; a null code becomes an empty string.
        state.update {
            it.copy(mobile = mobile, password = smsCode.orEmpty())
        }
    }

    /**
     * Returns sharedflow (events) for view
     * @return observeOutputState - sharedflow (events)
     * @see LoginState
     */
    fun observeOutputState(): SharedFlow<LoginState.LoginScreenEvents> {
        return outputState.asSharedFlow()
    }

    /**
     * Returns stateflow (state) for view
     * @return observeUIState - stateflow (state)
     * @see LoginState
     */
    fun observeUIState(): StateFlow<LoginState> {
        return state.asStateFlow()
    }

    fun openLink(link: String) {
        outputState.tryEmit(
            LoginState.LoginScreenEvents.OpenLink(link)
        )
    }

    /**
     * An empty URL is replaced by the default before saving, so the stored value is never empty
     * from here. After relaunch, initState reads it back through getEnvironment.
     */
    fun saveEnvironment() {
        var env = state.value.environment
        if (env.isEmpty()) {
            env = "https://ds-api-integration.example/"
        }
        preference.putString("settings.dark.store.environment.url", env)
        relaunchApp(contextProvider.getAppContext())
    }

    fun toggleLogin() {
        // The triple holds the new mode, the toggle link label, and whether the password field is
        // shown. Any mode other than password switches to password.
        val action = if (state.value.action == LoginAction.ACTION_PASSWORD) {
            Triple(LoginAction.ACTION_SMS, R.string.login_toggle_password, false)
        } else {
            Triple(LoginAction.ACTION_PASSWORD, R.string.login_toggle_code, true)
        }
        // Rereads the stored URL, so an edit made through updateEnvironment but not saved is
        // dropped here.
        val environment = getEnvironment()
        val furtherBtnRes = getFurtherBtnRes(action.first)
        state.update {
            // matches needs the whole string to fit, so the phone must be exactly 10 digits. In
            // password mode a non-empty password is also required.
            val isEnabled = if (!action.third) Regex("[0-9]{10}$").matches(it.mobile) else Regex("[0-9]{10}$").matches(it.mobile) && it.password.isNotEmpty()
            it.copy(
                isEnabled = isEnabled,
                action = action.first,
                isPasswordVisible = action.third,
                furtherBtnTextRes = furtherBtnRes,
                toggleText = action.second,
                environment = environment,
                mobileError = null,
                passwordError = null,
            )
        }
    }

    fun togglePasswordVisible() {
        state.update {
            it.copy(isPasswordTextVisible = !it.isPasswordTextVisible)
        }
    }

    /**
     * Changes only the state; nothing is persisted until saveEnvironment.
     */
    fun updateEnvironment(envUrl: String) {
        state.update {
            it.copy(environment = envUrl)
        }
    }

    /**
     * Re-checks the password-mode button rule and clears both field errors.
     */
    fun updatePassword(password: String) {
        state.update {
            it.copy(
                password = password,
                isEnabled = Regex("[0-9]{10}$").matches(it.mobile) && password.isNotEmpty(),
                mobileError = null,
                passwordError = null
            )
        }
    }

    fun updatePhone(phone: String) {
        // Keeps digits only and cuts to the first 10. For example, "+7 (912) 345-67-89" gives
        // 79123456789, which becomes 7912345678.
        var str = phone.replace("[^0-9]".toRegex(), "")
        if (str.length > 10) {
            str = str.substring(0, 10)
        }
        // Needs 10 digits, plus a non-empty password only while the password field is shown.
        val isEnabled =
            Regex("[0-9]{10}$").matches(str) && (!state.value.isPasswordVisible || state.value.password.isNotEmpty())
        state.update {
            it.copy(
                isEnabled = isEnabled,
                mobile = str,
                mobileError = null,
                passwordError = null
            )
        }
    }

    /**
     * mobileError and passwordError hold string resource ids, and null means no error is shown.
     */
    data class LoginState(
        val isLoading: Boolean,
        val isEnabled: Boolean,
        val mobile: String,
        val password: String,
        val action: LoginAction,
        val isPasswordVisible: Boolean,
        val isPasswordTextVisible: Boolean,
        val confirmationCode: IConfirmationCode,
        val furtherBtnTextRes: Int,
        val toggleText: Int,
        val environment: String,
        val isReleaseBuild: Boolean,
        val mobileError: Int? = null,
        val passwordError: Int? = null,
    ) {

        /**
         * One-shot events sent through outputState and never kept in the state.
         */
        sealed interface LoginScreenEvents {
            data class ErrorEvent(val message: String) : LoginScreenEvents

            data class OpenLoginCode(val data: IConfirmationCode, val mobile: String) : LoginScreenEvents

            data class OpenLink(val link: String) : LoginScreenEvents
        }
    }

}
