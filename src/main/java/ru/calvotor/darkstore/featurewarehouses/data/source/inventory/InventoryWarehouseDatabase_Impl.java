/*
 * Room database implementation for the single inventory_warehouse table. createOpenHelper supplies
 * the callbacks that create, drop, open and check the schema, comparing the stored identity hash
 * and column layout against the expected ones. The invalidation tracker watches that one table.
 * getWarehouseDao lazily builds one shared InventoryWarehouseDao_Impl bound to this database, and
 * clearAllTables empties the table and then compacts the file.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.inventory;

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
public final class InventoryWarehouseDatabase_Impl extends InventoryWarehouseDatabase {
  // volatile makes a DAO built by one thread visible to the others without taking the lock on the
  // fast path in getWarehouseDao.
  private volatile InventoryWarehouseDao _inventoryWarehouseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Both columns are NOT NULL, with warehouse_id as the primary key; the DAO's insert and
        // lookups rely on this layout.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inventory_warehouse` (`warehouse_id` TEXT NOT NULL, `warehouse_name` TEXT NOT NULL, PRIMARY KEY(`warehouse_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must match the first hash passed to RoomOpenHelper below,
        // or opening the database fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fce5f912ce2372e337988ebabc6679ba')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `inventory_warehouse`");
        // Listeners registered on the database builder, if any, are told that the data was
        // dropped, in registration order.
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
        // The opened database is stored and the invalidation tracker set up before user onOpen
        // callbacks run, so those callbacks can already query through Room.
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
        // Triggers for full-text tables are dropped before a migration; with no such tables, this
        // has nothing to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // The primary-key position is 1 for warehouse_id and 0 for warehouse_name, and both are
        // marked not null, matching the CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsInventoryWarehouse = new HashMap<String, TableInfo.Column>(2);
        _columnsInventoryWarehouse.put("warehouse_id", new TableInfo.Column("warehouse_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryWarehouse.put("warehouse_name", new TableInfo.Column("warehouse_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryWarehouse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInventoryWarehouse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInventoryWarehouse = new TableInfo("inventory_warehouse", _columnsInventoryWarehouse, _foreignKeysInventoryWarehouse, _indicesInventoryWarehouse);
        final TableInfo _existingInventoryWarehouse = TableInfo.read(db, "inventory_warehouse");
        // Any difference in columns, types, nullability, keys or indices makes opening fail with a
        // message showing both the expected and found layouts.
        if (!_infoInventoryWarehouse.equals(_existingInventoryWarehouse)) {
          return new RoomOpenHelper.ValidationResult(false, "inventory_warehouse(ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseEntity).\n"
                  + " Expected:\n" + _infoInventoryWarehouse + "\n"
                  + " Found:\n" + _existingInventoryWarehouse);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fce5f912ce2372e337988ebabc6679ba", "b06dd501a8a1d11fcd19f677030fcb38");
    // The file name and open callback come from the builder's configuration, and the helper
    // factory there decides which SQLite helper is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only inventory_warehouse is tracked, and there are no views or full-text shadow tables to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "inventory_warehouse");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `inventory_warehouse`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint runs after the transaction ends so the deleted pages leave the log.
      // VACUUM is skipped when an outer transaction is still open, because SQLite refuses to
      // vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks at build time that every listed converter was supplied; this DAO needs none.
    _typeConvertersMap.put(InventoryWarehouseDao.class, InventoryWarehouseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public InventoryWarehouseDao getWarehouseDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock stops two threads that both saw null from building two DAOs.
    if (_inventoryWarehouseDao != null) {
      return _inventoryWarehouseDao;
    } else {
      synchronized(this) {
        if(_inventoryWarehouseDao == null) {
          _inventoryWarehouseDao = new InventoryWarehouseDao_Impl(this);
        }
        return _inventoryWarehouseDao;
      }
    }
  }
}
