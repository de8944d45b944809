/*
 * Turns the view model's collection of active goods-accounting tasks into adapter rows and sends
 * row clicks to the fragment's task-start methods. The fragment links itself with linkView and
 * then calls setViewModel, which stores the view model and subscribes to its task-list and
 * progress LiveData. updateTaskList, onRefreshActiveList and onClickCreateCustomTask all go
 * through the lateinit viewModel, so calling them before setViewModel throws. Running-task rows
 * check who is responsible for the task before starting it, while waiting-task rows start it
 * directly. The view is held weakly, so each call to it does nothing once it is unlinked or
 * collected.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.goods.GoodsAccountingTask
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryCompactTask
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectCompactTask
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.GoodsAccountingActiveTasksCollection
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState.SnackbarEvent.TASK_HAVE_A_RESPONSIBLE
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCompactTask
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffTaskListAdapter
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffListFragmentField
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffListFragmentField.WriteOffListViewType.WRITE_OFF_LIST_SUBHEADER
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffListFragmentField.WriteOffListViewType.WRITE_OFF_LIST_TASK_ITEM
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffTaskListFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel

class WriteOffTaskListPresenter(
    val adapter: WriteOffTaskListAdapter,
    val account: IAccount
) {
    /**
     * Stays null until linkView and is emptied by unlinkView. In either state the safe calls below
     * skip the view, so clicks and updates are dropped instead of failing.
     */
    private var fragmentView: WeakReference<WriteOffTaskListFragmentView>? = null
    private lateinit var viewModel: WriteOffTaskListViewModel

    /**
     * Admins start any SurveyTask whatever its responsible. For other tasks, a null responsibleId
     * or one equal to the profile id starts the task. For example, responsibleId "A" with
     * profileId "B" only posts the TASK_HAVE_A_RESPONSIBLE snackbar and does not navigate.
     */
    private fun checkResponsibleTask(task: GoodsAccountingTask) {
        if (task is SurveyTask && account.hasAdminRole()) {
            startTask(task)
        } else {
            task.responsibleId?.let { responsibleId ->
                if (responsibleId == account.profileId) {
                    startTask(task)
                } else {
                    viewModel.postSnackbarState(SnackbarState(snackbarEvent = TASK_HAVE_A_RESPONSIBLE))
                }
            } ?: startTask(task)
        }
    }

    /**
     * Builds a flat list with the running section first, then the waiting section, each as a
     * subheader row followed by one item row per task. An empty section gets no subheader, so two
     * empty sections give an empty list.
     */
    private fun createFragmentField(tasksCollection: GoodsAccountingActiveTasksCollection): List<WriteOffListFragmentField> {
        val tasksList: MutableList<WriteOffListFragmentField> = mutableListOf()

        if (tasksCollection.runningTasks.isNotEmpty()) {
            tasksList.add(
                WriteOffListFragmentField(
                    WRITE_OFF_LIST_SUBHEADER,
                    R.string.write_off_in_progress_label
                )
            )
            tasksCollection.runningTasks.forEach { task ->
                tasksList.add(
                    WriteOffListFragmentField(
                        WRITE_OFF_LIST_TASK_ITEM,
                        task,
                        object : WriteOffListFragmentField.WriteOffItemClickListener {
                            override fun onItemClick() {
                                // Only running tasks go through the responsibility check.
                                checkResponsibleTask(task)
                            }
                        }
                    )
                )
            }
        }

        if (tasksCollection.waitingTasks.isNotEmpty()) {
            tasksList.add(
                WriteOffListFragmentField(
                    WRITE_OFF_LIST_SUBHEADER,
                    R.string.write_off_waiting_label
                )
            )
            tasksCollection.waitingTasks.forEach { task ->
                tasksList.add(
                    WriteOffListFragmentField(
                        WRITE_OFF_LIST_TASK_ITEM,
                        task,
                        object : WriteOffListFragmentField.WriteOffItemClickListener {
                            override fun onItemClick() {
                                // Waiting tasks skip the responsibility check and start at once.
                                startTask(task)
                            }
                        }
                    )
                )
            }
        }

        return tasksList
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        // A null collection is ignored, so the adapter keeps the rows it already shows.
        viewModel.taskList.observe(lifecycleOwner) { tasksCollection ->
            tasksCollection?.let {
                adapter.replace(createFragmentField(tasksCollection))
                // The empty-state flag comes from the collection itself, not from the built row
                // list.
                fragmentView?.get()?.setEmptyList(tasksCollection.isEmpty())
            }
        }

        viewModel.progressVisibility.observe(lifecycleOwner) {
            // Only content that getContentIfNotHandled returns is acted on. A null result leaves
            // the progress indicator as it is.
            it.getContentIfNotHandled()?.let { visibility ->
                fragmentView?.get()?.apply {
                    if (visibility) {
                        showProgress()
                    } else if (!visibility) {
                        hideProgress()
                    }
                }
            }
        }
    }

    private fun startInventoryTask(taskId: String) {
        fragmentView?.get()?.startInventoryTask(taskId)
    }

    private fun startSupplyDefectTask(taskId: String) {
        fragmentView?.get()?.startSupplyDefectTask(taskId)
    }

    private fun startSurveyTask(taskId: String) {
        fragmentView?.get()?.startSurveyTask(taskId)
    }

    private fun startTask(task: GoodsAccountingTask) {
        // A GoodsAccountingTask of any other type matches no branch, so clicking it does nothing.
        when (task) {
            is WriteOffCompactTask -> {
                startWriteOffTask(task.id)
            }
            is InventoryCompactTask -> {
                startInventoryTask(task.id)
            }
            is SupplyDefectCompactTask -> {
                startSupplyDefectTask(task.id)
            }
            is SurveyTask -> {
                startSurveyTask(task.id)
            }
        }
    }

    private fun startWriteOffTask(taskId: String) {
        fragmentView?.get()?.startWriteOffTask(taskId)
    }

    fun linkView(view: WriteOffTaskListFragmentView) {
        fragmentView = WeakReference(view)
    }

    fun onClickCreateCustomTask() {
        viewModel.onClickCreateCustomTask()
    }

    fun onRefreshActiveList() {
        viewModel.refreshTaskList()
    }

    /**
     * Each call registers a new pair of observers on the given lifecycle owner, so it should run
     * once per view lifecycle.
     */
    fun setViewModel(viewModel: WriteOffTaskListViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        observeViewModel(lifecycleOwner)
    }

    fun unlinkView() {
        // Clears the referent but keeps the wrapper, so later get() calls return null and view
        // calls are skipped.
        fragmentView?.clear()
    }

    fun updateTaskList() {
        viewModel.loadTaskList()
    }
}
