package ru.calvotor.darkstore.featuresupply.legacy.domain.model

// хранит индексы отмеченных весовых расфасовок по продуктам
class SupplyWeightSelectedPart {

    /**
     * Holds at most one selected part index per productId; a later addSelectedPart replaces the
     * earlier one.
     */
    private val items = hashMapOf<String, Int>()

    private fun hasProduct(productId: String): Boolean {
        return items.containsKey(productId)
    }

    // добавляем индекс расфасовки для указанного продукта.
    // Если для такого продукта задавалась ещё расфасовка, то она перезапишется
    fun addSelectedPart(productId: String, partIndex: Int = 0) {
        items[productId] = partIndex
    }

    // получаем индекс расфасовки для указанного продукта
    // (возможно null, если в items этого продукта нет)
    fun getItem(productId: String): Int? {
        return items[productId]
    }

    // разрешаем указанную расфасовку для выбора на продукте?
    // для продуктов, которых нет в списке (у нас словарь), проверяем на нулевую расфасовку
    fun hasSelectedPart(productId: String, partIndex: Int): Boolean {
        return if (!hasProduct(productId)) { // нет вообще такого продукта
            // A product never marked counts as having part 0 selected, so part 0 is the default
            // choice.
            partIndex == 0
        } else {
            // возможно null, если в items этого продукта нет (но это мы уже проверили)
            val currentIndex = getItem(productId)
            // текущий index расфасовки для продукта соответствует проверяемому индексу?
            currentIndex?.let {
                partIndex == currentIndex
            } ?: false
        }
    }

    // проверяем наличие отмеченной весовой расфасовки для текущего продукта
    fun hasSelectedPartInProduct(productRecord: ProductRecord): Boolean {
        // ранее ничего не отмечалось
        if (!hasProduct(productRecord.productInfo.productId)) {
            // Unlike hasSelectedPart, an unmarked product gives false here, with no default to
            // part 0.
            return false
        }
        val selectedPartIndex = getItem(productRecord.productInfo.productId)
            // нет такой записи об отмеченной весовой расфасовки по текущему продукту
            ?: return false

        // parts must not be empty, or maxOf throws NoSuchElementException.
        val maxShowedPartIndex = productRecord.parts.maxOf { it.partIndex }
        // максимальный индекс расфасовки, который показан в списке
        // меньше выбранного нами? Отмеченный элемент недоступен.
        if (maxShowedPartIndex < selectedPartIndex) {
            return false
        }
        return true
    }
}
