/*
 * Holds a rating bar row: bindRating can show a starting rating, then turns each change into a
 * Rating, shows that rating's text next to the bar and passes the rating to the caller.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder

import android.content.Context
import android.view.ViewGroup

import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FieldRatingBarBinding
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.Rating

class RatingViewHolder(
    private val binding: FieldRatingBarBinding,
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }

    val context: Context by lazy { binding.root.context }

    fun bindRating(rating: Float? = null, onRationChanged: (rating: Rating) -> Unit) {
        // The old listener is removed first so that setting the starting rating below does not
        // fire a callback left from an earlier bind of this reused holder.
        binding.ratingBar.setOnRatingBarChangeListener(null)
        rating?.let { binding.ratingBar.rating = it }
        binding.ratingBar.setOnRatingBarChangeListener { _, ratingResult, _ ->
            val rating = Rating.fromValue(ratingResult.toInt())
            binding.evaluation.setText(context.getString(rating.displayTextRes))
            onRationChanged.invoke(rating)
        }
    }
}
