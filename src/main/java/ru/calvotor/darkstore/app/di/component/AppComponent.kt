/*
 * Root graph entry point: it injects App and opens the user-level subcomponent from a UserModule.
 */
package ru.calvotor.darkstore.app.di.component

import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.app.di.module.UserModule
import ru.calvotor.darkstore.coredi.provider.DiProvider

interface AppComponent : DiProvider {

    fun inject(app: App)

    operator fun plus(userModule: UserModule): UserComponent
}
