/*
 * Two cases for empty not-inventoried content: items still to be counted, or everything already
 * counted.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.model

enum class NotInventoriedEmptyContentType {
    YET_TO_BE_COUNTED,
    EVERYTHING_IS_COUNTED,
}
