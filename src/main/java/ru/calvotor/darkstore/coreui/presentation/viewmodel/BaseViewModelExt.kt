/*
 * Launches in this view model's scope, by default in its main-dispatcher context, and passes its
 * job to the shared launchSilent helper.
 */
package ru.calvotor.darkstore.coreui.presentation.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import ru.calvotor.darkstore.common.utils.extensions.launchSilent

fun BaseViewModel.launchSilent(
	context: CoroutineContext = coroutineContext,
	start: CoroutineStart = CoroutineStart.DEFAULT,
	block: suspend CoroutineScope.() -> Unit
) = launchSilent(context, job, start, block)
