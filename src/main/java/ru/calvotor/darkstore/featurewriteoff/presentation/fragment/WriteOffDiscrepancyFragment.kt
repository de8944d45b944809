/*
 * Shows the write-off discrepancy list: once injected from the host WriteOffTaskActivity's
 * component, the fragment passes the activity's taskViewModel and its view lifecycle owner to the
 * presenter, then shows the presenter's adapter in a vertical RecyclerView. While the fragment is
 * started, the host activity's background is set to backgroundColor, and on stop it is switched to
 * backgroundShadowColor.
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
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutDiscrepancyBinding
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffDiscrepancyPresenter

class WriteOffDiscrepancyFragment : Fragment() {

    /**
     * ViewBinding
     */
    private lateinit var binding: FragmentLayoutDiscrepancyBinding

    /**
     * Презентер.
     */
    @Inject
    lateinit var presenter: WriteOffDiscrepancyPresenter

    /**
     * Инициализация UI.
     */
    private fun initUI() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.adapter
        }
    }

    /**
     * Injection runs before super.onAttach and only when the host is a WriteOffTaskActivity with a
     * non-null component; otherwise presenter stays uninitialized.
     */
    override fun onAttach(context: Context) {
        (activity as? WriteOffTaskActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLayoutDiscrepancyBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun onStop() {
        super.onStop()
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner scopes what the presenter ties to it to this view rather than the
        // whole fragment; this hard cast throws ClassCastException if the host is another
        // activity.
        presenter.setViewModel(
            (activity as WriteOffTaskActivity).taskViewModel,
            this.viewLifecycleOwner
        )
        initUI()
    }

    companion object {

        fun create(): WriteOffDiscrepancyFragment {
            return WriteOffDiscrepancyFragment()
        }
    }
}
