package app.obvorio.feature_shift.presentation.adapter

/**
 * @param phoneNumber - active phone number
 * @param isReplacement - if field text is hint or value
 * @param isDisable - on/off clicking on this field
 **/
data class PhoneNumberFieldValue(
    val phoneNumber: String,
    val isReplacement: Boolean,
    val isDisable: Boolean,
)
