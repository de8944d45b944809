package ru.calvotor.darkstore.coreui.utils.extentions

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import ru.calvotor.darkstore.common.utils.Log

/**
 * Images whose longer side is above this are scaled down to it, but only after every quality step
 * at full resolution has failed.
 */
const val LONG_SIDE_MAX_SIZE_PX = 1280

const val MIN_COMPRESS_QUALITY = 50

const val MAX_COMPRESS_QUALITY = 90

const val COMPRESS_QUALITY_STEP_PERCENTS = 20

/**
 * Создаёт временный JPG файл из 'Bitmap'.
 *
 * @param compressionPercent - степень сжатия:
 *  0 <= compressionPercent <= 100;
 *  0  - минимальное качество;
 *  100 - максимальное качество.
 *
 * @receiver 'Bitmap'
 * @param context - контекст
 * @param compressionPercent - степень сжатия
 * @param name - имя файла для генерации, необязательный параметр;
 * пример: "IMG.JPG" или "IMG";
 * в случае передачи null, имя будет рандомным.
 */
fun Bitmap.compressToQuality(
    context: Context,
    compressionPercent: Int,
    name: String? = null
): File? {
    // "IMG.JPG" and "IMG" both give the prefix "IMG", because createTempFile adds its own ".jpg".
    val fileName = name?.removeFileExtension() ?: UUID.randomUUID().toString()

    // createTempFile puts random digits between the prefix and ".jpg", and it throws if the prefix
    // is shorter than three characters.
    val file: File = File.createTempFile(fileName, ".jpg", context.cacheDir)
    var outputStream: FileOutputStream? = null
    try {
        outputStream = FileOutputStream(file)
        this.compress(
            Bitmap.CompressFormat.JPEG,
            compressionPercent,
            outputStream
        )
    } catch (e: IOException) {
        Log.dr("Unable to compress bitmap. Name [$fileName]. Reason: ${e.message}")
        return null
    } finally {
        // This runs both on success and after an IOException, so the stream is flushed and closed
        // before the file is returned or given up.
        outputStream?.flush()
        outputStream?.close()
    }
    return file
}

/**
 * Создаёт временный JPG файл из 'Bitmap', сжатый до максимального размера 'targetByteSizeLimitBytes'.
 *
 * Генерирует от большего к меньшему качеству сжатия.
 * После того, как провалятся попытки с исходным разрешением,
 * ресайзит картинку до [LONG_SIDE_MAX_SIZE_PX].
 *
 * @receiver 'Bitmap'
 * @param context - контекст
 * @param targetByteSizeLimitBytes - максимальный размер файла в байтах
 */
fun Bitmap.compressToSize(context: Context, targetByteSizeLimitBytes: Int, name: String? = null): File? {
    var compressQuality: Int = MAX_COMPRESS_QUALITY

    // Генерируем от большего к меньшему качеству сжатия
    var file = compressToQuality(context, compressQuality, name) ?: return null
    Log.d("Original file size:${file.length()} b")

    // Quality is checked before it is lowered, so the attempts are 90, 70, 50 and then 30. The
    // loop ends after 30 whatever the size.
    while (compressQuality >= MIN_COMPRESS_QUALITY) {
        if (file.length() > targetByteSizeLimitBytes) {
            // Файл не прошёл по размеру, удаляем и пытаемся сжать ещё сильнее
            if (file.exists()) file.delete()
            compressQuality -= COMPRESS_QUALITY_STEP_PERCENTS
            file = compressToQuality(context, compressQuality, name) ?: return null
            Log.d("Compressing ORIGINAL with quality=$compressQuality; result file size:${file.length()} b")
        } else {
            break
        }
    }
    Log.d("Result bitmap file size with original resolution: ${file.length()} b")


    // This is reached only when even quality 30 is over the limit. The last oversized file is
    // still held in file.
    if (file.length() > targetByteSizeLimitBytes) {
        // Ресайзим изображение по длинной стороне
        val resizedBitmap = resize(LONG_SIDE_MAX_SIZE_PX)

        if (file.length() <= targetByteSizeLimitBytes) {
            return file
        }
        // The smaller bitmap starts again from the top quality, since fewer pixels may fit under
        // the limit at a higher quality.
        compressQuality = MAX_COMPRESS_QUALITY

        // Пробуем сжимать ресайзнутое изображение, уменьшая качество сжатия
        if (file.exists()) file.delete()
        file = resizedBitmap.compressToQuality(context, compressQuality, name) ?: return null
        Log.d("RESIZED file size:${file.length()} b")

        while (compressQuality >= MIN_COMPRESS_QUALITY) {
            if (file.length() > targetByteSizeLimitBytes) {
                if (file.exists()) file.delete()
                compressQuality -= COMPRESS_QUALITY_STEP_PERCENTS
                file = resizedBitmap.compressToQuality(context, compressQuality, name) ?: return null
                Log.d("Compressing RESIZED with quality=$compressQuality; result file size:${file.length()} b")
            } else {
                break
            }
        }
    }

    Log.d("Result bitmap file size: ${file.length()} b")
    // This can still be over the limit when every attempt fails. In that case the last attempt is
    // returned, not null.
    return file
}


// Расширение отбрасывается, только если точка есть и она не первая
private fun String.removeFileExtension(): String {
    val index = lastIndexOf(".")
    // ".jpg" keeps its whole name, and "a.b.jpg" becomes "a.b".
    return if (index != -1 && index != 0) substring(0, index) else this
}

/**
 * Создаёт 'Bitmap' уменьшенный по длинной стороне до 'longSideSizePx'
 *
 * @receiver 'Bitmap'
 * @param longSideSizePx - целевой размер длинной стороны, например: ширина!
 */
fun Bitmap.resize(longSideSizePx: Int): Bitmap {
    // Не ресайзим (не увеличиваем)
    if (width <= longSideSizePx && height <= longSideSizePx) {
        // Images that are small enough come back as the same instance, neither copied nor
        // enlarged.
        return this
    }

    val targetWidthPx: Int
    val targetHeightPx: Int

    // Square images go to the else branch, which gives the same result.
    if (width > height) { // "альбомное"
        targetWidthPx = longSideSizePx
        // For 4000x3000 with 1280 the ratio is 0.32, giving 1280x960. The short side is truncated,
        // not rounded.
        val ratio = targetWidthPx.toDouble() / width
        targetHeightPx = (height * ratio).toInt()
    } else { // "книжное"
        targetHeightPx = longSideSizePx
        val ratio = targetHeightPx.toDouble() / height
        targetWidthPx = (width * ratio).toInt()
    }
    return resize(targetWidthPx, targetHeightPx)
}

fun Bitmap.resize(targetWidthPx: Int, targetHeightPx: Int): Bitmap {
    // With filter set to false, scaling uses the nearest pixel, which is cheaper but rougher.
    return Bitmap.createScaledBitmap(
        this, // Bitmap
        targetWidthPx,
        targetHeightPx,
        false
    )
}
