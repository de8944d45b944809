/*
 * Builds the open helper that creates, drops and checks partners_table at schema version 1, tracks
 * that table for invalidation, and hands out one PartnerDao per database instance. On open it
 * records the database and starts invalidation tracking before running registered callbacks.
 * clearAllTables empties the table and then compacts the file. Schema changes are detected through
 * the identity string kept in room_master_table.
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

/**
 * Room database holding the partners_table table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PartnerDataBase_Impl extends PartnerDataBase {
  // Volatile, so a DAO built inside the lock is seen complete by threads reading it without the
  // lock.
  private volatile PartnerDao _partnerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the TEXT primary key, name is TEXT and date is INTEGER; all are NOT NULL, the
        // shape onValidateSchema checks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partners_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity string lets RoomOpenHelper notice on later opens that the schema
        // differs from the one passed after this delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d0f4b8c2a1e7f3b9c6d8e0a1b2c3d4e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `partners_table`");
        // Callbacks hear of the destructive migration after partners_table is dropped; with none
        // registered, the drop is all that happens.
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
        mDatabase = _db;
        // Starts invalidation tracking on this connection so writes to partners_table reach
        // observers; the handle is stored just before it.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before migrating, though partners_table has none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPartnersTable = new HashMap<String, TableInfo.Column>(3);
        // Expected: id at primary-key position 1; name and date outside the key (0); all NOT NULL;
        // no foreign keys or indices.
        _columnsPartnersTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnersTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnersTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartnersTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartnersTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartnersTable = new TableInfo("partners_table", _columnsPartnersTable, _foreignKeysPartnersTable, _indicesPartnersTable);
        final TableInfo _existingPartnersTable = TableInfo.read(_db, "partners_table");
        // Any mismatch against the table read from disk fails validation with both shapes in the
        // message, and the open then fails.
        if (! _infoPartnersTable.equals(_existingPartnersTable)) {
          return new RoomOpenHelper.ValidationResult(false, "partners_table(ru.calvotor.darkstore.featureorder.data.model.entity.Partner).\n"
                  + " Expected:\n" + _infoPartnersTable + "\n"
                  + " Found:\n" + _existingPartnersTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d0f4b8c2a1e7f3b9c6d8e0a1b2c3d4e", "a6e2c1f0b9d8e7f6a5b4c3d2e1f0a9b8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The open helper comes from the configuration's factory, with configuration.name as the file
    // name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only partners_table is tracked; no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "partners_table");
  }

  @Override
  public void clearAllTables() {
    // Forbidden on the main thread because the delete and vacuum block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `partners_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint flushes pending pages to the main file, then
      // VACUUM compacts it unless an outer transaction is still open, where SQLite cannot vacuum.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PartnerDao asks for no database-supplied converters, so its entry is empty.
    _typeConvertersMap.put(PartnerDao.class, PartnerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist; this method and the next return empty
    // collections.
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
  public PartnerDao getPartnerDao() {
    // Double-checked locking: the unlocked read returns an existing DAO, and the repeated check
    // under the lock keeps concurrent first calls from building two.
    if (_partnerDao != null) {
      return _partnerDao;
    } else {
      synchronized(this) {
        if(_partnerDao == null) {
          _partnerDao = new PartnerDao_Impl(this);
        }
        return _partnerDao;
      }
    }
  }
}
