/*
 * Exposes parts of AccountStorage as separate account interfaces. Every binding is unscoped, so
 * each injection reads AccountStorage again. The network layer's Provider<IAccessToken> relies on
 * this to get the current token for each request.
 */
package app.obvorio.hive.di.module

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.interfaces.account.IAccessToken
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log

import dagger.Module
import dagger.Provides

@Module
class UserModule {

    /* account */
    @Provides
    fun provideAccessToken(accountStorage: AccountStorage): IAccessToken {
        val accessToken = accountStorage.accessToken
        if (accessToken.isAuthorized) {
            Log.d("create token")
        } else {
            Log.d("account not authorized")
        }
        return accessToken
    }

    @Provides
    fun provideUser(accountStorage: AccountStorage): IAccount {
        val user = accountStorage.account
        val accessToken = accountStorage.accessToken
        // The account is returned whether or not the token is authorized; the check only chooses
        // which line is logged.
        if (accessToken.isAuthorized) {
            Log.d("create account: " + user.sid)
        } else {
            Log.d("account not authorized")
        }
        return user
    }


    @Provides
    fun provideUserPhoneSettings(accountStorage: AccountStorage): IUserPhoneSettings {
        return accountStorage.userPhoneSettings
    }

    @Provides
    fun provideUserSettings(accountStorage: AccountStorage): IUserSettings {
        return accountStorage.userSettings
    }

    @Provides
    fun provideUserShift(accountStorage: AccountStorage): IUserShift {
        return accountStorage.userShift
    }

}
