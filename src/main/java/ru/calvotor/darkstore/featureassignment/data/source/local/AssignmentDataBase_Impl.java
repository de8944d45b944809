/*
 * Builds and opens the Room database holding the single assignmentActionTypes table, and hands out
 * its DAO. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and
 * validates that table against the expected schema, then builds the SQLite helper from the Room
 * configuration. The DAO is created on first request and reused afterwards. clearAllTables empties
 * the table and then compacts the file. The schema is version 1, with no auto-migrations or
 * migration specs.
 */
package ru.calvotor.darkstore.featureassignment.data.source.local;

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
public final class AssignmentDataBase_Impl extends AssignmentDataBase {
  // Volatile so that the unlocked null check in assignmentTaskTypesDao sees a fully built DAO once
  // another thread has published it.
  private volatile AssignmentActionTypesDao _assignmentActionTypesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate is built for schema version 1. The first string after the delegate is the same
    // hash that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every column is NOT NULL. The primary key on actionTypeId is what makes the DAO's INSERT
        // OR ABORT fail on a repeated ID.
        db.execSQL("CREATE TABLE IF NOT EXISTS `assignmentActionTypes` (`actionTypeId` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `expirationDate` INTEGER NOT NULL, `index` INTEGER NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`actionTypeId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row in the master table, so recreating
        // the tables overwrites the stored hash instead of adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7897a13c1c7eef48d08cc25e60d7dbd2')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `assignmentActionTypes`");
        // Callbacks run only after the table is dropped, and each one is told that data was
        // destroyed. A null callback list skips this step.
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
        // mDatabase is set and the invalidation tracker is set up on this db before any user
        // callback runs, so the callbacks see both ready.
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
        // Runs before a migration starts, so any full-text-search sync triggers are removed before
        // the schema changes.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Describes the expected table. Each column has a type, a not-null flag of true and a
        // primary-key position: 1 for actionTypeId and 0 for the rest. There are no foreign keys
        // or indices.
        final HashMap<String, TableInfo.Column> _columnsAssignmentActionTypes = new HashMap<String, TableInfo.Column>(5);
        _columnsAssignmentActionTypes.put("actionTypeId", new TableInfo.Column("actionTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentActionTypes.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentActionTypes.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentActionTypes.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentActionTypes.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignmentActionTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignmentActionTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignmentActionTypes = new TableInfo("assignmentActionTypes", _columnsAssignmentActionTypes, _foreignKeysAssignmentActionTypes, _indicesAssignmentActionTypes);
        final TableInfo _existingAssignmentActionTypes = TableInfo.read(db, "assignmentActionTypes");
        // Any difference from the table read from disk, such as an extra column or a changed type,
        // fails validation. The message prints both descriptions so the two can be compared.
        if (!_infoAssignmentActionTypes.equals(_existingAssignmentActionTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "assignmentActionTypes(ru.calvotor.darkstore.featureassignment.data.source.local.AssignmentActionTypeEntity).\n"
                  + " Expected:\n" + _infoAssignmentActionTypes + "\n"
                  + " Found:\n" + _existingAssignmentActionTypes);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7897a13c1c7eef48d08cc25e60d7dbd2", "68f1c8f8ecbe51e8c06f95b1f30fe623");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the factory in the Room configuration, so the SQLite implementation is
    // chosen by whoever built that configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only assignmentActionTypes is tracked. With no shadow or view tables, a change to that table
    // is the only thing that notifies observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "assignmentActionTypes");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and VACUUM below all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `assignmentActionTypes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM sit in finally after the transaction ends, so they run even if
      // the delete threw. VACUUM is skipped while an outer transaction is still open, because
      // SQLite refuses to vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO interface, with the DAO's own empty converter list as the value.
    _typeConvertersMap.put(AssignmentActionTypesDao.class, AssignmentActionTypesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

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
  public AssignmentActionTypesDao assignmentTaskTypesDao() {
    // Double-checked locking. The fast path reads the volatile field without a lock, and the
    // second check inside the lock stops two threads from each building a DAO.
    if (_assignmentActionTypesDao != null) {
      return _assignmentActionTypesDao;
    } else {
      synchronized(this) {
        if(_assignmentActionTypesDao == null) {
          _assignmentActionTypesDao = new AssignmentActionTypesDao_Impl(this);
        }
        return _assignmentActionTypesDao;
      }
    }
  }
}
