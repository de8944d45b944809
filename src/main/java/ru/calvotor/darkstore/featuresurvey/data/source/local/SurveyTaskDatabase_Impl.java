/*
 * Implements SurveyTaskDatabase at schema version 1 with a single SurveyTaskEntity table.
 * createOpenHelper installs a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema. It then asks the configured factory to build the SQLite helper around that delegate.
 * surveyTaskDao lazily builds one SurveyTaskDao_Impl and returns that same instance on every later
 * call. clearAllTables empties the table and compacts the file.
 */
package ru.calvotor.darkstore.featuresurvey.data.source.local;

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
public final class SurveyTaskDatabase_Impl extends SurveyTaskDatabase {
  // volatile, so a DAO published by one thread is seen fully constructed by the unlocked first
  // check in surveyTaskDao on other threads.
  private volatile SurveyTaskDao _surveyTaskDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 1 is the schema version that the open helper compares with the version stored in the file to
    // choose between create, migrate and open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyTaskEntity` (`surveyId` TEXT NOT NULL, `task` TEXT NOT NULL, PRIMARY KEY(`surveyId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity string in room_master_table. The same string is passed to
        // RoomOpenHelper below, which checks the stored value against it on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce12038fe17a50ca3d2f428d0a882ad8')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only the entity table and leaves room_master_table. Each registered callback is
        // then told that a destructive migration happened.
        db.execSQL("DROP TABLE IF EXISTS `SurveyTaskEntity`");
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
        // The database is stored and change tracking is initialized before any user callback runs,
        // so callbacks see a fully set-up instance.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Expected shape: surveyId TEXT NOT NULL at primary key position 1, and task TEXT NOT NULL
        // at position 0, meaning not in the key. There are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsSurveyTaskEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSurveyTaskEntity.put("surveyId", new TableInfo.Column("surveyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyTaskEntity.put("task", new TableInfo.Column("task", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyTaskEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyTaskEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyTaskEntity = new TableInfo("SurveyTaskEntity", _columnsSurveyTaskEntity, _foreignKeysSurveyTaskEntity, _indicesSurveyTaskEntity);
        final TableInfo _existingSurveyTaskEntity = TableInfo.read(db, "SurveyTaskEntity");
        // Any difference from the table read back from the file, including a missing table, yields
        // a failed result. Its message prints both the expected and the found description.
        if (!_infoSurveyTaskEntity.equals(_existingSurveyTaskEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SurveyTaskEntity(ru.calvotor.darkstore.featuresurvey.data.source.local.entity.SurveyTaskEntity).\n"
                  + " Expected:\n" + _infoSurveyTaskEntity + "\n"
                  + " Found:\n" + _existingSurveyTaskEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ce12038fe17a50ca3d2f428d0a882ad8", "1a6efecc28313580973ffa3a21793343");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so SurveyTaskEntity is the
    // only table watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SurveyTaskEntity");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since the delete, the checkpoint and VACUUM all run
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SurveyTaskEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes logged pages back to the file.
      // VACUUM runs only if no outer transaction is still open, because SQLite refuses VACUUM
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
    _typeConvertersMap.put(SurveyTaskDao.class, SurveyTaskDao_Impl.getRequiredConverters());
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
  public SurveyTaskDao surveyTaskDao() {
    // Double-checked locking: the unlocked read covers the common case. The second check under the
    // lock stops two racing threads from each creating a DAO.
    if (_surveyTaskDao != null) {
      return _surveyTaskDao;
    } else {
      synchronized(this) {
        if(_surveyTaskDao == null) {
          _surveyTaskDao = new SurveyTaskDao_Impl(this);
        }
        return _surveyTaskDao;
      }
    }
  }
}
