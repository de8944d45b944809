/*
 * Supplies the application id and build type as fixed strings, and the @ApplicationId and
 * @BuildType qualifiers keep these two String bindings apart for Dagger.
 */
package app.obvorio.hive.di.module

import app.obvorio.core_di.qualifier.ApplicationId
import app.obvorio.core_di.qualifier.BuildType

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class BuildConfigModule() {

    @ApplicationId
    @Provides
    @Singleton
    fun provideApplicationId(): String = "ru.calvotor.darkstore"

    @BuildType
    @Provides
    @Singleton
    fun provideBuildType(): String = "release"
}
