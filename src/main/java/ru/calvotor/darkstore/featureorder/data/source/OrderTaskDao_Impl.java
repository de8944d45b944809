/*
 * Room-backed store for OrderTaskResponse rows, keyed by taskId. Scalar fields map straight to
 * TEXT columns. The lists, the responsible person and the warehouse are turned into strings and
 * back by OrderTaskDaoConverter on both write and read. putOrderTask and deleteOrderTask each wrap
 * one prepared adapter call in its own transaction. getOrderTask runs a one-argument SELECT and
 * rebuilds the object from the first row, or returns null.
 */
package ru.calvotor.darkstore.featureorder.data.source;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import ru.calvotor.darkstore.featureorder.data.model.response.OrderDetailsResponse;
import ru.calvotor.darkstore.featureorder.data.model.response.OrderGroupDetailResponse;
import ru.calvotor.darkstore.featureorder.data.model.response.OrderResponsibleResponse;
import ru.calvotor.darkstore.featureorder.data.model.response.OrderTaskResponse;
import ru.calvotor.darkstore.featureorder.data.model.response.OrderWarehouseResponse;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class OrderTaskDao_Impl implements OrderTaskDao {
  /**
   * Database that owns the connection and transactions; both adapters are built on it in the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Reusable prepared INSERT OR REPLACE, so writing a task whose taskId already exists overwrites
   * that row.
   */
  private final EntityInsertionAdapter<OrderTaskResponse> __insertionAdapterOfOrderTaskResponse;

  /**
   * Reusable prepared DELETE that matches on taskId alone; every other field of the passed task is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<OrderTaskResponse> __deletionAdapterOfOrderTaskResponse;

  /**
   * One converter instance serves both the write binding and the read mapping, so its to/from
   * pairs must mirror each other for a round trip to return the same data.
   */
  private final OrderTaskDaoConverter __orderTaskDaoConverter = new OrderTaskDaoConverter();

  public OrderTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderTaskResponse = new EntityInsertionAdapter<OrderTaskResponse>(__db) {
      @Override
      protected String createQuery() {
        // The 12 placeholders are bound by position in bind() below. Adding or reordering a column
        // means changing this list and those indexes together.
        return "INSERT OR REPLACE INTO `OrderTaskResponse` (`taskId`,`acceptedAt`,`dueDate`,`recommendedStartDate`,`plannedPackBagDatetime`,`plannedExitDatetime`,`orders`,`groups`,`responsible`,`status`,`type`,`warehouse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderTaskResponse value) {
        // Null fields are bound as SQL NULL. The table declares taskId, acceptedAt, orders,
        // groups, status and type NOT NULL and gives them no default, so a null in any of these
        // makes the insert fail.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        if (value.getAcceptedAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAcceptedAt());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDueDate());
        }
        if (value.getRecommendedStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecommendedStartDate());
        }
        if (value.getPlannedPackBagDatetime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlannedPackBagDatetime());
        }
        if (value.getPlannedExitDatetime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlannedExitDatetime());
        }
        // The converter turns the orders list into one string. A null result from it is stored as
        // NULL, which the NOT NULL orders column rejects.
        final String _tmp = __orderTaskDaoConverter.fromOrderDetailsList(value.getOrders());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = __orderTaskDaoConverter.fromOrderGroupDetailsList(value.getGroups());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2 = __orderTaskDaoConverter.fromOrderResponsibleResponse(value.getResponsible());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        final String _tmp_3 = __orderTaskDaoConverter.fromOrderWarehouseResponse(value.getWarehouse());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
      }
    };
    // Only one placeholder is bound, so two tasks with the same taskId delete the same row.
    this.__deletionAdapterOfOrderTaskResponse = new EntityDeletionOrUpdateAdapter<OrderTaskResponse>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `OrderTaskResponse` WHERE `taskId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderTaskResponse value) {
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
      }
    };
  }

  /**
   * This DAO declares no extra type converters for the database to supply; OrderTaskDaoConverter
   * is created directly in the field above instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void putOrderTask(final OrderTaskResponse task) {
    // Blocking calls are rejected while a suspending (coroutine) transaction holds the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The call runs inside a transaction so the write commits only when
      // setTransactionSuccessful() is reached. If the insert throws, endTransaction() in the
      // finally block rolls it back.
      __insertionAdapterOfOrderTaskResponse.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrderTask(final OrderTaskResponse task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this taskId, nothing is deleted and no error is raised.
      __deletionAdapterOfOrderTaskResponse.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OrderTaskResponse getOrderTask(final String taskId) {
    // The table name is written in lower case, which SQLite still matches to OrderTaskResponse
    // because identifiers are case-insensitive.
    final String _sql = "SELECT * FROM ordertaskresponse WHERE taskId = ?";
    // The statement comes from Room's pool sized for one argument and must be released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, and a missing column throws here before any row
      // is read.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfAcceptedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedAt");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfRecommendedStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendedStartDate");
      final int _cursorIndexOfPlannedPackBagDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedPackBagDatetime");
      final int _cursorIndexOfPlannedExitDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedExitDatetime");
      final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "orders");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfResponsible = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWarehouse = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse");
      final OrderTaskResponse _result;
      // Only the first row is read. Since taskId is the primary key there is at most one, and an
      // empty result gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpAcceptedAt;
        if (_cursor.isNull(_cursorIndexOfAcceptedAt)) {
          _tmpAcceptedAt = null;
        } else {
          _tmpAcceptedAt = _cursor.getString(_cursorIndexOfAcceptedAt);
        }
        final String _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        }
        final String _tmpRecommendedStartDate;
        if (_cursor.isNull(_cursorIndexOfRecommendedStartDate)) {
          _tmpRecommendedStartDate = null;
        } else {
          _tmpRecommendedStartDate = _cursor.getString(_cursorIndexOfRecommendedStartDate);
        }
        final String _tmpPlannedPackBagDatetime;
        if (_cursor.isNull(_cursorIndexOfPlannedPackBagDatetime)) {
          _tmpPlannedPackBagDatetime = null;
        } else {
          _tmpPlannedPackBagDatetime = _cursor.getString(_cursorIndexOfPlannedPackBagDatetime);
        }
        final String _tmpPlannedExitDatetime;
        if (_cursor.isNull(_cursorIndexOfPlannedExitDatetime)) {
          _tmpPlannedExitDatetime = null;
        } else {
          _tmpPlannedExitDatetime = _cursor.getString(_cursorIndexOfPlannedExitDatetime);
        }
        final List<OrderDetailsResponse> _tmpOrders;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOrders)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOrders);
        }
        // A NULL column reaches the converter as null; what it returns for that case is up to
        // OrderTaskDaoConverter.
        _tmpOrders = __orderTaskDaoConverter.toOrderDetailsList(_tmp);
        final List<OrderGroupDetailResponse> _tmpGroups;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGroups)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
        }
        _tmpGroups = __orderTaskDaoConverter.toOrderGroupDetailsList(_tmp_1);
        final OrderResponsibleResponse _tmpResponsible;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfResponsible)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfResponsible);
        }
        _tmpResponsible = __orderTaskDaoConverter.toOrderResponsibleResponse(_tmp_2);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final OrderWarehouseResponse _tmpWarehouse;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWarehouse)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWarehouse);
        }
        _tmpWarehouse = __orderTaskDaoConverter.toOrderWarehouseResponse(_tmp_3);
        // Constructor arguments follow the table's column order. A reordered OrderTaskResponse
        // constructor would silently swap fields that share the String type.
        _result = new OrderTaskResponse(_tmpTaskId,_tmpAcceptedAt,_tmpDueDate,_tmpRecommendedStartDate,_tmpPlannedPackBagDatetime,_tmpPlannedExitDatetime,_tmpOrders,_tmpGroups,_tmpResponsible,_tmpStatus,_tmpType,_tmpWarehouse);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool, on both normal and failing
      // paths.
      _cursor.close();
      _statement.release();
    }
  }
}
