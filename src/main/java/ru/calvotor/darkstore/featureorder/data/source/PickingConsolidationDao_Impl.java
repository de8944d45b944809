/*
 * Keeps one consolidation record per order id in a Room table, with the box list held as a single
 * string column. A put inserts through an adapter that replaces a conflicting row instead of
 * failing. The two deletes match either the entity's orderId or an id passed in directly. The read
 * returns the first matching row, or null. Each of the three writes opens and commits its own
 * transaction on the shared RoomDatabase, and one converter instance maps the box list both ways.
 */
package ru.calvotor.darkstore.featureorder.data.source;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.calvotor.darkstore.featureorder.data.model.entity.PickingConsolidationEntity;
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.BoxConsolidationItem;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room access for the PickingConsolidationEntity table. The boxes list is stored as one TEXT column
 * through PickingConsolidationEntityConverter.
 */
@SuppressWarnings("unchecked")
public final class PickingConsolidationDao_Impl implements PickingConsolidationDao {
  /**
   * Every statement, transaction and query in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Binds orderId to placeholder 1 and the converted box string to placeholder 2; INSERT OR
   * REPLACE makes a put that conflicts with an existing row overwrite it rather than throw.
   */
  private final EntityInsertionAdapter<PickingConsolidationEntity> __insertionAdapterOfPickingConsolidationEntity;

  /**
   * One converter serves both directions: mapToString when binding a write, fromStringToMap when
   * building the entity on read.
   */
  private final PickingConsolidationEntityConverter __pickingConsolidationEntityConverter = new PickingConsolidationEntityConverter();

  /**
   * Matches rows by the entity's orderId alone, so the boxes held in the passed entity play no
   * part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<PickingConsolidationEntity> __deletionAdapterOfPickingConsolidationEntity;

  /**
   * A shared statement lets repeated deletes by id reuse one compiled statement; each acquire must
   * be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePickingConsolidationEntityById;

  public PickingConsolidationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPickingConsolidationEntity = new EntityInsertionAdapter<PickingConsolidationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PickingConsolidationEntity` (`orderId`,`boxes`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PickingConsolidationEntity value) {
        // A null orderId is bound as SQL NULL, because bindString is only given a non-null value.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        // If the converter returns null for the box list, the column is written as SQL NULL.
        final String _tmp = __pickingConsolidationEntityConverter.mapToString(value.getBoxes());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPickingConsolidationEntity = new EntityDeletionOrUpdateAdapter<PickingConsolidationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `PickingConsolidationEntity` WHERE `orderId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PickingConsolidationEntity value) {
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
      }
    };
    this.__preparedStmtOfDeletePickingConsolidationEntityById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PickingConsolidationEntity WHERE orderId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no extra converters are needed beyond the converter this class
   * creates itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void putPickingConsolidationEntity(final PickingConsolidationEntity product) {
    // Guards against calling this blocking write from inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickingConsolidationEntity.insert(product);
      // The write commits only if the insert returned normally; if it throws, the finally block
      // ends the transaction unmarked and the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePickingConsolidationEntity(final PickingConsolidationEntity product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete bound to this entity's orderId; a missing row simply deletes
      // nothing.
      __deletionAdapterOfPickingConsolidationEntity.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePickingConsolidationEntityById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding, and the finally block releases it even when the
    // delete throws, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePickingConsolidationEntityById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and `orderId = NULL` is never true in SQL, so that call deletes no
    // rows.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePickingConsolidationEntityById.release(_stmt);
    }
  }

  @Override
  public PickingConsolidationEntity getPickingConsolidationEntity(final String orderId) {
    // LIMIT 1 stops the read after the first matching row, even if more than one row has the same
    // orderId.
    final String _sql = "SELECT * from PickingConsolidationEntity WHERE orderId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name and throw if a column is missing, so the column order
      // of SELECT * does not matter.
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfBoxes = CursorUtil.getColumnIndexOrThrow(_cursor, "boxes");
      final PickingConsolidationEntity _result;
      // If no row matches, the method returns null instead of an entity.
      if(_cursor.moveToFirst()) {
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final ArrayList<BoxConsolidationItem> _tmpBoxes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBoxes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBoxes);
        }
        // The stored string, or null for a NULL column, goes back through the same converter that
        // wrote it.
        _tmpBoxes = __pickingConsolidationEntityConverter.fromStringToMap(_tmp);
        _result = new PickingConsolidationEntity(_tmpOrderId,_tmpBoxes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both, even if a read or the
      // conversion throws.
      _cursor.close();
      _statement.release();
    }
  }
}
