/*
 * Root Dagger component that holds the application-wide singletons from its six modules, fills the
 * App's injected fields, and also serves as the DiProvider.
 */
package app.obvorio.hive.di.component

import app.obvorio.core_di.provider.DiProvider
import app.obvorio.hive.App
import app.obvorio.hive.di.module.AnalyticsModule
import app.obvorio.hive.di.module.AppModule
import app.obvorio.hive.di.module.BuildConfigModule
import app.obvorio.hive.di.module.ExecutorsModule
import app.obvorio.hive.di.module.MediatorModule
import app.obvorio.hive.di.module.UserModule
import app.obvorio.hive.di.module.UtilsModule

import dagger.Component

import javax.inject.Singleton

@Component(
    modules = [
        AppModule::class,
        AnalyticsModule::class,
        ExecutorsModule::class,
        UtilsModule::class,
        MediatorModule::class,
        BuildConfigModule::class
    ]
)
@Singleton
interface AppComponent:DiProvider {

    /**
     * Each call builds a new UserComponent that sees every binding of this component and adds the
     * given UserModule and its sibling modules.
     */
    fun plus(userModule: UserModule): UserComponent

    fun inject(application: App)
}
