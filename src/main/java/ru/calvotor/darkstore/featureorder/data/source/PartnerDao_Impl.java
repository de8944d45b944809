/*
 * Reads and writes Partner rows: insert-or-replace, delete by id in string or UUID form, delete of
 * a list through PartnerDao's own default method, and blocking reads of all partners or of one by
 * id. Every write runs in a transaction, and the list delete wraps the whole default method in one
 * outer transaction so its deletes commit together. Both reads map cursor rows through
 * readPartner.
 */
package ru.calvotor.darkstore.featureorder.data.source;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ru.calvotor.darkstore.featureorder.data.model.entity.Partner;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room access for the partners_table table. The UUID id is stored as TEXT and the date as INTEGER
 * milliseconds, both through PartnerDaoConverter.
 */
@SuppressWarnings("unchecked")
public final class PartnerDao_Impl implements PartnerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Partner> __insertionAdapterOfPartner;

  /**
   * One converter instance handles all id and date conversions in both directions.
   */
  private final PartnerDaoConverter __partnerDaoConverter = new PartnerDaoConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Same SQL as __preparedStmtOfDelete; each delete overload has its own shared statement to
   * acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public PartnerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPartner = new EntityInsertionAdapter<Partner>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: putting a partner with an existing id overwrites its name and date.
        return "INSERT OR REPLACE INTO `partners_table` (`id`,`name`,`date`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Partner value) {
        // The UUID is converted to text first; a null result binds NULL, which the NOT NULL
        // primary key rejects.
        final String _tmp = __partnerDaoConverter.fromUUID(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The converter yields a primitive long, bound directly with no NULL branch.
        final long _tmp_1 = __partnerDaoConverter.fromDate(value.getDate());
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM partners_table WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM partners_table WHERE id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void putPartner(final Partner partner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPartner.insert(partner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePartnerList(final List<Partner> remotePartners) {
    __db.beginTransaction();
    try {
      // Database calls made by PartnerDao's default method run inside this transaction; because
      // Room transactions nest, they commit only when this outer one succeeds, so an exception
      // midway rolls back every delete.
      PartnerDao.super.deletePartnerList(remotePartners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Returns the count of removed rows: 0 for an unknown id and at most 1, since id is the
      // primary key.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is returned after the transaction ends, whether it succeeded or failed.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int delete(final UUID id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    // Converted the same way as on insert, so the text matches the stored id.
    final String _tmp = __partnerDaoConverter.fromUUID(id);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public List<Partner> getPartnerList() {
    final String _sql = "SELECT * FROM partners_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // Sized to the row count up front; rows follow the table scan order, as the query has no
      // ORDER BY.
      final List<Partner> _result = new ArrayList<Partner>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readPartner(_cursor, _cursorIndexOfId, _cursorIndexOfName, _cursorIndexOfDate));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Partner getPartnerName(final String partnerId) {
    final String _sql = "SELECT * FROM partners_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and id = NULL matches no row in SQL, so the result is then null.
    if (partnerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, partnerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final Partner _result;
      // Only the first row is read; id is the primary key, so at most one matches, and none gives
      // null.
      if(_cursor.moveToFirst()) {
        _result = readPartner(_cursor, _cursorIndexOfId, _cursorIndexOfName, _cursorIndexOfDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds a Partner from the row at the cursor's current position; the column indices are looked
   * up once per query and passed in.
   */
  private Partner readPartner(final Cursor _cursor, final int _cursorIndexOfId,
      final int _cursorIndexOfName, final int _cursorIndexOfDate) {
    final UUID _tmpId;
    final String _tmp;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getString(_cursorIndexOfId);
    }
    _tmpId = __partnerDaoConverter.uuidFromString(_tmp);
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final Date _tmpDate;
    final long _tmp_1;
    // Read with no NULL check; the schema declares date NOT NULL.
    _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
    _tmpDate = __partnerDaoConverter.toDate(_tmp_1);
    return new Partner(_tmpId,_tmpName,_tmpDate);
  }
}
