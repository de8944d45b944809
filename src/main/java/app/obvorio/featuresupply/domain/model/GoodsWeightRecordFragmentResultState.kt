/*
 * Defines three result states for a weight-record result, with UNKNOWN as a third option beside
 * the two additions.
 */
package app.obvorio.featuresupply.domain.model

enum class GoodsWeightRecordFragmentResultState {
    ADD_TO_RECORD,
    ADD_TO_DEFECT,
    UNKNOWN
}
