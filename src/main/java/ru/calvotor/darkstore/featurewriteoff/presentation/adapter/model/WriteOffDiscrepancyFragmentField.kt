/*
 * Describes one row of the discrepancy list: its view type, any value (nullable here), and an
 * optional click lambda.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model

data class WriteOffDiscrepancyFragmentField(
    val viewType: ViewType,
    val value: Any?,
    val clickCallback: (() -> Unit?)? = null
) {
    /**
     * Because value is Any?, each of these four kinds decides what value holds, and the compiler
     * does not check it.
     */
    enum class ViewType {
        WRITE_OFF_DISCREPANCY_HEADER,
        WRITE_OFF_DISCREPANCY_PRODUCT_SECTION_TITLE,
        WRITE_OFF_DISCREPANCY_PRODUCT_RECORD,
        WRITE_OFF_DISCREPANCY_LABEL
    }
}
