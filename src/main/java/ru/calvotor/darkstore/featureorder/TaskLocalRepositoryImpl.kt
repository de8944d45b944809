/*
 * Keeps a single task id in preferences storage under one fixed key and reads it back through the
 * taskId property.
 */
package ru.calvotor.darkstore.featureorder

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.featureorder.domain.repository.TaskLocalRepository

class TaskLocalRepositoryImpl(private val prefStorage: PreferencesStorage) : TaskLocalRepository {

    override val taskId: String? get() {
        return prefStorage.getString(TASK_ID)
    }

    override fun saveTaskId(taskId: String?) {
        prefStorage.putString(TASK_ID, taskId)
    }

    private companion object {

        /**
         * The getter and saveTaskId share this key, so ids saved under an older key are not read
         * back.
         */
        const val TASK_ID = "SH_TASK_ID"
    }
}
