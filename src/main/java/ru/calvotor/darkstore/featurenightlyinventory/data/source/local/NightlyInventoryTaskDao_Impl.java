/*
 * Room data access for nightly_inventory_task: insert-or-replace by taskId, delete by taskId, and
 * an observable lookup of one task. Entities are written with the task turned into a string by
 * NightlyInventoryTaskEntityTypeConverter and read back through the same converter. Writes block
 * and run inside a transaction. findTask returns a Flow that re-runs its query whenever the
 * invalidation tracker reports a change to the table, emitting null when no row matches.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.local;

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

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskResponse;
import ru.calvotor.darkstore.featurenightlyinventory.data.source.local.entity.NightlyInventoryTaskEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NightlyInventoryTaskDao_Impl implements NightlyInventoryTaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NightlyInventoryTaskEntity> __insertionAdapterOfNightlyInventoryTaskEntity;

  // One converter instance serves both writes and reads in this DAO.
  private final NightlyInventoryTaskEntityTypeConverter __nightlyInventoryTaskEntityTypeConverter = new NightlyInventoryTaskEntityTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  public NightlyInventoryTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNightlyInventoryTaskEntity = new EntityInsertionAdapter<NightlyInventoryTaskEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: a task whose taskId already exists overwrites that row rather than failing.
        return "INSERT OR REPLACE INTO `nightly_inventory_task` (`taskId`,`task`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NightlyInventoryTaskEntity value) {
        // Null fields are bound as SQL NULL; both columns are NOT NULL, so such a row fails the
        // insert with a constraint error.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        final String _tmp = __nightlyInventoryTaskEntityTypeConverter.fromNightlyInventoryTaskResponse(value.getTask());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // A single compiled DELETE, lent out by acquire and given back by release.
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM nightly_inventory_task WHERE taskId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertTask(final NightlyInventoryTaskEntity task) {
    // Rejects being called while a suspending transaction holds the database, since this blocking
    // call would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNightlyInventoryTaskEntity.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(final String taskId) {
    __db.assertNotSuspendingTransaction();
    // acquire gives the shared statement, or a fresh one if another call holds it; the outer
    // finally returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
    int _argIndex = 1;
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    try {
      __db.beginTransaction();
      try {
        // An unknown taskId deletes nothing and raises no error.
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
  public Flow<NightlyInventoryTaskEntity> findTask(final String taskId) {
    final String _sql = "SELECT * FROM nightly_inventory_task WHERE taskId = ?";
    // The statement is bound once, outside the flow, and every re-run of the callable reuses it;
    // it is released when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // The table list makes the flow re-run the callable whenever the invalidation tracker sees a
    // write to nightly_inventory_task; false means the query runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"nightly_inventory_task"}, new Callable<NightlyInventoryTaskEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public NightlyInventoryTaskEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
          final NightlyInventoryTaskEntity _result;
          // taskId is the primary key, so at most one row can match and only the first is read.
          if(_cursor.moveToFirst()) {
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final NightlyInventoryTaskResponse _tmpTask;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTask)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTask);
            }
            _tmpTask = __nightlyInventoryTaskEntityTypeConverter.toNightlyInventoryTaskResponse(_tmp);
            _result = new NightlyInventoryTaskEntity(_tmpTaskId,_tmpTask);
          } else {
            // No row for that taskId emits null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
