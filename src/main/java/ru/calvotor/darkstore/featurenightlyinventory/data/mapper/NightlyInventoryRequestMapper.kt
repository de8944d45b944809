/*
 * Contract for turning a domain model into its outgoing request model.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

internal interface NightlyInventoryRequestMapper<DomainModel, RemoteModel> {
    fun fromDomainObject(model: DomainModel): RemoteModel
}
