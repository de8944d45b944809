/*
 * Builds the SQLite database that holds the single table dictionaries_defect_categories and hands
 * out its DAO. createOpenHelper plugs a RoomOpenHelper delegate at schema version 1 into the
 * helper factory from the configuration. The delegate creates, drops, validates and opens the
 * table, and forwards each lifecycle event to any registered callbacks. onOpen stores the live
 * database and starts the invalidation tracker. The tracker watches the same table named in
 * createInvalidationTracker, so the table name must stay identical across the CREATE, DROP,
 * DELETE, validation and tracker strings. defectCategoriesDao lazily creates one
 * DefectCategoriesDao_Impl per database instance.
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
public final class DictionariesDatabase_Impl extends DictionariesDatabase {
  // Cached DAO. It is volatile so that a value written inside the synchronized block is visible to
  // threads that read it without taking the lock.
  private volatile DefectCategoriesDao _defectCategoriesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1 is the schema version that Room compares with the version stored in the file when
    // deciding whether to create, migrate or drop and recreate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags here must match the TableInfo built in
        // onValidateSchema exactly, or validation fails when the database opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dictionaries_defect_categories` (`id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `expired_at` INTEGER NOT NULL, `defect_category` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity string. RoomOpenHelper reads it on open and compares it
        // with the identity argument passed below, so the two literals must change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '351080968c6b6684af018ea93a14138c')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs when the stored schema is thrown away. After the drop, each callback hears
        // onDestructiveMigration so it can react to the lost rows.
        db.execSQL("DROP TABLE IF EXISTS `dictionaries_defect_categories`");
        // The null check covers a database built without a callback list.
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
        // The database reference is stored before the tracker is initialised against it. User
        // callbacks run last, once both are in place.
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
        // Drops full-text-search content-sync triggers before any migration step runs, so altered
        // tables are not left with stale triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Expected table shape. Each Column gives the name, type, not-null flag, position in the
        // primary key (1 for id, 0 for the other three columns) and the default value, where null
        // means none.
        final HashMap<String, TableInfo.Column> _columnsDictionariesDefectCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsDictionariesDefectCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionariesDefectCategories.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionariesDefectCategories.put("expired_at", new TableInfo.Column("expired_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionariesDefectCategories.put("defect_category", new TableInfo.Column("defect_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDictionariesDefectCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDictionariesDefectCategories = new HashSet<TableInfo.Index>(0);
        // No foreign keys and no indices are expected, so an index added to the table on disk by
        // other means also makes the comparison fail.
        final TableInfo _infoDictionariesDefectCategories = new TableInfo("dictionaries_defect_categories", _columnsDictionariesDefectCategories, _foreignKeysDictionariesDefectCategories, _indicesDictionariesDefectCategories);
        // Reads the actual columns, keys and indices of the table in the opened file. equals then
        // compares them with the expected shape.
        final TableInfo _existingDictionariesDefectCategories = TableInfo.read(db, "dictionaries_defect_categories");
        if (!_infoDictionariesDefectCategories.equals(_existingDictionariesDefectCategories)) {
          // The message names the table and its entity class and prints both shapes. A column such
          // as expired_at found as TEXT instead of INTEGER therefore shows up side by side.
          return new RoomOpenHelper.ValidationResult(false, "dictionaries_defect_categories(ru.calvotor.darkstore.featuresupplydefects.data.source.local.DefectCategoryEntity).\n"
                  + " Expected:\n" + _infoDictionariesDefectCategories + "\n"
                  + " Found:\n" + _existingDictionariesDefectCategories);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "351080968c6b6684af018ea93a14138c", "00e9cb874ebee88114db6eb960dcbca2");
    // Passes the caller's context and file name to the platform helper and attaches the Room
    // callback, so create, upgrade and open events go through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper factory comes from DatabaseConfiguration, so whoever builds the database chooses
    // the SQLite implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables and no views depend on this table. The
    // tracker watches dictionaries_defect_categories alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dictionaries_defect_categories");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, because the delete, the checkpoint and VACUUM all do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in finally runs even when the DELETE throws, so the transaction never stays
      // open.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `dictionaries_defect_categories`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint moves write-ahead-log pages into the main file
      // so VACUUM can shrink it. The cursor is closed at once because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already holds one, endTransaction
      // above only closes the inner level, inTransaction stays true and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation expects from outside.
    // Room checks this map against the converters registered on the builder.
    _typeConvertersMap.put(DefectCategoriesDao.class, DefectCategoriesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration specs are declared for this schema.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are contributed, so any upgrade path has to come from migrations given to
    // the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DefectCategoriesDao defectCategoriesDao() {
    // Double-checked locking. The unlocked read serves the common case. The second null check
    // under the lock stops two threads that both saw null from building two DAOs.
    if (_defectCategoriesDao != null) {
      return _defectCategoriesDao;
    } else {
      synchronized(this) {
        if(_defectCategoriesDao == null) {
          _defectCategoriesDao = new DefectCategoriesDao_Impl(this);
        }
        return _defectCategoriesDao;
      }
    }
  }
}
