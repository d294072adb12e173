/*
 * Opens the SQLite file behind AppDatabase and keeps its schema matched to the four entities.
 * createOpenHelper wires a RoomOpenHelper delegate: createAllTables, dropAllTables and
 * onValidateSchema hold the expected table layout, and onOpen hands the open connection to the
 * invalidation tracker. RoomOpenHelper calls these hooks as the file is created, upgraded or
 * opened, and keeps the schema's identity hash in room_master_table. The invalidation tracker
 * watches the same four table names, so the DAOs' LiveData queries run again after writes. The DAO
 * getters create each DAO lazily, once per database instance, and every DAO shares this database
 * for its connection and transactions.
 */
package com.sysarel.fleetapi.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sysarel.fleetapi.persistence.dao.ConfigDao;
import com.sysarel.fleetapi.persistence.dao.ConfigDao_Impl;
import com.sysarel.fleetapi.persistence.dao.ReservationDao;
import com.sysarel.fleetapi.persistence.dao.ReservationDao_Impl;
import com.sysarel.fleetapi.persistence.dao.VehicleDao;
import com.sysarel.fleetapi.persistence.dao.VehicleDao_Impl;
import com.sysarel.fleetapi.persistence.dao.VehicleTypeDao;
import com.sysarel.fleetapi.persistence.dao.VehicleTypeDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of AppDatabase: creates the four tables of the entities (Vehicle,
 * VehicleType, Reservation, FleetConfig), checks an existing schema against them, and hands out
 * one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set once, under the lock in its getter; volatile lets the
  // unlocked first read see a finished DAO.
  private volatile VehicleDao _vehicleDao;

  private volatile VehicleTypeDao _vehicleTypeDao;

  private volatile ReservationDao _reservationDao;

  private volatile ConfigDao _configDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries BuildConfig.DATABASE_VERSION, the same value the @Database annotation
    // uses. A stored file with another version takes the upgrade path. The builder in AppDatabase
    // adds no migration and allows destructive fallback, so that path calls dropAllTables and then
    // createAllTables, and every cached row is lost.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(com.sysarel.fleetapi.BuildConfig.DATABASE_VERSION) {
      // Runs for a new file and again after a destructive drop; IF NOT EXISTS leaves a table that
      // is already present untouched, so its columns are not changed to match.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // carId is the only NOT NULL column of Vehicle, so every other Vehicle field may be stored
        // as null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`carId` INTEGER NOT NULL, `locationId` INTEGER, `serviceType` INTEGER, `title` TEXT, `isClean` INTEGER, `isDamaged` INTEGER, `licencePlate` TEXT, `fuelLevel` INTEGER, `vehicleStateId` INTEGER, `hardwareId` TEXT, `refuelPin` TEXT, `vehicleTypeId` INTEGER, `pricingTime` TEXT, `pricingParking` TEXT, `address` TEXT, `zipCode` TEXT, `city` TEXT, `lat` REAL, `lon` REAL, `greetSupported` INTEGER, `reservationState` INTEGER, `locationEnabled` INTEGER, `isActivatedByHardware` INTEGER, `damageDescription` TEXT, `damages` TEXT, `fleetAddons` TEXT, PRIMARY KEY(`carId`))");
        // vehicleTypeId is the key but may be null. A single INTEGER primary key aliases SQLite's
        // rowid, so inserting a row whose key is null makes SQLite choose the next rowid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleType` (`vehicleTypeId` INTEGER, `isDefault` INTEGER, `title` TEXT, `color` TEXT, `model` TEXT, `driverLicenceClass` TEXT, `pinNormalImageURL` TEXT, `pinActiveImageURL` TEXT, `nearByListImageURL` TEXT, `detailViewImageURL` TEXT, `brandingImageURL` TEXT, `iconImageURL` TEXT, `defaultMarkerImageUrl` TEXT, `activeMarkerImageUrl` TEXT, `clusterMarkerImageUrl` TEXT, `quarterFullMarkerImageUrl` TEXT, `halfFullMarkerImageUrl` TEXT, `threeQuartersFullMarkerImageUrl` TEXT, `fullMarkerImageUrl` TEXT, `damageGroups` TEXT, PRIMARY KEY(`vehicleTypeId`))");
        // reservationId follows the same rule as vehicleTypeId: a nullable INTEGER key that
        // aliases the rowid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Reservation` (`reservationId` INTEGER, `serviceType` TEXT, `carId` INTEGER, `cost` REAL, `drivenDistance` INTEGER, `licencePlate` TEXT, `startAddress` TEXT, `endAddress` TEXT, `userId` INTEGER, `isParkModeEnabled` INTEGER, `damageDescription` TEXT, `usageTime` INTEGER, `parkTime` INTEGER, `bonusMetersUsed` INTEGER, `bonusCashUsed` INTEGER, `hardwareAuth` INTEGER, `hardwareId` TEXT, `reservationState` TEXT, `currencyCode` TEXT, `openPin` TEXT, `fuelCardPin` TEXT, `endTime` INTEGER, `startTime` INTEGER, `openCallSuccessful` INTEGER, `openCallSuccessfulTime` INTEGER, `closeCallSuccessful` INTEGER, `closeCallSuccessfulTime` INTEGER, `currencySymbol` TEXT, `code` INTEGER, `error` TEXT, `key` TEXT, PRIMARY KEY(`reservationId`))");
        // All eleven FleetConfig columns are NOT NULL, so every config section has to convert to
        // text before a row can be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FleetConfig` (`id` INTEGER NOT NULL, `app` TEXT NOT NULL, `cardWidgets` TEXT NOT NULL, `map` TEXT NOT NULL, `menu` TEXT NOT NULL, `metadata` TEXT NOT NULL, `qrScanner` TEXT NOT NULL, `reservation` TEXT NOT NULL, `support` TEXT NOT NULL, `vehicle` TEXT NOT NULL, `dft` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that RoomOpenHelper compares on each open.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE keeps a single row for this id, so running it again overwrites the
        // hash instead of adding a row. The hash must stay equal to the first hash string passed
        // after the delegate, or the next open rejects the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14d1b7547d419abc96a7e8042265ed6c')");
      }

      // Used on the destructive path. The four tables go away with their rows, and then each
      // registered callback hears onDestructiveMigration on the same connection before the tables
      // are rebuilt.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Vehicle`");
        db.execSQL("DROP TABLE IF EXISTS `VehicleType`");
        db.execSQL("DROP TABLE IF EXISTS `Reservation`");
        db.execSQL("DROP TABLE IF EXISTS `FleetConfig`");
        // mCallbacks is read once into a local and may be null when the builder registered no
        // callback, hence the null check here and in the hooks below.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once the tables exist in a newly created file, so callbacks can seed rows there; an
      // existing file that is only opened never reaches it.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first because the tracker setup on the next line, and every later
        // query, use this connection.
        mDatabase = db;
        // Prepares change tracking for the tables named in createInvalidationTracker; without it,
        // LiveData from the DAOs would not query again after a write.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        // Callbacks hear onOpen only after the tracker is ready, so any query they run is tracked
        // like any other.
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Clears FTS sync triggers ahead of migration steps. The builder in AppDatabase adds no
      // migration, so a version change takes the destructive path and this is not reached.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No step is needed after migrations.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each live table with the layout its entity needs, in the order Vehicle,
      // VehicleType, Reservation, FleetConfig, and returns at the first table that differs.
      // RoomOpenHelper treats an invalid result as an error instead of opening the database.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity of 26 matches Vehicle's column count. Column arguments are name, SQL type,
        // NOT NULL, primary key position (1 for the key, 0 otherwise), default value and origin.
        // For example, carId reads "INTEGER", true, 1, so the live table must have carId as a NOT
        // NULL key.
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(26);
        _columnsVehicle.put("carId", new TableInfo.Column("carId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // locationId reads false, 0: a nullable column that is not part of the key, matching its
        // declaration in createAllTables.
        _columnsVehicle.put("locationId", new TableInfo.Column("locationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("serviceType", new TableInfo.Column("serviceType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("isClean", new TableInfo.Column("isClean", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("isDamaged", new TableInfo.Column("isDamaged", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("licencePlate", new TableInfo.Column("licencePlate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("fuelLevel", new TableInfo.Column("fuelLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("vehicleStateId", new TableInfo.Column("vehicleStateId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("hardwareId", new TableInfo.Column("hardwareId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("refuelPin", new TableInfo.Column("refuelPin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("vehicleTypeId", new TableInfo.Column("vehicleTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("pricingTime", new TableInfo.Column("pricingTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("pricingParking", new TableInfo.Column("pricingParking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("greetSupported", new TableInfo.Column("greetSupported", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("reservationState", new TableInfo.Column("reservationState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("locationEnabled", new TableInfo.Column("locationEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("isActivatedByHardware", new TableInfo.Column("isActivatedByHardware", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("damageDescription", new TableInfo.Column("damageDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("damages", new TableInfo.Column("damages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("fleetAddons", new TableInfo.Column("fleetAddons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty, so the live table must have neither; an index
        // added to the file some other way makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicle = new TableInfo("Vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(db, "Vehicle");
        // Any difference in a column's type, nullability or key position returns at once; the
        // tables after this one are not checked.
        if (!_infoVehicle.equals(_existingVehicle)) {
          // The message names the table and its entity class and prints both layouts, so the error
          // shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "Vehicle(com.sysarel.fleetapi.model.Vehicle).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }

        // VehicleType has 20 columns; vehicleTypeId reads false, 1, matching the nullable key in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsVehicleType = new HashMap<String, TableInfo.Column>(20);
        _columnsVehicleType.put("vehicleTypeId", new TableInfo.Column("vehicleTypeId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("driverLicenceClass", new TableInfo.Column("driverLicenceClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("pinNormalImageURL", new TableInfo.Column("pinNormalImageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("pinActiveImageURL", new TableInfo.Column("pinActiveImageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("nearByListImageURL", new TableInfo.Column("nearByListImageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("detailViewImageURL", new TableInfo.Column("detailViewImageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("brandingImageURL", new TableInfo.Column("brandingImageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("iconImageURL", new TableInfo.Column("iconImageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("defaultMarkerImageUrl", new TableInfo.Column("defaultMarkerImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("activeMarkerImageUrl", new TableInfo.Column("activeMarkerImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("clusterMarkerImageUrl", new TableInfo.Column("clusterMarkerImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("quarterFullMarkerImageUrl", new TableInfo.Column("quarterFullMarkerImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("halfFullMarkerImageUrl", new TableInfo.Column("halfFullMarkerImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("threeQuartersFullMarkerImageUrl", new TableInfo.Column("threeQuartersFullMarkerImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("fullMarkerImageUrl", new TableInfo.Column("fullMarkerImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("damageGroups", new TableInfo.Column("damageGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleType = new TableInfo("VehicleType", _columnsVehicleType, _foreignKeysVehicleType, _indicesVehicleType);
        final TableInfo _existingVehicleType = TableInfo.read(db, "VehicleType");
        if (!_infoVehicleType.equals(_existingVehicleType)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleType(com.sysarel.fleetapi.model.VehicleType).\n"
                  + " Expected:\n" + _infoVehicleType + "\n"
                  + " Found:\n" + _existingVehicleType);
        }

        // Reservation has 31 columns; reservationId reads false, 1, the same nullable-key pattern
        // as VehicleType.
        final HashMap<String, TableInfo.Column> _columnsReservation = new HashMap<String, TableInfo.Column>(31);
        _columnsReservation.put("reservationId", new TableInfo.Column("reservationId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("carId", new TableInfo.Column("carId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("cost", new TableInfo.Column("cost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("drivenDistance", new TableInfo.Column("drivenDistance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("licencePlate", new TableInfo.Column("licencePlate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("startAddress", new TableInfo.Column("startAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("endAddress", new TableInfo.Column("endAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("isParkModeEnabled", new TableInfo.Column("isParkModeEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("damageDescription", new TableInfo.Column("damageDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("usageTime", new TableInfo.Column("usageTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("parkTime", new TableInfo.Column("parkTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("bonusMetersUsed", new TableInfo.Column("bonusMetersUsed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("bonusCashUsed", new TableInfo.Column("bonusCashUsed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("hardwareAuth", new TableInfo.Column("hardwareAuth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("hardwareId", new TableInfo.Column("hardwareId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // reservationState is TEXT here but INTEGER in Vehicle, so the same name has a different
        // type in each table.
        _columnsReservation.put("reservationState", new TableInfo.Column("reservationState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("openPin", new TableInfo.Column("openPin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("fuelCardPin", new TableInfo.Column("fuelCardPin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("openCallSuccessful", new TableInfo.Column("openCallSuccessful", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("openCallSuccessfulTime", new TableInfo.Column("openCallSuccessfulTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("closeCallSuccessful", new TableInfo.Column("closeCallSuccessful", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("closeCallSuccessfulTime", new TableInfo.Column("closeCallSuccessfulTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("currencySymbol", new TableInfo.Column("currencySymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("code", new TableInfo.Column("code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservation.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReservation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReservation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReservation = new TableInfo("Reservation", _columnsReservation, _foreignKeysReservation, _indicesReservation);
        final TableInfo _existingReservation = TableInfo.read(db, "Reservation");
        if (!_infoReservation.equals(_existingReservation)) {
          return new RoomOpenHelper.ValidationResult(false, "Reservation(com.sysarel.fleetapi.model.Reservation).\n"
                  + " Expected:\n" + _infoReservation + "\n"
                  + " Found:\n" + _existingReservation);
        }

        // FleetConfig has 11 columns, and every one reads true for NOT NULL, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsFleetConfig = new HashMap<String, TableInfo.Column>(11);
        _columnsFleetConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetConfig.put("app", new TableInfo.Column("app", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetConfig.put("cardWidgets", new TableInfo.Column("cardWidgets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetConfig.put("map", new TableInfo.Column("map", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetConfig.put("menu", new TableInfo.Column("menu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetConfig.put("metadata", new TableInfo.Column("metadata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetConfig.put("qrScanner", new TableInfo.Column("qrScanner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetConfig.put("reservation", new TableInfo.Column("reservation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetConfig.put("support", new TableInfo.Column("support", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetConfig.put("vehicle", new TableInfo.Column("vehicle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetConfig.put("dft", new TableInfo.Column("dft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFleetConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFleetConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFleetConfig = new TableInfo("FleetConfig", _columnsFleetConfig, _foreignKeysFleetConfig, _indicesFleetConfig);
        final TableInfo _existingFleetConfig = TableInfo.read(db, "FleetConfig");
        if (!_infoFleetConfig.equals(_existingFleetConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "FleetConfig(com.sysarel.fleetapi.model.config.FleetConfig).\n"
                  + " Expected:\n" + _infoFleetConfig + "\n"
                  + " Found:\n" + _existingFleetConfig);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "14d1b7547d419abc96a7e8042265ed6c", "c08f43d67e28d1d95adb01631b45ffe4");
    // The open helper gets the file name from the builder's configuration and the callback built
    // above; the factory taken from the configuration decides which SQLite implementation opens
    // the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables and no views. Only writes to the four names listed here notify observers, so
  // a table left off this list would never refresh a LiveData query.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Vehicle","VehicleType","Reservation","FleetConfig");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the builder in AppDatabase does not allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Vehicle`");
      _db.execSQL("DELETE FROM `VehicleType`");
      _db.execSQL("DELETE FROM `Reservation`");
      _db.execSQL("DELETE FROM `FleetConfig`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block also runs when a DELETE throws. Ending the transaction without
      // setTransactionSuccessful rolls it back, and the WAL checkpoint then runs either way.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open; otherwise it rebuilds the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation asks the builder to
    // supply; Room checks the builder's converters against this map when the database is set up.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VehicleDao.class, VehicleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleTypeDao.class, VehicleTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReservationDao.class, ReservationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration spec is declared, so none is required from the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The empty list means no version change has an automatic migration step. An upgrade depends
    // on the builder's settings, which in AppDatabase fall back to dropping the tables.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public VehicleDao vehiclesDao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the
    // re-check under the lock keeps two threads from each creating a VehicleDao_Impl.
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      // Locking on this means all four getters share one lock, so creating one DAO briefly blocks
      // the creation of another.
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  @Override
  public VehicleTypeDao vehicleTypeDao() {
    // Same once-only creation as vehiclesDao, here for VehicleTypeDao.
    if (_vehicleTypeDao != null) {
      return _vehicleTypeDao;
    } else {
      synchronized(this) {
        if(_vehicleTypeDao == null) {
          _vehicleTypeDao = new VehicleTypeDao_Impl(this);
        }
        return _vehicleTypeDao;
      }
    }
  }

  @Override
  public ReservationDao reservationDao() {
    // Same once-only creation, here for ReservationDao.
    if (_reservationDao != null) {
      return _reservationDao;
    } else {
      synchronized(this) {
        if(_reservationDao == null) {
          _reservationDao = new ReservationDao_Impl(this);
        }
        return _reservationDao;
      }
    }
  }

  @Override
  public ConfigDao configDao() {
    // Same once-only creation, here for ConfigDao; every caller of configDao on this database gets
    // the same ConfigDao_Impl.
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }
}
