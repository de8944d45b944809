/*
 * Empty Dagger module for demo UI presentation; it declares no bindings.
 */
package ru.calvotor.darkstore.featuredemoui.di

import dagger.Module

@Module
@Suppress("unused")
internal interface PresentationModule
