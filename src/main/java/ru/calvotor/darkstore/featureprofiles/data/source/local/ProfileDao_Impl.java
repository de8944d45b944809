/*
 * Implements ProfileDao with Room for the profiles table. Writes go through two statement adapters
 * built once in the constructor, and reads run bound SELECT queries that turn each cursor row into
 * a ProfileEntity. Column values pass through one ProfileDaoConverter instance in both directions,
 * so dates and the payload are stored in whatever form that converter produces. Each of the five
 * DAO methods, reads included, opens a transaction and marks it successful only after its work
 * completes, so an exception rolls the work back while endTransaction still runs.
 */
package ru.calvotor.darkstore.featureprofiles.data.source.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.calvotor.darkstore.featureprofiles.data.model.response.UserProfileResponse;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  // The database this DAO was created with; every statement and transaction below goes through it.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by putProfile and putProfileList.
  private final EntityInsertionAdapter<ProfileEntity> __insertionAdapterOfProfileEntity;

  // One converter shared by the adapters and both read methods; the same object converts values on
  // the way in and on the way out, so the stored form and the parsed form stay in step.
  private final ProfileDaoConverter __profileDaoConverter = new ProfileDaoConverter();

  // Used only by deleteProfile; its query keys on profileId alone, so the other fields of the
  // passed entity do not affect which row is removed.
  private final EntityDeletionOrUpdateAdapter<ProfileEntity> __deletionAdapterOfProfileEntity;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileEntity = new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: putting an entity whose profileId already exists replaces that row
        // instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `profiles` (`profileId`,`createdDate`,`expirationDate`,`payload`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // Placeholders are 1-based and follow the column list in createQuery: 1 profileId, 2
        // createdDate, 3 expirationDate, 4 payload.
        if (value.getProfileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProfileId());
        }
        final long _tmp = __profileDaoConverter.fromCreatedDate(value.getCreatedDate());
        stmt.bindLong(2, _tmp);
        // The expiration date goes through the same fromCreatedDate conversion as the created
        // date, and both read methods reverse it with toCreatedDate, so the two date columns share
        // one stored format.
        final long _tmp_1 = __profileDaoConverter.fromCreatedDate(value.getExpirationDate());
        stmt.bindLong(3, _tmp_1);
        // The payload is stored as the string the converter returns; a null result is bound as SQL
        // NULL.
        final String _tmp_2 = __profileDaoConverter.fromAssignmentResponsibleResponse(value.getPayload());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `profiles` WHERE `profileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        if (value.getProfileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProfileId());
        }
      }
    };
  }

  @Override
  public void putProfile(final ProfileEntity profile) {
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction: setTransactionSuccessful is reached only if insert
    // returns, so a thrown exception leaves endTransaction to roll the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileEntity.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void putProfileList(final List<ProfileEntity> profiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so if any row fails, no row from this call
      // is kept; an empty list commits a transaction that changes nothing.
      __insertionAdapterOfProfileEntity.insert(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProfile(final ProfileEntity profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's profileId and runs the DELETE; a profile with no matching row
      // deletes nothing and raises no error.
      __deletionAdapterOfProfileEntity.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ProfileEntity getProfile(final String profileId) {
    final String _sql = "SELECT * FROM profiles where profileId = ?";
    // Takes a statement from Room's shared pool, sized for one argument; it goes back to the pool
    // through release in the finally below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL; since profileId = NULL is never true in SQL, that lookup finds
    // no row and the method returns null.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indexes are looked up by name once, before any row is read; a missing column
        // throws here instead of reading the wrong field.
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
        final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
        final ProfileEntity _result;
        // Only the first row is read; profileId is the table's primary key, so at most one row can
        // match, and no row gives null.
        if(_cursor.moveToFirst()) {
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          final Date _tmpCreatedDate;
          final long _tmp;
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
          _tmpCreatedDate = __profileDaoConverter.toCreatedDate(_tmp);
          final Date _tmpExpirationDate;
          final long _tmp_1;
          _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationDate);
          _tmpExpirationDate = __profileDaoConverter.toCreatedDate(_tmp_1);
          final UserProfileResponse _tmpPayload;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPayload)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfPayload);
          }
          _tmpPayload = __profileDaoConverter.toAssignmentResponsibleResponse(_tmp_2);
          _result = new ProfileEntity(_tmpProfileId,_tmpCreatedDate,_tmpExpirationDate,_tmpPayload);
        } else {
          _result = null;
        }
        // Marked successful before returning so that endTransaction commits rather than rolls
        // back; the read itself changes nothing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProfileEntity> getProfilesByIds(final List<String> profileIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM profiles where profileId in (");
    // One placeholder per id: for ids [a, b, c] the SQL becomes "... in (?,?,?)" and the three
    // values are bound at indexes 1, 2 and 3 in list order.
    final int _inputSize = profileIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : profileIds) {
      // Null ids are bound as NULL; they match no row, since IN never matches a NULL.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
        final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
        // Rows come in the order SQLite returns them, not the order of profileIds; an id with no
        // row is simply absent, and an id repeated in the list still yields its row once.
        final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ProfileEntity _item_1;
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          final Date _tmpCreatedDate;
          final long _tmp;
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
          _tmpCreatedDate = __profileDaoConverter.toCreatedDate(_tmp);
          final Date _tmpExpirationDate;
          final long _tmp_1;
          _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationDate);
          _tmpExpirationDate = __profileDaoConverter.toCreatedDate(_tmp_1);
          final UserProfileResponse _tmpPayload;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPayload)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfPayload);
          }
          _tmpPayload = __profileDaoConverter.toAssignmentResponsibleResponse(_tmp_2);
          _item_1 = new ProfileEntity(_tmpProfileId,_tmpCreatedDate,_tmpExpirationDate,_tmpPayload);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // ProfileDatabase_Impl registers this empty list for ProfileDao in getRequiredTypeConverters, so
  // no converter instance has to be supplied when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
