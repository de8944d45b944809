/*
 * Builds the SQLite open helper for a Room database at schema version 2 with one table,
 * DeliveryLocationEntity, and hands out that table's DAO. On first creation the delegate makes the
 * table and Room's identity table. On open it stores the database handle and starts the
 * invalidation tracker before notifying registered callbacks. After a migration it checks the live
 * table against the expected column set. The DAO is created once on first request and then shared,
 * while clearAllTables empties the table and then checkpoints and compacts the file.
 */
package ru.calvotor.darkstore.featureorder.data.source.db;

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

import ru.calvotor.darkstore.featureorder.data.source.db.dao.DeliveryLocationDao;
import ru.calvotor.darkstore.featureorder.data.source.db.dao.DeliveryLocationDao_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room database holding the DeliveryLocationEntity table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeliveryLocationDataBase_Impl extends DeliveryLocationDataBase {
  // Marked volatile so the unlocked null check in deliveryLocationDaoDao only ever sees a fully
  // constructed DAO published by another thread.
  private volatile DeliveryLocationDao _deliveryLocationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version; when a stored file has another version, RoomOpenHelper runs
    // migrations and then onValidateSchema before the database is used.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SQLite assigns id through AUTOINCREMENT, orderId may be NULL, and locations is declared
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeliveryLocationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `locations` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps a single identity row, and the stored hash must
        // equal the identity hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c3e9a1d5b2f8e4a6c0d2b9f1e3a5c7d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the table is dropped, each registered callback hears about the destructive
        // migration with the same database handle.
        _db.execSQL("DROP TABLE IF EXISTS `DeliveryLocationEntity`");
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
        // The handle is stored and the tracker initialised before callbacks run, so callbacks
        // already see a working database.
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
        // Removes Room's FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column gives its name, type, whether it is NOT NULL, and its primary key
        // position: 1 for id, 0 for the others, with no default value.
        final HashMap<String, TableInfo.Column> _columnsDeliverylocationentity = new HashMap<String, TableInfo.Column>(3);
        _columnsDeliverylocationentity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliverylocationentity.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliverylocationentity.put("locations", new TableInfo.Column("locations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliverylocationentity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliverylocationentity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliverylocationentity = new TableInfo("DeliveryLocationEntity", _columnsDeliverylocationentity, _foreignKeysDeliverylocationentity, _indicesDeliverylocationentity);
        // Reads the table's real shape from the file; any mismatch returns an invalid result
        // carrying both descriptions, which Room reports as a failed migration.
        final TableInfo _existingDeliverylocationentity = TableInfo.read(_db, "DeliveryLocationEntity");
        if (! _infoDeliverylocationentity.equals(_existingDeliverylocationentity)) {
          return new RoomOpenHelper.ValidationResult(false, "DeliveryLocationEntity(ru.calvotor.darkstore.featureorder.data.model.entity.DeliveryLocationEntity).\n"
                  + " Expected:\n" + _infoDeliverylocationentity + "\n"
                  + " Found:\n" + _existingDeliverylocationentity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c3e9a1d5b2f8e4a6c0d2b9f1e3a5c7d", "b1d3f5a7c9e2b4d6f8a0c2e4b6d8f0a2");
    // The helper uses the file name from configuration and the callback above, and the configured
    // factory picks the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches only the one table by name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeliveryLocationEntity");
  }

  @Override
  public void clearAllTables() {
    // Blocking work on the main thread is rejected before any row is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DeliveryLocationEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint copies pending pages into the main
      // file, and VACUUM runs only when no transaction is still open, since SQLite refuses VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its converter list, which is empty.
    _typeConvertersMap.put(DeliveryLocationDao.class, DeliveryLocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    // An empty set means no auto-migration specs are needed.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    // With no auto-migrations, a version change has to be covered by migrations or fallback
    // settings from the database configuration.
    return _autoMigrations;
  }

  @Override
  public DeliveryLocationDao deliveryLocationDaoDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (_deliveryLocationDao != null) {
      return _deliveryLocationDao;
    } else {
      synchronized(this) {
        if(_deliveryLocationDao == null) {
          _deliveryLocationDao = new DeliveryLocationDao_Impl(this);
        }
        return _deliveryLocationDao;
      }
    }
  }
}
