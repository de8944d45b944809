/*
 * Room's concrete database for the write-off feature, backing three tables: write-off tasks,
 * reasons keyed by category, and reasons keyed by task type. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates those tables. Its onOpen stores the
 * open database and starts invalidation tracking before user callbacks run. The three DAO
 * accessors each build their implementation once, on first use, under a lock on this object.
 * clearAllTables empties all three tables in one transaction, then checkpoints the write-ahead log
 * and vacuums.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source;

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

public final class WriteOffDataBase_Impl extends WriteOffDataBase {
  /**
   * Each DAO is created lazily and then reused; volatile lets the unlocked null check in the
   * accessors see a fully built instance published by another thread.
   */
  private volatile WriteOffTaskDao _writeOffTaskDao;

  private volatile WriteOffReasonsDao _writeOffReasonsDao;

  private volatile WriteOffReasonsByTypeDao _writeOffReasonsByTypeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3. Any entity change means bumping this number and keeping createAllTables,
    // onValidateSchema and the identity hash below in step.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with the TableInfo entries in
        // onValidateSchema. For example, responsibleUserId has no NOT NULL here and is built with
        // notNull false there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WriteOffTaskResponse` (`taskId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `recommendedStartDate` TEXT NOT NULL, `responsibleUserId` TEXT, `plannedProducts` TEXT, `pieceProducts` TEXT NOT NULL, `weightProducts` TEXT, `cancellable` INTEGER NOT NULL, `hasActiveInventoryTaskByBlock` INTEGER NOT NULL, PRIMARY KEY(`taskId`))");
        // Both reason caches store their dates as INTEGER and the rest as a TEXT payload, with one
        // row per categoryId here and one per taskType in the next table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WriteOffReasonsEntity` (`categoryId` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `expirationDate` INTEGER NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WriteOffReasonsByTypeEntity` (`taskType` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `expirationDate` INTEGER NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`taskType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single row in the master table if this runs again. The hash written
        // must be the same string as the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9fc8925f6c5a43ecf7f38b13340c0c43')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `WriteOffTaskResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `WriteOffReasonsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `WriteOffReasonsByTypeEntity`");
        // mCallbacks is null when no callbacks were registered, so each loop is guarded. Callbacks
        // run in list order.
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
        // mDatabase is set before the invalidation tracker is initialised and before callbacks
        // run, so both already see the open database.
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
        // Clears full-text-search sync triggers before migrations. None of this schema's tables
        // are FTS, as the empty shadow table map in createInvalidationTracker shows.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // There is nothing to restore after migration, since no triggers or views are defined here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema for the task table, sized for its ten columns. In each Column the third
        // argument is the NOT NULL flag and the fourth is the primary key position: taskId is 1
        // and every other column is 0.
        final HashMap<String, TableInfo.Column> _columnsWriteOffTaskResponse = new HashMap<String, TableInfo.Column>(10);
        _columnsWriteOffTaskResponse.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffTaskResponse.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffTaskResponse.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffTaskResponse.put("recommendedStartDate", new TableInfo.Column("recommendedStartDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffTaskResponse.put("responsibleUserId", new TableInfo.Column("responsibleUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffTaskResponse.put("plannedProducts", new TableInfo.Column("plannedProducts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffTaskResponse.put("pieceProducts", new TableInfo.Column("pieceProducts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffTaskResponse.put("weightProducts", new TableInfo.Column("weightProducts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffTaskResponse.put("cancellable", new TableInfo.Column("cancellable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffTaskResponse.put("hasActiveInventoryTaskByBlock", new TableInfo.Column("hasActiveInventoryTaskByBlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on any of the three tables, so these sets stay
        // empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWriteOffTaskResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWriteOffTaskResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWriteOffTaskResponse = new TableInfo("WriteOffTaskResponse", _columnsWriteOffTaskResponse, _foreignKeysWriteOffTaskResponse, _indicesWriteOffTaskResponse);
        // TableInfo.read loads the live schema from the database; equals compares its columns,
        // foreign keys and indices against the expected ones.
        final TableInfo _existingWriteOffTaskResponse = TableInfo.read(_db, "WriteOffTaskResponse");
        if (! _infoWriteOffTaskResponse.equals(_existingWriteOffTaskResponse)) {
          // Returns on the first mismatch, so later tables go unchecked. The message names the
          // table, its entity class and both schemas.
          return new RoomOpenHelper.ValidationResult(false, "WriteOffTaskResponse(ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffTaskResponse).\n"
                  + " Expected:\n" + _infoWriteOffTaskResponse + "\n"
                  + " Found:\n" + _existingWriteOffTaskResponse);
        }
        // Same check for the category-keyed reasons table, with categoryId as the single primary
        // key column.
        final HashMap<String, TableInfo.Column> _columnsWriteOffReasonsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsWriteOffReasonsEntity.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffReasonsEntity.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffReasonsEntity.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffReasonsEntity.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWriteOffReasonsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWriteOffReasonsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWriteOffReasonsEntity = new TableInfo("WriteOffReasonsEntity", _columnsWriteOffReasonsEntity, _foreignKeysWriteOffReasonsEntity, _indicesWriteOffReasonsEntity);
        final TableInfo _existingWriteOffReasonsEntity = TableInfo.read(_db, "WriteOffReasonsEntity");
        if (! _infoWriteOffReasonsEntity.equals(_existingWriteOffReasonsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WriteOffReasonsEntity(ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsEntity).\n"
                  + " Expected:\n" + _infoWriteOffReasonsEntity + "\n"
                  + " Found:\n" + _existingWriteOffReasonsEntity);
        }
        // Same check for the task-type-keyed reasons table, with taskType as the primary key.
        final HashMap<String, TableInfo.Column> _columnsWriteOffReasonsByTypeEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsWriteOffReasonsByTypeEntity.put("taskType", new TableInfo.Column("taskType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffReasonsByTypeEntity.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffReasonsByTypeEntity.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWriteOffReasonsByTypeEntity.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWriteOffReasonsByTypeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWriteOffReasonsByTypeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWriteOffReasonsByTypeEntity = new TableInfo("WriteOffReasonsByTypeEntity", _columnsWriteOffReasonsByTypeEntity, _foreignKeysWriteOffReasonsByTypeEntity, _indicesWriteOffReasonsByTypeEntity);
        final TableInfo _existingWriteOffReasonsByTypeEntity = TableInfo.read(_db, "WriteOffReasonsByTypeEntity");
        if (! _infoWriteOffReasonsByTypeEntity.equals(_existingWriteOffReasonsByTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WriteOffReasonsByTypeEntity(ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsByTypeEntity).\n"
                  + " Expected:\n" + _infoWriteOffReasonsByTypeEntity + "\n"
                  + " Found:\n" + _existingWriteOffReasonsByTypeEntity);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9fc8925f6c5a43ecf7f38b13340c0c43", "0598e47b8773ea5c841cff142a3ddca0");
    // The database file name and the open helper factory come from the configuration Room was
    // built with, so this method picks neither.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views, so the tracker watches
    // just the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WriteOffTaskResponse","WriteOffReasonsEntity","WriteOffReasonsByTypeEntity");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the database allows it, since the deletes and
    // VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // No foreign keys link the tables, so the delete order does not matter.
      _db.execSQL("DELETE FROM `WriteOffTaskResponse`");
      _db.execSQL("DELETE FROM `WriteOffReasonsEntity`");
      _db.execSQL("DELETE FROM `WriteOffReasonsByTypeEntity`");
      // Without this mark, endTransaction rolls back and leaves all three tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so a failed delete still closes the transaction. The
      // checkpoint and VACUUM then run even after a rollback.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters it needs, taken from each DAO implementation's own
    // list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WriteOffTaskDao.class, WriteOffTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WriteOffReasonsDao.class, WriteOffReasonsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WriteOffReasonsByTypeDao.class, WriteOffReasonsByTypeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both this set and the list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WriteOffTaskDao writeOffTaskDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second check
    // inside synchronized stops two threads that both saw null from building two instances.
    if (_writeOffTaskDao != null) {
      return _writeOffTaskDao;
    } else {
      synchronized(this) {
        if(_writeOffTaskDao == null) {
          _writeOffTaskDao = new WriteOffTaskDao_Impl(this);
        }
        return _writeOffTaskDao;
      }
    }
  }

  @Override
  public WriteOffReasonsDao writeOffReasonsDao() {
    // Same lazy single-instance pattern as writeOffTaskDao, sharing the lock on this object.
    if (_writeOffReasonsDao != null) {
      return _writeOffReasonsDao;
    } else {
      synchronized(this) {
        if(_writeOffReasonsDao == null) {
          _writeOffReasonsDao = new WriteOffReasonsDao_Impl(this);
        }
        return _writeOffReasonsDao;
      }
    }
  }

  @Override
  public WriteOffReasonsByTypeDao writeOffReasonsByTypeDao() {
    // Same pattern again for the by-type reasons DAO.
    if (_writeOffReasonsByTypeDao != null) {
      return _writeOffReasonsByTypeDao;
    } else {
      synchronized(this) {
        if(_writeOffReasonsByTypeDao == null) {
          _writeOffReasonsByTypeDao = new WriteOffReasonsByTypeDao_Impl(this);
        }
        return _writeOffReasonsByTypeDao;
      }
    }
  }
}
