package app.obvorio.feature_shift.presentation.adapter

/**
 * @param address - active address
 * @param isActionVisible - is AddressWidgetHive button visible
 * @param isDisable - on/off clicking on this field
 **/
data class LocationFieldValue(
    val address: String,
    val isActionVisible: Boolean,
    val isDisable: Boolean,
)
