/*
 * Stores, reads and clears the cached list of assignment action types in the assignmentActionTypes
 * table through Room. The constructor builds an insert adapter and a shared delete statement once.
 * The insert and the delete each run inside a transaction, while the read runs a plain query.
 * Dates and the payload pass through one converter instance on the way in and out: dates become
 * longs and the payload becomes a string. All three methods block and assert that they are not
 * called inside a suspending transaction.
 */
package ru.calvotor.darkstore.featureassignment.data.source.local;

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

import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentActionTypeResponse;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssignmentActionTypesDao_Impl implements AssignmentActionTypesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AssignmentActionTypeEntity> __insertionAdapterOfAssignmentActionTypeEntity;

  // One converter instance serves both the insert binding and the cursor mapping, so the stored
  // form of a date or payload is whatever its from and to methods agree on.
  private final AssignmentActionTypesDaoConverter __assignmentActionTypesDaoConverter = new AssignmentActionTypesDaoConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAssignmentTaskTypes;

  public AssignmentActionTypesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssignmentActionTypeEntity = new EntityInsertionAdapter<AssignmentActionTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert fail when the actionTypeId already exists. The table declares
        // that column as its primary key, so a repeated ID throws instead of replacing the row.
        return "INSERT OR ABORT INTO `assignmentActionTypes` (`actionTypeId`,`createdDate`,`expirationDate`,`index`,`payload`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssignmentActionTypeEntity value) {
        stmt.bindLong(1, value.getActionTypeId());
        final long _tmp = __assignmentActionTypesDaoConverter.fromCreatedDate(value.getCreatedDate());
        stmt.bindLong(2, _tmp);
        // The expiration date goes through the same fromCreatedDate method as the creation date,
        // so both columns hold the same long encoding.
        final long _tmp_1 = __assignmentActionTypesDaoConverter.fromCreatedDate(value.getExpirationDate());
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getIndex());
        final String _tmp_2 = __assignmentActionTypesDaoConverter.fromAssignmentActionTypeResponse(value.getPayload());
        // A null converter result is bound as SQL NULL instead of being passed to bindString.
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAssignmentTaskTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assignmentActionTypes";
        return _query;
      }
    };
  }

  @Override
  public void putAssignmentTaskTypes(final List<AssignmentActionTypeEntity> cacheResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row, so no partial batch stays. An empty list
      // commits with nothing inserted.
      __insertionAdapterOfAssignmentActionTypeEntity.insert(cacheResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAssignmentTaskTypes() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAssignmentTaskTypes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAssignmentTaskTypes.release(_stmt);
    }
  }

  @Override
  public List<AssignmentActionTypeEntity> getAssignmentTaskTypes() {
    final String _sql = "SELECT * FROM assignmentActionTypes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Column indexes are resolved by name once, before the loop. A missing column throws before
    // any row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTypeId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      // Presized to the row count. An empty table yields an empty list, not null.
      final List<AssignmentActionTypeEntity> _result = new ArrayList<AssignmentActionTypeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssignmentActionTypeEntity _item;
        final int _tmpActionTypeId;
        _tmpActionTypeId = _cursor.getInt(_cursorIndexOfActionTypeId);
        final Date _tmpCreatedDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        _tmpCreatedDate = __assignmentActionTypesDaoConverter.toCreatedDate(_tmp);
        final Date _tmpExpirationDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationDate);
        _tmpExpirationDate = __assignmentActionTypesDaoConverter.toCreatedDate(_tmp_1);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final AssignmentActionTypeResponse _tmpPayload;
        final String _tmp_2;
        // A NULL payload reaches the converter as null, so toAssignmentActionTypeResponse decides
        // what a missing payload becomes.
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = __assignmentActionTypesDaoConverter.toAssignmentActionTypeResponse(_tmp_2);
        _item = new AssignmentActionTypeEntity(_tmpActionTypeId,_tmpCreatedDate,_tmpExpirationDate,_tmpIndex,_tmpPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list tells the database that this DAO needs no converter instances supplied from
    // outside. AssignmentDataBase_Impl registers this list under the DAO interface.
    return Collections.emptyList();
  }
}
