/*
 * Turns a verification-code response into a ConfirmationCode, converting the retry timeout from
 * seconds to milliseconds, e.g. 30 becomes 30000.
 */
package app.obvorio.hive.data.adapter

import app.obvorio.hive.data.model.response.VerificationCodeResponse
import app.obvorio.hive.domain.model.account.ConfirmationCode
import java.util.concurrent.TimeUnit

class ConfirmationCodeAdapter {

    fun createConfirmationCode(response: VerificationCodeResponse) = ConfirmationCode(
        codeLength = response.codeLength,
        delayForNextAttempt = TimeUnit.SECONDS.toMillis(response.retryTimeout),
    )
}
