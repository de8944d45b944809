/*
 * Empty module with no arguments, passed to plus to build SuppliesListActivityComponent.
 */
package app.obvorio.featuresupply.di.module

import dagger.Module

@Module
class SuppliesListActivityModule
