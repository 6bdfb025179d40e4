/*
 * Room's concrete database for one table, BankListTable, whose rows pair an integer id with a Data
 * text column. createOpenHelper wraps a version-1 delegate in a RoomOpenHelper, which creates,
 * drops and validates the schema. On open, the helper stores the database and starts the
 * invalidation tracker from createInvalidationTracker, so observable DAO queries rerun after
 * writes. BankListDao hands every caller one lazily built StaticDataListDao_Impl, and
 * clearAllTables empties the table off the main thread.
 */
package com.miretia.solution.data.database;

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

import com.miretia.solution.data.database.dao.StaticDataListDao;
import com.miretia.solution.data.database.dao.StaticDataListDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Volatile so that a thread taking the unlocked path in BankListDao sees a fully built instance.
  private volatile StaticDataListDao _staticDataListDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 1 is what the open helper compares with the file's stored version to
    // decide whether a migration is needed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Data is NOT NULL, matching the entity's non-null list, which BankListConverter turns
        // into text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BankListTable` (`id` INTEGER NOT NULL, `Data` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema's identity hash, and INSERT OR REPLACE keeps a single such row
        // when the tables are created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd6b0d205ac8466b715098270936834ff')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `BankListTable`");
        // Callbacks hear of the destructive migration only after the table is gone, and the list
        // is read once into a local so the loop works on one list.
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
        // mDatabase is set before the tracker and the callbacks run, so both already see the open
        // database.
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
        final HashMap<String, TableInfo.Column> _columnsBankListTable = new HashMap<String, TableInfo.Column>(2);
        // The arguments are name, type, NOT NULL and position in the primary key: id is key column
        // 1, and Data is 0, meaning it is not part of the key.
        _columnsBankListTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankListTable.put("Data", new TableInfo.Column("Data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBankListTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBankListTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBankListTable = new TableInfo("BankListTable", _columnsBankListTable, _foreignKeysBankListTable, _indicesBankListTable);
        // The live table is read from the file and must match, so a nullable Data column or a
        // missing id key fails validation with the Expected and Found text.
        final TableInfo _existingBankListTable = TableInfo.read(db, "BankListTable");
        if (!_infoBankListTable.equals(_existingBankListTable)) {
          return new RoomOpenHelper.ValidationResult(false, "BankListTable(com.miretia.solution.data.database.entity.bankList.StaticDataList).\n"
                  + " Expected:\n" + _infoBankListTable + "\n"
                  + " Found:\n" + _existingBankListTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d6b0d205ac8466b715098270936834ff", "f6a189be8a5006fe1fed2dbf149e25fb");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // BankListTable is the only table named here, with no shadow tables or views, so only its
    // writes notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BankListTable");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BankListTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so logged pages reach the main file. VACUUM
      // is skipped while an outer transaction is still open, since SQLite forbids it inside one.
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
    // The map is keyed by DAO class, and the list comes from the DAO implementation's own
    // declaration of the converters it needs.
    _typeConvertersMap.put(StaticDataListDao.class, StaticDataListDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations or specs for them exist, so this method and getAutoMigrations return empty
  // collections.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public StaticDataListDao BankListDao() {
    // Double-checked locking: the unlocked check serves the common case, and the recheck under the
    // lock keeps two racing threads from each building an instance.
    if (_staticDataListDao != null) {
      return _staticDataListDao;
    } else {
      synchronized(this) {
        if(_staticDataListDao == null) {
          _staticDataListDao = new StaticDataListDao_Impl(this);
        }
        return _staticDataListDao;
      }
    }
  }
}
