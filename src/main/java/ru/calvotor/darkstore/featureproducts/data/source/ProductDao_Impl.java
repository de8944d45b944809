/*
 * Room-backed implementation of ProductDao that stores ProductEntity rows in one SQLite table
 * keyed by productId. Writes go through two statement adapters built in the constructor, an INSERT
 * OR REPLACE for single and batch puts and a DELETE by key, and each write runs in its own
 * transaction. Reads build a RoomSQLiteQuery, map each cursor row back into a ProductEntity and
 * release the cursor and statement in finally. One ProductDaoConverter turns the two dates into
 * longs and the payload into text, and back again.
 */
package ru.calvotor.darkstore.featureproducts.data.source;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.calvotor.darkstore.featureproducts.data.model.response.ProductInfoResponse;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  private final RoomDatabase __db;

  // bind() fills the four placeholders in column order: productId, createdDate, expirationDate,
  // payload.
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  // One converter instance is shared by the insert adapter and both read methods, so writes and
  // reads use the same date and payload encoding.
  private final ProductDaoConverter __productDaoConverter = new ProductDaoConverter();

  private final EntityDeletionOrUpdateAdapter<ProductEntity> __deletionAdapterOfProductEntity;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a put with an existing productId overwrite that row instead of failing,
        // so putProduct acts as an upsert.
        return "INSERT OR REPLACE INTO `ProductEntity` (`productId`,`createdDate`,`expirationDate`,`payload`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
        // Both dates are written through fromCreatedDate and read back through toCreatedDate, so
        // expirationDate uses the same long encoding as createdDate. They are bound as longs with
        // no null branch, unlike productId and payload.
        final long _tmp = __productDaoConverter.fromCreatedDate(value.getCreatedDate());
        stmt.bindLong(2, _tmp);
        final long _tmp_1 = __productDaoConverter.fromCreatedDate(value.getExpirationDate());
        stmt.bindLong(3, _tmp_1);
        final String _tmp_2 = __productDaoConverter.fromProductInfoResponse(value.getPayload());
        // A payload that the converter turns into null is bound as NULL. The table declares
        // payload NOT NULL with no default, so SQLite rejects such an insert with a constraint
        // error.
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by productId, so deleteProduct removes the stored row even when
        // the other fields of the passed entity differ from it. A product that is not stored
        // changes nothing.
        return "DELETE FROM `ProductEntity` WHERE `productId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
      }
    };
  }

  @Override
  public void putProduct(final ProductEntity product) {
    // assertNotSuspendingTransaction throws if this blocking call runs inside a suspending
    // transaction. The insert commits only once setTransactionSuccessful is reached; if insert
    // throws, endTransaction in finally rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void putProductList(final List<ProductEntity> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if one row fails, none of the list is
      // kept. If the list repeats a productId, the last of those entities remains, because each
      // later insert replaces the earlier one.
      __insertionAdapterOfProductEntity.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProduct(final ProductEntity product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductEntity.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ProductEntity getProduct(final String productId) {
    final String _sql = "SELECT * FROM ProductEntity WHERE productId = ?";
    // acquire takes a pooled statement sized for one argument; the finally block releases it back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading, and a missing column throws
      // rather than reading the wrong index.
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final ProductEntity _result;
      // productId is the primary key, so at most one row matches; with none, moveToFirst is false
      // and the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final Date _tmpCreatedDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        _tmpCreatedDate = __productDaoConverter.toCreatedDate(_tmp);
        final Date _tmpExpirationDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationDate);
        _tmpExpirationDate = __productDaoConverter.toCreatedDate(_tmp_1);
        final ProductInfoResponse _tmpPayload;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = __productDaoConverter.toProductInfoResponse(_tmp_2);
        _result = new ProductEntity(_tmpProductId,_tmpCreatedDate,_tmpExpirationDate,_tmpPayload);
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
  public List<ProductEntity> getProductsByIds(final List<String> productIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ProductEntity WHERE productId IN (");
    final int _inputSize = productIds.size();
    // One placeholder per id: for ids a, b and c the SQL becomes SELECT * FROM ProductEntity WHERE
    // productId IN (?,?,?) and the ids bind to arguments 1 to 3. A null list fails at size()
    // before any query runs.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the list order. A null id binds NULL, which never equals a stored key, so it
    // adds no row.
    for (String _item : productIds) {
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
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      // Rows come back in SQLite's order, not the order of productIds, with one row per stored
      // product. Repeating an id in the list does not repeat its row, and ids with no row are
      // simply missing.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _item_1;
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final Date _tmpCreatedDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        _tmpCreatedDate = __productDaoConverter.toCreatedDate(_tmp);
        final Date _tmpExpirationDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationDate);
        _tmpExpirationDate = __productDaoConverter.toCreatedDate(_tmp_1);
        final ProductInfoResponse _tmpPayload;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = __productDaoConverter.toProductInfoResponse(_tmp_2);
        _item_1 = new ProductEntity(_tmpProductId,_tmpCreatedDate,_tmpExpirationDate,_tmpPayload);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because ProductDaoConverter is created directly in this class rather than supplied to
  // the database; ProductDataBase_Impl reports this list for ProductDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
