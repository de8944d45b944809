/*
 * Lets Dagger inject WorkManager by resolving it through WorkManager.getInstance with the injected
 * Context.
 */
package ru.calvotor.darkstore.app.di.module

import android.content.Context
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides

@Module
class WorkerModule {
    @Provides
    fun provideWorkManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }
}
