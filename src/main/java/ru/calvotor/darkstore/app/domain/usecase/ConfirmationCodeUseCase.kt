/*
 * Requests a confirmation code for a mobile number and returns the user data source's result
 * unchanged. The use case logs the request values, then passes only the mobile field to the data
 * source. Any exception from the data source is not caught here.
 */
package ru.calvotor.darkstore.app.domain.usecase

import ru.calvotor.darkstore.common.data.IConfirmationCode
import ru.calvotor.darkstore.common.data.UserDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase

class ConfirmationCodeUseCase(
    private val dataSource: UserDataSource,
    override val analytics: Analytics
) : BaseCoroutinesUseCase<ConfirmationCodeUseCase.RequestValues, IConfirmationCode>() {

    override suspend fun run(requestValues: RequestValues): IConfirmationCode {
        Log.d("requestValues: $requestValues")
        return dataSource.requestConfirmationCode(requestValues.mobile)
    }

    /**
     * Carries only the mobile number that is forwarded to the data source.
     */
    class RequestValues(val mobile: String) : BaseCoroutinesUseCase.RequestValues
}
