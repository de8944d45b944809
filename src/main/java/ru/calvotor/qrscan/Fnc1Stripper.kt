package ru.calvotor.qrscan

/**
 * Удаляет из строки скана кода GS-1 все FNC1-символы (разделитель GS, "\u001D").
 */
object Fnc1Stripper {
    private const val GS_1_FNC_1_SEPARATOR = "\u001D"

    /**
     * @param mark считанный QR
     * @return строку, очищенную от FNC1 - символов
     */
    @JvmStatic
    fun removeFNC1Symbols(mark: String): String {
        // Removes every GS, not only a leading one; text without GS returns unchanged.
        return mark.replace(GS_1_FNC_1_SEPARATOR, "")
    }
}
