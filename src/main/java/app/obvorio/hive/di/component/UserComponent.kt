/*
 * Dagger subcomponent for the signed-in scope: it is created from AppComponent.plus(UserModule),
 * sees all of AppComponent's bindings, and adds network, data source, image loading, view model,
 * permission and worker bindings. Through its provider interfaces, the order, supply, write-off,
 * assignment and inventory features take their dependencies from it, and it creates the login and
 * main activity subcomponents.
 */
package app.obvorio.hive.di.component

import app.obvorio.featureorder.di.component.OrderProvider
import app.obvorio.featuresupply.di.component.SupplyProvider
import app.obvorio.hive.di.module.DataSourceModule
import app.obvorio.hive.di.module.ImageLoaderModule
import app.obvorio.hive.di.module.NetworkModule
import app.obvorio.hive.di.module.PermissionModule
import app.obvorio.hive.di.module.UserModule
import app.obvorio.hive.di.module.ViewModelModule
import app.obvorio.hive.di.module.WorkerModule
import app.obvorio.hive.presentation.activity.AccessLocationActivity
import app.obvorio.hive.presentation.activity.SplashActivity
import app.obvorio.hive.presentation.activity.UpdateRequiredActivity
import app.obvorio.hive.presentation.di.component.LoginActivityComponent
import app.obvorio.hive.presentation.di.component.MainActivityComponent
import app.obvorio.hive.presentation.di.module.LoginActivityModule
import app.obvorio.hive.presentation.di.module.MainActivityModule
import app.obvorio.hive.push.HiveMessagingService
import app.obvorio.hive.push.PushyMessagingReceiver
import app.obvorio.hive.utils.GeoLocationHelperImp

import dagger.Subcomponent

import ru.calvotor.darkstore.feature_assignment.di.component.AssignmentProvider
import ru.calvotor.darkstore.featureinventory.di.InventoryProvider
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffProvider

@Subcomponent(
    modules = [
        UserModule::class,
        DataSourceModule::class,
        NetworkModule::class,
        ImageLoaderModule::class,
        ViewModelModule::class,
        PermissionModule::class,
        WorkerModule::class
    ]
)
/**
 * The provision methods of each provider interface become members here, so every binding they
 * expose must be satisfiable from these modules or the parent component, or Dagger fails at
 * compile time.
 */
interface UserComponent : OrderProvider, SupplyProvider, WriteOffProvider, AssignmentProvider, InventoryProvider {
    /**
     * The two plus overloads differ only by module type, and each call returns a fresh child
     * component.
     */
    fun plus(module: LoginActivityModule): LoginActivityComponent
    fun plus(module: MainActivityModule): MainActivityComponent

    fun inject(activity: AccessLocationActivity)

    fun inject(activity: SplashActivity)
    fun inject(activity: UpdateRequiredActivity)
    fun inject(service: HiveMessagingService)
    fun inject(receiver: PushyMessagingReceiver)
    fun inject(service: GeoLocationHelperImp)

}
