/*
 * Drives the screen where a user enters the confirmation code sent to their mobile, holding all
 * screen data in one `LoginCodeState` flow and sending one-shot events through a separate shared
 * flow. `init` must be called first, because it stores the mobile and code settings and starts the
 * resend countdown. Typing goes through `updateCode`, which filters the input and submits
 * automatically once the code is complete. Login and code requests run in `launchSilent`
 * coroutines whose `Response` is routed to the success or error handlers. A new code restarts the
 * countdown from the returned delay.
 */
package ru.calvotor.darkstore.app.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.domain.model.account.ConfirmationCode
import ru.calvotor.darkstore.app.domain.usecase.ConfirmationCodeUseCase
import ru.calvotor.darkstore.app.domain.usecase.LoginUseCase
import ru.calvotor.darkstore.app.presentation.di.ContextProvider
import ru.calvotor.darkstore.common.data.IConfirmationCode
import ru.calvotor.darkstore.common.exception.InvalidSessionApiException
import ru.calvotor.darkstore.common.exception.UpdateRequiredException
import ru.calvotor.darkstore.common.utils.formatMobile
import ru.calvotor.darkstore.common.utils.prependMobile
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.DialogUtils

class LoginCodeViewModel(
    private val loginUseCase: LoginUseCase,
    private val confirmationCodeUseCase: ConfirmationCodeUseCase,
    private val formatter: SimpleDateFormat,
    private val appMediator: AppMediator,
    private val contextProvider: ContextProvider,
) : BaseViewModel() {
    /**
     * No replay and a one-slot buffer that drops the oldest entry, so `tryEmit` never fails. An
     * event emitted while nobody collects is lost.
     */
    private val outputState = MutableSharedFlow<LoginCodeState.LoginCodeScreenEvents>(
        0,
        1,
        BufferOverflow.DROP_OLDEST,
    )
    private val state = MutableStateFlow(
        initState()
    )
    /**
     * Holds the countdown coroutine so a restart can cancel it.
     */
    private var timerJob: Job? = null

    fun observeOutputState(): SharedFlow<LoginCodeState.LoginCodeScreenEvents> = outputState.asSharedFlow()
    fun observeUIState(): StateFlow<LoginCodeState> = state.asStateFlow()

    /**
     * A null `code` falls back to a 4-digit code with a 30000 ms delay, which gives a 30-second
     * countdown.
     */
    fun init(mobile: String, code: IConfirmationCode?) {
        state.update {
            it.copy(
                mobile = mobile,
                confirmationCodeData = code ?: ConfirmationCode(
                    DEFAULT_CODE_LENGTH,
                    TimeUnit.SECONDS.toMillis(TIMER_DEFAULT_VALUE.toLong())
                )
            )
        }
        restartTimer()
    }

    /**
     * The new coroutine waits for the previous countdown to finish cancelling before it starts.
     * The old timer's completion reset to "0" therefore lands before the new values and cannot
     * overwrite them.
     */
    private fun restartTimer() {
        val previous = timerJob
        timerJob = viewModelScope.launch {
            previous?.cancelAndJoin()
            startTimer()
        }
    }

    fun applyButtonClicked() {
        state.update {
            it.copy(errorMessage = null)
        }

        login(
            state.value.mobile,
            code = state.value.code,
        )
    }

    fun openLink(link: String) {
        outputState.tryEmit(
            LoginCodeState.LoginCodeScreenEvents.OpenLink(link)
        )
    }

    /**
     * Disables the button and clears the typed code before asking for a new code, so a stale code
     * cannot be submitted meanwhile.
     */
    fun sendCodeBtnClicked() {
        state.update {
            it.copy(
                isEnabled = false,
                code = "",
                errorMessage = null
            )
        }
        requestCode(
            state.value.mobile
        )
    }

    /**
     * Keeps only digits and caps the result at `DEFAULT_CODE_LENGTH`. For example, "12a345"
     * becomes "1234".
     */
    fun updateCode(code: String) {
        val digitStringBuilder = StringBuilder()
        for (char in code) {
            if (char.isDigit()) {
                digitStringBuilder.append(char)
            }
        }
        val newCode = digitStringBuilder.toString()
            .take(DEFAULT_CODE_LENGTH)
        // Despite its name, this is true when the filtered code equals the current one, and in
        // that case nothing is updated or submitted.
        val isCodeChanged = newCode == state.value.code

        // A null `confirmationCodeData` makes this compare null with an Int, which is false, so
        // the button stays disabled.
        val isEnable =
            state.value.confirmationCodeData
                ?.codeLength == newCode.length

        if (!isCodeChanged) {
            state.update {
                it.copy(
                    isEnabled = isEnable,
                    code = newCode,
                    errorMessage = null
                )
            }
        }

        // Fires only when a new, complete code was just entered. It hides the keyboard and
        // submits, so repeating the same input does not log in twice.
        if (isEnable && !isCodeChanged) {
            outputState.tryEmit(
                LoginCodeState.LoginCodeScreenEvents.CloseKeyboard
            )
            applyButtonClicked()
        }
    }

    /**
     * Loading is cleared before branching. A wrong code shows an inline message, a required update
     * relaunches the app's update flow, and anything else becomes an error dialog event.
     */
    private fun handleError(e: Exception) {
        state.update {
            it.copy(isLoading = false)
        }

        when (e) {
            is InvalidSessionApiException -> {
                state.update {
                    it.copy(errorMessage = R.string.error_code_sms_code_incorrect)
                }
            }
            is UpdateRequiredException -> {
                appMediator.relaunchUpdateRequired(
                    contextProvider.getAppContext()
                )
            }
            else -> {
                outputState.tryEmit(
                    LoginCodeState.LoginCodeScreenEvents.ErrorEvent(
                        DialogUtils.getErrorMessage(contextProvider.getAppContext(), e)
                    )
                )
            }
        }
    }

    /**
     * Only ends loading. No state change marks the login as done here.
     */
    private fun handleLoginSuccess() {
        state.update {
            it.copy(isLoading = false)
        }
    }

    /**
     * The returned code data replaces the old data before the timer restarts, so `startTimer`
     * reads the new `delayMillis`.
     */
    private fun handleReqestCodeSuccess(code: IConfirmationCode) {
        state.update {
            it.copy(
                isLoading = false,
                confirmationCodeData = code
            )
        }
        restartTimer()
    }

    private fun initState(): LoginCodeState {
        return LoginCodeState(
            isLoading = false,
            isEnabled = false,
            mobile = "",
            code = "",
            confirmationCodeData = null,
            secondsUntilEnd = "0"
        )
    }

    /**
     * Sets loading, then sends the normalised mobile with the optional password or code.
     * `Response` variants other than Success and Error are ignored.
     */
    private fun login(
        mobile: String,
        password: String? = null,
        code: String? = null,
    ) = launchSilent(
        job = job,
    ) {
        state.update {
            it.copy(isLoading = true)
        }

        val response = loginUseCase.execute(
            LoginUseCase.RequestValues(
            login = mobile.formatMobile().prependMobile(),
            pwd = password,
            code = code
        ))

        when (response) {
            is Response.Success -> handleLoginSuccess()
            is Response.Error -> handleError(response.exception)
            else -> {}
        }
    }

    /**
     * Uses the same flow as `login`, but on success it stores the new code settings and restarts
     * the countdown.
     */
    private fun requestCode(mobile: String) = launchSilent(
        job = job,
    ) {
        state.update {
            it.copy(isLoading = true)
        }

        val response = confirmationCodeUseCase.execute(
            ConfirmationCodeUseCase.RequestValues(
            mobile = mobile.formatMobile().prependMobile()
        ))

        when (response) {
            is Response.Success -> handleReqestCodeSuccess(response.data)
            is Response.Error -> handleError(response.exception)
            else -> {}
        }
    }

    /**
     * The first-tick skip in onEach compares against maxValue, so the first value is shown
     * without waiting a period.
     */
    private suspend fun startTimer() {
        // The delay is truncated to whole seconds, for example 30500 ms gives 30. Without code
        // data, 30 is used.
        val maxValue = state.value.confirmationCodeData?.let {
            TimeUnit.MILLISECONDS.toSeconds(it.delayMillis).toInt()
        } ?: TIMER_DEFAULT_VALUE

        // Count down from maxValue to 0, waiting a period between ticks except on the first one
        (maxValue downTo 0)
            .asSequence()
            .asFlow()
            .onEach { if (it != maxValue) delay(TIMER_PERIOD_VALUE) }
            .onCompletion {
                // Runs on normal end and also on cancellation, so a cancelled timer leaves "0"
                // behind.
                state.update { state -> state.copy(secondsUntilEnd = "0") }
            }
            .collect {
                // Each second count is turned into milliseconds and formatted as a `Date` with the
                // injected formatter. For example, 29 becomes `Date(29000)`.
                val ms = TimeUnit.SECONDS.toMillis(it.toLong())
                state.update { state -> state.copy(secondsUntilEnd = formatter.format(Date(ms))) }
            }
    }

    /**
     * `TIMER_PERIOD_VALUE` is the gap in milliseconds between ticks, and `TIMER_DEFAULT_VALUE` is
     * in seconds.
     */
    private companion object {
        const val DEFAULT_CODE_LENGTH = 4
        const val TIMER_DEFAULT_VALUE = 30
        const val TIMER_PERIOD_VALUE = 1000L
    }

    /**
     * `errorMessage` holds a string resource id, and `secondsUntilEnd` holds the formatted
     * countdown text shown to the user.
     */
    data class LoginCodeState(
        val isLoading: Boolean,
        val isEnabled: Boolean,
        val mobile: String,
        val code: String,
        val confirmationCodeData: IConfirmationCode?,
        val errorMessage: Int? = null,
        val secondsUntilEnd: String,
    ) {
        /**
         * These are one-shot events delivered through `observeOutputState`, separate from the
         * persistent state.
         */
        sealed interface LoginCodeScreenEvents {
            data class OpenLink(
                val link: String,
            ) : LoginCodeScreenEvents

            data class ErrorEvent(
                val message: String,
            ) : LoginCodeScreenEvents

            object CloseKeyboard : LoginCodeScreenEvents
        }
    }
}
