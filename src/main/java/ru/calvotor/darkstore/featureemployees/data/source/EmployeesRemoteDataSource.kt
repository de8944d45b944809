/*
 * Wraps the employees API call for the free couriers queue and passes its raw result through the
 * inherited parseResult.
 */
package ru.calvotor.darkstore.featureemployees.data.source

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureemployees.data.EmployeesApi

class EmployeesRemoteDataSource(
    private val api: EmployeesApi
) : RemoteDataSourceParser() {

    suspend fun getFreeCouriersQueue() = parseResult(api.getFreeCouriersQueue())

}
