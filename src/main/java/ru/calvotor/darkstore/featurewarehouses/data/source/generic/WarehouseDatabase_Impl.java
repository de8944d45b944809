/*
 * Builds the SQLite database for the warehouse table, where rows keyed by warehouseId carry an
 * expiry value and a text payload, and exposes WarehouseDao. createOpenHelper installs a
 * RoomOpenHelper delegate at schema version 1 on the helper factory from the configuration. The
 * delegate creates, drops and validates the table, and relays lifecycle events to callbacks.
 * onOpen records the database and starts the invalidation tracker for the warehouse table. The
 * name warehouse is repeated in the DDL, validation, tracker and clear code and must match
 * everywhere.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.generic;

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

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WarehouseDatabase_Impl extends WarehouseDatabase {
  // Lazily created DAO. volatile lets unlocked readers see the instance once it is set.
  private volatile WarehouseDao _warehouseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1 is compared with the version stored in an existing database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Three NOT NULL columns with warehouseId as primary key. Any change here must be matched
        // in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `warehouse` (`warehouseId` TEXT NOT NULL, `expireDate` INTEGER NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`warehouseId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity literal must match the identity argument passed to RoomOpenHelper
        // below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9deb2a8e4b85bfbdc30076992e07e78c')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops the table during destructive migration and then notifies callbacks.
        db.execSQL("DROP TABLE IF EXISTS `warehouse`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database reference and the tracker are set up before user callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops FTS sync triggers ahead of migration.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Capacity 3 fits the three expected columns: warehouseId at primary-key position 1, and
        // expireDate and payload as non-key columns with no default.
        final HashMap<String, TableInfo.Column> _columnsWarehouse = new HashMap<String, TableInfo.Column>(3);
        _columnsWarehouse.put("warehouseId", new TableInfo.Column("warehouseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouse.put("expireDate", new TableInfo.Column("expireDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouse.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets, so an unexpected index on disk fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWarehouse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWarehouse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWarehouse = new TableInfo("warehouse", _columnsWarehouse, _foreignKeysWarehouse, _indicesWarehouse);
        // Reads the real table. A mismatch such as expireDate stored as TEXT stops the open with
        // the message below.
        final TableInfo _existingWarehouse = TableInfo.read(db, "warehouse");
        if (!_infoWarehouse.equals(_existingWarehouse)) {
          // The message names the table and entity class and prints both shapes for comparison.
          return new RoomOpenHelper.ValidationResult(false, "warehouse(ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseEntity).\n"
                  + " Expected:\n" + _infoWarehouse + "\n"
                  + " Found:\n" + _existingWarehouse);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9deb2a8e4b85bfbdc30076992e07e78c", "b5dd57cbece366bf57adbf0495356eda");
    // Uses the caller's context and file name and attaches the delegate as the helper's callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the warehouse table alone is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "warehouse");
  }

  @Override
  public void clearAllTables() {
    // Blocking clear, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in finally always closes the transaction, even when the DELETE fails.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `warehouse`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full checkpoint writes logged pages into the main file before the
      // optional VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // When called inside an outer transaction, inTransaction is still true here and VACUUM is
      // skipped, because SQLite forbids it within a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records the outside converters that WarehouseDao_Impl requires, for Room to check against
    // the builder's list.
    _typeConvertersMap.put(WarehouseDao.class, WarehouseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty: no auto-migrations are provided, so upgrades rely on the builder's migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WarehouseDao getWarehouseDao() {
    // Double-checked locking. The re-check under the lock keeps a single WarehouseDao_Impl per
    // database.
    if (_warehouseDao != null) {
      return _warehouseDao;
    } else {
      synchronized(this) {
        if(_warehouseDao == null) {
          _warehouseDao = new WarehouseDao_Impl(this);
        }
        return _warehouseDao;
      }
    }
  }
}
