/*
 * Shows the write-off task list from the presenter's adapter and passes scanned barcodes on to
 * that presenter. An optional pager type arrives as an enum ordinal in the arguments and reaches
 * the presenter before the host WriteOffTaskActivity's taskViewModel does. The fragment links
 * itself as the presenter's view when the view is created and unlinks it when the view is
 * destroyed. While started, it switches the activity background to backgroundColor, and on stop it
 * switches it to backgroundShadowColor.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutTaskBinding
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskPagerType
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffTaskFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffTaskPresenter

class WriteOffTaskFragment : Fragment(), WriteOffTaskFragmentView {

    private lateinit var binding: FragmentLayoutTaskBinding

    @Inject
    lateinit var presenter: WriteOffTaskPresenter

    private fun initUI() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.adapter
        }
    }

    /**
     * Forwards the barcode string unchanged; any checking or lookup happens in the presenter.
     */
    override fun handleBarcode(barcode: String) {
        presenter.handleBarcode(barcode)
    }

    override fun onAttach(context: Context) {
        (activity as? WriteOffTaskActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLayoutTaskBinding.inflate(inflater)
        presenter.linkView(this)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so the shadow background stays until the next onStart sets
        // backgroundColor again.
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? WriteOffTaskActivity)?.also {
            // When arguments are null, setPagerTypeOrdinal is not called at all. With
            // create(type), the bundle holds type.ordinal, for example 2 for the third constant,
            // and that 2 is passed through.
            arguments?.getInt(WRITE_OFF_TASK_PAGER_TYPE_KEY)?.let { ordinal ->
                presenter.setPagerTypeOrdinal(ordinal)
            }
            presenter.setViewModel(it.taskViewModel, viewLifecycleOwner)
        }

        initUI()
    }

    companion object {

        const val WRITE_OFF_TASK_PAGER_TYPE_KEY = "write_off_task_pager_type_key"

        /**
         * Arguments are attached only when pagerType is non-null, so create() with no argument
         * yields a fragment whose arguments are null.
         */
        fun create(pagerType: WriteOffTaskPagerType? = null): WriteOffTaskFragment {
            return WriteOffTaskFragment().apply {
                pagerType?.let { type ->
                    arguments = Bundle().apply { putInt(WRITE_OFF_TASK_PAGER_TYPE_KEY, type.ordinal) }
                }
            }
        }
    }
}
