/*
 * Stores WarehouseEntity rows in a Room-managed warehouse table with columns warehouseId,
 * expireDate and payload, turning the Date and WarehouseResponse fields into a long and a string
 * through one WarehouseDaoConverter instance. Writes go through a reusable INSERT OR REPLACE
 * adapter or a shared DELETE statement, each inside a database transaction. The three reads build
 * a SQL query, map each cursor row back into a WarehouseEntity with the same per-column
 * conversions, and close the cursor and release the query in finally. storeWarehouses wraps the
 * interface's default logic in a transaction so its steps commit or roll back together.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.generic;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.calvotor.darkstore.featurewarehouses.data.model.response.WarehouseResponse;

public final class WarehouseDao_Impl implements WarehouseDao {
  private final RoomDatabase __db;

  /**
   * One converter serves both directions: its from methods when binding inserts, its to methods
   * when reading rows.
   */
  private final WarehouseDaoConverter __warehouseDaoConverter = new WarehouseDaoConverter();

  private final EntityInsertionAdapter<WarehouseEntity> __insertionAdapterOfWarehouseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WarehouseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWarehouseEntity = new EntityInsertionAdapter<WarehouseEntity>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict the existing row is deleted and the new one stored, rather than
        // the insert failing.
        return "INSERT OR REPLACE INTO `warehouse` (`warehouseId`,`expireDate`,`payload`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WarehouseEntity value) {
        // Placeholder indexes are 1-based and follow the column order in the INSERT: 1
        // warehouseId, 2 expireDate, 3 payload.
        if (value.getWarehouseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWarehouseId());
        }
        final Long _tmp = __warehouseDaoConverter.fromExpireDate(value.getExpireDate());
        // The Long from the converter is unboxed here, so fromExpireDate must return non-null for
        // every entity being stored.
        stmt.bindLong(2, _tmp);
        final String _tmp_1 = __warehouseDaoConverter.fromWarehouseResponse(value.getPayload());
        // A null serialized payload is stored as SQL NULL rather than as an empty string.
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM warehouse";
        return _query;
      }
    };
  }

  /**
   * The converter is created in a field initializer, so nothing has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE statement is shared; acquire borrows it, and the outer finally returns
    // it even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this call endTransaction rolls back, leaving the table unchanged.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WarehouseEntity> getAllWarehouses() {
    final String _sql = "SELECT * FROM warehouse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once before the loop; a missing column throws rather than
      // reading the wrong index.
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final List<WarehouseEntity> _result = new ArrayList<WarehouseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WarehouseEntity _item;
        final String _tmpWarehouseId;
        if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
          _tmpWarehouseId = null;
        } else {
          _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
        }
        final Date _tmpExpireDate;
        final Long _tmp;
        // expireDate is read with no null check, unlike the other two columns, before the
        // converter turns the number into a Date.
        _tmp = _cursor.getLong(_cursorIndexOfExpireDate);
        _tmpExpireDate = __warehouseDaoConverter.toExpireDate(_tmp);
        final WarehouseResponse _tmpPayload;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
        }
        // A NULL payload column reaches the converter as null.
        _tmpPayload = __warehouseDaoConverter.toWarehouseResponse(_tmp_1);
        _item = new WarehouseEntity(_tmpWarehouseId,_tmpExpireDate,_tmpPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if a conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WarehouseEntity getWarehouseById(String id) {
    final String _sql = "SELECT * FROM warehouse WHERE warehouseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and warehouseId = NULL is never true in SQL, so the lookup then
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final WarehouseEntity _result;
      // Only the first row is read; with no match the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpWarehouseId;
        if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
          _tmpWarehouseId = null;
        } else {
          _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
        }
        final Date _tmpExpireDate;
        final Long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfExpireDate);
        _tmpExpireDate = __warehouseDaoConverter.toExpireDate(_tmp);
        final WarehouseResponse _tmpPayload;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = __warehouseDaoConverter.toWarehouseResponse(_tmp_1);
        _result = new WarehouseEntity(_tmpWarehouseId,_tmpExpireDate,_tmpPayload);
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
  public List<WarehouseEntity> getWarehouseListByIdList(List<String> idList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is sized to the input: for three ids the SQL ends in IN (?,?,?), and the ids
    // bind to indexes 1, 2 and 3 in list order.
    _stringBuilder.append("SELECT * FROM warehouse WHERE warehouseId IN (");
    // idList must be non-null, since its size is read before any check.
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null elements bind SQL NULL and so match no row; repeated ids still return each matching row
    // once, in whatever order the database yields rather than the input order.
    for (String _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final List<WarehouseEntity> _result = new ArrayList<WarehouseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WarehouseEntity _item_1;
        final String _tmpWarehouseId;
        if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
          _tmpWarehouseId = null;
        } else {
          _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
        }
        final Date _tmpExpireDate;
        final Long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfExpireDate);
        _tmpExpireDate = __warehouseDaoConverter.toExpireDate(_tmp);
        final WarehouseResponse _tmpPayload;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = __warehouseDaoConverter.toWarehouseResponse(_tmp_1);
        _item_1 = new WarehouseEntity(_tmpWarehouseId,_tmpExpireDate,_tmpPayload);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void putWarehouseList(List<WarehouseEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure partway leaves none of the
      // rows written.
      __insertionAdapterOfWarehouseEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeWarehouses(List<WarehouseEntity> list) {
    // If the default body throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back every write it made.
    __db.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction
      WarehouseDao.super.storeWarehouses(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
