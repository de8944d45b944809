/*
 * Stores write-off task records in one SQLite table through Room and reads them back. Plain text
 * fields map one-to-one to columns. The three product lists are turned into strings by a shared
 * converter on write and parsed back by the same converter on read. The two flags are stored as
 * integers. Each write runs in its own transaction on the supplied database. Each read runs a
 * single query and closes its cursor and pooled statement in a finally block. Each method first
 * asserts that it is not being called inside a suspending transaction, because all of them block
 * the calling thread.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffPlannedProductResponse;
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffProductPieceResponse;
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffProductWeightResponse;
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffTaskResponse;

public final class WriteOffTaskDao_Impl implements WriteOffTaskDao {
  private final RoomDatabase __db;

  /**
   * Writes all ten columns of one task per row. Because the statement is INSERT OR REPLACE, a row
   * that breaks a table constraint, such as a repeated key, replaces the stored row instead of
   * making the insert fail.
   */
  private final EntityInsertionAdapter<WriteOffTaskResponse> __insertionAdapterOfWriteOffTaskResponse;

  /**
   * Deletes by taskId alone, so every other field of the passed object is ignored when choosing
   * the row.
   */
  private final EntityDeletionOrUpdateAdapter<WriteOffTaskResponse> __deletionAdapterOfWriteOffTaskResponse;

  /**
   * Holds one reusable statement that clears the table; callers must pair each acquire with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWriteOffTaskList;

  /**
   * Serves both the bind code and the read code, so whatever string format it writes for a list
   * must be one it can parse back.
   */
  private final WriteOffTaskDaoConverter __writeOffTaskDaoConverter = new WriteOffTaskDaoConverter();

  public WriteOffTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWriteOffTaskResponse = new EntityInsertionAdapter<WriteOffTaskResponse>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, WriteOffTaskResponse value) {
        // Bind positions start at 1 and must follow the column order in createQuery. Moving a
        // column in the SQL without moving its bind index would put values into the wrong columns.
        // A null field is bound as SQL NULL, not as the text "null".
        if (value.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTaskId());
        }
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        if (value.getStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStatus());
        }
        if (value.getRecommendedStartDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getRecommendedStartDate());
        }
        if (value.getResponsibleUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getResponsibleUserId());
        }
        // Each product list is reduced to a single string column; if the converter returns null,
        // the column is stored as NULL.
        final String _tmp = __writeOffTaskDaoConverter.fromWriteOffPlannedProductResponse(value.getPlannedProducts());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = __writeOffTaskDaoConverter.fromWriteOffProductPieceResponse(value.getPieceProducts());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __writeOffTaskDaoConverter.fromWriteOffProductWeightResponse(value.getWeightProducts());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; on read, any non-zero
        // value counts as true.
        final int _tmp_3 = value.getCancellable() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final int _tmp_4 = value.getHasActiveInventoryTaskByBlock() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `WriteOffTaskResponse` (`taskId`,`type`,`status`,`recommendedStartDate`,`responsibleUserId`,`plannedProducts`,`pieceProducts`,`weightProducts`,`cancellable`,`hasActiveInventoryTaskByBlock`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // A null taskId is bound as NULL, and in SQL `taskId = NULL` is never true, so such a delete
    // removes no rows.
    this.__deletionAdapterOfWriteOffTaskResponse = new EntityDeletionOrUpdateAdapter<WriteOffTaskResponse>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, WriteOffTaskResponse value) {
        if (value.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTaskId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `WriteOffTaskResponse` WHERE `taskId` = ?";
      }
    };
    // Has no WHERE clause, so executing it removes every task row in the table.
    this.__preparedStmtOfDeleteWriteOffTaskList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM writeofftaskresponse";
        return _query;
      }
    };
  }

  @Override
  public void putWriteOffTask(final WriteOffTaskResponse writeOffTaskResponse) {
    // Fails fast when called inside a suspending (coroutine) transaction, where this blocking call
    // must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWriteOffTaskResponse.insert(writeOffTaskResponse);
      // The transaction commits only if this line is reached; if the insert throws, endTransaction
      // in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWriteOffTask(final WriteOffTaskResponse writeOffTaskResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here, so a missing task
      // passes without any signal.
      __deletionAdapterOfWriteOffTaskResponse.handle(writeOffTaskResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWriteOffTaskList() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // goes back to the shared slot even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWriteOffTaskList.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteWriteOffTaskList.release(_stmt);
    }
  }

  @Override
  public void putWriteOffTaskList(final List<WriteOffTaskResponse> writeOffTaskList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If any row fails, none of the rows are kept,
      // and an empty list writes nothing.
      __insertionAdapterOfWriteOffTaskResponse.insert(writeOffTaskList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WriteOffTaskResponse getWriteOffTask(final String taskId) {
    final String _sql = "SELECT * FROM writeofftaskresponse WHERE taskId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL; since `taskId = NULL` matches no row, the method then returns
    // null.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query at once and returns an open cursor; the cursor must be closed in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up column positions by name once, before reading any rows, and throws if the table
      // lacks any of these columns.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRecommendedStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedStartDate");
      final int _cursorIndexOfResponsibleUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsibleUserId");
      final int _cursorIndexOfPlannedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedProducts");
      final int _cursorIndexOfPieceProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceProducts");
      final int _cursorIndexOfWeightProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "weightProducts");
      final int _cursorIndexOfCancellable = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellable");
      final int _cursorIndexOfHasActiveInventoryTaskByBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActiveInventoryTaskByBlock");
      final WriteOffTaskResponse _result;
      // Reads at most the first row. If nothing matches, moveToFirst is false and the method
      // returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpRecommendedStartDate;
        if (_cursor.isNull(_cursorIndexOfRecommendedStartDate)) {
          _tmpRecommendedStartDate = null;
        } else {
          _tmpRecommendedStartDate = _cursor.getString(_cursorIndexOfRecommendedStartDate);
        }
        final String _tmpResponsibleUserId;
        if (_cursor.isNull(_cursorIndexOfResponsibleUserId)) {
          _tmpResponsibleUserId = null;
        } else {
          _tmpResponsibleUserId = _cursor.getString(_cursorIndexOfResponsibleUserId);
        }
        // A NULL list column is passed to the converter as null; what it returns in that case
        // decides whether the task gets a null or an empty list.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlannedProducts)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlannedProducts);
        }
        final List<WriteOffPlannedProductResponse> _tmpPlannedProducts = __writeOffTaskDaoConverter.toWriteOffPlannedProductResponse(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPieceProducts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPieceProducts);
        }
        final List<WriteOffProductPieceResponse> _tmpPieceProducts = __writeOffTaskDaoConverter.toWriteOffProductPieceResponse(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWeightProducts)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWeightProducts);
        }
        final List<WriteOffProductWeightResponse> _tmpWeightProducts = __writeOffTaskDaoConverter.toWriteOffProductWeightResponse(_tmp_2);
        final boolean _tmpCancellable;
        final int _tmp_3;
        // The stored integer is read back with getInt, so for example 0 gives false while both 1
        // and 2 give true.
        _tmp_3 = _cursor.getInt(_cursorIndexOfCancellable);
        _tmpCancellable = _tmp_3 != 0;
        final boolean _tmpHasActiveInventoryTaskByBlock;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasActiveInventoryTaskByBlock);
        _tmpHasActiveInventoryTaskByBlock = _tmp_4 != 0;
        // Constructor arguments follow the same field order as the bind code, so the written and
        // read tasks line up field by field.
        _result = new WriteOffTaskResponse(_tmpTaskId,_tmpType,_tmpStatus,_tmpRecommendedStartDate,_tmpResponsibleUserId,_tmpPlannedProducts,_tmpPieceProducts,_tmpWeightProducts,_tmpCancellable,_tmpHasActiveInventoryTaskByBlock);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WriteOffTaskResponse> getWriteOffTaskList() {
    final String _sql = "SELECT * FROM writeofftaskresponse";
    // The second argument is the number of bind parameters; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRecommendedStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedStartDate");
      final int _cursorIndexOfResponsibleUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsibleUserId");
      final int _cursorIndexOfPlannedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedProducts");
      final int _cursorIndexOfPieceProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceProducts");
      final int _cursorIndexOfWeightProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "weightProducts");
      final int _cursorIndexOfCancellable = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellable");
      final int _cursorIndexOfHasActiveInventoryTaskByBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActiveInventoryTaskByBlock");
      // Sized from the row count up front; an empty table gives an empty list, never null.
      final List<WriteOffTaskResponse> _result = new ArrayList<WriteOffTaskResponse>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both moves to each row and ends
      // the loop after the last one.
      while(_cursor.moveToNext()) {
        final WriteOffTaskResponse _item;
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpRecommendedStartDate;
        if (_cursor.isNull(_cursorIndexOfRecommendedStartDate)) {
          _tmpRecommendedStartDate = null;
        } else {
          _tmpRecommendedStartDate = _cursor.getString(_cursorIndexOfRecommendedStartDate);
        }
        final String _tmpResponsibleUserId;
        if (_cursor.isNull(_cursorIndexOfResponsibleUserId)) {
          _tmpResponsibleUserId = null;
        } else {
          _tmpResponsibleUserId = _cursor.getString(_cursorIndexOfResponsibleUserId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlannedProducts)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlannedProducts);
        }
        // List columns are parsed one row at a time, so a long table pays the converter cost once
        // per row for each of the three lists.
        final List<WriteOffPlannedProductResponse> _tmpPlannedProducts = __writeOffTaskDaoConverter.toWriteOffPlannedProductResponse(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPieceProducts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPieceProducts);
        }
        final List<WriteOffProductPieceResponse> _tmpPieceProducts = __writeOffTaskDaoConverter.toWriteOffProductPieceResponse(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWeightProducts)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWeightProducts);
        }
        final List<WriteOffProductWeightResponse> _tmpWeightProducts = __writeOffTaskDaoConverter.toWriteOffProductWeightResponse(_tmp_2);
        final boolean _tmpCancellable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCancellable);
        _tmpCancellable = _tmp_3 != 0;
        final boolean _tmpHasActiveInventoryTaskByBlock;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasActiveInventoryTaskByBlock);
        _tmpHasActiveInventoryTaskByBlock = _tmp_4 != 0;
        _item = new WriteOffTaskResponse(_tmpTaskId,_tmpType,_tmpStatus,_tmpRecommendedStartDate,_tmpResponsibleUserId,_tmpPlannedProducts,_tmpPieceProducts,_tmpWeightProducts,_tmpCancellable,_tmpHasActiveInventoryTaskByBlock);
        // Rows are added in the order the cursor returns them; the query has no ORDER BY, so that
        // order is not fixed by this code.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup order matches the single-task read: the cursor is closed first, then the statement
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type converter classes need to be registered with the database for this DAO;
   * the list conversions use the converter instance held in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
