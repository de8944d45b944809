/*
 * Bundles a row kind, an untyped value and an optional click action; the generated equality also
 * compares the lambda, which normally matches only the same instance.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCageTaskInfoField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null,
) {

    enum class ViewType {
        INFO_HEADER,
        INFO_QUANTITY,
        INFO_BUTTON,

        INFO_ROOT_DISCREPANCY_TOTAL,
        INFO_ROOT_INFORMER,
        INFO_ROOT_INFORMER_FORECAST,
        INFO_ROOT_DISCREPANCY_HEADER,
        INFO_ROOT_EMPTY_HINT,
        INFO_ROOT_PRODUCT_ITEM,
    }
}
