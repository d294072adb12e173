/*
 * Stores Reservation objects in the Reservation SQLite table through Room and reads them back,
 * offering suspend-style writes and observable LiveData queries. The constructor builds three
 * statement adapters: insert-or-replace, delete by reservationId and update by reservationId. Each
 * binds a Reservation's fields to numbered placeholders, and save, delete and update run them
 * inside a database transaction through CoroutinesRoom. The four read methods bind their arguments
 * into a pooled RoomSQLiteQuery and give a Callable to the invalidation tracker, which reruns it
 * when the reservation table is reported changed while the LiveData is observed. Writes and reads
 * share one VehicleConverters instance for the ServiceType and ReservationState columns, and
 * nullable booleans travel as 1/0 integers.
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

import com.sysarel.fleetapi.model.Reservation;
import com.sysarel.fleetapi.model.ReservationState;
import com.sysarel.fleetapi.model.ServiceType;
import com.sysarel.fleetapi.persistence.converter.VehicleConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * These suppressions only silence compile-time warnings for this class and change nothing at run
 * time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReservationDao_Impl extends ReservationDao {
  // Every adapter and query in this class runs against this database. Writes open and close their
  // transactions on it, and reads take its invalidation tracker, so writes made through save,
  // delete or update are what wake the LiveData returned by the getters.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by both save overloads. It writes all 31 columns with
  // INSERT OR REPLACE, so a row that would break a uniqueness constraint replaces the existing row
  // instead of raising an error.
  private final EntityInsertionAdapter<Reservation> __insertionAdapterOfReservation;

  // Used only by delete. It matches rows on reservationId alone, so every other field of the
  // passed Reservation is ignored.
  private final EntityDeletionOrUpdateAdapter<Reservation> __deletionAdapterOfReservation;

  // Used only by update. It rewrites every column of the row whose reservationId equals the
  // object's own, and it uses OR ABORT so that a constraint violation throws instead of replacing
  // anything.
  private final EntityDeletionOrUpdateAdapter<Reservation> __updateAdapterOfReservation;

  // One converter instance serves the insert and update binders and all four read callables. It
  // maps ServiceType and ReservationState to and from the strings stored in their columns, so
  // changing those string forms changes how rows already on disk are read back.
  private final VehicleConverters __vehicleConverters = new VehicleConverters();

  // Only stores the database and builds the three adapters; no SQL runs here. __vehicleConverters
  // is set by its field initializer before this body runs, which the bind methods rely on when the
  // adapters later call them.
  public ReservationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text and bind fills one row. Each call sets every one of the 31
    // placeholders, either to a value or to NULL, so no value from a previously bound entity can
    // carry over into the next row.
    this.__insertionAdapterOfReservation = new EntityInsertionAdapter<Reservation>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list defines the placeholder numbers used in bind: position n
        // here is bound with index n there, from reservationId at 1 to key at 31. Adding, removing
        // or reordering a column means changing both together, or values land in the wrong
        // columns. The backticks quote every name so that none is read as an SQL keyword.
        return "INSERT OR REPLACE INTO `Reservation` (`reservationId`,`serviceType`,`carId`,`cost`,`drivenDistance`,`licencePlate`,`startAddress`,`endAddress`,`userId`,`isParkModeEnabled`,`damageDescription`,`usageTime`,`parkTime`,`bonusMetersUsed`,`bonusCashUsed`,`hardwareAuth`,`hardwareId`,`reservationState`,`currencyCode`,`openPin`,`fuelCardPin`,`endTime`,`startTime`,`openCallSuccessful`,`openCallSuccessfulTime`,`closeCallSuccessful`,`closeCallSuccessfulTime`,`currencySymbol`,`code`,`error`,`key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding indices start at 1. Each nullable getter is checked before binding because
      // unboxing a null Integer, Long or Double for bindLong or bindDouble would throw a
      // NullPointerException. A null field is stored as SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, Reservation value) {
        if (value.getReservationId() == null) {
          stmt.bindNull(1);
        } else {
          // Integer and Long fields alike go through bindLong, which widens an Integer such as 42
          // to the long 42. SQLite then stores both kinds in the same integer form.
          stmt.bindLong(1, value.getReservationId());
        }
        final String _tmp;
        // The enum is converted first, and the converter's result, not the raw getter, is what
        // gets the null check. So whatever the converter returns for a given ServiceType, null
        // included, decides between bindString and bindNull at index 2.
        _tmp = __vehicleConverters.fromServiceType(value.getServiceType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getCarId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCarId());
        }
        if (value.getCost() == null) {
          stmt.bindNull(4);
        } else {
          // Cost is the only column bound as a floating-point value. For example, 12.5 is stored
          // as 12.5 and read back with getDouble.
          stmt.bindDouble(4, value.getCost());
        }
        if (value.getDrivenDistance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDrivenDistance());
        }
        if (value.getLicencePlate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLicencePlate());
        }
        if (value.getStartAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartAddress());
        }
        if (value.getEndAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUserId());
        }
        // SQLite has no boolean storage class, so the nullable flag is first mapped to an Integer:
        // true becomes 1, false becomes 0 and null stays null. This keeps three distinct states in
        // the column, and the readers turn any nonzero integer back into true.
        final Integer _tmp_1;
        if (value.isParkModeEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isParkModeEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getDamageDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDamageDescription());
        }
        if (value.getUsageTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUsageTime());
        }
        if (value.getParkTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getParkTime());
        }
        if (value.getBonusMetersUsed() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBonusMetersUsed());
        }
        if (value.getBonusCashUsed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getBonusCashUsed());
        }
        if (value.getHardwareAuth() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getHardwareAuth());
        }
        if (value.getHardwareId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHardwareId());
        }
        final String _tmp_2;
        // Same pattern as serviceType at index 2: the ReservationState becomes a string and the
        // null check applies to that string. The readers use toReservationState on the stored
        // text, so the two directions must stay inverses for a state to survive a save and reload.
        _tmp_2 = __vehicleConverters.fromReservationState(value.getReservationState());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCurrencyCode());
        }
        if (value.getOpenPin() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOpenPin());
        }
        if (value.getFuelCardPin() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFuelCardPin());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getEndTime());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getStartTime());
        }
        // openCallSuccessful here and closeCallSuccessful at index 26 use the same 1/0/NULL
        // mapping as the park-mode flag. Their timestamps at 25 and 27 are bound as plain longs.
        final Integer _tmp_3;
        if (value.getOpenCallSuccessful() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getOpenCallSuccessful()?1:0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_3);
        }
        if (value.getOpenCallSuccessfulTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOpenCallSuccessfulTime());
        }
        final Integer _tmp_4;
        if (value.getCloseCallSuccessful() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getCloseCallSuccessful()?1:0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_4);
        }
        if (value.getCloseCallSuccessfulTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getCloseCallSuccessfulTime());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCurrencySymbol());
        }
        if (value.getCode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getCode());
        }
        if (value.getError() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getError());
        }
        if (value.getKey() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getKey());
        }
      }
    };
    // Deletes by key only. If reservationId is null, the WHERE clause compares against NULL, which
    // is never true in SQL, so no row is removed and no error is raised. A Reservation whose id is
    // not stored likewise deletes nothing.
    this.__deletionAdapterOfReservation = new EntityDeletionOrUpdateAdapter<Reservation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Reservation` WHERE `reservationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reservation value) {
        // The DELETE has a single placeholder, so only the id is bound. The NULL branch keeps a
        // null id from causing an unboxing exception here.
        if (value.getReservationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getReservationId());
        }
      }
    };
    // OR ABORT makes a constraint failure throw and undo this statement's own changes. Because
    // update runs it inside a transaction, the exception also skips setTransactionSuccessful, so
    // the whole transaction rolls back.
    this.__updateAdapterOfReservation = new EntityDeletionOrUpdateAdapter<Reservation>(__db) {
      @Override
      public String createQuery() {
        // There are 32 placeholders: 31 in the SET list, in the same order as the INSERT column
        // list, then one for the WHERE clause. reservationId appears in both SET and WHERE, and
        // the binder gives both the same value, so this statement never changes the key itself.
        return "UPDATE OR ABORT `Reservation` SET `reservationId` = ?,`serviceType` = ?,`carId` = ?,`cost` = ?,`drivenDistance` = ?,`licencePlate` = ?,`startAddress` = ?,`endAddress` = ?,`userId` = ?,`isParkModeEnabled` = ?,`damageDescription` = ?,`usageTime` = ?,`parkTime` = ?,`bonusMetersUsed` = ?,`bonusCashUsed` = ?,`hardwareAuth` = ?,`hardwareId` = ?,`reservationState` = ?,`currencyCode` = ?,`openPin` = ?,`fuelCardPin` = ?,`endTime` = ?,`startTime` = ?,`openCallSuccessful` = ?,`openCallSuccessfulTime` = ?,`closeCallSuccessful` = ?,`closeCallSuccessfulTime` = ?,`currencySymbol` = ?,`code` = ?,`error` = ?,`key` = ? WHERE `reservationId` = ?";
      }

      // Indices 1 to 31 are bound exactly as in the insertion adapter's bind. A change to one
      // column's conversion has to be made in both binders and in the four readers.
      @Override
      public void bind(SupportSQLiteStatement stmt, Reservation value) {
        if (value.getReservationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getReservationId());
        }
        final String _tmp;
        _tmp = __vehicleConverters.fromServiceType(value.getServiceType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getCarId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCarId());
        }
        if (value.getCost() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getCost());
        }
        if (value.getDrivenDistance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDrivenDistance());
        }
        if (value.getLicencePlate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLicencePlate());
        }
        if (value.getStartAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartAddress());
        }
        if (value.getEndAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUserId());
        }
        final Integer _tmp_1;
        if (value.isParkModeEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isParkModeEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getDamageDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDamageDescription());
        }
        if (value.getUsageTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUsageTime());
        }
        if (value.getParkTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getParkTime());
        }
        if (value.getBonusMetersUsed() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBonusMetersUsed());
        }
        if (value.getBonusCashUsed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getBonusCashUsed());
        }
        if (value.getHardwareAuth() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getHardwareAuth());
        }
        if (value.getHardwareId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHardwareId());
        }
        final String _tmp_2;
        _tmp_2 = __vehicleConverters.fromReservationState(value.getReservationState());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCurrencyCode());
        }
        if (value.getOpenPin() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOpenPin());
        }
        if (value.getFuelCardPin() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFuelCardPin());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getEndTime());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getStartTime());
        }
        final Integer _tmp_3;
        if (value.getOpenCallSuccessful() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getOpenCallSuccessful()?1:0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_3);
        }
        if (value.getOpenCallSuccessfulTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOpenCallSuccessfulTime());
        }
        final Integer _tmp_4;
        if (value.getCloseCallSuccessful() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getCloseCallSuccessful()?1:0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_4);
        }
        if (value.getCloseCallSuccessfulTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getCloseCallSuccessfulTime());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCurrencySymbol());
        }
        if (value.getCode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getCode());
        }
        if (value.getError() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getError());
        }
        if (value.getKey() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getKey());
        }
        // Index 32 feeds WHERE reservationId = ?. For a Reservation with id 7, indices 1 and 32
        // both receive 7, so the statement runs as SET reservationId = 7, … WHERE reservationId =
        // 7.
        if (value.getReservationId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getReservationId());
        }
      }
    };
  }

  // Inserts or replaces a single Reservation. This is the Kotlin suspend calling convention seen
  // from Java: the Continuation is the last argument, the return value is either the result or the
  // suspension marker, and the caller resumes once the Callable finishes.
  @Override
  public Object save(final Reservation obj, final Continuation<? super Unit> continuation) {
    // The true argument marks the Callable as transactional, so CoroutinesRoom runs it on the
    // database's transaction context. The Callable still opens its own transaction explicitly
    // below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction pairs with the endTransaction in finally. It is called before the try,
        // so a failure to begin never reaches an endTransaction without a matching begin.
        __db.beginTransaction();
        try {
          // The adapter binds obj through the bind method above and executes the INSERT OR
          // REPLACE. Any exception it throws skips the next line.
          __insertionAdapterOfReservation.insert(obj);
          // Marks the transaction for commit. Without this call, endTransaction would roll back
          // the insert even though no exception occurred.
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin void value that CoroutinesRoom resumes the caller with.
          return Unit.INSTANCE;
        } finally {
          // Commits when setTransactionSuccessful ran and rolls back otherwise. It runs even when
          // insert throws, so the transaction is never left open, and the exception then reaches
          // the suspended caller.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Saves a whole list in one transaction: either every Reservation is written or, if any row
  // fails, none is. An empty list opens and commits a transaction that writes nothing. Rows are
  // written in list order, so if two entries conflict on a unique column, the later entry is the
  // one left in the table.
  @Override
  public Object save(final List<? extends Reservation> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter walks the collection and runs the same statement once per element,
          // rebinding all 31 placeholders for each.
          __insertionAdapterOfReservation.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row whose reservationId equals obj's; the other fields of obj may differ from the
  // stored row. Deleting a Reservation that is not stored is not an error: handle reports zero
  // affected rows, and that count is discarded here.
  @Override
  public Object delete(final Reservation obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfReservation.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // After endTransaction finishes the outermost transaction, Room asks the invalidation
          // tracker to look for changed tables. That is what makes the LiveData queries below
          // re-run after a delete, and after the saves and update as well.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites every column of the stored row that has obj's reservationId with obj's values. Null
  // fields become SQL NULL rather than keeping their old values. Unlike save, this never creates
  // an absent row: the call completes with nothing written.
  @Override
  public Object update(final Reservation obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds obj through the update adapter and executes it. The affected-row count it
          // returns is ignored, so callers cannot tell from this method whether any row matched.
          __updateAdapterOfReservation.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns a LiveData holding the row with the given reservationId, or null when none exists, and
  // recomputes it after writes to the reservation table. The query runs when the LiveData becomes
  // active, not during this call.
  @Override
  public LiveData<Reservation> getById(final long id) {
    // id is a long here, while the column is read back into an Integer. SQLite compares the
    // integer values, so id 42 matches a stored 42.
    final String _sql = "SELECT * FROM reservation WHERE reservationId = ?";
    // acquire takes a statement from Room's shared pool, sized for one argument. It stays held
    // while the LiveData's Callable lives and goes back to the pool through finalize below, not
    // after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, here, outside the Callable. Every re-run of the query reuses
    // this binding, so the LiveData always tracks the same id.
    _statement.bindLong(_argIndex, id);
    // The array names the tables whose invalidation triggers a re-run, and false means the query
    // is not wrapped in a transaction. A query that read another table would need that table
    // listed here, or changes to it would not refresh observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"reservation"}, false, new Callable<Reservation>() {
      @Override
      public Reservation call() throws Exception {
        // Each run opens a fresh cursor on the pooled statement. The false and null arguments ask
        // for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 31 column positions are looked up by name once per run, before any row is read, so
          // the reads below do not depend on the column order of SELECT *. If a column is absent
          // from the result, getColumnIndexOrThrow throws IllegalArgumentException and the run
          // fails before building a Reservation.
          final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationId");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfDrivenDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivenDistance");
          final int _cursorIndexOfLicencePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "licencePlate");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfParkModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isParkModeEnabled");
          final int _cursorIndexOfDamageDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "damageDescription");
          final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
          final int _cursorIndexOfParkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parkTime");
          final int _cursorIndexOfBonusMetersUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusMetersUsed");
          final int _cursorIndexOfBonusCashUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusCashUsed");
          final int _cursorIndexOfHardwareAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareAuth");
          final int _cursorIndexOfHardwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
          final int _cursorIndexOfReservationState = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationState");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfOpenPin = CursorUtil.getColumnIndexOrThrow(_cursor, "openPin");
          final int _cursorIndexOfFuelCardPin = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelCardPin");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfOpenCallSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, "openCallSuccessful");
          final int _cursorIndexOfOpenCallSuccessfulTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openCallSuccessfulTime");
          final int _cursorIndexOfCloseCallSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, "closeCallSuccessful");
          final int _cursorIndexOfCloseCallSuccessfulTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closeCallSuccessfulTime");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final Reservation _result;
          // Only the first row is read. With no matching row, _result is null and the LiveData
          // then holds null; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpReservationId;
            // Every column follows the same two steps, with isNull checked first. getInt, getLong
            // and getDouble return primitives that cannot express NULL, so without the check a
            // NULL reservationId would not come back as null.
            if (_cursor.isNull(_cursorIndexOfReservationId)) {
              _tmpReservationId = null;
            } else {
              _tmpReservationId = _cursor.getInt(_cursorIndexOfReservationId);
            }
            final ServiceType _tmpServiceType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServiceType);
            }
            // The converter receives the raw string, or null for a NULL cell, and its return value
            // is stored as is. How an unknown or null string maps to a ServiceType is therefore
            // decided entirely in VehicleConverters.
            _tmpServiceType = __vehicleConverters.toServiceType(_tmp);
            final Integer _tmpCarId;
            if (_cursor.isNull(_cursorIndexOfCarId)) {
              _tmpCarId = null;
            } else {
              _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
            }
            final Double _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            }
            final Integer _tmpDrivenDistance;
            if (_cursor.isNull(_cursorIndexOfDrivenDistance)) {
              _tmpDrivenDistance = null;
            } else {
              _tmpDrivenDistance = _cursor.getInt(_cursorIndexOfDrivenDistance);
            }
            final String _tmpLicencePlate;
            if (_cursor.isNull(_cursorIndexOfLicencePlate)) {
              _tmpLicencePlate = null;
            } else {
              _tmpLicencePlate = _cursor.getString(_cursorIndexOfLicencePlate);
            }
            final String _tmpStartAddress;
            if (_cursor.isNull(_cursorIndexOfStartAddress)) {
              _tmpStartAddress = null;
            } else {
              _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
            }
            final String _tmpEndAddress;
            if (_cursor.isNull(_cursorIndexOfEndAddress)) {
              _tmpEndAddress = null;
            } else {
              _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Boolean _tmpParkModeEnabled;
            final Integer _tmp_1;
            // Reverses the 1/0 mapping used when binding: NULL gives null, 0 gives false and any
            // other integer gives true. A stored 1 and a stored 2 both read as true.
            if (_cursor.isNull(_cursorIndexOfParkModeEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfParkModeEnabled);
            }
            if (_tmp_1 == null) {
              _tmpParkModeEnabled = null;
            } else {
              _tmpParkModeEnabled = _tmp_1 != 0;
            }
            final String _tmpDamageDescription;
            if (_cursor.isNull(_cursorIndexOfDamageDescription)) {
              _tmpDamageDescription = null;
            } else {
              _tmpDamageDescription = _cursor.getString(_cursorIndexOfDamageDescription);
            }
            // usageTime and parkTime are read with getLong into Long, matching the bindLong used
            // on write. Values beyond the int range therefore come back intact.
            final Long _tmpUsageTime;
            if (_cursor.isNull(_cursorIndexOfUsageTime)) {
              _tmpUsageTime = null;
            } else {
              _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
            }
            final Long _tmpParkTime;
            if (_cursor.isNull(_cursorIndexOfParkTime)) {
              _tmpParkTime = null;
            } else {
              _tmpParkTime = _cursor.getLong(_cursorIndexOfParkTime);
            }
            final Integer _tmpBonusMetersUsed;
            if (_cursor.isNull(_cursorIndexOfBonusMetersUsed)) {
              _tmpBonusMetersUsed = null;
            } else {
              _tmpBonusMetersUsed = _cursor.getInt(_cursorIndexOfBonusMetersUsed);
            }
            final Integer _tmpBonusCashUsed;
            if (_cursor.isNull(_cursorIndexOfBonusCashUsed)) {
              _tmpBonusCashUsed = null;
            } else {
              _tmpBonusCashUsed = _cursor.getInt(_cursorIndexOfBonusCashUsed);
            }
            final Integer _tmpHardwareAuth;
            if (_cursor.isNull(_cursorIndexOfHardwareAuth)) {
              _tmpHardwareAuth = null;
            } else {
              _tmpHardwareAuth = _cursor.getInt(_cursorIndexOfHardwareAuth);
            }
            final String _tmpHardwareId;
            if (_cursor.isNull(_cursorIndexOfHardwareId)) {
              _tmpHardwareId = null;
            } else {
              _tmpHardwareId = _cursor.getString(_cursorIndexOfHardwareId);
            }
            final ReservationState _tmpReservationState;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReservationState)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfReservationState);
            }
            _tmpReservationState = __vehicleConverters.toReservationState(_tmp_2);
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            final String _tmpOpenPin;
            if (_cursor.isNull(_cursorIndexOfOpenPin)) {
              _tmpOpenPin = null;
            } else {
              _tmpOpenPin = _cursor.getString(_cursorIndexOfOpenPin);
            }
            final String _tmpFuelCardPin;
            if (_cursor.isNull(_cursorIndexOfFuelCardPin)) {
              _tmpFuelCardPin = null;
            } else {
              _tmpFuelCardPin = _cursor.getString(_cursorIndexOfFuelCardPin);
            }
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Boolean _tmpOpenCallSuccessful;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOpenCallSuccessful)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOpenCallSuccessful);
            }
            if (_tmp_3 == null) {
              _tmpOpenCallSuccessful = null;
            } else {
              _tmpOpenCallSuccessful = _tmp_3 != 0;
            }
            final Long _tmpOpenCallSuccessfulTime;
            if (_cursor.isNull(_cursorIndexOfOpenCallSuccessfulTime)) {
              _tmpOpenCallSuccessfulTime = null;
            } else {
              _tmpOpenCallSuccessfulTime = _cursor.getLong(_cursorIndexOfOpenCallSuccessfulTime);
            }
            final Boolean _tmpCloseCallSuccessful;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCloseCallSuccessful)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCloseCallSuccessful);
            }
            if (_tmp_4 == null) {
              _tmpCloseCallSuccessful = null;
            } else {
              _tmpCloseCallSuccessful = _tmp_4 != 0;
            }
            final Long _tmpCloseCallSuccessfulTime;
            if (_cursor.isNull(_cursorIndexOfCloseCallSuccessfulTime)) {
              _tmpCloseCallSuccessfulTime = null;
            } else {
              _tmpCloseCallSuccessfulTime = _cursor.getLong(_cursorIndexOfCloseCallSuccessfulTime);
            }
            final String _tmpCurrencySymbol;
            if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
              _tmpCurrencySymbol = null;
            } else {
              _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            }
            final Integer _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            }
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            // Arguments are positional and listed in the same order as the table columns. Swapping
            // two values of the same type, such as endTime and startTime, would still compile but
            // would exchange the two fields in every loaded Reservation.
            _result = new Reservation(_tmpReservationId,_tmpServiceType,_tmpCarId,_tmpCost,_tmpDrivenDistance,_tmpLicencePlate,_tmpStartAddress,_tmpEndAddress,_tmpUserId,_tmpParkModeEnabled,_tmpDamageDescription,_tmpUsageTime,_tmpParkTime,_tmpBonusMetersUsed,_tmpBonusCashUsed,_tmpHardwareAuth,_tmpHardwareId,_tmpReservationState,_tmpCurrencyCode,_tmpOpenPin,_tmpFuelCardPin,_tmpEndTime,_tmpStartTime,_tmpOpenCallSuccessful,_tmpOpenCallSuccessfulTime,_tmpCloseCallSuccessful,_tmpCloseCallSuccessfulTime,_tmpCurrencySymbol,_tmpCode,_tmpError,_tmpKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when a column lookup or converter throws.
          // The statement it came from stays acquired for later runs.
          _cursor.close();
        }
      }

      // Returns the pooled statement once this Callable, held by the returned LiveData, becomes
      // unreachable and is finalized. Until then the statement and its bound id stay reserved.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a LiveData of every stored reservation, unfiltered and in whatever order SQLite
  // yields, since the query has no ORDER BY. An empty table yields an empty list, never null.
  @Override
  public LiveData<List<Reservation>> getAll() {
    final String _sql = "SELECT * FROM reservation";
    // The argument count of zero matches the SQL, which has no placeholders, so nothing is bound
    // before the Callable is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"reservation"}, false, new Callable<List<Reservation>>() {
      @Override
      public List<Reservation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationId");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfDrivenDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivenDistance");
          final int _cursorIndexOfLicencePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "licencePlate");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfParkModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isParkModeEnabled");
          final int _cursorIndexOfDamageDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "damageDescription");
          final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
          final int _cursorIndexOfParkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parkTime");
          final int _cursorIndexOfBonusMetersUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusMetersUsed");
          final int _cursorIndexOfBonusCashUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusCashUsed");
          final int _cursorIndexOfHardwareAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareAuth");
          final int _cursorIndexOfHardwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
          final int _cursorIndexOfReservationState = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationState");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfOpenPin = CursorUtil.getColumnIndexOrThrow(_cursor, "openPin");
          final int _cursorIndexOfFuelCardPin = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelCardPin");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfOpenCallSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, "openCallSuccessful");
          final int _cursorIndexOfOpenCallSuccessfulTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openCallSuccessfulTime");
          final int _cursorIndexOfCloseCallSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, "closeCallSuccessful");
          final int _cursorIndexOfCloseCallSuccessfulTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closeCallSuccessfulTime");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          // The list is presized to the cursor's row count; for 3 matching rows, the loop below
          // adds exactly 3 items.
          final List<Reservation> _result = new ArrayList<Reservation>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext both advances to row one and
          // ends the loop after the last row. A table with no rows skips the loop entirely.
          while(_cursor.moveToNext()) {
            final Reservation _item;
            final Integer _tmpReservationId;
            if (_cursor.isNull(_cursorIndexOfReservationId)) {
              _tmpReservationId = null;
            } else {
              _tmpReservationId = _cursor.getInt(_cursorIndexOfReservationId);
            }
            final ServiceType _tmpServiceType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServiceType);
            }
            _tmpServiceType = __vehicleConverters.toServiceType(_tmp);
            final Integer _tmpCarId;
            if (_cursor.isNull(_cursorIndexOfCarId)) {
              _tmpCarId = null;
            } else {
              _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
            }
            final Double _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            }
            final Integer _tmpDrivenDistance;
            if (_cursor.isNull(_cursorIndexOfDrivenDistance)) {
              _tmpDrivenDistance = null;
            } else {
              _tmpDrivenDistance = _cursor.getInt(_cursorIndexOfDrivenDistance);
            }
            final String _tmpLicencePlate;
            if (_cursor.isNull(_cursorIndexOfLicencePlate)) {
              _tmpLicencePlate = null;
            } else {
              _tmpLicencePlate = _cursor.getString(_cursorIndexOfLicencePlate);
            }
            final String _tmpStartAddress;
            if (_cursor.isNull(_cursorIndexOfStartAddress)) {
              _tmpStartAddress = null;
            } else {
              _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
            }
            final String _tmpEndAddress;
            if (_cursor.isNull(_cursorIndexOfEndAddress)) {
              _tmpEndAddress = null;
            } else {
              _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Boolean _tmpParkModeEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfParkModeEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfParkModeEnabled);
            }
            if (_tmp_1 == null) {
              _tmpParkModeEnabled = null;
            } else {
              _tmpParkModeEnabled = _tmp_1 != 0;
            }
            final String _tmpDamageDescription;
            if (_cursor.isNull(_cursorIndexOfDamageDescription)) {
              _tmpDamageDescription = null;
            } else {
              _tmpDamageDescription = _cursor.getString(_cursorIndexOfDamageDescription);
            }
            final Long _tmpUsageTime;
            if (_cursor.isNull(_cursorIndexOfUsageTime)) {
              _tmpUsageTime = null;
            } else {
              _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
            }
            final Long _tmpParkTime;
            if (_cursor.isNull(_cursorIndexOfParkTime)) {
              _tmpParkTime = null;
            } else {
              _tmpParkTime = _cursor.getLong(_cursorIndexOfParkTime);
            }
            final Integer _tmpBonusMetersUsed;
            if (_cursor.isNull(_cursorIndexOfBonusMetersUsed)) {
              _tmpBonusMetersUsed = null;
            } else {
              _tmpBonusMetersUsed = _cursor.getInt(_cursorIndexOfBonusMetersUsed);
            }
            final Integer _tmpBonusCashUsed;
            if (_cursor.isNull(_cursorIndexOfBonusCashUsed)) {
              _tmpBonusCashUsed = null;
            } else {
              _tmpBonusCashUsed = _cursor.getInt(_cursorIndexOfBonusCashUsed);
            }
            final Integer _tmpHardwareAuth;
            if (_cursor.isNull(_cursorIndexOfHardwareAuth)) {
              _tmpHardwareAuth = null;
            } else {
              _tmpHardwareAuth = _cursor.getInt(_cursorIndexOfHardwareAuth);
            }
            final String _tmpHardwareId;
            if (_cursor.isNull(_cursorIndexOfHardwareId)) {
              _tmpHardwareId = null;
            } else {
              _tmpHardwareId = _cursor.getString(_cursorIndexOfHardwareId);
            }
            final ReservationState _tmpReservationState;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReservationState)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfReservationState);
            }
            _tmpReservationState = __vehicleConverters.toReservationState(_tmp_2);
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            final String _tmpOpenPin;
            if (_cursor.isNull(_cursorIndexOfOpenPin)) {
              _tmpOpenPin = null;
            } else {
              _tmpOpenPin = _cursor.getString(_cursorIndexOfOpenPin);
            }
            final String _tmpFuelCardPin;
            if (_cursor.isNull(_cursorIndexOfFuelCardPin)) {
              _tmpFuelCardPin = null;
            } else {
              _tmpFuelCardPin = _cursor.getString(_cursorIndexOfFuelCardPin);
            }
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Boolean _tmpOpenCallSuccessful;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOpenCallSuccessful)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOpenCallSuccessful);
            }
            if (_tmp_3 == null) {
              _tmpOpenCallSuccessful = null;
            } else {
              _tmpOpenCallSuccessful = _tmp_3 != 0;
            }
            final Long _tmpOpenCallSuccessfulTime;
            if (_cursor.isNull(_cursorIndexOfOpenCallSuccessfulTime)) {
              _tmpOpenCallSuccessfulTime = null;
            } else {
              _tmpOpenCallSuccessfulTime = _cursor.getLong(_cursorIndexOfOpenCallSuccessfulTime);
            }
            final Boolean _tmpCloseCallSuccessful;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCloseCallSuccessful)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCloseCallSuccessful);
            }
            if (_tmp_4 == null) {
              _tmpCloseCallSuccessful = null;
            } else {
              _tmpCloseCallSuccessful = _tmp_4 != 0;
            }
            final Long _tmpCloseCallSuccessfulTime;
            if (_cursor.isNull(_cursorIndexOfCloseCallSuccessfulTime)) {
              _tmpCloseCallSuccessfulTime = null;
            } else {
              _tmpCloseCallSuccessfulTime = _cursor.getLong(_cursorIndexOfCloseCallSuccessfulTime);
            }
            final String _tmpCurrencySymbol;
            if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
              _tmpCurrencySymbol = null;
            } else {
              _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            }
            final Integer _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            }
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            _item = new Reservation(_tmpReservationId,_tmpServiceType,_tmpCarId,_tmpCost,_tmpDrivenDistance,_tmpLicencePlate,_tmpStartAddress,_tmpEndAddress,_tmpUserId,_tmpParkModeEnabled,_tmpDamageDescription,_tmpUsageTime,_tmpParkTime,_tmpBonusMetersUsed,_tmpBonusCashUsed,_tmpHardwareAuth,_tmpHardwareId,_tmpReservationState,_tmpCurrencyCode,_tmpOpenPin,_tmpFuelCardPin,_tmpEndTime,_tmpStartTime,_tmpOpenCallSuccessful,_tmpOpenCallSuccessfulTime,_tmpCloseCallSuccessful,_tmpCloseCallSuccessfulTime,_tmpCurrencySymbol,_tmpCode,_tmpError,_tmpKey);
            // Each row yields a new Reservation, so a re-run after a change produces a fresh list
            // rather than updating instances delivered earlier.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Works like getById, but the row must also carry the given userId. For reservation 5 stored
  // with userId 9, a call with (5, 9) yields it and a call with (5, 3) yields null.
  @Override
  public LiveData<Reservation> getByUserId(final long id, final long userId) {
    final String _sql = "SELECT * FROM reservation WHERE reservationId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 takes the reservationId and placeholder 2 the userId, following their order in
    // the SQL. Swapping the two bindings would look up the wrong pair.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"reservation"}, false, new Callable<Reservation>() {
      @Override
      public Reservation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationId");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfDrivenDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivenDistance");
          final int _cursorIndexOfLicencePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "licencePlate");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfParkModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isParkModeEnabled");
          final int _cursorIndexOfDamageDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "damageDescription");
          final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
          final int _cursorIndexOfParkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parkTime");
          final int _cursorIndexOfBonusMetersUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusMetersUsed");
          final int _cursorIndexOfBonusCashUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusCashUsed");
          final int _cursorIndexOfHardwareAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareAuth");
          final int _cursorIndexOfHardwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
          final int _cursorIndexOfReservationState = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationState");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfOpenPin = CursorUtil.getColumnIndexOrThrow(_cursor, "openPin");
          final int _cursorIndexOfFuelCardPin = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelCardPin");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfOpenCallSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, "openCallSuccessful");
          final int _cursorIndexOfOpenCallSuccessfulTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openCallSuccessfulTime");
          final int _cursorIndexOfCloseCallSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, "closeCallSuccessful");
          final int _cursorIndexOfCloseCallSuccessfulTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closeCallSuccessfulTime");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final Reservation _result;
          // As in getById, no match gives null rather than an exception, so observers have to
          // handle a null value.
          if(_cursor.moveToFirst()) {
            final Integer _tmpReservationId;
            if (_cursor.isNull(_cursorIndexOfReservationId)) {
              _tmpReservationId = null;
            } else {
              _tmpReservationId = _cursor.getInt(_cursorIndexOfReservationId);
            }
            final ServiceType _tmpServiceType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServiceType);
            }
            _tmpServiceType = __vehicleConverters.toServiceType(_tmp);
            final Integer _tmpCarId;
            if (_cursor.isNull(_cursorIndexOfCarId)) {
              _tmpCarId = null;
            } else {
              _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
            }
            final Double _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            }
            final Integer _tmpDrivenDistance;
            if (_cursor.isNull(_cursorIndexOfDrivenDistance)) {
              _tmpDrivenDistance = null;
            } else {
              _tmpDrivenDistance = _cursor.getInt(_cursorIndexOfDrivenDistance);
            }
            final String _tmpLicencePlate;
            if (_cursor.isNull(_cursorIndexOfLicencePlate)) {
              _tmpLicencePlate = null;
            } else {
              _tmpLicencePlate = _cursor.getString(_cursorIndexOfLicencePlate);
            }
            final String _tmpStartAddress;
            if (_cursor.isNull(_cursorIndexOfStartAddress)) {
              _tmpStartAddress = null;
            } else {
              _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
            }
            final String _tmpEndAddress;
            if (_cursor.isNull(_cursorIndexOfEndAddress)) {
              _tmpEndAddress = null;
            } else {
              _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Boolean _tmpParkModeEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfParkModeEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfParkModeEnabled);
            }
            if (_tmp_1 == null) {
              _tmpParkModeEnabled = null;
            } else {
              _tmpParkModeEnabled = _tmp_1 != 0;
            }
            final String _tmpDamageDescription;
            if (_cursor.isNull(_cursorIndexOfDamageDescription)) {
              _tmpDamageDescription = null;
            } else {
              _tmpDamageDescription = _cursor.getString(_cursorIndexOfDamageDescription);
            }
            final Long _tmpUsageTime;
            if (_cursor.isNull(_cursorIndexOfUsageTime)) {
              _tmpUsageTime = null;
            } else {
              _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
            }
            final Long _tmpParkTime;
            if (_cursor.isNull(_cursorIndexOfParkTime)) {
              _tmpParkTime = null;
            } else {
              _tmpParkTime = _cursor.getLong(_cursorIndexOfParkTime);
            }
            final Integer _tmpBonusMetersUsed;
            if (_cursor.isNull(_cursorIndexOfBonusMetersUsed)) {
              _tmpBonusMetersUsed = null;
            } else {
              _tmpBonusMetersUsed = _cursor.getInt(_cursorIndexOfBonusMetersUsed);
            }
            final Integer _tmpBonusCashUsed;
            if (_cursor.isNull(_cursorIndexOfBonusCashUsed)) {
              _tmpBonusCashUsed = null;
            } else {
              _tmpBonusCashUsed = _cursor.getInt(_cursorIndexOfBonusCashUsed);
            }
            final Integer _tmpHardwareAuth;
            if (_cursor.isNull(_cursorIndexOfHardwareAuth)) {
              _tmpHardwareAuth = null;
            } else {
              _tmpHardwareAuth = _cursor.getInt(_cursorIndexOfHardwareAuth);
            }
            final String _tmpHardwareId;
            if (_cursor.isNull(_cursorIndexOfHardwareId)) {
              _tmpHardwareId = null;
            } else {
              _tmpHardwareId = _cursor.getString(_cursorIndexOfHardwareId);
            }
            final ReservationState _tmpReservationState;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReservationState)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfReservationState);
            }
            _tmpReservationState = __vehicleConverters.toReservationState(_tmp_2);
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            final String _tmpOpenPin;
            if (_cursor.isNull(_cursorIndexOfOpenPin)) {
              _tmpOpenPin = null;
            } else {
              _tmpOpenPin = _cursor.getString(_cursorIndexOfOpenPin);
            }
            final String _tmpFuelCardPin;
            if (_cursor.isNull(_cursorIndexOfFuelCardPin)) {
              _tmpFuelCardPin = null;
            } else {
              _tmpFuelCardPin = _cursor.getString(_cursorIndexOfFuelCardPin);
            }
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Boolean _tmpOpenCallSuccessful;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOpenCallSuccessful)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOpenCallSuccessful);
            }
            if (_tmp_3 == null) {
              _tmpOpenCallSuccessful = null;
            } else {
              _tmpOpenCallSuccessful = _tmp_3 != 0;
            }
            final Long _tmpOpenCallSuccessfulTime;
            if (_cursor.isNull(_cursorIndexOfOpenCallSuccessfulTime)) {
              _tmpOpenCallSuccessfulTime = null;
            } else {
              _tmpOpenCallSuccessfulTime = _cursor.getLong(_cursorIndexOfOpenCallSuccessfulTime);
            }
            final Boolean _tmpCloseCallSuccessful;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCloseCallSuccessful)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCloseCallSuccessful);
            }
            if (_tmp_4 == null) {
              _tmpCloseCallSuccessful = null;
            } else {
              _tmpCloseCallSuccessful = _tmp_4 != 0;
            }
            final Long _tmpCloseCallSuccessfulTime;
            if (_cursor.isNull(_cursorIndexOfCloseCallSuccessfulTime)) {
              _tmpCloseCallSuccessfulTime = null;
            } else {
              _tmpCloseCallSuccessfulTime = _cursor.getLong(_cursorIndexOfCloseCallSuccessfulTime);
            }
            final String _tmpCurrencySymbol;
            if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
              _tmpCurrencySymbol = null;
            } else {
              _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            }
            final Integer _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            }
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            _result = new Reservation(_tmpReservationId,_tmpServiceType,_tmpCarId,_tmpCost,_tmpDrivenDistance,_tmpLicencePlate,_tmpStartAddress,_tmpEndAddress,_tmpUserId,_tmpParkModeEnabled,_tmpDamageDescription,_tmpUsageTime,_tmpParkTime,_tmpBonusMetersUsed,_tmpBonusCashUsed,_tmpHardwareAuth,_tmpHardwareId,_tmpReservationState,_tmpCurrencyCode,_tmpOpenPin,_tmpFuelCardPin,_tmpEndTime,_tmpStartTime,_tmpOpenCallSuccessful,_tmpOpenCallSuccessfulTime,_tmpCloseCallSuccessful,_tmpCloseCallSuccessfulTime,_tmpCurrencySymbol,_tmpCode,_tmpError,_tmpKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every reservation whose userId equals the argument, as a LiveData list that refreshes
  // after writes to the reservation table. Rows with a NULL userId never match, and a userId with
  // no rows gives an empty list.
  @Override
  public LiveData<List<Reservation>> getAllForUserId(final long userId) {
    // Any change to the reservation table re-runs this query, even a change to another user's row,
    // because the tracker watches whole tables rather than rows.
    final String _sql = "SELECT * FROM reservation WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"reservation"}, false, new Callable<List<Reservation>>() {
      @Override
      public List<Reservation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationId");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfDrivenDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "drivenDistance");
          final int _cursorIndexOfLicencePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "licencePlate");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfParkModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isParkModeEnabled");
          final int _cursorIndexOfDamageDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "damageDescription");
          final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
          final int _cursorIndexOfParkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parkTime");
          final int _cursorIndexOfBonusMetersUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusMetersUsed");
          final int _cursorIndexOfBonusCashUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusCashUsed");
          final int _cursorIndexOfHardwareAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareAuth");
          final int _cursorIndexOfHardwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareId");
          final int _cursorIndexOfReservationState = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationState");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfOpenPin = CursorUtil.getColumnIndexOrThrow(_cursor, "openPin");
          final int _cursorIndexOfFuelCardPin = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelCardPin");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfOpenCallSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, "openCallSuccessful");
          final int _cursorIndexOfOpenCallSuccessfulTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openCallSuccessfulTime");
          final int _cursorIndexOfCloseCallSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, "closeCallSuccessful");
          final int _cursorIndexOfCloseCallSuccessfulTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closeCallSuccessfulTime");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          // This list is rebuilt from scratch on every run, so observers receive a new list object
          // after each change rather than a mutated old one.
          final List<Reservation> _result = new ArrayList<Reservation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Reservation _item;
            final Integer _tmpReservationId;
            if (_cursor.isNull(_cursorIndexOfReservationId)) {
              _tmpReservationId = null;
            } else {
              _tmpReservationId = _cursor.getInt(_cursorIndexOfReservationId);
            }
            final ServiceType _tmpServiceType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServiceType);
            }
            _tmpServiceType = __vehicleConverters.toServiceType(_tmp);
            final Integer _tmpCarId;
            if (_cursor.isNull(_cursorIndexOfCarId)) {
              _tmpCarId = null;
            } else {
              _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
            }
            final Double _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            }
            final Integer _tmpDrivenDistance;
            if (_cursor.isNull(_cursorIndexOfDrivenDistance)) {
              _tmpDrivenDistance = null;
            } else {
              _tmpDrivenDistance = _cursor.getInt(_cursorIndexOfDrivenDistance);
            }
            final String _tmpLicencePlate;
            if (_cursor.isNull(_cursorIndexOfLicencePlate)) {
              _tmpLicencePlate = null;
            } else {
              _tmpLicencePlate = _cursor.getString(_cursorIndexOfLicencePlate);
            }
            final String _tmpStartAddress;
            if (_cursor.isNull(_cursorIndexOfStartAddress)) {
              _tmpStartAddress = null;
            } else {
              _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
            }
            final String _tmpEndAddress;
            if (_cursor.isNull(_cursorIndexOfEndAddress)) {
              _tmpEndAddress = null;
            } else {
              _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Boolean _tmpParkModeEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfParkModeEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfParkModeEnabled);
            }
            if (_tmp_1 == null) {
              _tmpParkModeEnabled = null;
            } else {
              _tmpParkModeEnabled = _tmp_1 != 0;
            }
            final String _tmpDamageDescription;
            if (_cursor.isNull(_cursorIndexOfDamageDescription)) {
              _tmpDamageDescription = null;
            } else {
              _tmpDamageDescription = _cursor.getString(_cursorIndexOfDamageDescription);
            }
            final Long _tmpUsageTime;
            if (_cursor.isNull(_cursorIndexOfUsageTime)) {
              _tmpUsageTime = null;
            } else {
              _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
            }
            final Long _tmpParkTime;
            if (_cursor.isNull(_cursorIndexOfParkTime)) {
              _tmpParkTime = null;
            } else {
              _tmpParkTime = _cursor.getLong(_cursorIndexOfParkTime);
            }
            final Integer _tmpBonusMetersUsed;
            if (_cursor.isNull(_cursorIndexOfBonusMetersUsed)) {
              _tmpBonusMetersUsed = null;
            } else {
              _tmpBonusMetersUsed = _cursor.getInt(_cursorIndexOfBonusMetersUsed);
            }
            final Integer _tmpBonusCashUsed;
            if (_cursor.isNull(_cursorIndexOfBonusCashUsed)) {
              _tmpBonusCashUsed = null;
            } else {
              _tmpBonusCashUsed = _cursor.getInt(_cursorIndexOfBonusCashUsed);
            }
            final Integer _tmpHardwareAuth;
            if (_cursor.isNull(_cursorIndexOfHardwareAuth)) {
              _tmpHardwareAuth = null;
            } else {
              _tmpHardwareAuth = _cursor.getInt(_cursorIndexOfHardwareAuth);
            }
            final String _tmpHardwareId;
            if (_cursor.isNull(_cursorIndexOfHardwareId)) {
              _tmpHardwareId = null;
            } else {
              _tmpHardwareId = _cursor.getString(_cursorIndexOfHardwareId);
            }
            final ReservationState _tmpReservationState;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReservationState)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfReservationState);
            }
            _tmpReservationState = __vehicleConverters.toReservationState(_tmp_2);
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            final String _tmpOpenPin;
            if (_cursor.isNull(_cursorIndexOfOpenPin)) {
              _tmpOpenPin = null;
            } else {
              _tmpOpenPin = _cursor.getString(_cursorIndexOfOpenPin);
            }
            final String _tmpFuelCardPin;
            if (_cursor.isNull(_cursorIndexOfFuelCardPin)) {
              _tmpFuelCardPin = null;
            } else {
              _tmpFuelCardPin = _cursor.getString(_cursorIndexOfFuelCardPin);
            }
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Boolean _tmpOpenCallSuccessful;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOpenCallSuccessful)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOpenCallSuccessful);
            }
            if (_tmp_3 == null) {
              _tmpOpenCallSuccessful = null;
            } else {
              _tmpOpenCallSuccessful = _tmp_3 != 0;
            }
            final Long _tmpOpenCallSuccessfulTime;
            if (_cursor.isNull(_cursorIndexOfOpenCallSuccessfulTime)) {
              _tmpOpenCallSuccessfulTime = null;
            } else {
              _tmpOpenCallSuccessfulTime = _cursor.getLong(_cursorIndexOfOpenCallSuccessfulTime);
            }
            final Boolean _tmpCloseCallSuccessful;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCloseCallSuccessful)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCloseCallSuccessful);
            }
            if (_tmp_4 == null) {
              _tmpCloseCallSuccessful = null;
            } else {
              _tmpCloseCallSuccessful = _tmp_4 != 0;
            }
            final Long _tmpCloseCallSuccessfulTime;
            if (_cursor.isNull(_cursorIndexOfCloseCallSuccessfulTime)) {
              _tmpCloseCallSuccessfulTime = null;
            } else {
              _tmpCloseCallSuccessfulTime = _cursor.getLong(_cursorIndexOfCloseCallSuccessfulTime);
            }
            final String _tmpCurrencySymbol;
            if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
              _tmpCurrencySymbol = null;
            } else {
              _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            }
            final Integer _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            }
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            _item = new Reservation(_tmpReservationId,_tmpServiceType,_tmpCarId,_tmpCost,_tmpDrivenDistance,_tmpLicencePlate,_tmpStartAddress,_tmpEndAddress,_tmpUserId,_tmpParkModeEnabled,_tmpDamageDescription,_tmpUsageTime,_tmpParkTime,_tmpBonusMetersUsed,_tmpBonusCashUsed,_tmpHardwareAuth,_tmpHardwareId,_tmpReservationState,_tmpCurrencyCode,_tmpOpenPin,_tmpFuelCardPin,_tmpEndTime,_tmpStartTime,_tmpOpenCallSuccessful,_tmpOpenCallSuccessfulTime,_tmpCloseCallSuccessful,_tmpCloseCallSuccessfulTime,_tmpCurrencySymbol,_tmpCode,_tmpError,_tmpKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no type converters supplied from outside through the database
  // builder. The VehicleConverters used here is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
