/*
 * Pairs a dictionary defect reason with a mutable flag that marks whether it is selected.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

data class AvailableDefectReason(val defectReason: DefectsDictionaryReason, var selected: Boolean)
