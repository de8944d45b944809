/*
 * Dagger subcomponent for the user-level graph, built from UserModule, which extends fourteen
 * feature provider interfaces so that one instance serves the dependencies of every listed feature
 * module. Its inject methods fill the fields of activities, push services and helpers that are not
 * built by Dagger's constructor injection, so each such object must call the matching inject here
 * before using those fields. The two plus operators create child components for the login and main
 * screens from their modules, and those children can use every binding in this graph.
 */
package ru.calvotor.darkstore.app.di.component

import dagger.Subcomponent
import ru.calvotor.darkstore.app.di.module.UserModule
import ru.calvotor.darkstore.app.presentation.activity.AccessLocationActivity
import ru.calvotor.darkstore.app.presentation.activity.AlarmActivity
import ru.calvotor.darkstore.app.presentation.activity.SplashActivity
import ru.calvotor.darkstore.app.presentation.activity.UpdateRequiredActivity
import ru.calvotor.darkstore.app.presentation.di.component.LoginActivityComponent
import ru.calvotor.darkstore.app.presentation.di.component.MainActivityComponent
import ru.calvotor.darkstore.app.presentation.di.module.LoginActivityModule
import ru.calvotor.darkstore.app.presentation.di.module.MainActivityModule
import ru.calvotor.darkstore.app.push.FirebaseMessagingService
import ru.calvotor.darkstore.app.push.HuaweiMessagingService
import ru.calvotor.darkstore.app.push.LocalNotificationHelperImpl
import ru.calvotor.darkstore.app.push.MessagingTokenProcessorImpl
import ru.calvotor.darkstore.app.push.NotificationHelperImpl
import ru.calvotor.darkstore.app.utils.GeoLocationHelperImp
import ru.calvotor.darkstore.featureassignment.di.component.AssignmentProvider
import ru.calvotor.darkstore.featureattachments.di.AttachmentsProvider
import ru.calvotor.darkstore.featureinventory.di.InventoryProvider
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProvider
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureparcelplacement.di.ParcelPlacementProvider
import ru.calvotor.darkstore.featuresettings.di.component.SettingsProvider
import ru.calvotor.darkstore.featureshipment.di.ShipmentProvider
import ru.calvotor.darkstore.featuresupply.di.SupplyPackageProvider
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SupplyProvider
import ru.calvotor.darkstore.featuresupplydefects.di.SupplyDefectsProvider
import ru.calvotor.darkstore.featuresupplyrollcage.di.SupplyRollCageProvider
import ru.calvotor.darkstore.featuresurvey.di.SurveyProvider
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffProvider

/**
 * Reached only through AppComponent.plus, which supplies the UserModule instance; feature code
 * asks for its dependencies through the provider interfaces without knowing this type.
 */
@Subcomponent(modules = [UserModule::class])
interface UserComponent : OrderProvider,
    SettingsProvider,
    SupplyProvider,
    SupplyPackageProvider,
    WriteOffProvider,
    AssignmentProvider,
    InventoryProvider,
    ShipmentProvider,
    SupplyDefectsProvider,
    ParcelPlacementProvider,
    SupplyRollCageProvider,
    SurveyProvider,
    AttachmentsProvider,
    NightlyInventoryProvider {

    fun inject(activity: AccessLocationActivity)

    fun inject(activity: AlarmActivity)

    fun inject(activity: SplashActivity)

    fun inject(activity: UpdateRequiredActivity)

    /**
     * Messaging services are instantiated by the Android system, so their injected fields stay
     * empty until this is called.
     */
    fun inject(service: FirebaseMessagingService)

    fun inject(service: HuaweiMessagingService)

    /**
     * These helpers are built with plain constructor calls in AppModule providers, so any injected
     * fields they declare are filled only through these calls.
     */
    fun inject(helper: LocalNotificationHelperImpl)

    fun inject(processor: MessagingTokenProcessorImpl)

    fun inject(helper: NotificationHelperImpl)

    fun inject(helper: GeoLocationHelperImp)

    operator fun plus(module: LoginActivityModule): LoginActivityComponent

    operator fun plus(module: MainActivityModule): MainActivityComponent
}
