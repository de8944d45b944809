package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel

import androidx.lifecycle.LiveData

import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.launchSilent
import ru.calvotor.darkstore.featurenightlyinventory.presentation.tools.InProgressListLive

abstract class NightlyInventoryViewModel : BaseViewModel() {

    private val inProgressListLive: InProgressListLive = InProgressListLive()
    val inProgressActive: LiveData<Boolean> = inProgressListLive

    /**
     * Выполняет операцию [block].
     * При ошибке будет вызван метод [handleOperationError].
     * На время выполнения токен регистрируется в [inProgressListLive];
     * если токен не удалось добавить, операция не выполняется.
     * Это нужно для модального прогрессбара.
     *
     * @see inProgressListLive
     */
    protected fun launchSafeWithModalProgress(
        token: Any,
        block: suspend () -> Unit
    ) {
        // If the token cannot be added, the block is skipped entirely and handleOperationError is
        // not called either.
        launchSilent {
            if (!inProgressListLive.addToken(token)) {
                return@launchSilent
            }

            try {
                block()
            } catch (e: Exception) {
                handleOperationError(e)
            } finally {
                inProgressListLive.removeToken(token)
            }
        }
    }

    /**
     * Receives any Exception thrown by the block passed to launchSafeWithModalProgress.
     */
    protected abstract fun handleOperationError(e: Exception)
}
