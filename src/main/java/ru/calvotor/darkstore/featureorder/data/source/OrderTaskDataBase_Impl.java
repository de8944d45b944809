/*
 * Room database that holds two tables, OrderTaskResponse and PickingConsolidationEntity, and hands
 * out one DAO for each. createOpenHelper creates the tables, and on open checks that the existing
 * schema matches the expected columns. It also connects the invalidation tracker and forwards
 * lifecycle events to the registered callbacks. The DAOs are built lazily and cached per database
 * instance. clearAllTables empties both tables in one transaction and then compacts the file.
 */
package ru.calvotor.darkstore.featureorder.data.source;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderTaskDataBase_Impl extends OrderTaskDataBase {
  // These fields are volatile so the unsynchronized first check in the DAO getters sees a DAO that
  // is fully built.
  private volatile OrderTaskDao _orderTaskDao;

  private volatile PickingConsolidationDao _pickingConsolidationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 1 and the hash strings passed at the end of this call identify the schema.
    // Changing a table means updating them together with the CREATE statements and the validation
    // below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nullability here must match the TableInfo columns in onValidateSchema, or validation
        // fails on the next open. For example, dueDate is TEXT without NOT NULL and is validated
        // with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderTaskResponse` (`taskId` TEXT NOT NULL, `acceptedAt` TEXT NOT NULL, `dueDate` TEXT, `recommendedStartDate` TEXT, `plannedPackBagDatetime` TEXT, `plannedExitDatetime` TEXT, `orders` TEXT NOT NULL, `groups` TEXT NOT NULL, `responsible` TEXT, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `warehouse` TEXT, PRIMARY KEY(`taskId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PickingConsolidationEntity` (`orderId` TEXT NOT NULL, `boxes` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is the same first hash passed to RoomOpenHelper below, so a
        // change to either must change both.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd135791ccfde23cc2b29ccb63a5c3931')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped before onDestructiveMigration is sent to each callback, so
        // callbacks see an empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `OrderTaskResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `PickingConsolidationEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker is set up before user callbacks
        // run, so those callbacks can already issue queries.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Sync triggers for full-text tables are dropped before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsOrderTaskResponse = new HashMap<String, TableInfo.Column>(12);
        // The arguments are name, type, notNull and primary key position. Position 1 marks taskId
        // as the first and only key column, and 0 means the column is not part of the key.
        _columnsOrderTaskResponse.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTaskResponse.put("acceptedAt", new TableInfo.Column("acceptedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTaskResponse.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTaskResponse.put("recommendedStartDate", new TableInfo.Column("recommendedStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTaskResponse.put("plannedPackBagDatetime", new TableInfo.Column("plannedPackBagDatetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTaskResponse.put("plannedExitDatetime", new TableInfo.Column("plannedExitDatetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTaskResponse.put("orders", new TableInfo.Column("orders", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTaskResponse.put("groups", new TableInfo.Column("groups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTaskResponse.put("responsible", new TableInfo.Column("responsible", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTaskResponse.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTaskResponse.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTaskResponse.put("warehouse", new TableInfo.Column("warehouse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean an existing table with any foreign key or index
        // fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderTaskResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderTaskResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderTaskResponse = new TableInfo("OrderTaskResponse", _columnsOrderTaskResponse, _foreignKeysOrderTaskResponse, _indicesOrderTaskResponse);
        final TableInfo _existingOrderTaskResponse = TableInfo.read(_db, "OrderTaskResponse");
        if (! _infoOrderTaskResponse.equals(_existingOrderTaskResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderTaskResponse(ru.calvotor.darkstore.featureorder.data.model.response.OrderTaskResponse).\n"
                  + " Expected:\n" + _infoOrderTaskResponse + "\n"
                  + " Found:\n" + _existingOrderTaskResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsPickingConsolidationEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsPickingConsolidationEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickingConsolidationEntity.put("boxes", new TableInfo.Column("boxes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickingConsolidationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPickingConsolidationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPickingConsolidationEntity = new TableInfo("PickingConsolidationEntity", _columnsPickingConsolidationEntity, _foreignKeysPickingConsolidationEntity, _indicesPickingConsolidationEntity);
        final TableInfo _existingPickingConsolidationEntity = TableInfo.read(_db, "PickingConsolidationEntity");
        if (! _infoPickingConsolidationEntity.equals(_existingPickingConsolidationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PickingConsolidationEntity(ru.calvotor.darkstore.featureorder.data.model.entity.PickingConsolidationEntity).\n"
                  + " Expected:\n" + _infoPickingConsolidationEntity + "\n"
                  + " Found:\n" + _existingPickingConsolidationEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d135791ccfde23cc2b29ccb63a5c3931", "788b5aebfb45785b1f79481aff7f79d6");
    // The helper is configured with the database name from the configuration, and RoomOpenHelper
    // acts as its callback for create, open and migration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views; changes are tracked on exactly the two entity
    // tables listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OrderTaskResponse","PickingConsolidationEntity");
  }

  @Override
  public void clearAllTables() {
    // Blocking work is not allowed on the main thread, so this throws when called there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETE statements run in one transaction, so either both tables are emptied or
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OrderTaskResponse`");
      _db.execSQL("DELETE FROM `PickingConsolidationEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally, even when a DELETE failed. They checkpoint the WAL and then
      // VACUUM, which SQLite refuses inside a transaction. The inTransaction check therefore skips
      // VACUUM when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to its list of required converters, and both lists are looked up from the
    // generated DAO classes.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrderTaskDao.class, OrderTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PickingConsolidationDao.class, PickingConsolidationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so schema changes rely on
    // migrations configured elsewhere, or fail the version check.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    return _autoMigrations;
  }

  @Override
  public OrderTaskDao orderTaskDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock keeps two threads from building separate instances.
    if (_orderTaskDao != null) {
      return _orderTaskDao;
    } else {
      synchronized(this) {
        if(_orderTaskDao == null) {
          _orderTaskDao = new OrderTaskDao_Impl(this);
        }
        return _orderTaskDao;
      }
    }
  }

  @Override
  public PickingConsolidationDao pickingConsolidationDao() {
    // Same lazy double-checked creation as orderTaskDao(), with its own cached field.
    if (_pickingConsolidationDao != null) {
      return _pickingConsolidationDao;
    } else {
      synchronized(this) {
        if(_pickingConsolidationDao == null) {
          _pickingConsolidationDao = new PickingConsolidationDao_Impl(this);
        }
        return _pickingConsolidationDao;
      }
    }
  }
}
