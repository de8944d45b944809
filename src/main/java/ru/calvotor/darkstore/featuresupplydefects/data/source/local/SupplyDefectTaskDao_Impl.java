/*
 * Stores supply defect tasks in the `supply_defect_task` table through Room and reads them back by
 * task id. The constructor builds one insert adapter and two reusable delete statements over the
 * same database, and every write runs inside its own transaction. All rows pass through one
 * converter instance, which turns the two dates into longs and the task response into a string,
 * then back again on read. Reads come either as a one-shot lookup or as a Flow that re-runs the
 * same query each time the table changes.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.local;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectTaskResponse;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SupplyDefectTaskDao_Impl implements SupplyDefectTaskDao {
  private final RoomDatabase __db;

  // Binds an entity's four fields in the column order of its INSERT statement, so the column list
  // and the bind indexes must change together.
  private final EntityInsertionAdapter __insertionAdapterOfSupplyDefectTaskEntity;

  // The insert binding and both read paths share this one instance, so a change to how a date or a
  // task is encoded must keep decoding symmetric or stored rows will no longer read back.
  private final SupplyDefectTaskEntityTypeConverter __supplyDefectTaskEntityTypeConverter = new SupplyDefectTaskEntityTypeConverter();

  // Compiled on first use and then reused, so each caller must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTask;

  public SupplyDefectTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // insertTask drives this adapter; it binds the entity and executes the insert on a pooled
    // statement.
    this.__insertionAdapterOfSupplyDefectTaskEntity = new EntityInsertionAdapter<SupplyDefectTaskEntity>(__db) {
      @Override
      protected String createQuery() {
        // Under SQLite's OR REPLACE, a row that clashes on a unique key such as the primary key is
        // deleted and the new one written. Saving the same task twice therefore overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `supply_defect_task` (`taskId`,`createdAt`,`expiredAt`,`task`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SupplyDefectTaskEntity value) {
        // A null id is stored as SQL NULL rather than throwing.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        // Both dates are stored as longs produced by the converter and read back with toDate, so
        // fromDate and toDate must stay inverses of each other.
        stmt.bindLong(2, __supplyDefectTaskEntityTypeConverter.fromDate(value.getCreatedAt()));
        stmt.bindLong(3, __supplyDefectTaskEntityTypeConverter.fromDate(value.getExpiredAt()));
        // The whole task response is kept as one string column, and a null result from the
        // converter is stored as NULL.
        final String _tmp = __supplyDefectTaskEntityTypeConverter.fromSupplyDefectTaskResponse(value.getTask());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    // Deletes one row by id; deleteTask binds the id each time it runs.
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM supply_defect_task WHERE taskId = ?";
        return _query;
      }
    };
    // Empties the table; it takes no arguments.
    this.__preparedStmtOfDeleteAllTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM supply_defect_task";
        return _query;
      }
    };
  }

  // Room reads this list for converters the database builder must supply; it is empty because the
  // converter is created directly with new above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertTask(final SupplyDefectTaskEntity task) {
    // Throws if called from inside a suspending Room transaction, where this blocking call would
    // break that transaction.
    __db.assertNotSuspendingTransaction();
    // Only setTransactionSuccessful makes endTransaction commit. If the insert throws, that call
    // is skipped and the write rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSupplyDefectTaskEntity.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(final String taskId) {
    __db.assertNotSuspendingTransaction();
    // The statement is returned in the outer finally even if the delete fails, so the shared
    // instance is never left checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
    // A null id binds NULL, and `taskId = NULL` is never true in SQL, so it deletes nothing rather
    // than failing.
    if (taskId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, taskId);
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
      __preparedStmtOfDeleteTask.release(_stmt);
    }
  }

  @Override
  public void deleteAllTask() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as deleteTask, minus binding, removing every
    // stored task at once.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTask.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllTask.release(_stmt);
    }
  }

  @Override
  public SupplyDefectTaskEntity findTask(final String taskId) {
    // A null taskId matches no row, because `= NULL` is never true, and so the method returns
    // null.
    final String _sql = "SELECT * FROM supply_defect_task WHERE taskId = ?";
    // Takes a pooled query with one argument slot; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks a column, so a schema change shows up here instead of as silent
      // wrong data.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
      final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
      final SupplyDefectTaskEntity _result;
      // Only the first row is mapped. With no matching row the method returns null instead of
      // throwing.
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
        _tmpCreatedAt = __supplyDefectTaskEntityTypeConverter.toDate(_tmp);
        final Date _tmpExpiredAt;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfExpiredAt);
        _tmpExpiredAt = __supplyDefectTaskEntityTypeConverter.toDate(_tmp_1);
        final SupplyDefectTaskResponse _tmpTask;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTask)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTask);
        }
        // A NULL task column reaches the converter as a null string, so the converter decides what
        // a missing task becomes.
        _tmpTask = __supplyDefectTaskEntityTypeConverter.toSupplyDefectTaskResponse(_tmp_2);
        _result = new SupplyDefectTaskEntity(_tmpTaskId,_tmpCreatedAt,_tmpExpiredAt,_tmpTask);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path, including mapping
      // errors.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<SupplyDefectTaskEntity> getTaskFlowUpdates(final String taskId) {
    final String _sql = "SELECT * FROM supply_defect_task WHERE taskId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // Room re-runs call each time `supply_defect_task` is invalidated by a write, such as
    // insertTask or either delete, and emits the new result. The false flag means the query does
    // not run in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"supply_defect_task"}, new Callable<SupplyDefectTaskEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public SupplyDefectTaskEntity call() throws Exception {
        // Each re-run opens and closes its own cursor, but the bound query is not released here
        // because later runs still need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
          final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
          final SupplyDefectTaskEntity _result;
          // Emits null when the row is missing, for instance right after deleteTask for this id,
          // so collectors must handle an absent task.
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
            _tmpCreatedAt = __supplyDefectTaskEntityTypeConverter.toDate(_tmp);
            final Date _tmpExpiredAt;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfExpiredAt);
            _tmpExpiredAt = __supplyDefectTaskEntityTypeConverter.toDate(_tmp_1);
            final SupplyDefectTaskResponse _tmpTask;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTask)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTask);
            }
            _tmpTask = __supplyDefectTaskEntityTypeConverter.toSupplyDefectTaskResponse(_tmp_2);
            _result = new SupplyDefectTaskEntity(_tmpTaskId,_tmpCreatedAt,_tmpExpiredAt,_tmpTask);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
