/*
 * Supplies two Executors, told apart by the names "ui" and "worker"; @Singleton makes the
 * component hand out one instance of each.
 */
package app.obvorio.hive.di.module

import app.obvorio.hive.work.CachedThreadPoolScheduler
import app.obvorio.hive.work.UiThreadScheduler

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Named
import javax.inject.Singleton

@Module
class ExecutorsModule {

    @Singleton
    @Provides
    @Named("ui")
    fun provideUiScheduler(): Executor {
        return UiThreadScheduler()
    }

    @Singleton
    @Provides
    @Named("worker")
    fun provideWorkerScheduler(): Executor {
        return CachedThreadPoolScheduler()
    }
}
