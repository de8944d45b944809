/*
 * Declares two payload constants, INFORMER and PLANNED_QUANTITY, with no behaviour.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter

enum class Payload {
    INFORMER,
    PLANNED_QUANTITY,
}
