/*
 * Signs a user in and returns their profile. The use case authenticates with either a password or
 * a code, uses the resulting access token to fetch the profile, and hands both to the sign-in
 * listener before returning.
 */
package ru.calvotor.darkstore.app.domain.usecase

import ru.calvotor.darkstore.common.data.UserDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase

class LoginUseCase(
    private val onSignedInListener: OnSignedInListener,
    private val dataSource: UserDataSource,
    override val analytics: Analytics
) : BaseCoroutinesUseCase<LoginUseCase.RequestValues, IAccount>() {

    override suspend fun run(requestValues: RequestValues): IAccount {
        Log.d("requestValues: $requestValues")
        // A null pwd selects code login. In that case code is passed on even if it is also null.
        return if (requestValues.pwd == null) {
            dataSource.authByCode(requestValues.login, requestValues.code)
        } else {
            dataSource.authByPassword(requestValues.login, requestValues.pwd)
        }.let { token: IAccessToken ->
            dataSource.getProfile(token.accessToken).also {
                onSignedInListener.onSignedIn(it, token)
            }
        }
    }

    data class RequestValues(
        val login: String,
        val pwd: String? = null,
        val code: String? = null
    ) : BaseCoroutinesUseCase.RequestValues {

        /**
         * Masks secrets so the log call in run never prints them. For example, pwd="abc" with
         * code=null gives "pwd=***, code=null".
         */
        override fun toString(): String =
            "RequestValues(login=$login, pwd=${mask(pwd)}, code=${mask(code)})"

        private fun mask(value: String?): String? = value?.let { "***" }
    }
}
