/*
 * Bundles a row kind from the enum below, an untyped value, and a click action that stays null
 * unless one is passed in.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCageTaraInfoField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null,
) {
    enum class ViewType {
        INFO_HEADER,
        INFO_DATE,
        INFO_TARA,
        INFO_QUANTITY,
        INFO_CONTAINER_QUANTITY,
        INFO_PRODUCT_CATEGORY,
        INFO_TASK_STATUS,
        INFO_INTERACT_BUTTON
    }
}
