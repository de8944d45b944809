package ru.calvotor.darkstore.featuresupplydefects.data.model.response

/** Компактный список заданий. */
data class SupplyDefectCompactTaskCollectionResponse(
    val tasks: List<SupplyDefectCompactTaskResponse>
)
