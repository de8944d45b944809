/*
 * Exposes the zxing DATA_MATRIX format name as a string constant, reachable through one shared
 * instance.
 */
package ru.calvotor.qrscan;

import com.google.zxing.BarcodeFormat;

public final class DataMatrixFormat {
   public static final DataMatrixFormat INSTANCE = new DataMatrixFormat();
   public static final String DATA_MATRIX = BarcodeFormat.DATA_MATRIX.name();

   private DataMatrixFormat() {
   }

   public final String getDATA_MATRIX() {
      return DATA_MATRIX;
   }
}
