/*
 * Models one row of the supply info screen as a view type, a nullable untyped payload and an
 * optional click callback.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item

/**
 * viewType is a var inside a data class, so reassigning it after creation changes equals and
 * hashCode.
 */
data class SupplyInfoFragmentField(
    var viewType: SupplyInfoViewType,
    val value: Any?,
    val clickCallback: FieldClickCallback? = null
) {

    interface FieldClickCallback {
        fun onFieldClicked()
    }

    // ViewType
    enum class SupplyInfoViewType {
        VIEW_INFO_SUPPLY_CREATED,
        VIEW_INFO_SUPPLY_QUANTITY,
        VIEW_INFO_SUPPLY_GENERAL,
        VIEW_INFO_SUPPLY_COOLING,
        VIEW_INFO_SUPPLY_FREEZING,
        VIEW_INFO_SUPPLY_INTERACT,
        VIEW_INFO_SUPPLY_EDO_LABEL,
        VIEW_INFO_SUPPLY_EDO_NOTICE,
        VIEW_INFO_SUPPLY_FORECAST_INFORMER,
    }
}
