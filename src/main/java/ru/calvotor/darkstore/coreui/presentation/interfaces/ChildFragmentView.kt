package ru.calvotor.darkstore.coreui.presentation.interfaces

import android.view.View
import androidx.fragment.app.Fragment
import ru.calvotor.darkstore.coreui.presentation.fragment.HiveChildFragment

/**
 * Представление фрагмента
 */
interface ChildFragmentView {

	/**
	 * Контейнер для фрагментов
	 */
	fun getContentContainer(): View?

	/**
	 * Добавить фрагмент в Content
	 */
	fun addFragment(
		fragment: Fragment,
		tag: String? = null,
		addToBackStack: Boolean = false,
		animation: HiveChildFragment.AnimationVariant,
		allowStateLoss: Boolean = true
	)

	/**
	 * Заменить фрагмент в Content
	 */
	fun replaceFragment(
		fragment: Fragment,
		tag: String? = null,
		addToBackStack: Boolean = false,
		animation: HiveChildFragment.AnimationVariant = HiveChildFragment.AnimationVariant.HORIZONTAL,
		allowStateLoss: Boolean = true
	)

	/**
	 * Получить текущий видимый экран
	 */
	fun getVisibleFragment(): Fragment?

	/**
	 * Проверить видимость экрана
	 */
	fun hasVisibleFragment(tag: String): Boolean

	/**
	 * Удалить существующий фрагмент из стека
	 */
	fun removeFragmentFromStack(tag: String, allowStateLoss: Boolean = true): Boolean
}
