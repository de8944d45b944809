/*
 * Contract for converting a server response model into a domain model.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper

interface ToDomainMapper<RemoteModel, DomainModel> {

    fun mapToDomainObject(response: RemoteModel): DomainModel

}
