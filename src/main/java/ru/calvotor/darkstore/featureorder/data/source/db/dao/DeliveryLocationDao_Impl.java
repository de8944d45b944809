/*
 * Reads and writes delivery location rows, each holding an id, an optional orderId and a list of
 * locations stored as one text column. The insert adapter turns an id of 0 into NULL so that
 * SQLite assigns a fresh AUTOINCREMENT id, while a non-zero id replaces the row with that id.
 * Three shared delete statements remove rows by id, by orderId or all at once, each in its own
 * transaction. The single read returns every row converted back into entities.
 */
package ru.calvotor.darkstore.featureorder.data.source.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.calvotor.darkstore.featureorder.data.model.entity.DeliveryLocationEntity;
import ru.calvotor.darkstore.featureorder.data.model.entity.LocationDetailsEntity;
import ru.calvotor.darkstore.featureorder.data.source.db.converter.DeliveryLocationEntityConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room access for the DeliveryLocationEntity table. The id is generated on insert (0 means new),
 * and the locations list is stored as one TEXT column through DeliveryLocationEntityConverter.
 */
@SuppressWarnings("unchecked")
public final class DeliveryLocationDao_Impl implements DeliveryLocationDao {
  /**
   * Every statement, transaction and query here runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every put, binding id, orderId and converted locations in that
   * order.
   */
  private final EntityInsertionAdapter<DeliveryLocationEntity> __insertionAdapterOfDeliveryLocationEntity;

  /**
   * One converter serves both directions: mapToString on write, fromStringToMap on read.
   */
  private final DeliveryLocationEntityConverter __deliveryLocationEntityConverter = new DeliveryLocationEntityConverter();

  /**
   * Compiled once and reused by delete(int); each acquire is paired with a release in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reused by deleteAllLocations; it takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLocations;

  /**
   * Reused by deleteLocationByOrderId, which binds the single orderId argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationByOrderId;

  public DeliveryLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeliveryLocationEntity = new EntityInsertionAdapter<DeliveryLocationEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite picks a new id larger than any used before,
        // while id 7 is written as 7 and replaces an existing row 7.
        return "INSERT OR REPLACE INTO `DeliveryLocationEntity` (`id`,`orderId`,`locations`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeliveryLocationEntity value) {
        // The id is bound as a plain number with no null check; a value of 0 is mapped to NULL by
        // nullif in the SQL.
        stmt.bindLong(1, value.getId());
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        // A null from the converter is bound as SQL NULL.
        final String _tmp = __deliveryLocationEntityConverter.mapToString(value.getLocations());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `DeliveryLocationEntity`  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `DeliveryLocationEntity`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocationByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `DeliveryLocationEntity` WHERE orderId = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void putDeliveryLocationEntity(final DeliveryLocationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeliveryLocationEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows; since id is the primary key, that
      // is 1 when the id exists and 0 when it does not.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The count is returned only after finally has ended the now committed transaction and
      // released the statement.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAllLocations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLocations.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, but SQLite's AUTOINCREMENT counter is not reset, so later inserts with
      // id 0 keep getting higher ids.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLocations.release(_stmt);
    }
  }

  @Override
  public void deleteLocationByOrderId(final String orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationByOrderId.acquire();
    int _argIndex = 1;
    // A null orderId binds NULL, and `orderId = NULL` matches no row, so nothing is deleted.
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocationByOrderId.release(_stmt);
    }
  }

  @Override
  public List<DeliveryLocationEntity> getLocationsByOrderId() {
    // Selects every row with no filter, which is why the query is acquired with zero bound
    // arguments.
    final String _sql = "SELECT * FROM `DeliveryLocationEntity`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
      // The list is sized from the cursor's row count; an empty table gives an empty list, never
      // null.
      final List<DeliveryLocationEntity> _result = new ArrayList<DeliveryLocationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpId;
        // id is declared NOT NULL in the schema, so it is read directly with no null check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final List<LocationDetailsEntity> _tmpLocations;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocations)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocations);
        }
        // The stored string, or null for a NULL column, goes back through the converter that wrote
        // it.
        _tmpLocations = __deliveryLocationEntityConverter.fromStringToMap(_tmp);
        _result.add(new DeliveryLocationEntity(_tmpId,_tmpOrderId,_tmpLocations));
      }
      return _result;
    } finally {
      // Cursor and query are released in finally, even if reading a row or converting its
      // locations throws.
      _cursor.close();
      _statement.release();
    }
  }
}
