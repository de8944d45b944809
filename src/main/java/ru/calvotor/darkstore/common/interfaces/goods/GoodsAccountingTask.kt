/*
 * Goods accounting task contract. The date and both counts default to null unless an
 * implementation overrides them.
 */
package ru.calvotor.darkstore.common.interfaces.goods

import java.util.Date

interface GoodsAccountingTask {
    val id: String
    val responsibleId: String?
    val responsibleFullName: String?
    val dateTime: Date? get() = null
    val productItemsCount: Int? get() = null
    val productPositionsCount: Int? get() = null
}
