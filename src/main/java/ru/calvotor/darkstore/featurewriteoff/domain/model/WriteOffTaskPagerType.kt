/*
 * Names the two pager types, WRITE_OFF and WRITE_OFF_COMPLETED, with no behaviour attached.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

enum class WriteOffTaskPagerType {
    WRITE_OFF,
    WRITE_OFF_COMPLETED
}
