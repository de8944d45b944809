/*
 * Room database for nightly inventory tasks, with the single table nightly_inventory_task at
 * schema version 1. createOpenHelper installs a RoomOpenHelper delegate that creates, drops and
 * validates that table and forwards lifecycle events to registered callbacks. onOpen also records
 * the open database and starts the invalidation tracker, which createInvalidationTracker limits to
 * the same table so flows over it re-query after writes. The DAO is built lazily and then shared
 * for the life of the database object.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NightlyInventoryDatabase_Impl extends NightlyInventoryDatabase {
  // Volatile so that a DAO published by one thread inside the lock is seen fully built by others
  // reading it without the lock.
  private volatile NightlyInventoryTaskDao _nightlyInventoryTaskDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // taskId is the TEXT primary key and task holds the string form made by the DAO's type
        // converter; both are NOT NULL, matching what onValidateSchema expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nightly_inventory_task` (`taskId` TEXT NOT NULL, `task` TEXT NOT NULL, PRIMARY KEY(`taskId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This row records the schema identity string, which RoomOpenHelper compares on later
        // opens with the identity passed after this delegate to notice a changed schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3de98efdc10cd04613e2f05f82619d34')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `nightly_inventory_task`");
        // Registered callbacks hear of the destructive migration only after the table is gone;
        // with none registered, dropping the table is all that happens.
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
        mDatabase = db;
        // Starts change tracking on this connection, which lets observers of
        // nightly_inventory_task re-query after writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // FTS sync triggers are dropped before migrating; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsNightlyInventoryTask = new HashMap<String, TableInfo.Column>(2);
        // Expected shape: taskId TEXT NOT NULL at primary-key position 1, task TEXT NOT NULL
        // outside the key (0), and no foreign keys or indices.
        _columnsNightlyInventoryTask.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNightlyInventoryTask.put("task", new TableInfo.Column("task", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNightlyInventoryTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNightlyInventoryTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNightlyInventoryTask = new TableInfo("nightly_inventory_task", _columnsNightlyInventoryTask, _foreignKeysNightlyInventoryTask, _indicesNightlyInventoryTask);
        final TableInfo _existingNightlyInventoryTask = TableInfo.read(db, "nightly_inventory_task");
        // The table read from disk must equal the expected shape in every column; any difference
        // fails validation with both shapes in the message, and the open fails instead of running
        // against a mismatched table.
        if (!_infoNightlyInventoryTask.equals(_existingNightlyInventoryTask)) {
          return new RoomOpenHelper.ValidationResult(false, "nightly_inventory_task(ru.calvotor.darkstore.featurenightlyinventory.data.source.local.entity.NightlyInventoryTaskEntity).\n"
                  + " Expected:\n" + _infoNightlyInventoryTask + "\n"
                  + " Found:\n" + _existingNightlyInventoryTask);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3de98efdc10cd04613e2f05f82619d34", "43d91628f50f2e31640dc01cdfe89ed3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The SQLite implementation comes from the configuration's factory; config.name names the
    // file, and a null name opens an in-memory database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only nightly_inventory_task is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "nightly_inventory_task");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since deleting rows and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `nightly_inventory_task`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint moves pending pages into the main file;
      // VACUUM then compacts it, and is skipped while an outer transaction is still open because
      // SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no converters supplied by the database, so its entry is an empty list.
    _typeConvertersMap.put(NightlyInventoryTaskDao.class, NightlyInventoryTaskDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs or auto-migrations are defined; this method and the next both return
  // empty collections.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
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
  public NightlyInventoryTaskDao nightlyInventoryTaskDao() {
    // Double-checked locking: the unlocked volatile read serves the common case, and the second
    // check inside synchronized keeps two threads from each building a DAO.
    if (_nightlyInventoryTaskDao != null) {
      return _nightlyInventoryTaskDao;
    } else {
      synchronized(this) {
        if(_nightlyInventoryTaskDao == null) {
          _nightlyInventoryTaskDao = new NightlyInventoryTaskDao_Impl(this);
        }
        return _nightlyInventoryTaskDao;
      }
    }
  }
}
