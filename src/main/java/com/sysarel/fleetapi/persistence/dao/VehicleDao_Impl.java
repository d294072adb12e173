/*
 * Maps Vehicle objects to and from rows of the Vehicle table through Room on SQLite. The
 * constructor builds three entity adapters (insert-or-replace, delete by carId, update by carId)
 * and one shared bulk-delete statement, all tied to the same database handle. The suspend-style
 * save, delete and update methods run those adapters inside a write transaction through
 * CoroutinesRoom. The read methods return LiveData that re-run a SELECT whenever the vehicle table
 * is invalidated and rebuild each Vehicle column by column. Nullable Boolean fields travel as 0/1
 * integers, and the damage and fleet-addon lists pass through VehicleConverters as strings in both
 * directions.
 */
package com.sysarel.fleetapi.persistence.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysarel.fleetapi.model.Damage;
import com.sysarel.fleetapi.model.FleetAddon;
import com.sysarel.fleetapi.model.Vehicle;
import com.sysarel.fleetapi.persistence.converter.VehicleConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Concrete DAO over the abstract VehicleDao. The only inherited logic it reuses is the body of
 * deleteAndInsert, which it calls through super inside a transaction; every other method here
 * issues its own SQL.
 */
@SuppressWarnings("unchecked")
public final class VehicleDao_Impl extends VehicleDao {
  /**
   * Database handle shared by every adapter, shared statement and query in this class. Each
   * transaction begins and ends on it, and the read queries register with its invalidation
   * tracker.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE. When a new row would break a uniqueness constraint, SQLite deletes the
   * conflicting row and inserts the new one, so saving the same vehicle twice overwrites rather
   * than throwing.
   */
  private final EntityInsertionAdapter<Vehicle> __insertionAdapterOfVehicle;

  /**
   * Matches rows only by carId. Every other field of the Vehicle passed in is ignored when
   * deleting.
   */
  private final EntityDeletionOrUpdateAdapter<Vehicle> __deletionAdapterOfVehicle;

  /**
   * Uses UPDATE OR ABORT. A constraint violation during the update aborts the statement and
   * surfaces as an exception, which rolls back the surrounding transaction in update.
   */
  private final EntityDeletionOrUpdateAdapter<Vehicle> __updateAdapterOfVehicle;

  /**
   * Single reusable statement for deleteAll. Each acquire must be paired with a release so that
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance serves both the write binding in the adapters and the read mapping in
   * getById and getAll. Changing its string format therefore affects both paths together.
   */
  private final VehicleConverters __vehicleConverters = new VehicleConverters();

  /**
   * Only wires up the adapters and the shared statement. No SQL runs here; each createQuery text
   * is prepared by its adapter when that adapter is first used.
   */
  public VehicleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicle = new EntityInsertionAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // The 26 listed columns and the 26 placeholders pair up by position with the bind indices
        // 1 to 26 below. Adding or reordering a column means changing this text and bind in step.
        return "INSERT OR REPLACE INTO `Vehicle` (`carId`,`locationId`,`serviceType`,`title`,`isClean`,`isDamaged`,`licencePlate`,`fuelLevel`,`vehicleStateId`,`hardwareId`,`refuelPin`,`vehicleTypeId`,`pricingTime`,`pricingParking`,`address`,`zipCode`,`city`,`lat`,`lon`,`greetSupported`,`reservationState`,`locationEnabled`,`isActivatedByHardware`,`damageDescription`,`damages`,`fleetAddons`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        // carId comes from a primitive getter, so it is bound without a null check. It always
        // occupies index 1.
        stmt.bindLong(1, value.getCarId());
        // Each nullable wrapper follows the same pattern: a null field becomes SQL NULL, otherwise
        // its value is bound at the matching index.
        if (value.getLocationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLocationId());
        }
        if (value.getServiceType() == null) {
          stmt.bindNull(3);
        } else {
          // The Integer is widened to long because bindLong is the only integer binder. For
          // example, a serviceType of 3 is stored as the 64-bit integer 3.
          stmt.bindLong(3, value.getServiceType().longValue());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        // Converts the nullable Boolean into an Integer first so all three states survive. true is
        // bound as 1, false as 0, and null as SQL NULL.
        final Integer _tmp;
        if (value.isClean() == null) {
          _tmp = null;
        } else {
          _tmp = value.isClean() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.isDamaged() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDamaged() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getLicencePlate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLicencePlate());
        }
        if (value.getFuelLevel() == null) {
          stmt.bindNull(8);
        } else {
          // fuelLevel is an Integer, widened to long for binding. getInt on read narrows it back.
          stmt.bindLong(8, value.getFuelLevel().longValue());
        }
        if (value.getVehicleStateId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVehicleStateId().longValue());
        }
        if (value.getHardwareId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHardwareId());
        }
        if (value.getRefuelPin() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRefuelPin());
        }
        if (value.getVehicleTypeId() == null) {
          stmt.bindNull(12);
        } else {
          // vehicleTypeId is a Long, so it is unboxed directly with no widening. Its read side
          // uses getLong.
          stmt.bindLong(12, value.getVehicleTypeId());
        }
        if (value.getPricingTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPricingTime());
        }
        if (value.getPricingParking() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPricingParking());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAddress());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getZipCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCity());
        }
        if (value.getLat() == null) {
          stmt.bindNull(18);
        } else {
          // Latitude and longitude are stored as SQL REAL via bindDouble. They come back through
          // getDouble, with NULL mapping to a null Double.
          stmt.bindDouble(18, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getLon());
        }
        // greetSupported uses the same Boolean-to-0/1 encoding as isClean.
        final Integer _tmp_2;
        if (value.getGreetSupported() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getGreetSupported() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        if (value.getReservationState() == null) {
          stmt.bindNull(21);
        } else {
          // reservationState and locationEnabled are Integers here, not Booleans. Their raw
          // integer values are stored without any 0/1 folding.
          stmt.bindLong(21, value.getReservationState().longValue());
        }
        if (value.getLocationEnabled() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getLocationEnabled().longValue());
        }
        final Integer _tmp_3;
        if (value.isActivatedByHardware() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isActivatedByHardware() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_3);
        }
        if (value.getDamageDescription() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDamageDescription());
        }
        // The damage list is stored as the string the converter produces. If the converter returns
        // null, the column is written as NULL.
        final String _tmp_4 = __vehicleConverters.fromDamageList(value.getDamages());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_4);
        }
        // The fleet-addon list goes through its own converter method and follows the same rule: a
        // null string becomes NULL at index 26.
        final String _tmp_5 = __vehicleConverters.fromFleetAddonList(value.getFleetAddons());
        if (_tmp_5 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_5);
        }
      }
    };
    // Statement used by delete. handle runs it once per entity, binding that entity's key.
    this.__deletionAdapterOfVehicle = new EntityDeletionOrUpdateAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Vehicle` WHERE `carId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        // Only the WHERE key is bound. A Vehicle whose carId has no matching row deletes nothing
        // and raises no error.
        stmt.bindLong(1, value.getCarId());
      }
    };
    // Statement used by update. It rewrites every column of the row whose carId matches.
    this.__updateAdapterOfVehicle = new EntityDeletionOrUpdateAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // Has 27 placeholders: 26 in SET and one in WHERE. carId is written in SET as well, but
        // with the same value used in WHERE, so the key never changes through this statement.
        return "UPDATE OR ABORT `Vehicle` SET `carId` = ?,`locationId` = ?,`serviceType` = ?,`title` = ?,`isClean` = ?,`isDamaged` = ?,`licencePlate` = ?,`fuelLevel` = ?,`vehicleStateId` = ?,`hardwareId` = ?,`refuelPin` = ?,`vehicleTypeId` = ?,`pricingTime` = ?,`pricingParking` = ?,`address` = ?,`zipCode` = ?,`city` = ?,`lat` = ?,`lon` = ?,`greetSupported` = ?,`reservationState` = ?,`locationEnabled` = ?,`isActivatedByHardware` = ?,`damageDescription` = ?,`damages` = ?,`fleetAddons` = ? WHERE `carId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        // Indices 1 to 26 are bound exactly as in the insertion adapter. A change to one bind
        // method must be mirrored in the other, or update and save will store fields differently.
        stmt.bindLong(1, value.getCarId());
        if (value.getLocationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLocationId());
        }
        if (value.getServiceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getServiceType().longValue());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        final Integer _tmp;
        if (value.isClean() == null) {
          _tmp = null;
        } else {
          _tmp = value.isClean() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.isDamaged() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDamaged() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getLicencePlate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLicencePlate());
        }
        if (value.getFuelLevel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFuelLevel().longValue());
        }
        if (value.getVehicleStateId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVehicleStateId().longValue());
        }
        if (value.getHardwareId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHardwareId());
        }
        if (value.getRefuelPin() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRefuelPin());
        }
        if (value.getVehicleTypeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getVehicleTypeId());
        }
        if (value.getPricingTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPricingTime());
        }
        if (value.getPricingParking() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPricingParking());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAddress());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getZipCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCity());
        }
        if (value.getLat() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getLon());
        }
        final Integer _tmp_2;
        if (value.getGreetSupported() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getGreetSupported() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        if (value.getReservationState() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getReservationState().longValue());
        }
        if (value.getLocationEnabled() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getLocationEnabled().longValue());
        }
        final Integer _tmp_3;
        if (value.isActivatedByHardware() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isActivatedByHardware() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_3);
        }
        if (value.getDamageDescription() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDamageDescription());
        }
        // Same converter call as on insert, so an updated row stores its damage list in the same
        // string form a saved row would.
        final String _tmp_4 = __vehicleConverters.fromDamageList(value.getDamages());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_4);
        }
        final String _tmp_5 = __vehicleConverters.fromFleetAddonList(value.getFleetAddons());
        if (_tmp_5 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_5);
        }
        // Index 27 feeds the WHERE clause from the same getter as index 1. For example, a Vehicle
        // with carId 42 updates only the row whose carId is 42; if no such row exists, zero rows
        // change and no exception is thrown.
        stmt.bindLong(27, value.getCarId());
      }
    };
    // Statement behind deleteAll. It has no WHERE clause, so it removes every row; the lowercase
    // table name still reaches the Vehicle table because SQLite matches identifiers
    // case-insensitively.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vehicle";
        return _query;
      }
    };
  }

  /**
   * Seen from Java, this is a Kotlin suspend function: it takes a trailing Continuation and
   * returns Object, which may be a suspension marker rather than Unit.
   */
  @Override
  public Object save(final Vehicle obj, final Continuation<? super Unit> continuation) {
    // The true argument asks CoroutinesRoom to run the Callable as a transaction on Room's
    // executor. The caller's coroutine resumes with Unit once the Callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Order matters here. setTransactionSuccessful must run before endTransaction in finally,
        // otherwise the insert is rolled back. An exception from insert skips the success mark, so
        // the row is not kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicle.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list in one transaction. If any row throws, none of the list is kept. An
   * empty list commits with no change.
   */
  @Override
  public Object save(final List<? extends Vehicle> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicle.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes the row matching the Vehicle's carId inside a transaction. It uses the same begin,
   * mark-successful, end pattern as save.
   */
  @Override
  public Object delete(final Vehicle obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfVehicle.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites the row matching the Vehicle's carId with all of its current fields. Any exception
   * from UPDATE OR ABORT leaves the transaction unmarked, so it rolls back.
   */
  @Override
  public Object update(final Vehicle obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfVehicle.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the inherited VehicleDao.deleteAndInsert inside RoomDatabaseKt.withTransaction. Whatever
   * that body does with entities therefore commits or rolls back as one unit.
   */
  @Override
  public Object deleteAndInsert(final List<Vehicle> entities,
      final Continuation<? super Unit> continuation) {
    // The lambda passes __cont, the continuation withTransaction supplies, not the outer
    // continuation. This keeps the inherited body running in the transaction's coroutine context.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> VehicleDao_Impl.super.deleteAndInsert(entities,  __cont), continuation);
  }

  /**
   * Blocking and not suspending, so it runs on the calling thread. The caller must not be on a
   * thread where blocking database work is disallowed.
   */
  @Override
  public void deleteAll() {
    // Throws if the caller is inside a suspending transaction such as the one deleteAndInsert
    // opens. This blocking call is not meant to run within one.
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement before the transaction begins. It is released only after
    // endTransaction, in finally, so the statement returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is discarded. deleteAll reports
      // nothing about how many rows it removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The LiveData emits null whenever no row has this carId. It emits again with fresh data after
   * any change to the vehicle table while it is observed.
   */
  @Override
  public LiveData<Vehicle> getById(final long id) {
    final String _sql = "SELECT * FROM vehicle WHERE carId = ?";
    // Takes a pooled query with one argument slot. The bound id stays on _statement for every
    // re-run of the Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The tracker re-runs the Callable whenever the vehicle table is invalidated. The false
    // argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"vehicle"}, false, new Callable<Vehicle>() {
      @Override
      public Vehicle call() throws Exception {
        // The false argument reads rows straight from the database cursor without copying them
        // into memory first; the null means no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run. A renamed or missing column makes
          // getColumnIndexOrThrow throw, so each string must match the table.
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsClean = CursorUtil.getColumnIndexOrThrow(_cursor, "isClean");
          final int _cursorIndexOfIsDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "isDamaged");
          final int _cursorIndexOfLicencePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "licencePlate");
          final int _cursorIndexOfFuelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelLevel");
          final int _cursorIndexOfVehicleStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleStateId");
          final int _cursorIndexOfHardwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
          final int _cursorIndexOfRefuelPin = CursorUtil.getColumnIndexOrThrow(_cursor, "refuelPin");
          final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
          final int _cursorIndexOfPricingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingTime");
          final int _cursorIndexOfPricingParking = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingParking");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfGreetSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "greetSupported");
          final int _cursorIndexOfReservationState = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationState");
          final int _cursorIndexOfLocationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEnabled");
          final int _cursorIndexOfIsActivatedByHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivatedByHardware");
          final int _cursorIndexOfDamageDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "damageDescription");
          final int _cursorIndexOfDamages = CursorUtil.getColumnIndexOrThrow(_cursor, "damages");
          final int _cursorIndexOfFleetAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetAddons");
          final Vehicle _result;
          // Only the first row is read. When moveToFirst finds no row, the result is null rather
          // than an exception.
          if(_cursor.moveToFirst()) {
            final long _tmpCarId;
            // carId is read with no isNull check because Vehicle takes it as a primitive long.
            _tmpCarId = _cursor.getLong(_cursorIndexOfCarId);
            final Long _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            }
            final Integer _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getInt(_cursorIndexOfServiceType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // Decodes the stored integer into a nullable Boolean. NULL gives null, 0 gives false,
            // and any nonzero value, for example 1 or 2, gives true.
            final Boolean _tmpIsClean;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsClean)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsClean);
            }
            if (_tmp == null) {
              _tmpIsClean = null;
            } else {
              _tmpIsClean = _tmp != 0;
            }
            final Boolean _tmpIsDamaged;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDamaged)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDamaged);
            }
            if (_tmp_1 == null) {
              _tmpIsDamaged = null;
            } else {
              _tmpIsDamaged = _tmp_1 != 0;
            }
            final String _tmpLicencePlate;
            if (_cursor.isNull(_cursorIndexOfLicencePlate)) {
              _tmpLicencePlate = null;
            } else {
              _tmpLicencePlate = _cursor.getString(_cursorIndexOfLicencePlate);
            }
            final Integer _tmpFuelLevel;
            if (_cursor.isNull(_cursorIndexOfFuelLevel)) {
              _tmpFuelLevel = null;
            } else {
              // Integer columns such as fuelLevel are read with getInt. Values are narrowed from
              // SQLite's 64-bit integers to Java int.
              _tmpFuelLevel = _cursor.getInt(_cursorIndexOfFuelLevel);
            }
            final Integer _tmpVehicleStateId;
            if (_cursor.isNull(_cursorIndexOfVehicleStateId)) {
              _tmpVehicleStateId = null;
            } else {
              _tmpVehicleStateId = _cursor.getInt(_cursorIndexOfVehicleStateId);
            }
            final String _tmpHardwareId;
            if (_cursor.isNull(_cursorIndexOfHardwareId)) {
              _tmpHardwareId = null;
            } else {
              _tmpHardwareId = _cursor.getString(_cursorIndexOfHardwareId);
            }
            final String _tmpRefuelPin;
            if (_cursor.isNull(_cursorIndexOfRefuelPin)) {
              _tmpRefuelPin = null;
            } else {
              _tmpRefuelPin = _cursor.getString(_cursorIndexOfRefuelPin);
            }
            final Long _tmpVehicleTypeId;
            if (_cursor.isNull(_cursorIndexOfVehicleTypeId)) {
              _tmpVehicleTypeId = null;
            } else {
              _tmpVehicleTypeId = _cursor.getLong(_cursorIndexOfVehicleTypeId);
            }
            final String _tmpPricingTime;
            if (_cursor.isNull(_cursorIndexOfPricingTime)) {
              _tmpPricingTime = null;
            } else {
              _tmpPricingTime = _cursor.getString(_cursorIndexOfPricingTime);
            }
            final String _tmpPricingParking;
            if (_cursor.isNull(_cursorIndexOfPricingParking)) {
              _tmpPricingParking = null;
            } else {
              _tmpPricingParking = _cursor.getString(_cursorIndexOfPricingParking);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            // REAL columns come back as Double. NULL maps to a null Double rather than 0.0.
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final Boolean _tmpGreetSupported;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGreetSupported)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfGreetSupported);
            }
            if (_tmp_2 == null) {
              _tmpGreetSupported = null;
            } else {
              _tmpGreetSupported = _tmp_2 != 0;
            }
            final Integer _tmpReservationState;
            if (_cursor.isNull(_cursorIndexOfReservationState)) {
              _tmpReservationState = null;
            } else {
              _tmpReservationState = _cursor.getInt(_cursorIndexOfReservationState);
            }
            final Integer _tmpLocationEnabled;
            if (_cursor.isNull(_cursorIndexOfLocationEnabled)) {
              _tmpLocationEnabled = null;
            } else {
              _tmpLocationEnabled = _cursor.getInt(_cursorIndexOfLocationEnabled);
            }
            final Boolean _tmpIsActivatedByHardware;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsActivatedByHardware)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsActivatedByHardware);
            }
            if (_tmp_3 == null) {
              _tmpIsActivatedByHardware = null;
            } else {
              _tmpIsActivatedByHardware = _tmp_3 != 0;
            }
            final String _tmpDamageDescription;
            if (_cursor.isNull(_cursorIndexOfDamageDescription)) {
              _tmpDamageDescription = null;
            } else {
              _tmpDamageDescription = _cursor.getString(_cursorIndexOfDamageDescription);
            }
            // The damages column is read as a raw string, or null, and only then decoded. The
            // converter therefore receives null whenever the column is NULL.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDamages)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDamages);
            }
            final List<Damage> _tmpDamages;
            _tmpDamages = __vehicleConverters.toDamageList(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFleetAddons)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFleetAddons);
            }
            final List<FleetAddon> _tmpFleetAddons;
            // Fleet addons are decoded the same way, from the string in the fleetAddons column.
            _tmpFleetAddons = __vehicleConverters.toFleetAddonList(_tmp_5);
            // The arguments follow the Vehicle constructor's parameter order, which here matches
            // the column order of the insert statement. A swap between two same-typed arguments
            // would compile yet store fields in the wrong place.
            _result = new Vehicle(_tmpCarId,_tmpLocationId,_tmpServiceType,_tmpTitle,_tmpIsClean,_tmpIsDamaged,_tmpLicencePlate,_tmpFuelLevel,_tmpVehicleStateId,_tmpHardwareId,_tmpRefuelPin,_tmpVehicleTypeId,_tmpPricingTime,_tmpPricingParking,_tmpAddress,_tmpZipCode,_tmpCity,_tmpLat,_tmpLon,_tmpGreetSupported,_tmpReservationState,_tmpLocationEnabled,_tmpIsActivatedByHardware,_tmpDamageDescription,_tmpDamages,_tmpFleetAddons);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor on every path, including when a column lookup or a converter throws.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is garbage collected. Earlier
      // release would break later re-runs that still rely on the bound id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the full table as a list each time the vehicle table changes while the LiveData is
   * observed.
   */
  @Override
  public LiveData<List<Vehicle>> getAll() {
    final String _sql = "SELECT * FROM vehicle";
    // Takes a pooled query with zero argument slots, since this SELECT binds no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"vehicle"}, false, new Callable<List<Vehicle>>() {
      @Override
      public List<Vehicle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsClean = CursorUtil.getColumnIndexOrThrow(_cursor, "isClean");
          final int _cursorIndexOfIsDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "isDamaged");
          final int _cursorIndexOfLicencePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "licencePlate");
          final int _cursorIndexOfFuelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelLevel");
          final int _cursorIndexOfVehicleStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleStateId");
          final int _cursorIndexOfHardwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
          final int _cursorIndexOfRefuelPin = CursorUtil.getColumnIndexOrThrow(_cursor, "refuelPin");
          final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
          final int _cursorIndexOfPricingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingTime");
          final int _cursorIndexOfPricingParking = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingParking");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfGreetSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "greetSupported");
          final int _cursorIndexOfReservationState = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationState");
          final int _cursorIndexOfLocationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEnabled");
          final int _cursorIndexOfIsActivatedByHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivatedByHardware");
          final int _cursorIndexOfDamageDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "damageDescription");
          final int _cursorIndexOfDamages = CursorUtil.getColumnIndexOrThrow(_cursor, "damages");
          final int _cursorIndexOfFleetAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetAddons");
          // Sizes the list from the row count. An empty table yields an empty list, never null.
          final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
          // Starts before the first row and visits each row once. With no ORDER BY, row order is
          // whatever SQLite returns.
          while(_cursor.moveToNext()) {
            final Vehicle _item;
            final long _tmpCarId;
            _tmpCarId = _cursor.getLong(_cursorIndexOfCarId);
            final Long _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            }
            final Integer _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getInt(_cursorIndexOfServiceType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Boolean _tmpIsClean;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsClean)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsClean);
            }
            if (_tmp == null) {
              _tmpIsClean = null;
            } else {
              _tmpIsClean = _tmp != 0;
            }
            final Boolean _tmpIsDamaged;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDamaged)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDamaged);
            }
            if (_tmp_1 == null) {
              _tmpIsDamaged = null;
            } else {
              _tmpIsDamaged = _tmp_1 != 0;
            }
            final String _tmpLicencePlate;
            if (_cursor.isNull(_cursorIndexOfLicencePlate)) {
              _tmpLicencePlate = null;
            } else {
              _tmpLicencePlate = _cursor.getString(_cursorIndexOfLicencePlate);
            }
            final Integer _tmpFuelLevel;
            if (_cursor.isNull(_cursorIndexOfFuelLevel)) {
              _tmpFuelLevel = null;
            } else {
              _tmpFuelLevel = _cursor.getInt(_cursorIndexOfFuelLevel);
            }
            final Integer _tmpVehicleStateId;
            if (_cursor.isNull(_cursorIndexOfVehicleStateId)) {
              _tmpVehicleStateId = null;
            } else {
              _tmpVehicleStateId = _cursor.getInt(_cursorIndexOfVehicleStateId);
            }
            final String _tmpHardwareId;
            if (_cursor.isNull(_cursorIndexOfHardwareId)) {
              _tmpHardwareId = null;
            } else {
              _tmpHardwareId = _cursor.getString(_cursorIndexOfHardwareId);
            }
            final String _tmpRefuelPin;
            if (_cursor.isNull(_cursorIndexOfRefuelPin)) {
              _tmpRefuelPin = null;
            } else {
              _tmpRefuelPin = _cursor.getString(_cursorIndexOfRefuelPin);
            }
            final Long _tmpVehicleTypeId;
            if (_cursor.isNull(_cursorIndexOfVehicleTypeId)) {
              _tmpVehicleTypeId = null;
            } else {
              _tmpVehicleTypeId = _cursor.getLong(_cursorIndexOfVehicleTypeId);
            }
            final String _tmpPricingTime;
            if (_cursor.isNull(_cursorIndexOfPricingTime)) {
              _tmpPricingTime = null;
            } else {
              _tmpPricingTime = _cursor.getString(_cursorIndexOfPricingTime);
            }
            final String _tmpPricingParking;
            if (_cursor.isNull(_cursorIndexOfPricingParking)) {
              _tmpPricingParking = null;
            } else {
              _tmpPricingParking = _cursor.getString(_cursorIndexOfPricingParking);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final Boolean _tmpGreetSupported;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGreetSupported)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfGreetSupported);
            }
            if (_tmp_2 == null) {
              _tmpGreetSupported = null;
            } else {
              _tmpGreetSupported = _tmp_2 != 0;
            }
            final Integer _tmpReservationState;
            if (_cursor.isNull(_cursorIndexOfReservationState)) {
              _tmpReservationState = null;
            } else {
              _tmpReservationState = _cursor.getInt(_cursorIndexOfReservationState);
            }
            final Integer _tmpLocationEnabled;
            if (_cursor.isNull(_cursorIndexOfLocationEnabled)) {
              _tmpLocationEnabled = null;
            } else {
              _tmpLocationEnabled = _cursor.getInt(_cursorIndexOfLocationEnabled);
            }
            final Boolean _tmpIsActivatedByHardware;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsActivatedByHardware)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsActivatedByHardware);
            }
            if (_tmp_3 == null) {
              _tmpIsActivatedByHardware = null;
            } else {
              _tmpIsActivatedByHardware = _tmp_3 != 0;
            }
            final String _tmpDamageDescription;
            if (_cursor.isNull(_cursorIndexOfDamageDescription)) {
              _tmpDamageDescription = null;
            } else {
              _tmpDamageDescription = _cursor.getString(_cursorIndexOfDamageDescription);
            }
            // As in getById, a NULL damages column reaches the converter as null; the same holds
            // for fleetAddons below.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDamages)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDamages);
            }
            final List<Damage> _tmpDamages;
            _tmpDamages = __vehicleConverters.toDamageList(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFleetAddons)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFleetAddons);
            }
            final List<FleetAddon> _tmpFleetAddons;
            _tmpFleetAddons = __vehicleConverters.toFleetAddonList(_tmp_5);
            // Builds one Vehicle per row with the same argument order as getById. A change to
            // either mapping must be mirrored in the other.
            _item = new Vehicle(_tmpCarId,_tmpLocationId,_tmpServiceType,_tmpTitle,_tmpIsClean,_tmpIsDamaged,_tmpLicencePlate,_tmpFuelLevel,_tmpVehicleStateId,_tmpHardwareId,_tmpRefuelPin,_tmpVehicleTypeId,_tmpPricingTime,_tmpPricingParking,_tmpAddress,_tmpZipCode,_tmpCity,_tmpLat,_tmpLon,_tmpGreetSupported,_tmpReservationState,_tmpLocationEnabled,_tmpIsActivatedByHardware,_tmpDamageDescription,_tmpDamages,_tmpFleetAddons);
            _result.add(_item);
          }
          // The list is returned as built; it is not copied before the LiveData emits it.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the Callable is collected. It has the same lifetime as in
        // getById.
        _statement.release();
      }
    });
  }

  /**
   * Reports the converter classes that Room must supply from outside. Here the list is empty, and
   * this class creates its VehicleConverters directly in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
