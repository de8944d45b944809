package ru.calvotor.darkstore.coreui.presentation.interfaces

import android.view.View
import androidx.fragment.app.Fragment
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity

/**
 * Представление активити с фрагментами
 */
interface FragmentActivityView {

	/**
	 * Контейнер для основного контента
	 */
	fun getContentContainer(): View?

	/**
	 * Контейнер для фрагментов на весь экран
	 */
	fun getFullscreenContainer(): View?

	/**
	 * Добавить фрагмент в Content
	 */
	fun addFragment(
		fragment: Fragment,
		tag: String? = null,
		addToBackStack: Boolean = false,
		animation: HiveFragmentActivity.AnimationVariant,
		allowStateLoss: Boolean = true
	)

	/**
	 * Заменить фрагмент в Content
	 */
	fun replaceFragment(
		fragment: Fragment,
		tag: String? = null,
		addToBackStack: Boolean = false,
		animation: HiveFragmentActivity.AnimationVariant = HiveFragmentActivity.AnimationVariant.HORIZONTAL,
		allowStateLoss: Boolean = true
	)

	/**
	 * Получить текущий видимый экран
	 */
	fun getVisibleFragment(): Fragment?

	/**
	 * Добавить фрагмент в FullScreen
	 */
	fun addFullScreenFragment(
		fragment: Fragment,
		tag: String?,
		addToBackStack: Boolean,
		animation: HiveFragmentActivity.AnimationVariant,
		allowStateLoss: Boolean = true
	)

	/**
	 * Проверить видимость экрана
	 */
	fun hasVisibleFragment(tag: String): Boolean

	/**
	 * Удалить существующий фрагмент из стека
	 */
	fun removeFragmentFromStack(tag: String, allowStateLoss: Boolean = true): Boolean

	fun disableTransitionAnimation()

	/**
	 * Описание экрана
	 */
	fun getScreenDescription(): String?

	/**
	 * Проверить на наличие полноэкранного фрагмента
	 */
	fun hasFullscreenFragment(): Boolean

}
