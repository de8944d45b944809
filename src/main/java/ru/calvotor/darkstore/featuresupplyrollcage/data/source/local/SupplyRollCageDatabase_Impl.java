/*
 * Builds the SQLite database for supply_roll_cage_task_entities, a two-column table of task id and
 * task text, and exposes its DAO. createOpenHelper hands a RoomOpenHelper delegate at schema
 * version 4 to the configured helper factory. The delegate creates and validates the table, drops
 * it on destructive migration, and forwards each event to callbacks. onOpen stores the database
 * and starts the invalidation tracker, which lets the Flow in SupplyRollCageTaskDao_Impl.findTask
 * re-query after writes to this table. Because no auto-migrations are contributed, any upgrade
 * from an older stored version depends on what the builder configures.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.local;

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
public final class SupplyRollCageDatabase_Impl extends SupplyRollCageDatabase {
  // Cached DAO. volatile publishes the instance safely to threads that skip the lock.
  private volatile SupplyRollCageTaskDao _supplyRollCageTaskDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 4. A file stored at a lower version is upgraded through migrations supplied
    // by the builder or, failing those, handled by Room's fallback policy.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // task_id is the primary key. The task column holds the text form produced by
        // SupplyTaskEntityTypeConverter in the DAO.
        db.execSQL("CREATE TABLE IF NOT EXISTS `supply_roll_cage_task_entities` (`task_id` TEXT NOT NULL, `task` TEXT NOT NULL, PRIMARY KEY(`task_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity literal stored here must equal the identity argument passed to
        // RoomOpenHelper below. Otherwise the open fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '508e42fe138b26ea69ea4bc164b6ffe9')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // After dropping the table, each callback is told the data was destroyed.
        db.execSQL("DROP TABLE IF EXISTS `supply_roll_cage_task_entities`");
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
        // The reference is stored and the tracker initialised before callbacks run, so the
        // callbacks see a ready database.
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
        // Removes FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Two expected columns: task_id is the primary key at position 1, and task is NOT NULL
        // with no default.
        final HashMap<String, TableInfo.Column> _columnsSupplyRollCageTaskEntities = new HashMap<String, TableInfo.Column>(2);
        _columnsSupplyRollCageTaskEntities.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplyRollCageTaskEntities.put("task", new TableInfo.Column("task", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean an extra index on disk fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupplyRollCageTaskEntities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupplyRollCageTaskEntities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupplyRollCageTaskEntities = new TableInfo("supply_roll_cage_task_entities", _columnsSupplyRollCageTaskEntities, _foreignKeysSupplyRollCageTaskEntities, _indicesSupplyRollCageTaskEntities);
        // Reads the on-disk table. Validation fails if it differs in any column, key or index, for
        // instance a leftover column from an earlier schema version.
        final TableInfo _existingSupplyRollCageTaskEntities = TableInfo.read(db, "supply_roll_cage_task_entities");
        if (!_infoSupplyRollCageTaskEntities.equals(_existingSupplyRollCageTaskEntities)) {
          // The failure message prints both shapes under Expected and Found, so the difference can
          // be read directly.
          return new RoomOpenHelper.ValidationResult(false, "supply_roll_cage_task_entities(ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyRollCageTaskEntity).\n"
                  + " Expected:\n" + _infoSupplyRollCageTaskEntities + "\n"
                  + " Found:\n" + _existingSupplyRollCageTaskEntities);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "508e42fe138b26ea69ea4bc164b6ffe9", "c46a0c4e1ba3b7d0bd0e4c6c1e2b5f9a");
    // Passes the caller's context and file name to the helper, with the delegate attached as
    // callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only writes to supply_roll_cage_task_entities trigger
    // invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "supply_roll_cage_task_entities");
  }

  @Override
  public void clearAllTables() {
    // Clearing must run off the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction that is always ended in finally.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `supply_roll_cage_task_entities`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Flushes the write-ahead log into the main file after the transaction so VACUUM can reclaim
      // the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction. If the caller held an outer one, it is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records that SupplyRollCageTaskDao_Impl needs no converters supplied from outside, since it
    // creates its own.
    _typeConvertersMap.put(SupplyRollCageTaskDao.class, SupplyRollCageTaskDao_Impl.getRequiredConverters());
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
    // Empty list, so a version 4 upgrade cannot come from auto-migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SupplyRollCageTaskDao supplyRollCageTaskDao() {
    // Unlocked read first. The locked re-check stops two threads from each building a DAO.
    if (_supplyRollCageTaskDao != null) {
      return _supplyRollCageTaskDao;
    } else {
      synchronized(this) {
        if(_supplyRollCageTaskDao == null) {
          _supplyRollCageTaskDao = new SupplyRollCageTaskDao_Impl(this);
        }
        return _supplyRollCageTaskDao;
      }
    }
  }
}
