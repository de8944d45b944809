/*
 * Room DAO for supply_package_task that stores one task row per taskId and reads it back. Writes
 * go through an INSERT OR REPLACE adapter and two reusable delete statements; each write runs in
 * its own transaction on the shared RoomDatabase. Reads use pooled queries and rebuild
 * SupplyPackageTaskEntity field by field. A single converter instance turns Date values to and
 * from longs and the task response to and from a string, in both directions.
 */
package ru.calvotor.darkstore.featuresupply.data.source.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyPackageTaskResponse;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SupplyPackageTaskEntityDao_Impl implements SupplyPackageTaskEntityDao {
  private final RoomDatabase __db;

  // Binds entity fields in the column order of its INSERT; a row whose taskId already exists is
  // replaced because taskId is the primary key.
  private final EntityInsertionAdapter<SupplyPackageTaskEntity> __insertionAdapterOfSupplyPackageTaskEntity;

  // One converter per DAO instance, shared by the insert bind and the read mapping so both sides
  // encode values the same way.
  private final SupplyPackageTaskEntityDaoConverter __supplyPackageTaskEntityDaoConverter = new SupplyPackageTaskEntityDaoConverter();

  // Reused compiled statements: acquire hands out the statement and release must always follow so
  // it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTasks;

  public SupplyPackageTaskEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSupplyPackageTaskEntity = new EntityInsertionAdapter<SupplyPackageTaskEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `supply_package_task` (`taskId`,`created_at`,`expired_at`,`task`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SupplyPackageTaskEntity value) {
        // A null id is bound as NULL; the table declares taskId NOT NULL, so SQLite rejects that
        // row and putTask's transaction is rolled back when the exception leaves insert.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        // Both dates become longs through the converter, and the converter's primitive long result
        // means the date columns can never receive NULL from this bind.
        final long _tmp = __supplyPackageTaskEntityDaoConverter.fromDate(value.getCreatedAt());
        stmt.bindLong(2, _tmp);
        final long _tmp_1 = __supplyPackageTaskEntityDaoConverter.fromDate(value.getExpiredAt());
        stmt.bindLong(3, _tmp_1);
        // The task response is stored as the converter's string; a null result is bound as NULL.
        final String _tmp_2 = __supplyPackageTaskEntityDaoConverter.fromSupplyPackageTaskResponse(value.getTask());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM supply_package_task WHERE supply_package_task.taskId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM supply_package_task";
        return _query;
      }
    };
  }

  @Override
  public void putTask(final SupplyPackageTaskEntity taskDb) {
    // Throws if called inside a Room suspending transaction; these methods block the calling
    // thread instead.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single insert runs inside an explicit transaction, committed only when
      // setTransactionSuccessful is reached.
      __insertionAdapterOfSupplyPackageTaskEntity.insert(taskDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(final String taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
    int _argIndex = 1;
    // With a null id the bound NULL makes the WHERE comparison unknown in SQL, so no row is
    // deleted.
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    try {
      __db.beginTransaction();
      try {
        // Row count from executeUpdateDelete is discarded; deleting an id that does not exist is
        // not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the shared statement is returned even if
      // beginTransaction or the delete throws.
      __preparedStmtOfDeleteTask.release(_stmt);
    }
  }

  @Override
  public void deleteAllTasks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTasks.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllTasks.release(_stmt);
    }
  }

  @Override
  public SupplyPackageTaskEntity getTask(final String taskId) {
    // LIMIT 1 stops after the first match; taskId is the primary key, so at most one row can match
    // anyway.
    final String _sql = "SELECT * FROM supply_package_task WHERE supply_package_task.taskId = ? LIMIT 1";
    // Pooled query with one argument slot, filled by the binding below and given back to the pool
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name; a missing column throws instead of reading the
      // wrong position.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_at");
      final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
      final SupplyPackageTaskEntity _result;
      // Only the first row is read; an empty cursor, including a null or unknown taskId, returns
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final Date _tmpCreatedAt;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        _tmpCreatedAt = __supplyPackageTaskEntityDaoConverter.toDate(_tmp);
        final Date _tmpExpiredAt;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfExpiredAt);
        _tmpExpiredAt = __supplyPackageTaskEntityDaoConverter.toDate(_tmp_1);
        final SupplyPackageTaskResponse _tmpTask;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTask)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTask);
        }
        // A NULL task column reaches the converter as null, so whatever the converter returns for
        // null becomes the entity's task.
        _tmpTask = __supplyPackageTaskEntityDaoConverter.toSupplyPackageTaskResponse(_tmp_2);
        _result = new SupplyPackageTaskEntity(_tmpTaskId,_tmpCreatedAt,_tmpExpiredAt,_tmpTask);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor is closed before the query goes back to the pool, on both the normal return and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no converter supplied from outside; the database's required-converters map
  // receives this empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
