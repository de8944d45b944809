/*
 * Declares a Dagger module with no provider methods, contributing no bindings.
 */
package app.obvorio.hive.presentation.di.module

import dagger.Module

@Module
class MainActivityModule
