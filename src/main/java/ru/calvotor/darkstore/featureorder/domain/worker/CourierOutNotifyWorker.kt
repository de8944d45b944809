/*
 * A WorkManager coroutine worker that fills its two injected fields from the application's order
 * feature component when it is constructed. Its doWork reports success as soon as it runs.
 */
package ru.calvotor.darkstore.featureorder.domain.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryCourierOutUseCase

class CourierOutNotifyWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    @Inject
    lateinit var postCourierOutUseCaseProvider: javax.inject.Provider<PostDeliveryCourierOutUseCase>

    @Inject
    lateinit var preferences: PreferencesStorage

    /**
     * Both casts are safe casts. If the application is not a DiApp, or its feature provider is not
     * an OrderProvider, inject is skipped and the lateinit fields stay unset, so reading them
     * would throw.
     */
    init {
        (context.applicationContext as? DiApp)
            ?.featureProvider
            ?.let { it as? OrderProvider }
            ?.inject(this)
    }

    override suspend fun doWork(): Result {
        return coroutineScope {
            return@coroutineScope Result.success()
        }
    }

    companion object {
        const val KEY_TASK_ID = "key-task-id"
    }
}
