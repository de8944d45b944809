/*
 * Implements SurveyTaskDao on a Room database, storing each survey task as one row keyed by survey
 * id. The task is kept as a string produced by SurveyTaskEntityTypeConverter. insertTask writes
 * through an insertion adapter, and deleteTask reuses one shared prepared statement. findTask runs
 * a fresh query and rebuilds the entity from the cursor. All three methods assert that no
 * suspending transaction is active and then run synchronously on the caller's thread.
 */
package ru.calvotor.darkstore.featuresurvey.data.source.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import ru.calvotor.darkstore.featuresurvey.data.model.response.SurveyTaskResponse;
import ru.calvotor.darkstore.featuresurvey.data.source.local.entity.SurveyTaskEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyTaskDao_Impl implements SurveyTaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SurveyTaskEntity> __insertionAdapterOfSurveyTaskEntity;

  // Used in both directions: fromSurveyTaskResponse when binding an insert, toSurveyTaskResponse
  // when reading a row back.
  private final SurveyTaskEntityTypeConverter __surveyTaskEntityTypeConverter = new SurveyTaskEntityTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  public SurveyTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyTaskEntity = new EntityInsertionAdapter<SurveyTaskEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a second insert with the same surveyId overwrite the earlier row
        // instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `SurveyTaskEntity` (`surveyId`,`task`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SurveyTaskEntity value) {
        if (value.getSurveyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSurveyId());
        }
        // A null converter result is bound as SQL NULL. The table declares task NOT NULL, so
        // SQLite rejects such a row.
        final String _tmp = __surveyTaskEntityTypeConverter.fromSurveyTaskResponse(value.getTask());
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
        final String _query = "DELETE FROM surveytaskentity WHERE surveyId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertTask(final SurveyTaskEntity task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert commits only if setTransactionSuccessful is reached. An exception skips it, and
      // endTransaction then rolls back.
      __insertionAdapterOfSurveyTaskEntity.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(final String surveyId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The outer finally returns it through
    // release even if the delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and since "= NULL" is never true in SQL, the delete removes nothing.
    if (surveyId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, surveyId);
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
  public SurveyTaskEntity findTask(final String surveyId) {
    final String _sql = "SELECT * FROM surveytaskentity WHERE surveyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (surveyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
      final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
      final SurveyTaskEntity _result;
      // Only the first row is read, and surveyId is the primary key, so there is at most one
      // match. No match returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpSurveyId;
        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
          _tmpSurveyId = null;
        } else {
          _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
        }
        final SurveyTaskResponse _tmpTask;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTask)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTask);
        }
        _tmpTask = __surveyTaskEntityTypeConverter.toSurveyTaskResponse(_tmp);
        _result = new SurveyTaskEntity(_tmpSurveyId,_tmpTask);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this DAO needs no converters supplied from outside. It
  // instantiates its converter in a field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
