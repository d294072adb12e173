/*
 * Stores FleetConfig rows and reads them back. On each write, the entity's id and its ten config
 * sections become one row, with each section turned into text by ConfigConverters. getConfig turns
 * a row back into a FleetConfig with the same converter. The insert, delete and update adapters
 * are built once in the constructor and each binds values into its prepared statement per call.
 * Every suspend write runs its adapter inside its own transaction through CoroutinesRoom, and the
 * LiveData from getConfig queries again whenever the invalidation tracker reports a change to the
 * table.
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

import com.sysarel.fleetapi.model.config.AppConfig;
import com.sysarel.fleetapi.model.config.CardWidgetConfig;
import com.sysarel.fleetapi.model.config.DftConfig;
import com.sysarel.fleetapi.model.config.MapConfig;
import com.sysarel.fleetapi.model.config.MenuConfig;
import com.sysarel.fleetapi.model.config.MetadataConfig;
import com.sysarel.fleetapi.model.config.QrScannerConfig;
import com.sysarel.fleetapi.model.config.ReservationConfig;
import com.sysarel.fleetapi.model.config.SupportConfig;
import com.sysarel.fleetapi.model.config.VehicleConfig;
import com.sysarel.fleetapi.model.config.FleetConfig;
import com.sysarel.fleetapi.persistence.converter.ConfigConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * AppDatabase_Impl.configDao creates one instance per database, which keeps its database and three
 * adapters for its whole life.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl extends ConfigDao {
  // Every write and query goes through this database, which owns the connection, the transactions
  // and the invalidation tracker that getConfig relies on.
  private final RoomDatabase __db;

  // Both save overloads go through this one insertion adapter.
  private final EntityInsertionAdapter<FleetConfig> __insertionAdapterOfFleetConfig;

  // Delete and update use the same adapter type, but each keeps its own SQL and its own bind.
  private final EntityDeletionOrUpdateAdapter<FleetConfig> __deletionAdapterOfFleetConfig;

  private final EntityDeletionOrUpdateAdapter<FleetConfig> __updateAdapterOfFleetConfig;

  // Every config column is JSON text written and read by this one converter instance.
  private final ConfigConverters __configConverters = new ConfigConverters();

  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The INSERT statement and its bind are defined once here and reused for every save.
    this.__insertionAdapterOfFleetConfig = new EntityInsertionAdapter<FleetConfig>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: saving a config with an id already stored overwrites that row.
        return "INSERT OR REPLACE INTO `FleetConfig` (`id`,`app`,`cardWidgets`,`map`,`menu`,`metadata`,`qrScanner`,`reservation`,`support`,`vehicle`,`dft`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FleetConfig value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // A converter result of null binds NULL. Every column is NOT NULL with no default, so
        // SQLite then rejects the insert even under OR REPLACE, and the save fails with a
        // constraint error.
        _tmp = __configConverters.fromAppConfig(value.getApp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __configConverters.fromCardWidgetConfig(value.getCardWidgets());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __configConverters.fromMapConfig(value.getMap());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __configConverters.fromMenuConfig(value.getMenu());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __configConverters.fromMetadataConfig(value.getMetadata());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __configConverters.fromQrScannerConfig(value.getQrScanner());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __configConverters.fromReservationConfig(value.getReservation());
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __configConverters.fromSupportConfig(value.getSupport());
        if (_tmp_7 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __configConverters.fromVehicleConfig(value.getVehicle());
        if (_tmp_8 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __configConverters.fromDftConfig(value.getDft());
        if (_tmp_9 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_9);
        }
      }
    };
    // Deletes match on the primary key only.
    this.__deletionAdapterOfFleetConfig = new EntityDeletionOrUpdateAdapter<FleetConfig>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FleetConfig` WHERE `id` = ?";
      }

      // Only the id is bound, so deleting a copy that holds the same id with other sections still
      // removes the stored row; an id that is not stored deletes nothing and raises no error.
      @Override
      public void bind(SupportSQLiteStatement stmt, FleetConfig value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFleetConfig = new EntityDeletionOrUpdateAdapter<FleetConfig>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflict undo this statement and throw. The WHERE clause uses the
        // passed object's id, so an id that is not stored changes zero rows without error, whereas
        // save would insert it.
        return "UPDATE OR ABORT `FleetConfig` SET `id` = ?,`app` = ?,`cardWidgets` = ?,`map` = ?,`menu` = ?,`metadata` = ?,`qrScanner` = ?,`reservation` = ?,`support` = ?,`vehicle` = ?,`dft` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FleetConfig value) {
        // Placeholders 1 to 11 take the new values in the same order as the insertion bind; id is
        // set to the value it already has.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __configConverters.fromAppConfig(value.getApp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __configConverters.fromCardWidgetConfig(value.getCardWidgets());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __configConverters.fromMapConfig(value.getMap());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __configConverters.fromMenuConfig(value.getMenu());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __configConverters.fromMetadataConfig(value.getMetadata());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __configConverters.fromQrScannerConfig(value.getQrScanner());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __configConverters.fromReservationConfig(value.getReservation());
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __configConverters.fromSupportConfig(value.getSupport());
        if (_tmp_7 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __configConverters.fromVehicleConfig(value.getVehicle());
        if (_tmp_8 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __configConverters.fromDftConfig(value.getDft());
        if (_tmp_9 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_9);
        }
        // The last placeholder is the WHERE key.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  @Override
  public Object save(final FleetConfig obj, final Continuation<? super Unit> continuation) {
    // Passing true runs the Callable on the database's transaction executor and suspends the
    // caller until it finishes; the insert commits only when setTransactionSuccessful is reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFleetConfig.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits after a success and rolls back when insert threw, and the
          // exception still reaches the caller of save.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object save(final List<? extends FleetConfig> entities, final Continuation<? super Unit> continuation) {
    // The whole list shares one transaction, so one failing row rolls back all of them. Rows go in
    // in list order, so two configs with the same id leave the later one stored, and an empty list
    // commits with no change.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFleetConfig.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final FleetConfig obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows that handle returns is dropped, so the caller cannot tell a
          // missing row from a removed one.
          __deletionAdapterOfFleetConfig.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final FleetConfig obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the count of changed rows is dropped, so an update of an id that is
          // not stored looks the same as one that succeeded.
          __updateAdapterOfFleetConfig.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * getConfig yields null while no config is stored; the LiveData queries again whenever the
   * FleetConfig table changes.
   */
  @Override
  public LiveData<FleetConfig> getConfig() {
    // SQLite matches table names regardless of case, so fleetconfig reaches the FleetConfig table.
    // LIMIT 1 without ORDER BY returns one row even when several are stored, and the query does
    // not fix which one.
    final String _sql = "SELECT * FROM fleetconfig LIMIT 1";
    // Zero arguments, as the query has no placeholders. This one statement is reused by every run
    // of the Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name given here is what the invalidation tracker watches, and false means the
    // Callable is not wrapped in a transaction. The query runs when the LiveData gains an active
    // observer and again after changes to the table while it is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"fleetconfig"}, false, new Callable<FleetConfig>() {
      @Override
      public FleetConfig call() throws Exception {
        // false asks for the cursor as SQLite returns it, without copying it into memory first;
        // there is no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; getColumnIndexOrThrow throws if a
          // column is missing, a case the schema check in AppDatabase_Impl guards against when the
          // database opens.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfCardWidgets = CursorUtil.getColumnIndexOrThrow(_cursor, "cardWidgets");
          final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "map");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfQrScanner = CursorUtil.getColumnIndexOrThrow(_cursor, "qrScanner");
          final int _cursorIndexOfReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation");
          final int _cursorIndexOfSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "support");
          final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
          final int _cursorIndexOfDft = CursorUtil.getColumnIndexOrThrow(_cursor, "dft");
          final FleetConfig _result;
          // With no row, moveToFirst is false and the result is null, which the LiveData passes on
          // to its observers.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // The INTEGER id is read with getInt to match FleetConfig's int id.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final AppConfig _tmpApp;
            final String _tmp;
            // The isNull check keeps getString from being called on a NULL. Either way the text,
            // possibly null, goes to the converter, and the check after it guards the converter's
            // answer.
            if (_cursor.isNull(_cursorIndexOfApp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfApp);
            }
            final AppConfig _tmp_convApp = __configConverters.toAppConfig(_tmp);
            // The column is NOT NULL; a value the converter cannot read is an error, as FleetConfig
            // takes no null.
            if (_tmp_convApp == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.sysarel.fleetapi.model.config.AppConfig', but it was NULL.");
            } else {
              _tmpApp = _tmp_convApp;
            }
            final CardWidgetConfig _tmpCardWidgets;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCardWidgets)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCardWidgets);
            }
            final CardWidgetConfig _tmp_convCardWidgets = __configConverters.toCardWidgetConfig(_tmp_1);
            // The column is NOT NULL; a value the converter cannot read is an error, as FleetConfig
            // takes no null.
            if (_tmp_convCardWidgets == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.sysarel.fleetapi.model.config.CardWidgetConfig', but it was NULL.");
            } else {
              _tmpCardWidgets = _tmp_convCardWidgets;
            }
            final MapConfig _tmpMap;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMap)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMap);
            }
            final MapConfig _tmp_convMap = __configConverters.toMapConfig(_tmp_2);
            // The column is NOT NULL; a value the converter cannot read is an error, as FleetConfig
            // takes no null.
            if (_tmp_convMap == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.sysarel.fleetapi.model.config.MapConfig', but it was NULL.");
            } else {
              _tmpMap = _tmp_convMap;
            }
            final MenuConfig _tmpMenu;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMenu)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMenu);
            }
            final MenuConfig _tmp_convMenu = __configConverters.toMenuConfig(_tmp_3);
            // The column is NOT NULL; a value the converter cannot read is an error, as FleetConfig
            // takes no null.
            if (_tmp_convMenu == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.sysarel.fleetapi.model.config.MenuConfig', but it was NULL.");
            } else {
              _tmpMenu = _tmp_convMenu;
            }
            final MetadataConfig _tmpMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMetadata);
            }
            final MetadataConfig _tmp_convMetadata = __configConverters.toMetadataConfig(_tmp_4);
            // The column is NOT NULL; a value the converter cannot read is an error, as FleetConfig
            // takes no null.
            if (_tmp_convMetadata == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.sysarel.fleetapi.model.config.MetadataConfig', but it was NULL.");
            } else {
              _tmpMetadata = _tmp_convMetadata;
            }
            final QrScannerConfig _tmpQrScanner;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfQrScanner)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfQrScanner);
            }
            final QrScannerConfig _tmp_convQrScanner = __configConverters.toQrScannerConfig(_tmp_5);
            // The column is NOT NULL; a value the converter cannot read is an error, as FleetConfig
            // takes no null.
            if (_tmp_convQrScanner == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.sysarel.fleetapi.model.config.QrScannerConfig', but it was NULL.");
            } else {
              _tmpQrScanner = _tmp_convQrScanner;
            }
            final ReservationConfig _tmpReservation;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfReservation)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfReservation);
            }
            final ReservationConfig _tmp_convReservation = __configConverters.toReservationConfig(_tmp_6);
            // The column is NOT NULL; a value the converter cannot read is an error, as FleetConfig
            // takes no null.
            if (_tmp_convReservation == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.sysarel.fleetapi.model.config.ReservationConfig', but it was NULL.");
            } else {
              _tmpReservation = _tmp_convReservation;
            }
            final SupportConfig _tmpSupport;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSupport)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSupport);
            }
            final SupportConfig _tmp_convSupport = __configConverters.toSupportConfig(_tmp_7);
            // The column is NOT NULL; a value the converter cannot read is an error, as FleetConfig
            // takes no null.
            if (_tmp_convSupport == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.sysarel.fleetapi.model.config.SupportConfig', but it was NULL.");
            } else {
              _tmpSupport = _tmp_convSupport;
            }
            final VehicleConfig _tmpVehicle;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfVehicle)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfVehicle);
            }
            final VehicleConfig _tmp_convVehicle = __configConverters.toVehicleConfig(_tmp_8);
            // The column is NOT NULL; a value the converter cannot read is an error, as FleetConfig
            // takes no null.
            if (_tmp_convVehicle == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.sysarel.fleetapi.model.config.VehicleConfig', but it was NULL.");
            } else {
              _tmpVehicle = _tmp_convVehicle;
            }
            final DftConfig _tmpDft;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDft)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfDft);
            }
            final DftConfig _tmp_convDft = __configConverters.toDftConfig(_tmp_9);
            // The column is NOT NULL; a value the converter cannot read is an error, as FleetConfig
            // takes no null.
            if (_tmp_convDft == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.sysarel.fleetapi.model.config.DftConfig', but it was NULL.");
            } else {
              _tmpDft = _tmp_convDft;
            }
            // Constructor arguments are positional: id first, then the ten sections in the same
            // order as the columns.
            _result = new FleetConfig(_tmpId,_tmpApp,_tmpCardWidgets,_tmpMap,_tmpMenu,_tmpMetadata,_tmpQrScanner,_tmpReservation,_tmpSupport,_tmpVehicle,_tmpDft);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed here also when a converter result threw above.
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage-collected and returns the shared statement to
      // RoomSQLiteQuery's pool; until then, each query run reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty, because ConfigDao_Impl builds its own ConfigConverters, so
  // AppDatabase_Impl.getRequiredTypeConverters asks the builder for no converter instance for
  // ConfigDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
