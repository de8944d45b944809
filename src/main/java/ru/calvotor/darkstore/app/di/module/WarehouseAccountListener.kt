package ru.calvotor.darkstore.app.di.module

import okhttp3.OkHttpClient
import ru.calvotor.darkstore.common.interfaces.account.AccountCallback
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount

/**
 * Cancels the calls in flight of the clients built from builder (they share its dispatcher) when
 * the user signs out, or signs in with another token than the one the client was made with. A
 * first sign-in or the same token keeps the calls.
 */
open class WarehouseAccountListener(
    private val accountAccessToken: IAccessToken,
    private val builder: OkHttpClient.Builder
) : AccountCallback {

    override fun onSignedIn(account: IAccount, accessToken: IAccessToken) {
        if (accountAccessToken.isAuthorized &&
            accountAccessToken.accessToken != accessToken.accessToken
        ) {
            builder.build().dispatcher.cancelAll()
        }
    }

    override fun onUpdated(account: IAccount) {}

    override fun onSignedOut() {
        builder.build().dispatcher.cancelAll()
    }
}

/**
 * The same for the images client.
 */
class WarehouseImagesAccountListener(
    accountAccessToken: IAccessToken,
    builder: OkHttpClient.Builder
) : WarehouseAccountListener(accountAccessToken, builder)
