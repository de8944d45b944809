/*
 * Exposes two Executors that differ only by their @Named qualifier, so an injection site must name
 * "ui" or "worker" to receive one.
 */
package ru.calvotor.darkstore.app.di.module

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executor
import javax.inject.Named

import ru.calvotor.darkstore.app.work.CachedThreadPoolScheduler
import ru.calvotor.darkstore.app.work.UiThreadScheduler

@Module
class ExecutorsModule {

    @Provides
    @Named("ui")
    fun provideUiScheduler(): Executor = UiThreadScheduler()

    @Provides
    @Named("worker")
    fun provideWorkerScheduler(): Executor = CachedThreadPoolScheduler()
}
