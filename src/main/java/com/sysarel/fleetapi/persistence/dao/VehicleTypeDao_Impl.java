/*
 * Stores VehicleType objects in a Room table and reads them back, implementing the abstract
 * VehicleTypeDao. Writes go through three statement adapters built once in the constructor: an
 * insert-or-replace adapter used by both save overloads, a delete-by-id adapter and an
 * update-by-id adapter. Each adapter binds the object's getters to positional parameters in column
 * order. Every write runs in its own transaction on Room's coroutine executor. The two reads
 * return LiveData that re-run a SELECT when the table changes and rebuild objects column by
 * column. The damage group list is kept in one text column through a single shared
 * VehicleConverters instance, used in both directions.
 */
package com.sysarel.fleetapi.persistence.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysarel.fleetapi.model.DamageGroup;
import com.sysarel.fleetapi.model.VehicleType;
import com.sysarel.fleetapi.persistence.converter.VehicleConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Concrete DAO in which every write path (two saves, delete, update) and both read paths share the
 * one RoomDatabase given to the constructor; none of its fields change after construction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleTypeDao_Impl extends VehicleTypeDao {
  // Database that every transaction, query and change observer in this class runs against.
  private final RoomDatabase __db;

  // Shared by both save overloads. Its statement uses INSERT OR REPLACE, so a row that conflicts
  // on a unique key is removed and the new one written, rather than the save failing.
  private final EntityInsertionAdapter<VehicleType> __insertionAdapterOfVehicleType;

  // One converter instance, shared by the insert and update binders and by both readers, so the
  // damage group list is encoded and decoded by the same object. It is created here rather than
  // passed in, matching getRequiredConverters, which lists none to be supplied.
  private final VehicleConverters __vehicleConverters = new VehicleConverters();

  // Deletes by vehicleTypeId alone; all other fields of the object passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<VehicleType> __deletionAdapterOfVehicleType;

  // Rewrites every column, including vehicleTypeId itself, of the row whose vehicleTypeId matches
  // the object's.
  private final EntityDeletionOrUpdateAdapter<VehicleType> __updateAdapterOfVehicleType;

  public VehicleTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapters read __vehicleConverters while binding. Java runs field initializers
    // before the constructor body, so that field is already set when these adapters are created.
    this.__insertionAdapterOfVehicleType = new EntityInsertionAdapter<VehicleType>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders, one per listed column in this order, and bind fills position n with
        // the nth column. A new column must be added to this list, to the VALUES count and to bind
        // at the same position.
        return "INSERT OR REPLACE INTO `VehicleType` (`vehicleTypeId`,`isDefault`,`title`,`color`,`model`,`driverLicenceClass`,`pinNormalImageURL`,`pinActiveImageURL`,`nearByListImageURL`,`detailViewImageURL`,`brandingImageURL`,`iconImageURL`,`defaultMarkerImageUrl`,`activeMarkerImageUrl`,`clusterMarkerImageUrl`,`quarterFullMarkerImageUrl`,`halfFullMarkerImageUrl`,`threeQuartersFullMarkerImageUrl`,`fullMarkerImageUrl`,`damageGroups`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleType value) {
        // A null id is stored as NULL; what the table then does with it depends on the column's
        // declaration.
        if (value.getVehicleTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVehicleTypeId());
        }
        // isDefault is an Integer, widened to long for bindLong. Any number is stored as given, so
        // 0, 1 or 7 come back unchanged through getInt on read.
        if (value.isDefault() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.isDefault());
        }
        // Positions 3 to 19 are text columns copied verbatim from their getters, with null
        // becoming NULL.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        if (value.getModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModel());
        }
        if (value.getDriverLicenceClass() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDriverLicenceClass());
        }
        if (value.getPinNormalImageURL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPinNormalImageURL());
        }
        if (value.getPinActiveImageURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPinActiveImageURL());
        }
        if (value.getNearByListImageURL() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNearByListImageURL());
        }
        if (value.getDetailViewImageURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDetailViewImageURL());
        }
        if (value.getBrandingImageURL() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBrandingImageURL());
        }
        if (value.getIconImageURL() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIconImageURL());
        }
        if (value.getDefaultMarkerImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDefaultMarkerImageUrl());
        }
        if (value.getActiveMarkerImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActiveMarkerImageUrl());
        }
        if (value.getClusterMarkerImageUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getClusterMarkerImageUrl());
        }
        if (value.getQuarterFullMarkerImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQuarterFullMarkerImageUrl());
        }
        if (value.getHalfFullMarkerImageUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHalfFullMarkerImageUrl());
        }
        if (value.getThreeQuartersFullMarkerImageUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getThreeQuartersFullMarkerImageUrl());
        }
        // Position 19 is the last plain column; position 20 holds the encoded damage groups.
        if (value.getFullMarkerImageUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFullMarkerImageUrl());
        }
        final String _tmp;
        // A list has no SQL type, so the converter turns it into one string for the damageGroups
        // column. If the converter returns null, the column is stored as NULL.
        _tmp = __vehicleConverters.fromDamageGroupList(value.getDamageGroups());
        if (_tmp == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp);
        }
      }
    };
    // handle() binds the id, runs the DELETE and returns the number of rows removed; delete()
    // below discards that count.
    this.__deletionAdapterOfVehicleType = new EntityDeletionOrUpdateAdapter<VehicleType>(__db) {
      @Override
      public String createQuery() {
        // If vehicleTypeId is null, the bound NULL never compares equal to anything in SQL, so no
        // row is deleted and no error is raised.
        return "DELETE FROM `VehicleType` WHERE `vehicleTypeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleType value) {
        // Only the id is bound, filling the single placeholder in the WHERE clause.
        if (value.getVehicleTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVehicleTypeId());
        }
      }
    };
    this.__updateAdapterOfVehicleType = new EntityDeletionOrUpdateAdapter<VehicleType>(__db) {
      @Override
      public String createQuery() {
        // Twenty-one placeholders. Positions 1 to 20 set the columns in the same order as the
        // insert, and position 21 is the WHERE key. OR ABORT makes a constraint violation end this
        // statement with an exception. A key that matches no row changes nothing and is not an
        // error.
        return "UPDATE OR ABORT `VehicleType` SET `vehicleTypeId` = ?,`isDefault` = ?,`title` = ?,`color` = ?,`model` = ?,`driverLicenceClass` = ?,`pinNormalImageURL` = ?,`pinActiveImageURL` = ?,`nearByListImageURL` = ?,`detailViewImageURL` = ?,`brandingImageURL` = ?,`iconImageURL` = ?,`defaultMarkerImageUrl` = ?,`activeMarkerImageUrl` = ?,`clusterMarkerImageUrl` = ?,`quarterFullMarkerImageUrl` = ?,`halfFullMarkerImageUrl` = ?,`threeQuartersFullMarkerImageUrl` = ?,`fullMarkerImageUrl` = ?,`damageGroups` = ? WHERE `vehicleTypeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleType value) {
        // Position 1 sets the id from the same getter that feeds the WHERE key at position 21, so
        // an update writes the id back unchanged and never moves a row to another id.
        if (value.getVehicleTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVehicleTypeId());
        }
        if (value.isDefault() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.isDefault());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        if (value.getModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModel());
        }
        if (value.getDriverLicenceClass() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDriverLicenceClass());
        }
        if (value.getPinNormalImageURL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPinNormalImageURL());
        }
        if (value.getPinActiveImageURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPinActiveImageURL());
        }
        if (value.getNearByListImageURL() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNearByListImageURL());
        }
        if (value.getDetailViewImageURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDetailViewImageURL());
        }
        if (value.getBrandingImageURL() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBrandingImageURL());
        }
        if (value.getIconImageURL() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIconImageURL());
        }
        if (value.getDefaultMarkerImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDefaultMarkerImageUrl());
        }
        if (value.getActiveMarkerImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActiveMarkerImageUrl());
        }
        if (value.getClusterMarkerImageUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getClusterMarkerImageUrl());
        }
        if (value.getQuarterFullMarkerImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQuarterFullMarkerImageUrl());
        }
        if (value.getHalfFullMarkerImageUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHalfFullMarkerImageUrl());
        }
        if (value.getThreeQuartersFullMarkerImageUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getThreeQuartersFullMarkerImageUrl());
        }
        if (value.getFullMarkerImageUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFullMarkerImageUrl());
        }
        final String _tmp;
        // Same encoding as the insert path, so a row written by save and then by update stores its
        // damage groups in the same form.
        _tmp = __vehicleConverters.fromDamageGroupList(value.getDamageGroups());
        if (_tmp == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp);
        }
        // Second binding of the id, this time for the WHERE clause. A null id matches no row, so
        // the update does nothing.
        if (value.getVehicleTypeId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getVehicleTypeId());
        }
      }
    };
  }

  @Override
  public Object save(final VehicleType obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order is begin, then mark successful only after insert returns, then end in finally.
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleType.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All elements are written in one transaction, so a failure on any element also rolls back those
  // already written in this call. An empty list commits an empty transaction.
  @Override
  public Object save(final List<? extends VehicleType> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert(Iterable) executes the same statement once per element in iteration order. With
          // REPLACE, if two elements share id 5, the later one is what remains in the table.
          __insertionAdapterOfVehicleType.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final VehicleType obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same transaction order as save, so a failing delete leaves the table as it was.
          __deletionAdapterOfVehicleType.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final VehicleType obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The row count returned by handle is dropped, so callers cannot tell a matched update
          // from a no-op.
          __updateAdapterOfVehicleType.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<VehicleType> getById(final long id) {
    // The lowercase name vehicletype refers to the same table as `VehicleType` in the write
    // statements, because SQLite table names are case-insensitive.
    final String _sql = "SELECT * FROM vehicletype WHERE vehicleTypeId = ?";
    // Statement taken from Room's pool with one argument slot. It is bound once here and reused by
    // every re-run of the callable, so it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // false means the query is not wrapped in a transaction. The array names the tables whose
    // changes make the LiveData re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"vehicletype"}, false, new Callable<VehicleType>() {
      @Override
      public VehicleType call() throws Exception {
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal. The cursor is closed in finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per query, not per row. A missing column
          // throws IllegalArgumentException rather than reading the wrong field.
          final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfDriverLicenceClass = CursorUtil.getColumnIndexOrThrow(_cursor, "driverLicenceClass");
          final int _cursorIndexOfPinNormalImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "pinNormalImageURL");
          final int _cursorIndexOfPinActiveImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "pinActiveImageURL");
          final int _cursorIndexOfNearByListImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "nearByListImageURL");
          final int _cursorIndexOfDetailViewImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "detailViewImageURL");
          final int _cursorIndexOfBrandingImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "brandingImageURL");
          final int _cursorIndexOfIconImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImageURL");
          final int _cursorIndexOfDefaultMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultMarkerImageUrl");
          final int _cursorIndexOfActiveMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMarkerImageUrl");
          final int _cursorIndexOfClusterMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clusterMarkerImageUrl");
          final int _cursorIndexOfQuarterFullMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "quarterFullMarkerImageUrl");
          final int _cursorIndexOfHalfFullMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "halfFullMarkerImageUrl");
          final int _cursorIndexOfThreeQuartersFullMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "threeQuartersFullMarkerImageUrl");
          final int _cursorIndexOfFullMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fullMarkerImageUrl");
          final int _cursorIndexOfDamageGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "damageGroups");
          final VehicleType _result;
          // Only the first row is read. moveToFirst returns false on an empty result, which
          // produces the null emission.
          if(_cursor.moveToFirst()) {
            final Long _tmpVehicleTypeId;
            // getLong and getInt cannot return null, so each boxed field checks isNull first to
            // keep a NULL column distinct from a stored 0.
            if (_cursor.isNull(_cursorIndexOfVehicleTypeId)) {
              _tmpVehicleTypeId = null;
            } else {
              _tmpVehicleTypeId = _cursor.getLong(_cursorIndexOfVehicleTypeId);
            }
            final Integer _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            // String columns use the same check, so NULL maps to null without depending on what
            // getString does with NULL.
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpDriverLicenceClass;
            if (_cursor.isNull(_cursorIndexOfDriverLicenceClass)) {
              _tmpDriverLicenceClass = null;
            } else {
              _tmpDriverLicenceClass = _cursor.getString(_cursorIndexOfDriverLicenceClass);
            }
            final String _tmpPinNormalImageURL;
            if (_cursor.isNull(_cursorIndexOfPinNormalImageURL)) {
              _tmpPinNormalImageURL = null;
            } else {
              _tmpPinNormalImageURL = _cursor.getString(_cursorIndexOfPinNormalImageURL);
            }
            final String _tmpPinActiveImageURL;
            if (_cursor.isNull(_cursorIndexOfPinActiveImageURL)) {
              _tmpPinActiveImageURL = null;
            } else {
              _tmpPinActiveImageURL = _cursor.getString(_cursorIndexOfPinActiveImageURL);
            }
            final String _tmpNearByListImageURL;
            if (_cursor.isNull(_cursorIndexOfNearByListImageURL)) {
              _tmpNearByListImageURL = null;
            } else {
              _tmpNearByListImageURL = _cursor.getString(_cursorIndexOfNearByListImageURL);
            }
            final String _tmpDetailViewImageURL;
            if (_cursor.isNull(_cursorIndexOfDetailViewImageURL)) {
              _tmpDetailViewImageURL = null;
            } else {
              _tmpDetailViewImageURL = _cursor.getString(_cursorIndexOfDetailViewImageURL);
            }
            final String _tmpBrandingImageURL;
            if (_cursor.isNull(_cursorIndexOfBrandingImageURL)) {
              _tmpBrandingImageURL = null;
            } else {
              _tmpBrandingImageURL = _cursor.getString(_cursorIndexOfBrandingImageURL);
            }
            final String _tmpIconImageURL;
            if (_cursor.isNull(_cursorIndexOfIconImageURL)) {
              _tmpIconImageURL = null;
            } else {
              _tmpIconImageURL = _cursor.getString(_cursorIndexOfIconImageURL);
            }
            final String _tmpDefaultMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfDefaultMarkerImageUrl)) {
              _tmpDefaultMarkerImageUrl = null;
            } else {
              _tmpDefaultMarkerImageUrl = _cursor.getString(_cursorIndexOfDefaultMarkerImageUrl);
            }
            final String _tmpActiveMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfActiveMarkerImageUrl)) {
              _tmpActiveMarkerImageUrl = null;
            } else {
              _tmpActiveMarkerImageUrl = _cursor.getString(_cursorIndexOfActiveMarkerImageUrl);
            }
            final String _tmpClusterMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfClusterMarkerImageUrl)) {
              _tmpClusterMarkerImageUrl = null;
            } else {
              _tmpClusterMarkerImageUrl = _cursor.getString(_cursorIndexOfClusterMarkerImageUrl);
            }
            final String _tmpQuarterFullMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfQuarterFullMarkerImageUrl)) {
              _tmpQuarterFullMarkerImageUrl = null;
            } else {
              _tmpQuarterFullMarkerImageUrl = _cursor.getString(_cursorIndexOfQuarterFullMarkerImageUrl);
            }
            final String _tmpHalfFullMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfHalfFullMarkerImageUrl)) {
              _tmpHalfFullMarkerImageUrl = null;
            } else {
              _tmpHalfFullMarkerImageUrl = _cursor.getString(_cursorIndexOfHalfFullMarkerImageUrl);
            }
            final String _tmpThreeQuartersFullMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfThreeQuartersFullMarkerImageUrl)) {
              _tmpThreeQuartersFullMarkerImageUrl = null;
            } else {
              _tmpThreeQuartersFullMarkerImageUrl = _cursor.getString(_cursorIndexOfThreeQuartersFullMarkerImageUrl);
            }
            final String _tmpFullMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfFullMarkerImageUrl)) {
              _tmpFullMarkerImageUrl = null;
            } else {
              _tmpFullMarkerImageUrl = _cursor.getString(_cursorIndexOfFullMarkerImageUrl);
            }
            // Raw text for the damage groups. A NULL column passes null to the converter, and
            // whatever it returns for that case becomes the entity's list.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDamageGroups)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDamageGroups);
            }
            final List<DamageGroup> _tmpDamageGroups;
            _tmpDamageGroups = __vehicleConverters.toDamageGroupList(_tmp);
            // Constructor arguments are positional, in the same order as the twenty columns read
            // above.
            _result = new VehicleType(_tmpVehicleTypeId,_tmpIsDefault,_tmpTitle,_tmpColor,_tmpModel,_tmpDriverLicenceClass,_tmpPinNormalImageURL,_tmpPinActiveImageURL,_tmpNearByListImageURL,_tmpDetailViewImageURL,_tmpBrandingImageURL,_tmpIconImageURL,_tmpDefaultMarkerImageUrl,_tmpActiveMarkerImageUrl,_tmpClusterMarkerImageUrl,_tmpQuarterFullMarkerImageUrl,_tmpHalfFullMarkerImageUrl,_tmpThreeQuartersFullMarkerImageUrl,_tmpFullMarkerImageUrl,_tmpDamageGroups);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage-collected, because the
      // LiveData may run call() again at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<VehicleType>> getAll() {
    final String _sql = "SELECT * FROM vehicletype";
    // Zero argument slots, since this query binds no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"vehicletype"}, false, new Callable<List<VehicleType>>() {
      @Override
      public List<VehicleType> call() throws Exception {
        // The same cursor handling as getById, closed in finally after all rows are mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfDriverLicenceClass = CursorUtil.getColumnIndexOrThrow(_cursor, "driverLicenceClass");
          final int _cursorIndexOfPinNormalImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "pinNormalImageURL");
          final int _cursorIndexOfPinActiveImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "pinActiveImageURL");
          final int _cursorIndexOfNearByListImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "nearByListImageURL");
          final int _cursorIndexOfDetailViewImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "detailViewImageURL");
          final int _cursorIndexOfBrandingImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "brandingImageURL");
          final int _cursorIndexOfIconImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImageURL");
          final int _cursorIndexOfDefaultMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultMarkerImageUrl");
          final int _cursorIndexOfActiveMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMarkerImageUrl");
          final int _cursorIndexOfClusterMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clusterMarkerImageUrl");
          final int _cursorIndexOfQuarterFullMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "quarterFullMarkerImageUrl");
          final int _cursorIndexOfHalfFullMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "halfFullMarkerImageUrl");
          final int _cursorIndexOfThreeQuartersFullMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "threeQuartersFullMarkerImageUrl");
          final int _cursorIndexOfFullMarkerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fullMarkerImageUrl");
          final int _cursorIndexOfDamageGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "damageGroups");
          // Presized to the row count. moveToNext starts before the first row, so the loop visits
          // each row once. There is no ORDER BY, so the list order is whatever SQLite returns.
          final List<VehicleType> _result = new ArrayList<VehicleType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VehicleType _item;
            // Per-row copy of the null-checked mapping in getById. A change to one reader must be
            // made in the other as well, or the two would build different objects.
            final Long _tmpVehicleTypeId;
            if (_cursor.isNull(_cursorIndexOfVehicleTypeId)) {
              _tmpVehicleTypeId = null;
            } else {
              _tmpVehicleTypeId = _cursor.getLong(_cursorIndexOfVehicleTypeId);
            }
            final Integer _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpDriverLicenceClass;
            if (_cursor.isNull(_cursorIndexOfDriverLicenceClass)) {
              _tmpDriverLicenceClass = null;
            } else {
              _tmpDriverLicenceClass = _cursor.getString(_cursorIndexOfDriverLicenceClass);
            }
            final String _tmpPinNormalImageURL;
            if (_cursor.isNull(_cursorIndexOfPinNormalImageURL)) {
              _tmpPinNormalImageURL = null;
            } else {
              _tmpPinNormalImageURL = _cursor.getString(_cursorIndexOfPinNormalImageURL);
            }
            final String _tmpPinActiveImageURL;
            if (_cursor.isNull(_cursorIndexOfPinActiveImageURL)) {
              _tmpPinActiveImageURL = null;
            } else {
              _tmpPinActiveImageURL = _cursor.getString(_cursorIndexOfPinActiveImageURL);
            }
            final String _tmpNearByListImageURL;
            if (_cursor.isNull(_cursorIndexOfNearByListImageURL)) {
              _tmpNearByListImageURL = null;
            } else {
              _tmpNearByListImageURL = _cursor.getString(_cursorIndexOfNearByListImageURL);
            }
            final String _tmpDetailViewImageURL;
            if (_cursor.isNull(_cursorIndexOfDetailViewImageURL)) {
              _tmpDetailViewImageURL = null;
            } else {
              _tmpDetailViewImageURL = _cursor.getString(_cursorIndexOfDetailViewImageURL);
            }
            final String _tmpBrandingImageURL;
            if (_cursor.isNull(_cursorIndexOfBrandingImageURL)) {
              _tmpBrandingImageURL = null;
            } else {
              _tmpBrandingImageURL = _cursor.getString(_cursorIndexOfBrandingImageURL);
            }
            final String _tmpIconImageURL;
            if (_cursor.isNull(_cursorIndexOfIconImageURL)) {
              _tmpIconImageURL = null;
            } else {
              _tmpIconImageURL = _cursor.getString(_cursorIndexOfIconImageURL);
            }
            final String _tmpDefaultMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfDefaultMarkerImageUrl)) {
              _tmpDefaultMarkerImageUrl = null;
            } else {
              _tmpDefaultMarkerImageUrl = _cursor.getString(_cursorIndexOfDefaultMarkerImageUrl);
            }
            final String _tmpActiveMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfActiveMarkerImageUrl)) {
              _tmpActiveMarkerImageUrl = null;
            } else {
              _tmpActiveMarkerImageUrl = _cursor.getString(_cursorIndexOfActiveMarkerImageUrl);
            }
            final String _tmpClusterMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfClusterMarkerImageUrl)) {
              _tmpClusterMarkerImageUrl = null;
            } else {
              _tmpClusterMarkerImageUrl = _cursor.getString(_cursorIndexOfClusterMarkerImageUrl);
            }
            final String _tmpQuarterFullMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfQuarterFullMarkerImageUrl)) {
              _tmpQuarterFullMarkerImageUrl = null;
            } else {
              _tmpQuarterFullMarkerImageUrl = _cursor.getString(_cursorIndexOfQuarterFullMarkerImageUrl);
            }
            final String _tmpHalfFullMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfHalfFullMarkerImageUrl)) {
              _tmpHalfFullMarkerImageUrl = null;
            } else {
              _tmpHalfFullMarkerImageUrl = _cursor.getString(_cursorIndexOfHalfFullMarkerImageUrl);
            }
            final String _tmpThreeQuartersFullMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfThreeQuartersFullMarkerImageUrl)) {
              _tmpThreeQuartersFullMarkerImageUrl = null;
            } else {
              _tmpThreeQuartersFullMarkerImageUrl = _cursor.getString(_cursorIndexOfThreeQuartersFullMarkerImageUrl);
            }
            final String _tmpFullMarkerImageUrl;
            if (_cursor.isNull(_cursorIndexOfFullMarkerImageUrl)) {
              _tmpFullMarkerImageUrl = null;
            } else {
              _tmpFullMarkerImageUrl = _cursor.getString(_cursorIndexOfFullMarkerImageUrl);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDamageGroups)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDamageGroups);
            }
            final List<DamageGroup> _tmpDamageGroups;
            // Decodes each row's damage text separately, so every element is built from its own
            // column value.
            _tmpDamageGroups = __vehicleConverters.toDamageGroupList(_tmp);
            _item = new VehicleType(_tmpVehicleTypeId,_tmpIsDefault,_tmpTitle,_tmpColor,_tmpModel,_tmpDriverLicenceClass,_tmpPinNormalImageURL,_tmpPinActiveImageURL,_tmpNearByListImageURL,_tmpDetailViewImageURL,_tmpBrandingImageURL,_tmpIconImageURL,_tmpDefaultMarkerImageUrl,_tmpActiveMarkerImageUrl,_tmpClusterMarkerImageUrl,_tmpQuarterFullMarkerImageUrl,_tmpHalfFullMarkerImageUrl,_tmpThreeQuartersFullMarkerImageUrl,_tmpFullMarkerImageUrl,_tmpDamageGroups);
            // Rows are appended in cursor order, so the list index matches the order in which
            // SQLite returned the rows.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement acquired above once the callable is garbage-collected, for the same
      // reason as in getById.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists converter classes that must be supplied to the database builder. It is empty because the
  // only converter used here is created by this class's own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
