/*
 * Supplies constant application id and build type strings, told apart from other String bindings
 * by their qualifiers.
 */
package ru.calvotor.darkstore.app.di.module

import dagger.Module
import dagger.Provides

import ru.calvotor.darkstore.coredi.qualifier.ApplicationId
import ru.calvotor.darkstore.coredi.qualifier.BuildType

@Module
class BuildConfigModule {

    @ApplicationId
    @Provides
    fun provideApplicationId(): String = "ru.calvotor.darkstore"

    @BuildType
    @Provides
    fun provideBuildType(): String = "release"
}
