package ru.calvotor.darkstore.coreui.utils.extentions

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.calvotor.darkstore.common.utils.Log

const val IMAGE_TEMP_FILE_NAME_PATTERN = "yyyyMMdd_HHmmss"
const val PDF_MIME_TYPE: String = "application/pdf"
const val KILOBYTE: Int = 1024

/**
 * This is a decimal limit: 200,000 bytes, not 200 KiB.
 */
const val IMAGE_MAX_SIZE_BYTES = 200_000 //200кб
/**
 * The limit is counted in kilobytes: 30 * 1024 KB, which is 30 MB. It is compared against the byte
 * size divided by KILOBYTE.
 */
const val MAX_PDF_SIZE = 30 * KILOBYTE //30 мегабайт

/**
 * Создадим временный файл картинки, например: "JPEG_20230912_6592446924469078806_.jpg" в папке Pictures приложения
 */
fun Context.createImageFile(): File? = try {
    // Locale.US keeps the timestamp digits ASCII whatever the device locale is.
    val timeStamp: String = SimpleDateFormat(IMAGE_TEMP_FILE_NAME_PATTERN, Locale.US).format(Date())
    val imageFileName = "JPEG_${timeStamp}_"
    val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // If storageDir is null, createTempFile falls back to the system temp directory.
    File.createTempFile(imageFileName, ".jpg", storageDir)
} catch (e: IOException) {
    Log.e("Unable to create temp file for image. Reason: ${e.message}")
    null
}

/**
 * Создаем файл по Uri
 */
fun Context.createFileFromUri(uri: Uri, fileName: String): File {
    val storageDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
    // Only the last path segment of fileName is kept, so the copy lands directly in storageDir. An
    // existing file with that name is overwritten.
    val file = File(storageDir, File(fileName).name)

    try {
        val inputStream = contentResolver.openInputStream(uri)
        inputStream?.use {
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(1024)
                var length: Int

                while (inputStream.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                }
            }
        }
    } catch (e: Exception) {
        // Failures are only logged. The File is still returned, so it may not exist or may be only
        // partly written.
        Log.ec(e)
    }

    return file
}

/**
 * Вернёт имя файла, к которому можно обращаться, например через ContentResolver
 */
fun Uri.getFileName(context: Context): String? {
    // Returns null when the provider gives no cursor.
    val cursor = context.contentResolver.query(this, null, null, null, null) ?: return null
    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    cursor.moveToFirst()
    val name = cursor.getString(nameIndex)
    cursor.close()
    return name
}

/**
 * Из Uri файла получаем размер файла
 *
 * @receiver 'Context'
 * @return - размер файла в байтах
 */
fun Context.getFileSizeFromUri(uri: Uri): Long {
    val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
    val nameIndex = cursor?.getColumnIndex(OpenableColumns.SIZE)
    cursor?.moveToFirst()
    val size =
        if (cursor != null && nameIndex != null) cursor.getLong(nameIndex) else 0L // Размер файла в байтах
    cursor?.close()

    return size
}

/**
 * Проверяет, не превышает ли файл по 'uri' лимит на размер
 *
 * @receiver 'Context'
 * @param uri - проверяемый uri
 * @return 'true' - если лимит по размеру превышен, 'false' - иначе
 */
fun Context.isMaxSizeExceeded(uri: Uri): Boolean {
    // Because of integer division, a file of 30 MB plus 1023 bytes still counts as within the
    // limit.
    return getFileSizeFromUri(uri) / KILOBYTE > MAX_PDF_SIZE
}

/**
 * Файл из Uri типа PDF-документ
 *
 * @receiver 'Context'
 * @param uri - проверяемый uri
 * @return 'true' (файл типа PDF-документ), 'false' - иначе
 */
fun Context.isPdfDocument(uri: Uri) = contentResolver.getType(uri).equals(PDF_MIME_TYPE, true)

/**
 * Файл типа PDF-документ
 *
 * @param file - проверяемый файл
 * @return 'true' (файл типа PDF-документ), 'false' - иначе
 */
fun isPdfDocument(file: File) = file.extension == "pdf"


/**
 * Создаёт сжатый до необходимых размеров 'File' из 'Uri'.
 *
 * @receiver 'Context'
 * @param uri - идентификатор файла
 * @param fileName - имя требуемого файла с расширением, например: "chek.jpg"
 * @return 'File' объект, null - иначе
 */
fun Context.createCompressedImageFromUri(
    uri: Uri,
    fileName: String? = null
): File? {
    val inputStream = contentResolver.openInputStream(uri)

    val bitmap: Bitmap = inputStream?.use { BitmapFactory.decodeStream(it) } ?: return null
    // The target is 200,000 bytes. compressToSize may still return a larger file if every quality
    // and resize attempt fails.
    return bitmap.compressToSize(
        this,
        IMAGE_MAX_SIZE_BYTES,
        fileName
    )
}
