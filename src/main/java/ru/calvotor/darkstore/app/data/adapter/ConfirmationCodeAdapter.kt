/*
 * Maps a VerificationCodeResponse to a ConfirmationCode, keeping the code length and converting
 * retryTimeout from seconds to milliseconds, so 30 becomes 30000.
 */
package ru.calvotor.darkstore.app.data.adapter

import java.util.concurrent.TimeUnit

import ru.calvotor.darkstore.app.data.model.response.VerificationCodeResponse
import ru.calvotor.darkstore.app.domain.model.account.ConfirmationCode

class ConfirmationCodeAdapter {
    fun createConfirmationCode(response: VerificationCodeResponse): ConfirmationCode {
        return ConfirmationCode(
            codeLength = response.codeLength,
            delayMillis = TimeUnit.SECONDS.toMillis(response.retryTimeout)
        )
    }
}
