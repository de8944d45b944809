/*
 * Declares local storage for one nullable task id, read through taskId and replaced by saveTaskId.
 */
package ru.calvotor.darkstore.featureorder.domain.repository

interface TaskLocalRepository {

    val taskId: String?

    fun saveTaskId(
        taskId: String?
    )
}
