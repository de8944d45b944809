/*
 * Requests a confirmation code for a mobile number by handing the number to the user data source
 * and returning its ConfirmationCode unchanged; any exception from the data source leaves run.
 */
package app.obvorio.hive.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.hive.data.source.UserDataSource
import app.obvorio.hive.domain.model.account.ConfirmationCode
import app.obvorio.network.usecase.BaseCoroutinesUseCase

import javax.inject.Inject

class ConfirmationCodeUseCase @Inject
internal constructor(private val dataSource: UserDataSource,
                     override val analytics: Analytics) : BaseCoroutinesUseCase<ConfirmationCodeUseCase.RequestValues, ConfirmationCode>() {

	class RequestValues(val mobile: String) : BaseCoroutinesUseCase.RequestValues

	override suspend fun run(requestValues: RequestValues): ConfirmationCode {
		// RequestValues is not a data class, so this logs the default object string, not the
		// mobile number.
		Log.d("requestValues: $requestValues")
		return dataSource.requestConfirmationCode(requestValues.mobile)
	}

}
