/*
 * Caches write-off reason categories in the `WriteOffReasonsEntity` table, one row per category
 * id, with created and expiration dates and a single serialized payload. Writers can store a batch
 * of entities or clear the whole table. Readers can fetch every row as a list or look up one row
 * by id, and that lookup returns null when the id is absent. Dates become longs and the payload
 * becomes a string through the one shared converter field, which is used both when binding insert
 * values and when reading cursors. Each write is wrapped in a transaction, and statements and
 * pooled queries are released in `finally` blocks.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source;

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

import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffReasonsCategoriesResponse;

public final class WriteOffReasonsDao_Impl implements WriteOffReasonsDao {
  private final RoomDatabase __db;

  /**
   * Reused for every batch insert. It binds each entity in turn into the same compiled statement.
   */
  private final EntityInsertionAdapter<WriteOffReasonsEntity> __insertionAdapterOfWriteOffReasonsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReasonCategories;

  private final WriteOffReasonsDaoConverter __writeOffReasonsDaoConverter = new WriteOffReasonsDaoConverter();

  public WriteOffReasonsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWriteOffReasonsEntity = new EntityInsertionAdapter<WriteOffReasonsEntity>(__db) {
      @Override
      protected String createQuery() {
        // A conflicting row with the same key is replaced, so storing an existing category id
        // again overwrites that category.
        return "INSERT OR REPLACE INTO `WriteOffReasonsEntity` (`categoryId`,`createdDate`,`expirationDate`,`payload`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WriteOffReasonsEntity value) {
        // A null category id is stored as SQL NULL.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        final long _tmp;
        // Both date columns use the same long conversion, which `toCreatedDate` undoes when rows
        // are read.
        _tmp = __writeOffReasonsDaoConverter.fromCreatedDate(value.getCreatedDate());
        stmt.bindLong(2, _tmp);
        final long _tmp_1;
        _tmp_1 = __writeOffReasonsDaoConverter.fromCreatedDate(value.getExpirationDate());
        stmt.bindLong(3, _tmp_1);
        final String _tmp_2;
        // Unlike the by-type table, the payload here is one categories response, not a list. A
        // null serialized form leaves the column NULL.
        _tmp_2 = __writeOffReasonsDaoConverter.fromWriteOffReasonsCategoriesResponse(value.getPayload());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAllReasonCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in one statement and takes no arguments.
        final String _query = "DELETE FROM writeoffreasonsentity";
        return _query;
      }
    };
  }

  @Override
  public void putReasonCategoriesList(final List<WriteOffReasonsEntity> items) {
    __db.assertNotSuspendingTransaction();
    // All entities in the list are inserted inside one transaction. If any insert throws, none of
    // the batch is committed. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWriteOffReasonsEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllReasonCategories() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken here and handed back in the outer `finally`, whether or not
    // the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReasonCategories.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllReasonCategories.release(_stmt);
    }
  }

  @Override
  public List<WriteOffReasonsEntity> getReasonCategoriesList() {
    final String _sql = "SELECT * FROM writeoffreasonsentity";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      // Sized from the cursor's row count. An empty table yields an empty list rather than null.
      final List<WriteOffReasonsEntity> _result = new ArrayList<WriteOffReasonsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WriteOffReasonsEntity _item;
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final Date _tmpCreatedDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        _tmpCreatedDate = __writeOffReasonsDaoConverter.toCreatedDate(_tmp);
        final Date _tmpExpirationDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationDate);
        _tmpExpirationDate = __writeOffReasonsDaoConverter.toCreatedDate(_tmp_1);
        final WriteOffReasonsCategoriesResponse _tmpPayload;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPayload);
        }
        // The raw string, or null for a NULL column, is handed to the converter to rebuild the
        // response object.
        _tmpPayload = __writeOffReasonsDaoConverter.toWriteOffReasonsCategoriesResponse(_tmp_2);
        _item = new WriteOffReasonsEntity(_tmpCategoryId,_tmpCreatedDate,_tmpExpirationDate,_tmpPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is released.
      _statement.release();
    }
  }

  @Override
  public WriteOffReasonsEntity getReasonCategory(final String categoryId) {
    final String _sql = "SELECT * FROM writeoffreasonsentity WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      // A null id compares as `categoryId = NULL`, which matches nothing, so the method returns
      // null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final WriteOffReasonsEntity _result;
      // Only the first row is read. If several rows matched the same id, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final Date _tmpCreatedDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        _tmpCreatedDate = __writeOffReasonsDaoConverter.toCreatedDate(_tmp);
        final Date _tmpExpirationDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationDate);
        _tmpExpirationDate = __writeOffReasonsDaoConverter.toCreatedDate(_tmp_1);
        final WriteOffReasonsCategoriesResponse _tmpPayload;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = __writeOffReasonsDaoConverter.toWriteOffReasonsCategoriesResponse(_tmp_2);
        _result = new WriteOffReasonsEntity(_tmpCategoryId,_tmpCreatedDate,_tmpExpirationDate,_tmpPayload);
      } else {
        // A missing category gives null rather than an exception, so callers have to check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The converter is a field created directly in this class, so none has to be registered with
    // the database.
    return Collections.emptyList();
  }
}
