/*
 * Cancels notifications through the helper, then asks the user mediator to delete the push tokens;
 * it takes no input and returns nothing.
 */
package ru.calvotor.darkstore.app.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.coredi.mediator.UserMediator
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues

class UnsubscribePushUseCase(
    override val analytics: Analytics,
    private val notificationHelper: NotificationHelper,
    private val userMediator: UserMediator,
) : BaseCoroutinesUseCase<EmptyRequestValues, Unit>() {

    override suspend fun run(requestValues: EmptyRequestValues) {
        // Notifications are cancelled first, so they are cleared even if token deletion then
        // throws.
        notificationHelper.cancelAllNotifications()
        userMediator.deletePushTokens()
    }
}
