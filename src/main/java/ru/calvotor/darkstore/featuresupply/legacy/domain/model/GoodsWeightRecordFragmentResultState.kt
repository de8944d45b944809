package ru.calvotor.darkstore.featuresupply.legacy.domain.model

/**
 * Separates adding to the record from adding to a defect; UNKNOWN is the remaining case.
 */
enum class GoodsWeightRecordFragmentResultState {
    ADD_TO_RECORD, ADD_TO_DEFECT, UNKNOWN
}
