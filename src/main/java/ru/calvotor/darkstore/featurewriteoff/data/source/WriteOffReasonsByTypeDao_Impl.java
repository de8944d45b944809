/*
 * Stores and reads cached write-off reason payloads keyed by task type in the
 * `WriteOffReasonsByTypeEntity` table through Room. A single `WriteOffReasonsDaoConverter`
 * instance turns the two dates into longs and the payload list into a string on the way in, and
 * turns them back on the way out. The insert and both deletes each run inside their own
 * transaction, and every compiled statement or pooled query is handed back in a `finally` block.
 * Reads return every matching row as a list, and the list is empty when nothing matches.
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

public final class WriteOffReasonsByTypeDao_Impl implements WriteOffReasonsByTypeDao {
  /**
   * Room database handle that every method uses to open transactions and run queries.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once per DAO instance and reused for every insert.
   */
  private final EntityInsertionAdapter<WriteOffReasonsByTypeEntity> __insertionAdapterOfWriteOffReasonsByTypeEntity;

  /**
   * Shared compiled statements are reused between calls. Each call must acquire one and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteReasonsByType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReasons;

  /**
   * Used both when binding values for an insert and when rebuilding entities from a cursor, so the
   * same encoding applies in both directions.
   */
  private final WriteOffReasonsDaoConverter __writeOffReasonsDaoConverter = new WriteOffReasonsDaoConverter();

  public WriteOffReasonsByTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWriteOffReasonsByTypeEntity = new EntityInsertionAdapter<WriteOffReasonsByTypeEntity>(__db) {
      @Override
      protected String createQuery() {
        // If the new row conflicts on a primary key or unique constraint, the old row is replaced
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `WriteOffReasonsByTypeEntity` (`taskType`,`createdDate`,`expirationDate`,`payload`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WriteOffReasonsByTypeEntity value) {
        // A null task type is stored as SQL NULL rather than as a string.
        if (value.getTaskType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskType());
        }
        final long _tmp;
        _tmp = __writeOffReasonsDaoConverter.fromCreatedDate(value.getCreatedDate());
        stmt.bindLong(2, _tmp);
        final long _tmp_1;
        // The expiration date goes through the same conversion as the created date, so both
        // columns hold the same long encoding, which `toCreatedDate` reverses when rows are read.
        _tmp_1 = __writeOffReasonsDaoConverter.fromCreatedDate(value.getExpirationDate());
        stmt.bindLong(3, _tmp_1);
        final String _tmp_2;
        // The payload list is turned into a single string column. A null result from the converter
        // leaves the column NULL.
        _tmp_2 = __writeOffReasonsDaoConverter.fromWriteOffCategoriesResponse(value.getPayload());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteReasonsByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM writeoffreasonsbytypeentity WHERE taskType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllReasons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM writeoffreasonsbytypeentity";
        return _query;
      }
    };
  }

  @Override
  public void putReasonCategoriesList(final WriteOffReasonsByTypeEntity item) {
    // Room rejects this blocking call if a coroutine-based transaction is open on the current
    // thread.
    __db.assertNotSuspendingTransaction();
    // `endTransaction` commits only when `setTransactionSuccessful` was reached. If the insert
    // throws, the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWriteOffReasonsByTypeEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReasonsByType(final String taskType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReasonsByType.acquire();
    int _argIndex = 1;
    // If a null task type is bound here, `taskType = NULL` is never true in SQL, so the delete
    // removes no rows.
    if (taskType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskType);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in `finally` returns the shared statement for reuse even when the delete throws.
      __preparedStmtOfDeleteReasonsByType.release(_stmt);
    }
  }

  @Override
  public void deleteAllReasons() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReasons.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllReasons.release(_stmt);
    }
  }

  @Override
  public List<WriteOffReasonsByTypeEntity> getReasonsByType(final String taskType) {
    final String _sql = "SELECT * FROM writeoffreasonsbytypeentity WHERE taskType = ?";
    // Pooled query object sized for one bind argument. It is released after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the delete, a null argument matches no rows, so the result is an empty list.
    if (taskType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      // The list is presized to the row count. With no rows it stays empty and is never null.
      final List<WriteOffReasonsByTypeEntity> _result = new ArrayList<WriteOffReasonsByTypeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WriteOffReasonsByTypeEntity _item;
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        final Date _tmpCreatedDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        _tmpCreatedDate = __writeOffReasonsDaoConverter.toCreatedDate(_tmp);
        final Date _tmpExpirationDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationDate);
        _tmpExpirationDate = __writeOffReasonsDaoConverter.toCreatedDate(_tmp_1);
        final List<WriteOffReasonsCategoriesResponse> _tmpPayload;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPayload);
        }
        // The converter receives the raw column string, which is null when the column is NULL.
        _tmpPayload = __writeOffReasonsDaoConverter.toWriteOffCategoriesResponse(_tmp_2);
        _item = new WriteOffReasonsByTypeEntity(_tmpTaskType,_tmpCreatedDate,_tmpExpirationDate,_tmpPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, so a pooled query is never
      // reused while a cursor still reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO creates its own converter instance, so no converters have to be supplied to the
    // database builder.
    return Collections.emptyList();
  }
}
