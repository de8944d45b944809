/*
 * Holds the reply about a confirmation code: its type and how many characters it has.
 */
package app.obvorio.hive.data.model.response

data class ConfirmationCodeResponse(
    val type: String,
    val codeLength: Int
)
