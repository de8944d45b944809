/*
 * Declares a suspending alarm-state check, so callers need a coroutine.
 */
package ru.calvotor.darkstore.coredi.mediator

interface AlarmMediator {
    suspend fun checkAlarmState()
}
