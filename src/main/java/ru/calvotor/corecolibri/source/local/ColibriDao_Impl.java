/*
 * Stores and reads Event rows in the SQLite table events through Room, with each operation run as
 * a suspending call via CoroutinesRoom.execute on the database passed in. The constructor builds
 * three reusable statements: an insert-or-replace that binds all nine columns, a delete keyed by
 * id, and a shared delete-all. The write methods wrap these statements in a transaction that
 * commits only when the statement returns without throwing. The data column is turned to and from
 * a JSON string by the one ColibriDaoConverter held in a field, which getEvents also uses to
 * rebuild each Event in ascending time order.
 */
package ru.calvotor.corecolibri.source.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.calvotor.corecolibri.Event;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ColibriDao_Impl implements ColibriDao {
  // Database that every statement and transaction here runs against; the adapters built in the
  // constructor are bound to it too.
  private final RoomDatabase __db;

  // Insert statement reused across calls. With OR REPLACE, an Event whose id already exists
  // overwrites the old row instead of failing on the primary key.
  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  // Converter kept by this DAO itself and used in both directions for the data column, so bind
  // writes the same string form that getEvents reads back.
  private final ColibriDaoConverter __colibriDaoConverter = new ColibriDaoConverter();

  private final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;

  // Delete-all statement compiled once and lent out through acquire and release; acquire hands out
  // the cached statement, or a fresh one if it is already in use.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllEvent;

  public ColibriDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `events` (`id`,`source`,`type`,`appSessionId`,`deviceId`,`time`,`clientId`,`data`,`namespace`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Event value) {
        // Parameter indexes follow the column list of createQuery one to one. Columns 1 to 6 and 8
        // are NOT NULL in the table, so only clientId (7) and namespace (9) get bindNull.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getSource());
        stmt.bindString(3, value.getType());
        stmt.bindString(4, value.getAppSessionId());
        stmt.bindString(5, value.getDeviceId());
        // The Event's device time goes into the column named time, which getEvents reads back into
        // the same field and sorts by.
        stmt.bindLong(6, value.getDeviceTime());
        if (value.getClientId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientId());
        }
        // The JSON object is stored as text in column 8. That column is NOT NULL and is bound with
        // bindString, so the converter has to return a non-null string here.
        final String _tmp = __colibriDaoConverter.fromJsonToString(value.getData());
        stmt.bindString(8, _tmp);
        if (value.getNamespace() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNamespace());
        }
      }
    };
    this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      protected String createQuery() {
        // Only the primary key is bound, so removeEvent deletes the row with the Event's id
        // whatever its other fields hold; if no row matches, nothing is deleted.
        return "DELETE FROM `events` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Event value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__preparedStmtOfRemoveAllEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events";
        return _query;
      }
    };
  }

  @Override
  public Object putEvent(final Event value, final Continuation<? super Unit> $completion) {
    // The true argument runs the callable on the database's transaction executor, off the caller's
    // thread, and $completion is resumed with Unit or with the thrown exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns. If insert throws,
        // endTransaction in finally rolls the insert back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEvent.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object putEvents(final List<Event> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items go in one transaction, so if any insert throws, none of the list is kept. An
          // empty list writes nothing and still returns Unit.
          __insertionAdapterOfEvent.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object removeEvent(final Event value, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds only the id through the deletion adapter and runs the DELETE inside the
          // transaction.
          __deletionAdapterOfEvent.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object removeAllEvent(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the shared pool even when the delete or the commit fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllEvent.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveAllEvent.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getEvents(final Continuation<? super List<Event>> $completion) {
    // Sorted ascending by the time column; rows with equal time come back in whatever order SQLite
    // yields them.
    final String _sql = "SELECT * FROM events ORDER BY time";
    // The count of 0 matches the query, which has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom cancels this signal when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument makes this a plain read with no transaction around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, so SELECT * works whatever the
          // physical column order is. A missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAppSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appSessionId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfNamespace = CursorUtil.getColumnIndexOrThrow(_cursor, "namespace");
          // Capacity comes from the row count. An empty table yields an empty list, never null.
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Event _item;
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpAppSessionId = _cursor.getString(_cursorIndexOfAppSessionId);
            final String _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final long _tmpDeviceTime = _cursor.getLong(_cursorIndexOfDeviceTime);
            final String _tmpClientId;
            // clientId is nullable, so it is checked for NULL first and kept as null rather than
            // read as a string.
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            // data is NOT NULL in the schema, so its string is passed straight to the converter.
            final JsonObject _tmpData = __colibriDaoConverter.toJsonFromString(_cursor.getString(_cursorIndexOfData));
            final String _tmpNamespace;
            if (_cursor.isNull(_cursorIndexOfNamespace)) {
              _tmpNamespace = null;
            } else {
              _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
            }
            // Constructor arguments follow the insert's column order, with the time column feeding
            // the device time.
            _item = new Event(_tmpId,_tmpSource,_tmpType,_tmpAppSessionId,_tmpDeviceId,_tmpDeviceTime,_tmpClientId,_tmpData,_tmpNamespace);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and query are both freed in finally, whether the mapping succeeds or throws.
          // The query is acquired outside the callable, so it is released here, once the read is
          // done.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty list: the DAO builds its converter in its own field, so no converter has to be supplied
  // to the database for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
