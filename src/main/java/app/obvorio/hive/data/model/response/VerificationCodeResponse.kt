package app.obvorio.hive.data.model.response

/**
 * codeLength is the expected number of characters in the sent code.
 */
data class VerificationCodeResponse(
    /**
     * Время, через которое нужно будет запросить новый код
     */
    val retryTimeout: Long,
    val codeLength: Int,
)
