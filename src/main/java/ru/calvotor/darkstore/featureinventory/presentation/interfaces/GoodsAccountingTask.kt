/*
 * Common shape of an accounting task: id and responsible fields must be supplied, while the counts
 * and date default to null.
 */
package ru.calvotor.darkstore.featureinventory.presentation.interfaces

import java.util.Date

interface GoodsAccountingTask {
    val id: String
    val responsibleId: String?
    val responsibleFullName: String?
    val productPositionsCount: Int?
        get() = null
    val productItemsCount: Int?
        get() = null
    val dateTime: Date?
        get() = null
}
