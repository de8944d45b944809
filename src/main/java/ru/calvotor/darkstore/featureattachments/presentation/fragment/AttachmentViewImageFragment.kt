/*
 * Shows one image full-screen. create stores the image Uri in the fragment arguments, and
 * onViewCreated reads it back and hands it to Picasso for the image view. The toolbar's close
 * button calls the host activity's back handling. onAttach injects dependencies before the base
 * attach runs. The binding is set in onCreateView and must exist before onViewCreated uses it.
 */
package ru.calvotor.darkstore.featureattachments.presentation.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import com.squareup.picasso.Picasso
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.feature_attachments.R
import ru.calvotor.darkstore.feature_attachments.databinding.FragmentAttachmentsViewImageBinding
import ru.calvotor.darkstore.featureattachments.presentation.activity.AttachmentsActivity

class AttachmentViewImageFragment : AttachmentsBaseFragment() {
    companion object {
        private const val BUNDLE_ARG_IMAGE = "bundle_arg_image"

        fun create(
            imageUri: Uri,
        ): AttachmentViewImageFragment = AttachmentViewImageFragment().apply {
            // Keeping the Uri in arguments rather than in a field lets it be restored when the
            // system re-creates the fragment; the key must match the one read in onViewCreated.
            arguments = bundleOf(BUNDLE_ARG_IMAGE to imageUri)
        }
    }

    private lateinit var binding: FragmentAttachmentsViewImageBinding

    override fun onAttach(context: Context) {
        (activity as? AttachmentsActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAttachmentsViewImageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageUri = arguments?.run {
            // Below Tiramisu the untyped getter is used and the result is cast, which gives null
            // if the stored value is not a Uri; newer APIs use the type-checked overload instead.
            if (CommonUtils.isPreAndroidTiramisu()) {
                getParcelable<Parcelable>(BUNDLE_ARG_IMAGE) as? Uri?
            } else {
                getParcelable(BUNDLE_ARG_IMAGE, Uri::class.java)
            }
        }

        Picasso.get()
            .load(imageUri)
            .into(binding.ivImage)

        binding.toolbarHeader.apply {
            setCloseBtn(true, 0, {
                (activity as? ComponentActivity)?.onBackPressed()
            })
            setBackground(context.getResIdByAttr(R.attr.calvotorTransparentColor))
        }
    }
}
