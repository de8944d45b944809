/*
 * Hosts the cross-docking picking list inside PickingTaskActivity and passes the view contract to
 * the presenter, which owns the list adapter and the task observation. The lifecycle runs in
 * order: onAttach injects analytics and presenter from the activity component, onCreateView links
 * this view to the presenter and inflates the layout, onViewCreated builds the list and starts
 * observing the activity's view model, and onDestroyView unlinks the presenter. Progress calls are
 * accepted but draw nothing. The two dialog methods build ActionDialogs on request.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderPickingTaskBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PickingTaskCrossDockingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingCrossDockingFragmentPresenter

class PickingCrossDockingFragment :
    Fragment(),
    PickingTaskCrossDockingFragmentView {

    @Inject
    lateinit var analytics: Analytics

    @Suppress("LateinitUsage")
    @Inject
    lateinit var presenter: PickingCrossDockingFragmentPresenter

    private lateinit var binding: FragmentOrderPickingTaskBinding

    override fun showProgress() {
        // Nothing to do.
    }

    override fun hideProgress() {
        // Nothing to do.
    }

    override fun onAttach(context: Context) {
        // Injection happens only when the host is PickingTaskActivity. Under any other host the
        // lateinit presenter stays unset, and its first access in onCreateView throws
        // UninitializedPropertyAccessException. It runs before super.onAttach, so the fields are
        // set before any later callback.
        if (activity is PickingTaskActivity) {
            (activity as PickingTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with unlinkView in onDestroyView, so the presenter holds this fragment only while
        // the fragment has a view; a recreated view links again here.
        presenter.linkView(this)
        binding = FragmentOrderPickingTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is unlinked before super tears down the view, so it stops reaching this
        // fragment as the view goes away.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs first so the list is wired to the presenter's adapter before any task data
        // can be observed.
        initView()

        if (activity is PickingTaskActivity) {
            // Passing viewLifecycleOwner rather than the fragment scopes the observation to the
            // view's lifetime, which ends at onDestroyView. If the host is not
            // PickingTaskActivity, nothing is observed.
            presenter.observeTask((activity as PickingTaskActivity).viewModel, viewLifecycleOwner)
        }
    }

    private fun initView() {
        binding.apply {
            // Настройка RecyclerView с фиксацией позиции без скролла
            recyclerView.apply {
                // Специальный LayoutManager - игнорирует запросы на скролл к элементам
                // Предотвращает случайные скроллы при фокусе или взаимодействии
                layoutManager = object : LinearLayoutManager(context) {
                    // Запрет автоматического скролла при получении фокуса
                    override fun requestChildRectangleOnScreen(
                        parent: RecyclerView,
                        child: View,
                        rect: Rect,
                        immediate: Boolean
                    ) = false

                    // Дополнительная версия метода для полного запрета скролла
                    override fun requestChildRectangleOnScreen(
                        parent: RecyclerView,
                        child: View,
                        rect: Rect,
                        immediate: Boolean,
                        focusedChildVisible: Boolean
                    ) = false
                }
                // The adapter belongs to the presenter, so its data outlives this view; the
                // fragment only attaches it.
                adapter = presenter.fragmentAdapter
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            })
        }
    }

    override fun displayPickingPositionBarcodeDialog(listener: View.OnClickListener) {
        // activity?.let makes this a silent no-op when the fragment is detached, unlike
        // displayZoomImageDialog, which throws through requireActivity.
        activity?.let {
            ActionDialog.Builder<Any>(it)
                .setCloseBtn()
                .setTextHeader(R.string.dialog_picking_position_barcode_title)
                .setInteractBtns(
                    listOf(HiveInteractButtonView.InteractBtn(listener, R.string.dialog_picking_item_negative_btn))
                ).show()
        }
    }

    override fun displayZoomImageDialog(
        description: String,
        photoUri: String,
        imageLoader: ImageLoader,
        function: () -> Unit
    ) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // may only be called while it is.
        ActionDialog.Builder<Any>(requireActivity()).apply {
            setCloseBtn()
            setTextImage(description)
            setContainerBackground(R.drawable.dialog_background_grey)
            // The photo is loaded from photoUri through the caller-supplied ImageLoader, and the
            // description is set as the image text above.
            setImage(imageLoader, photoUri)
            show()
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets everything through injection and the host
         * activity's view model.
         */
        fun create() = PickingCrossDockingFragment()
    }
}
