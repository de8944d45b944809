/*
 * Room data access for the inventory_warehouse table, which holds an id and a name per row.
 * Inserts go through an insertion adapter inside a transaction. Deletes reuse one shared prepared
 * statement, and lookups bind ids into a pooled query and map each cursor row to an
 * InventoryWarehouseEntity. replaceAllWith wraps the interface's own default body in a single
 * transaction. Every query method except replaceAllWith first asserts that the caller is not
 * inside a suspending transaction.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.inventory;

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
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InventoryWarehouseDao_Impl implements InventoryWarehouseDao {
  // The database that owns every transaction and query run by this class; each method opens and
  // ends its own transaction on it.
  private final RoomDatabase __db;

  // Compiles the insert statement once and binds each entity to it, in the column order given by
  // createQuery.
  private final EntityInsertionAdapter<InventoryWarehouseEntity> __insertionAdapterOfInventoryWarehouseEntity;

  // Shared statement that delete-all acquires and releases, so the SQL is prepared once and
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InventoryWarehouseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryWarehouseEntity = new EntityInsertionAdapter<InventoryWarehouseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a second row with an existing warehouse_id fails the insert instead of
        // replacing that row. Because both columns are NOT NULL in the schema, a null bound below
        // also aborts.
        return "INSERT OR ABORT INTO `inventory_warehouse` (`warehouse_id`,`warehouse_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InventoryWarehouseEntity value) {
        // Index 1 is warehouse_id and index 2 is warehouse_name, matching the placeholders in the
        // INSERT.
        if (value.getWarehouseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWarehouseId());
        }
        if (value.getWarehouseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWarehouseName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inventory_warehouse";
        return _query;
      }
    };
  }

  @Override
  public void put(final List<InventoryWarehouseEntity> entities) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If the third of five entities aborts, the exception
    // skips setTransactionSuccessful and endTransaction rolls back the first two as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInventoryWarehouseEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAllWith(final List<InventoryWarehouseEntity> warehouses) {
    // The interface's default body runs inside this transaction. If it throws partway, none of its
    // writes are kept.
    __db.beginTransaction();
    try {
      InventoryWarehouseDao.super.replaceAllWith(warehouses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, and release in the outer finally returns it even if
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public InventoryWarehouseEntity get(final String warehouseId) {
    final String _sql = "SELECT * FROM inventory_warehouse WHERE warehouse_id = ?";
    // Queries come from a pool and must be released after the cursor is closed, which the finally
    // block does in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (warehouseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, warehouseId);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument means no cancellation signal and no cursor copy, so the cursor is read
    // directly and closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_id");
      final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_name");
      final InventoryWarehouseEntity _result;
      // Only the first row is read; since warehouse_id is the primary key, at most one row can
      // match. When there is no match, the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpWarehouseId;
        if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
          _tmpWarehouseId = null;
        } else {
          _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
        }
        final String _tmpWarehouseName;
        if (_cursor.isNull(_cursorIndexOfWarehouseName)) {
          _tmpWarehouseName = null;
        } else {
          _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
        }
        _result = new InventoryWarehouseEntity(_tmpWarehouseId,_tmpWarehouseName);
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
  public List<InventoryWarehouseEntity> get(final List<String> warehouseIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM inventory_warehouse WHERE warehouse_id IN (");
    final int _inputSize = warehouseIds.size();
    // One placeholder is added per id. For example, 3 ids give "IN (?,?,?)" with arguments bound
    // at indices 1 to 3, and 0 ids add no placeholders and bind nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : warehouseIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_id");
      final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_name");
      // The list is sized to the row count up front; ids with no row simply produce fewer entries,
      // and a duplicate id in the input yields its row once.
      final List<InventoryWarehouseEntity> _result = new ArrayList<InventoryWarehouseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InventoryWarehouseEntity _item_1;
        final String _tmpWarehouseId;
        if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
          _tmpWarehouseId = null;
        } else {
          _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
        }
        final String _tmpWarehouseName;
        if (_cursor.isNull(_cursorIndexOfWarehouseName)) {
          _tmpWarehouseName = null;
        } else {
          _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
        }
        _item_1 = new InventoryWarehouseEntity(_tmpWarehouseId,_tmpWarehouseName);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InventoryWarehouseEntity> getAll() {
    final String _sql = "SELECT * FROM inventory_warehouse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_id");
      final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_name");
      // Reads every row in table order; an empty table returns an empty list, never null.
      final List<InventoryWarehouseEntity> _result = new ArrayList<InventoryWarehouseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InventoryWarehouseEntity _item;
        final String _tmpWarehouseId;
        if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
          _tmpWarehouseId = null;
        } else {
          _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
        }
        final String _tmpWarehouseName;
        if (_cursor.isNull(_cursorIndexOfWarehouseName)) {
          _tmpWarehouseName = null;
        } else {
          _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
        }
        _item = new InventoryWarehouseEntity(_tmpWarehouseId,_tmpWarehouseName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
