/*
 * Stores and watches one bank-list record in the BankListTable of a Room database. Inserts write
 * the row's id and its list, turned into text by BankListConverter, inside a transaction run from
 * a coroutine. getBankList reads the same two columns back as LiveData and rebuilds the list with
 * the converter's reverse method. Both paths share one converter instance, so text written by
 * fromBankList must be text toBankList can parse.
 */
package com.miretia.solution.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miretia.solution.activity.searchCustomer.branchModel.StaticData;
import com.miretia.solution.data.database.converters.BankListConverter;
import com.miretia.solution.data.database.entity.bankList.StaticDataList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StaticDataListDao_Impl implements StaticDataListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StaticDataList> __insertionAdapterOfStaticDataList;

  private final BankListConverter __bankListConverter = new BankListConverter();

  public StaticDataListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStaticDataList = new EntityInsertionAdapter<StaticDataList>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that conflicts with an existing one, such as one with the same
        // id, overwrites it instead of failing the insert.
        return "INSERT OR REPLACE INTO `BankListTable` (`id`,`Data`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StaticDataList value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = __bankListConverter.fromBankList(value.getData());
        // A null converter result is stored as SQL NULL, which getBankList later passes back as
        // toBankList(null).
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
  }

  @Override
  public Object insert(final StaticDataList staticDataList,
      Continuation<? super Unit> continuation) {
    // Passing true makes Room run the callable on its transaction executor and suspend the caller
    // until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert does not throw, so endTransaction
        // in finally commits on success and rolls back otherwise.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStaticDataList.insert(staticDataList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<StaticDataList> getBankList(final int id) {
    final String _sql = "SELECT * FROM BankListTable where id = ?";
    // The statement is taken from Room's shared pool with one argument slot. It goes back only in
    // finalize below, because the LiveData may rerun it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The callable reruns whenever a write invalidates BankListTable while the LiveData is
    // observed; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BankListTable"}, false, new Callable<StaticDataList>() {
      @Override
      public StaticDataList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
          final StaticDataList _result;
          // Only the first matching row is read, and with no match the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final ArrayList<StaticData> _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            _tmpData = __bankListConverter.toBankList(_tmp);
            _result = new StaticDataList(_tmpId,_tmpData);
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

  // Empty because this class creates its converter itself rather than receiving one from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
