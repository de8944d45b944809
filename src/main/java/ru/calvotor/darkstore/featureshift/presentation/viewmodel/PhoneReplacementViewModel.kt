/*
 * Holds the state of a screen for entering a replacement phone number and hands the result to
 * UserShiftViewModel. Input is reduced to digits. The apply button is enabled for a changed
 * ten-digit number, or for an emptied field when a number was stored before. applyPhone then sets
 * readyToClose.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureshift.presentation.util.PHONE_REGEX_PATTERN

import javax.inject.Provider

/**
 * Edits only the ten-digit part after "+7". The prefix is stripped on load and added back on
 * apply. init must run before applyPhone, or the lateinit access throws.
 */
class PhoneReplacementViewModel(
    val phoneSettings: Provider<IUserPhoneSettings>,
) : BaseViewModel() {

    private lateinit var userShiftViewModel: UserShiftViewModel
    private var initialNumber = ""
    private val _state = MutableStateFlow(initState())
    val state = _state.asStateFlow()

    private fun initState() = PhoneReplacementScreenState(
        currentNumber = "",
        readyToClose = false,
        isBtnEnabled = false,
        isNumberWereCreatedBefore = false,
    )

    fun applyPhone() {
        // An empty field is passed on as an empty string, not as a bare prefix.
        val replacementNumber: String = if (_state.value.currentNumber.isEmpty()) {
            ""
        } else {
            "+7${_state.value.currentNumber}"
        }
        userShiftViewModel.updateReplacementNumber(replacementNumber)
        _state.update {
            it.copy(readyToClose = true)
        }
    }

    fun getPhoneNumber(): String {
        var phoneNumber: String? = phoneSettings.get().replacementNumber
        // Keeps what follows the first "+7", so "+79991234567" gives "9991234567"; a number
        // without "+7" is returned unchanged and null becomes empty.
        if (phoneNumber?.contains("+7") == true) {
            phoneNumber = phoneNumber.substringAfter("+7")
        }
        return phoneNumber ?: ""
    }

    fun init(viewModel: UserShiftViewModel) {
        this.userShiftViewModel = viewModel
        initialNumber = getPhoneNumber()
        // Any stored value, even an empty string, counts as created before; only null does not.
        _state.update {
            it.copy(
                currentNumber = initialNumber,
                isNumberWereCreatedBefore = phoneSettings.get().replacementNumber != null,
            )
        }
    }

    fun onPhoneChanged(phoneText: String) {

        // Strips non-digits and keeps the first ten digits, so a pasted "+7 (999) 123-45-67"
        // becomes "7999123456", because the leading 7 is kept.
        val phoneNumber = phoneText.replace("[^0-9]".toRegex(), "").take(PHONE_LENGTH)

        _state.update {
            val isParametersValid = !phoneNumber.contentEquals(initialNumber)
                && PHONE_REGEX_PATTERN.toRegex().matches(phoneNumber)
            // && binds tighter than ||, so an empty field enables the button only when a number
            // was stored before.
            val isBtnEnabled = isParametersValid || it.isNumberWereCreatedBefore && phoneNumber.isEmpty()
            it.copy(currentNumber = phoneNumber, isBtnEnabled = isBtnEnabled)
        }
    }

    data class PhoneReplacementScreenState(
        val currentNumber: String,
        val readyToClose: Boolean,
        val isBtnEnabled: Boolean,
        val isNumberWereCreatedBefore: Boolean,
    )

    companion object {
        const val PHONE_LENGTH = 10
    }
}
