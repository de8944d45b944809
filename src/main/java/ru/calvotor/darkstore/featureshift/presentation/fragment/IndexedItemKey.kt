package ru.calvotor.darkstore.featureshift.presentation.fragment

/**
 * Ключ элемента списка: передаёт индекс и элемент по этому индексу в [key].
 */
private class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>): (Int) -> Any {

    /**
     * An index outside items throws IndexOutOfBoundsException before key runs.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
