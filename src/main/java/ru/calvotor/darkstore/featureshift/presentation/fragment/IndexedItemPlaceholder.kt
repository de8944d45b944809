package ru.calvotor.darkstore.featureshift.presentation.fragment

/**
 * Тип содержимого элемента списка: для любого индекса возвращает null.
 */
private class IndexedItemPlaceholder(private val items: List<Any?>): (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The value read is discarded, but an out-of-range index still throws.
        items[index]
        return null
    }
}
