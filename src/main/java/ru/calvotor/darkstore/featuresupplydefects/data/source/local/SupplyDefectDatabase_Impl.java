/*
 * Builds the SQLite database for supply_defect_task, a table keyed by taskId that holds a text
 * task with creation and expiry times, and exposes its DAO. createOpenHelper connects a
 * RoomOpenHelper delegate at schema version 1 to the configured helper factory. The delegate's
 * create, drop, validate and open steps drive the table's lifecycle and pass each event on to
 * registered callbacks. Once onOpen has stored the database and started the invalidation tracker,
 * writes to supply_defect_task notify observers. The table name is repeated in the DDL,
 * validation, tracker and clear strings and must stay the same in all of them.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.local;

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
public final class SupplyDefectDatabase_Impl extends SupplyDefectDatabase {
  // Lazily built DAO. volatile makes the write inside supplyDefectTaskDao visible to lock-free
  // readers.
  private volatile SupplyDefectTaskDao _supplyDefectTaskDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate version 1 is what Room compares with the version recorded in an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Columns are camelCase here. A rename must also be made in onValidateSchema and in the
        // DAO's queries.
        db.execSQL("CREATE TABLE IF NOT EXISTS `supply_defect_task` (`taskId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `expiredAt` INTEGER NOT NULL, `task` TEXT NOT NULL, PRIMARY KEY(`taskId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity string under the fixed row id 42. Room compares it on each open with
        // the identity passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f343a940f6d2a592b52a26433a08fc9f')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops the table, then tells each callback that data was destroyed.
        db.execSQL("DROP TABLE IF EXISTS `supply_defect_task`");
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
        // Order matters: the database reference is set first, the tracker is wired to it next, and
        // callbacks run last.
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
        // Clears FTS content-sync triggers before migrations touch the tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Expected columns: taskId is the only primary-key column (position 1). createdAt,
        // expiredAt and task are NOT NULL non-key columns with no default.
        final HashMap<String, TableInfo.Column> _columnsSupplyDefectTask = new HashMap<String, TableInfo.Column>(4);
        _columnsSupplyDefectTask.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplyDefectTask.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplyDefectTask.put("expiredAt", new TableInfo.Column("expiredAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplyDefectTask.put("task", new TableInfo.Column("task", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so any extra index on disk breaks equality.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupplyDefectTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupplyDefectTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupplyDefectTask = new TableInfo("supply_defect_task", _columnsSupplyDefectTask, _foreignKeysSupplyDefectTask, _indicesSupplyDefectTask);
        // Introspects the live table. If its columns, keys or indices differ in any way from the
        // expected shape, the open fails with the message below.
        final TableInfo _existingSupplyDefectTask = TableInfo.read(db, "supply_defect_task");
        if (!_infoSupplyDefectTask.equals(_existingSupplyDefectTask)) {
          // The message shows the expected and found shapes together. A missing expiredAt column,
          // for example, appears as a shorter column list under Found.
          return new RoomOpenHelper.ValidationResult(false, "supply_defect_task(ru.calvotor.darkstore.featuresupplydefects.data.source.local.SupplyDefectTaskEntity).\n"
                  + " Expected:\n" + _infoSupplyDefectTask + "\n"
                  + " Found:\n" + _existingSupplyDefectTask);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f343a940f6d2a592b52a26433a08fc9f", "e6ff21b148c311b44ea0d9cb0b555114");
    // The file name comes from the configuration, and the callback routes lifecycle events through
    // the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so supply_defect_task is the one table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "supply_defect_task");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because clearing does blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction that endTransaction in finally always closes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `supply_defect_task`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log after the transaction closes, so the freed pages sit in
      // the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Skips VACUUM while an enclosing transaction is still open, since SQLite refuses it there.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Links the DAO interface to the converter classes that must be supplied from outside.
    _typeConvertersMap.put(SupplyDefectTaskDao.class, SupplyDefectTaskDao_Impl.getRequiredConverters());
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
    // Empty: no auto-migrations are contributed.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SupplyDefectTaskDao supplyDefectTaskDao() {
    // Fast path without locking. Under the lock, null is checked again so that two racing threads
    // still share one DAO instance.
    if (_supplyDefectTaskDao != null) {
      return _supplyDefectTaskDao;
    } else {
      synchronized(this) {
        if(_supplyDefectTaskDao == null) {
          _supplyDefectTaskDao = new SupplyDefectTaskDao_Impl(this);
        }
        return _supplyDefectTaskDao;
      }
    }
  }
}
