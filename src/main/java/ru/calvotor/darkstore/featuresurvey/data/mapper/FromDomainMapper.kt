/*
 * Contract for turning a domain model into the model sent to the server.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper

interface FromDomainMapper<DomainModel, RemoteModel> {

    fun mapFromDomainObject(model: DomainModel): RemoteModel

}
