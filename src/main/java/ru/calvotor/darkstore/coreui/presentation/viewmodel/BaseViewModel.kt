/*
 * Base view model that is also a coroutine scope and lifecycle owner. Coroutines run on the main
 * dispatcher under one job, and the lifecycle is resumed from construction until onCleared cancels
 * the job and moves to destroyed.
 */
package ru.calvotor.darkstore.coreui.presentation.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Базовый класс viewmodel
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope, LifecycleOwner {
	private val lifecycleRegistry = LifecycleRegistry(this)
	/**
	 * Public and reassignable; later launches use whichever job is current.
	 */
	var job: Job = Job()

	init {
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
	}

	override val coroutineContext: CoroutineContext
		get() = job + Dispatchers.Main

	override fun onCleared() {
		super.onCleared()
		job.cancel()
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	}

	override val lifecycle: LifecycleRegistry get() {
		return lifecycleRegistry
	}
}
