/*
 * Room DAO that keeps parcel placement tasks, one row per task id, with the task stored as a
 * string made by ParcelPlacementTaskEntityTypeConverter. Inserts replace any row with the same id.
 * Deletes by id or of all rows run as shared prepared statements inside transactions. findTask
 * returns a Flow that re-runs its query whenever the table changes and emits null when no row
 * matches.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source.local;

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
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementTaskResponse;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParcelPlacementTaskDao_Impl implements ParcelPlacementTaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParcelPlacementTaskEntity> __insertionAdapterOfParcelPlacementTaskEntity;

  private final ParcelPlacementTaskEntityTypeConverter __parcelPlacementTaskEntityTypeConverter = new ParcelPlacementTaskEntityTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTask;

  public ParcelPlacementTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParcelPlacementTaskEntity = new EntityInsertionAdapter<ParcelPlacementTaskEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: inserting a task whose taskId is already stored overwrites that row instead
        // of failing on the primary key.
        return "INSERT OR REPLACE INTO `table_parcel_placement_task` (`taskId`,`task`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParcelPlacementTaskEntity value) {
        // A null taskId or converter result is bound as NULL. Both columns are NOT NULL and have
        // no default, so even OR REPLACE aborts and the insert throws.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        final String _tmp = __parcelPlacementTaskEntityTypeConverter.fromParcelPlacementTaskResponse(value.getTask());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_parcel_placement_task WHERE taskId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_parcel_placement_task";
        return _query;
      }
    };
  }

  @Override
  public void insertTask(final ParcelPlacementTaskEntity task) {
    // Blocking method that refuses to run inside a suspending Room transaction. An exception from
    // insert ends the transaction without setTransactionSuccessful, so nothing is committed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfParcelPlacementTaskEntity.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(final String taskId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls; the release in the outer finally returns it
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and taskId = NULL matches no row, so nothing is deleted.
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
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
  public Flow<ParcelPlacementTaskEntity> findTask(final String taskId) {
    // The primary key plus LIMIT 1 gives at most one row; the query is bound once here and reused
    // by every re-run of the flow.
    final String _sql = "SELECT * FROM table_parcel_placement_task WHERE taskId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // False means the query does not run inside a transaction. Naming the table makes Room re-run
    // call() after each write to it, including the inserts and deletes above.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"table_parcel_placement_task"}, new Callable<ParcelPlacementTaskEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public ParcelPlacementTaskEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
          final ParcelPlacementTaskEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final ParcelPlacementTaskResponse _tmpTask;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTask)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTask);
            }
            _tmpTask = __parcelPlacementTaskEntityTypeConverter.toParcelPlacementTaskResponse(_tmp);
            _result = new ParcelPlacementTaskEntity(_tmpTaskId,_tmpTask);
          } else {
            // No matching row emits null, so a deleted task reaches collectors as null rather than
            // ending the flow.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Empty because the converter is created inside this DAO rather than supplied by the builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
