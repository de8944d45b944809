/*
 * Implements SupplyRollCageTaskDao over supply_roll_cage_task_entities, with rows keyed by task_id
 * and the task kept as text. insertTask writes through an EntityInsertionAdapter that turns the
 * SupplyTaskResponse into a string with SupplyTaskEntityTypeConverter. findTask reverses that
 * conversion when reading. Both delete methods reuse SharedSQLiteStatement objects, acquiring one
 * before a transaction and releasing it afterwards. Writes block and refuse coroutine
 * transactions, while findTask returns a Flow that reruns its query whenever the table is
 * invalidated.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.local;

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

import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponse;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SupplyRollCageTaskDao_Impl implements SupplyRollCageTaskDao {
  // Owning database. Every statement, transaction and invalidation goes through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SupplyRollCageTaskEntity> __insertionAdapterOfSupplyRollCageTaskEntity;

  // One converter instance serves both writes and reads. The string it produces on insert must be
  // readable by toSupplyTaskResponse in findTask.
  private final SupplyTaskEntityTypeConverter __supplyTaskEntityTypeConverter = new SupplyTaskEntityTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTasks;

  public SupplyRollCageTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSupplyRollCageTaskEntity = new EntityInsertionAdapter<SupplyRollCageTaskEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a second insert with the same task_id overwrites the stored task
        // instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `supply_roll_cage_task_entities` (`task_id`,`task`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SupplyRollCageTaskEntity value) {
        // Placeholders are 1-based: index 1 is task_id and index 2 is task, in the column order of
        // createQuery.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        // The task object is serialised before binding, so the stored value is whatever string the
        // converter returns.
        final String _tmp = __supplyTaskEntityTypeConverter.fromSupplyTaskResponse(value.getTask());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // Compiled once and shared. acquire hands out the cached statement when it is free, so each
    // user must release it in finally.
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM supply_roll_cage_task_entities WHERE task_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM supply_roll_cage_task_entities";
        return _query;
      }
    };
  }

  @Override
  public void insertTask(final SupplyRollCageTaskEntity entity) {
    // Throws when called inside a coroutine-based transaction, which this blocking write would not
    // join.
    __db.assertNotSuspendingTransaction();
    // Wrapping the insert in a transaction means observers are notified once, when the transaction
    // ends, and a failed insert leaves nothing behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSupplyRollCageTaskEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(final String taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
    // Binds this call's taskId to the shared statement's single placeholder.
    int _argIndex = 1;
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    try {
      __db.beginTransaction();
      try {
        // Deletes the matching row if there is one. An unknown taskId deletes nothing and raises
        // no error, and the row count is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the statement is returned even if beginTransaction or
      // execution throws.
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
        // Removes every row in one statement. The count of deleted rows is ignored.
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
  public Flow<SupplyRollCageTaskEntity> findTask(final String taskId) {
    final String _sql = "SELECT * FROM supply_roll_cage_task_entities WHERE task_id = ?";
    // Takes a pooled query sized for one argument. It goes back to the pool in the Callable's
    // finalize, because the Flow may run it many times while it is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // false means the query runs without a transaction. The table array tells the tracker which
    // writes re-run it: an insertTask for any id, for example, triggers a fresh lookup of this id.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"supply_roll_cage_task_entities"}, new Callable<SupplyRollCageTaskEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public SupplyRollCageTaskEntity call() throws Exception {
        // Each run opens a new cursor on the same bound query and closes it in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
          final SupplyRollCageTaskEntity _result;
          // task_id is the primary key, so at most one row matches. When none does, the Flow emits
          // null.
          if(_cursor.moveToFirst()) {
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final SupplyTaskResponse _tmpTask;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTask)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTask);
            }
            // The stored string, or null for a NULL column, goes back through the converter to
            // rebuild the task.
            _tmpTask = __supplyTaskEntityTypeConverter.toSupplyTaskResponse(_tmp);
            _result = new SupplyRollCageTaskEntity(_tmpTaskId,_tmpTask);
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

  // Empty because the converter is created inside this class, not supplied through the builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
