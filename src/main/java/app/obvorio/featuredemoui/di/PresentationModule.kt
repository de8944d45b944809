/*
 * Dagger module with no bindings, so it adds nothing to the graph.
 */
package app.obvorio.featuredemoui.di

import dagger.Module

@Module
interface PresentationModule
