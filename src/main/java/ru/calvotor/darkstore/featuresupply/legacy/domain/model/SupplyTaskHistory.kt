package ru.calvotor.darkstore.featuresupply.legacy.domain.model

/**
 * The completed supply tasks of the history list, as PostSupplyTaskFindUseCase finds them.
 */
typealias SupplyTaskHistory = List<SupplyTaskCompact>
