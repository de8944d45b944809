/*
 * Room DAO for the dictionaries_defect_categories table that bulk-inserts, clears and reads every
 * defect category row. Inserts use an INSERT OR REPLACE adapter inside one transaction per call;
 * clearing uses a reusable shared DELETE statement. Reads rebuild DefectCategoryEntity objects row
 * by row, and one converter instance handles Date-to-long and response-to-string in both
 * directions, so stored values decode the same way they were encoded.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.calvotor.darkstore.featuresupplydefects.data.model.response.DictionariesDefectCategoriesItemResponse;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DefectCategoriesDao_Impl implements DefectCategoriesDao {
  private final RoomDatabase __db;

  // Binds each entity in the column order of its INSERT; a row with an id already present replaces
  // the stored one, on the assumption that id is the table's key.
  private final EntityInsertionAdapter<DefectCategoryEntity> __insertionAdapterOfDefectCategoryEntity;

  // Single converter shared by insert binding and read mapping, so the stored formats of dates and
  // category responses stay consistent between the two.
  private final DefectCategoryTypeConverter __defectCategoryTypeConverter = new DefectCategoryTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteDefectCategories;

  public DefectCategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefectCategoryEntity = new EntityInsertionAdapter<DefectCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `dictionaries_defect_categories` (`id`,`created_at`,`expired_at`,`defect_category`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DefectCategoryEntity value) {
        // A null category id is bound as NULL rather than throwing inside bind.
        if (value.getDefectCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDefectCategoryId());
        }
        // The converter's primitive long results mean neither date column is ever bound as NULL
        // here.
        final long _tmp = __defectCategoryTypeConverter.fromDate(value.getCreatedAt());
        stmt.bindLong(2, _tmp);
        final long _tmp_1 = __defectCategoryTypeConverter.fromDate(value.getExpiredAt());
        stmt.bindLong(3, _tmp_1);
        // The category response is stored as the converter's string; a null string is bound as
        // NULL.
        final String _tmp_2 = __defectCategoryTypeConverter.fromDictionariesDefectCategoriesItemResponse(value.getDefectCategoryResponse());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    // Reusable statement that empties the whole table; there is no per-id delete in this DAO.
    this.__preparedStmtOfDeleteDefectCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dictionaries_defect_categories";
        return _query;
      }
    };
  }

  @Override
  public void insertDefectCategories(final List<DefectCategoryEntity> defectCategories) {
    // Throws if called inside a Room suspending transaction, since these calls block the thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: if any row fails, endTransaction rolls back
      // every row of this call, and an empty list commits with no change.
      __insertionAdapterOfDefectCategoryEntity.insert(defectCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDefectCategories() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it returns for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDefectCategories.acquire();
    try {
      __db.beginTransaction();
      try {
        // The deleted row count is ignored; clearing an already empty table succeeds.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDefectCategories.release(_stmt);
    }
  }

  @Override
  public List<DefectCategoryEntity> getAllDefectCategories() {
    final String _sql = "SELECT * FROM dictionaries_defect_categories";
    // Pooled query with zero argument slots, returned to the pool in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name once; a column missing from the result throws instead
      // of mapping the wrong field.
      final int _cursorIndexOfDefectCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_at");
      final int _cursorIndexOfDefectCategoryResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "defect_category");
      // Presized to the row count; an empty table yields an empty list, never null. With no ORDER
      // BY, row order is whatever SQLite returns.
      final List<DefectCategoryEntity> _result = new ArrayList<DefectCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DefectCategoryEntity _item;
        final String _tmpDefectCategoryId;
        // Every row is mapped the same way: nullable strings checked with isNull, dates read as
        // longs and passed to the converter.
        if (_cursor.isNull(_cursorIndexOfDefectCategoryId)) {
          _tmpDefectCategoryId = null;
        } else {
          _tmpDefectCategoryId = _cursor.getString(_cursorIndexOfDefectCategoryId);
        }
        final Date _tmpCreatedAt;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        _tmpCreatedAt = __defectCategoryTypeConverter.toDate(_tmp);
        final Date _tmpExpiredAt;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfExpiredAt);
        _tmpExpiredAt = __defectCategoryTypeConverter.toDate(_tmp_1);
        final DictionariesDefectCategoriesItemResponse _tmpDefectCategoryResponse;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDefectCategoryResponse)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDefectCategoryResponse);
        }
        // A NULL defect_category column reaches the converter as null, and its result is stored in
        // the entity as is.
        _tmpDefectCategoryResponse = __defectCategoryTypeConverter.toDictionariesDefectCategoriesItemResponse(_tmp_2);
        _item = new DefectCategoryEntity(_tmpDefectCategoryId,_tmpCreatedAt,_tmpExpiredAt,_tmpDefectCategoryResponse);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor is closed before the query is released, on both the normal path and when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No externally supplied converters are needed by this DAO, so an empty list is reported.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
