/*
 * The five states held in the task models' mutable status fields.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

enum class NightlyInventoryTaskStatus { CREATED, IN_PROGRESS, COMPLETED, CANCELED, UNKNOWN; }
