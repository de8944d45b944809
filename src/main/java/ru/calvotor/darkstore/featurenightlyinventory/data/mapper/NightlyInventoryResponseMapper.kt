/*
 * Contract for turning a received server model into its domain model.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

internal interface NightlyInventoryResponseMapper<RemoteModel, DomainModel> {
    fun toDomainObject(response: RemoteModel): DomainModel
}
