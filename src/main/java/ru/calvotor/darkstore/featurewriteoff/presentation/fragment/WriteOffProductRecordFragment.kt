/*
 * Hosts the product write-off screen: the fragment is injected from the host
 * WriteOffTaskActivity's component and registers as the presenter's
 * WriteOffProductRecordFragmentView from onCreateView until onDestroyView. It passes the
 * activity's productViewModel and view lifecycle owner to the presenter, then shows the
 * presenter's fragmentAdapter in a vertical RecyclerView.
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
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffProductRecordFragmentLayoutBinding
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffProductRecordFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffProductRecordPresenter

/**
 * Экран списания товара.
 */
class WriteOffProductRecordFragment : Fragment(),
    WriteOffProductRecordFragmentView {

    /**
     * ViewBinding
     */
    private lateinit var binding: WriteOffProductRecordFragmentLayoutBinding

    /**
     * Презентер.
     */
    @Inject
    lateinit var presenter: WriteOffProductRecordPresenter

    /**
     * Инициализация UI.
     */
    private fun initUI() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
        }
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
        binding = WriteOffProductRecordFragmentLayoutBinding.inflate(inflater)
        // Linked right after the binding is inflated, so presenter calls can reach the views from
        // here on.
        presenter.linkView(this)
        return binding.root
    }

    override fun onDestroyView() {
        // The keyboard is hidden while the binding and its RecyclerView still exist, before the
        // presenter is unlinked and the view torn down.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? WriteOffTaskActivity)?.let {
            // This screen reads productViewModel rather than taskViewModel; with another host
            // activity the call is skipped and no view model is set.
            presenter.setViewModel(it.productViewModel, this.viewLifecycleOwner)
        }
        initUI()
    }

    companion object {

        fun create(): WriteOffProductRecordFragment {
            return WriteOffProductRecordFragment()
        }
    }
}
