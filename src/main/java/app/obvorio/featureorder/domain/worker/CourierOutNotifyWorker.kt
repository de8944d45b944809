/*
 * A WorkManager coroutine worker that fills its injected fields through the application's feature
 * provider while being constructed. Its doWork then reports success at once.
 */
package app.obvorio.featureorder.domain.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.core_di.provider.DiApp
import app.obvorio.featureorder.di.component.OrderProvider
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryCourierOutUseCase
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.coroutineScope

class CourierOutNotifyWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var postCourierOutUseCaseProvider: Provider<PostDeliveryCourierOutUseCase>

    @Inject
    lateinit var preferences: PreferencesStorage

    init {
        // Injection happens only when the application context implements DiApp; otherwise both
        // lateinit fields stay unset and reading them throws UninitializedPropertyAccessException.
        // The unchecked cast throws if featureProvider is not an OrderProvider.
        val featureProvider = if (context.applicationContext is DiApp) {
            (context.applicationContext as DiApp).featureProvider as OrderProvider
        } else {
            null
        }
        featureProvider?.inject(this)
    }

    override suspend fun doWork(): Result = coroutineScope {
        return@coroutineScope Result.success()
    }

    companion object {
        const val KEY_TASK_ID = "key-task-id"
    }
}
