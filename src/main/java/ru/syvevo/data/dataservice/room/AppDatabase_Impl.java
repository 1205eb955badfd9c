/*
 * Room database implementation for the single table owner_balance. createOpenHelper builds the
 * SQLite helper through the configured factory and attaches callbacks that create the table on a
 * fresh file, drop it on destructive migration and check its columns on later opens. onOpen stores
 * the open database and starts the invalidation tracker, so the tracker and the DAO can only work
 * once a database has been opened. clearAllTables empties the table, and testDao hands out one
 * shared TestDao created on first use.
 */
package ru.syvevo.data.dataservice.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a TestDao built under the lock in testDao is fully visible to threads that
  // read the field without the lock.
  private volatile TestDao _testDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 8 is passed to the delegate; when a stored file has a different version, Room
    // migrates it or recreates it, as the configuration allows.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both columns are NOT NULL and id alone is the primary key; IF NOT EXISTS makes a
        // repeated call harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `owner_balance` (`id` INTEGER NOT NULL, `balance` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity string written on the next line; later opens
        // compare the stored value with the identity passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f345482db3577bd7fde191a0137e5be7')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `owner_balance`");
        // The callbacks run after the table is dropped, so each one sees the emptied schema.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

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
        // The database is stored before the tracker starts and before the callbacks run, so both
        // can already use it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, type, NOT NULL and position in the primary key: id is 1
        // (first key column) and balance is 0 (not part of the key).
        final HashMap<String, TableInfo.Column> _columnsOwnerBalance = new HashMap<String, TableInfo.Column>(2);
        _columnsOwnerBalance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOwnerBalance.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOwnerBalance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOwnerBalance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOwnerBalance = new TableInfo("owner_balance", _columnsOwnerBalance, _foreignKeysOwnerBalance, _indicesOwnerBalance);
        final TableInfo _existingOwnerBalance = TableInfo.read(db, "owner_balance");
        // Any difference in columns, foreign keys or indices makes the open fail, with a message
        // that shows the expected and the found table.
        if (!_infoOwnerBalance.equals(_existingOwnerBalance)) {
          return new RoomOpenHelper.ValidationResult(false, "owner_balance(ru.syvevo.data.model.room.OwnerUserData).\n"
                  + " Expected:\n" + _infoOwnerBalance + "\n"
                  + " Found:\n" + _existingOwnerBalance);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f345482db3577bd7fde191a0137e5be7", "f345482db3577bd7fde191a0137e5be7");
    // The file name comes from the configuration; with no name the helper opens an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only owner_balance is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "owner_balance");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `owner_balance`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the deletes reach the main file; VACUUM
      // cannot run inside a transaction, so it is skipped while an outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes it needs, so Room can check them against those
    // supplied when the database is built.
    _typeConvertersMap.put(TestDao.class, TestDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set: this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations; version changes go through the migrations in the configuration.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TestDao testDao() {
    // Double-checked locking: after the first call, the lock is never taken, and two racing first
    // calls still produce one instance.
    if (_testDao != null) {
      return _testDao;
    } else {
      synchronized(this) {
        if(_testDao == null) {
          _testDao = new TestDao_Impl(this);
        }
        return _testDao;
      }
    }
  }
}
