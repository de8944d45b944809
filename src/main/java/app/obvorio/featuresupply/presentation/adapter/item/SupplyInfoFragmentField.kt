/*
 * Describes one row of a supply info list, with a view type, a nullable value and an optional
 * click callback.
 */
package app.obvorio.featuresupply.presentation.adapter.item

data class SupplyInfoFragmentField(
    var viewType: SupplyInfoViewType,
    val value: Any?,
    val clickCallback: FieldClickCallback? = null,
) {
    enum class SupplyInfoViewType {
        VIEW_INFO_SUPPLY_COPY_SUPPORT,
        VIEW_INFO_SUPPLY_CREATED,
        VIEW_INFO_SUPPLY_QUANTITY,
        VIEW_INFO_SUPPLY_GENERAL,
        VIEW_INFO_SUPPLY_COOLING,
        VIEW_INFO_SUPPLY_FREEZING,
        VIEW_INFO_SUPPLY_INTERACT,
        VIEW_INFO_SUPPLY_EDO_LABEL,
        VIEW_INFO_SUPPLY_EDO_NOTICE
    }

    fun interface FieldClickCallback {
        fun onFieldClicked()
    }
}
