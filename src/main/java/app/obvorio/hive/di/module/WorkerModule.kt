/*
 * Supplies WorkManager to Dagger; @Reusable lets Dagger cache the returned instance.
 */
package app.obvorio.hive.di.module

import androidx.work.WorkManager

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class WorkerModule {

    @Provides
    @Reusable
    fun provideWorkManager(): WorkManager {
        return WorkManager.getInstance()
    }
}
