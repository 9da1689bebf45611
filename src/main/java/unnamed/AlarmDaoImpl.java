/*
 * Stores and reads AlarmData2 records in the Room-managed AlarmData table. Writes use two adapters
 * built once in the constructor: one binds all six columns for insertion, the other binds only the
 * id for deletion. Each write runs inside a transaction on the shared RoomDatabase. Reads take a
 * pooled RoomSQLiteQuery, bind its arguments, walk a Cursor and rebuild each row, turning the
 * stored long back into a Calendar and the stored integer back into a boolean, then close the
 * cursor and release the statement. observeAll instead hands its query to the invalidation
 * tracker, which reruns it after changes to the alarmdata table.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AlarmDaoImpl
    implements AlarmDao {
  /**
   * Shared by every write and read path: toTimestamp turns the Calendar into the long stored in
   * date, and fromTimestamp turns it back, so the two must stay inverse for a stored alarm to come
   * back with the same date.
   */
  public final CalendarConverter __calendarConverter = new CalendarConverter();
  /**
   * Every query and transaction runs on this database, and it also supplies the invalidation
   * tracker that observeAll uses.
   */
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<AlarmData2> __insertionAdapterOfAlarmData2;
  /**
   * Deletes by primary key only, so every other field of the alarm passed in is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<AlarmData2> __deletionAdapterOfAlarmData2;

  public AlarmDaoImpl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfAlarmData2 = new EntityInsertionAdapter<AlarmData2>(db) {
      @Override
      public String createQuery() {
        // With OR ABORT, inserting an id that already exists fails the statement instead of
        // replacing the row. The column order here fixes the placeholder indices used in bind.
        return "INSERT OR ABORT INTO `AlarmData` (`id`,`date`,`comment`,`repeat`,`days`,`tone`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmData2 value) {
        // Indices are 1-based and follow the column list: 1 id, 2 date, 3 comment, 4 repeat, 5
        // days, 6 tone.
        stmt.bindLong(1, value.id);
        // Unlike comment and days, date gets no null check here and goes straight through the
        // converter.
        stmt.bindLong(2, __calendarConverter.toTimestamp(value.date));
        // Nullable text columns are bound with bindNull when empty, so SQL NULL is stored and the
        // readers turn it back into a Java null.
        if (value.comment == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.comment);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so repeat is stored as 1 for true and 0 for false.
        _tmp_1 = value.repeat ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.days == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.days);
        }
        stmt.bindLong(6, value.tone);
      }
    };
    this.__deletionAdapterOfAlarmData2 = new EntityDeletionOrUpdateAdapter<AlarmData2>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AlarmData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmData2 value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insert(AlarmData2 alarm) {
    // Blocking write; the assertion rejects calls made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlarmData2.insert(alarm);
      // Marks the transaction as committed. If insert throws, this line is skipped and
      // endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(AlarmData2... alarmList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction. If any alarm fails, for example on a duplicate id
      // under OR ABORT, the exception skips setTransactionSuccessful and the batch is rolled back
      // as a whole.
      __insertionAdapterOfAlarmData2.insert(alarmList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AlarmData2 alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded, so deleting an id that is not
      // stored changes nothing and gives no signal.
      __deletionAdapterOfAlarmData2.handle(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AlarmData2 findById(int id) {
    // LIMIT 1 stops the query at the first match, so at most one row is turned into an object.
    final String _sql = "SELECT * FROM alarmdata WHERE id=? LIMIT 1";
    // Takes a pooled statement with one argument slot; it must be released in the finally block or
    // it is never returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop. A missing column throws here
      // instead of reading wrong data later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfTone = CursorUtil.getColumnIndexOrThrow(_cursor, "tone");
      final AlarmData2 _result;
      // When moveToFirst finds no row, the method returns null, so callers must handle an id that
      // is not stored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Calendar _tmpDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDate);
        _tmpDate = __calendarConverter.fromTimestamp(_tmp);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final boolean _tmpRepeat;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRepeat);
        // Any nonzero value reads as true, so a stored 2 gives true as well.
        _tmpRepeat = _tmp_1 != 0;
        final String _tmpDays;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          _tmpDays = _cursor.getString(_cursorIndexOfDays);
        }
        final int _tmpTone;
        _tmpTone = _cursor.getInt(_cursorIndexOfTone);
        _result = new AlarmData2(_tmpId,_tmpDate,_tmpComment,_tmpRepeat,_tmpDays,_tmpTone);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanups sit in finally, so even when reading throws, the cursor closes and the
      // statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AlarmData2> findByIds(int[] ids) {
    // Builds one placeholder per id; ids {3, 7, 9} give "SELECT * FROM alarmdata WHERE id IN
    // (?,?,?)". For an empty array, no placeholders are appended.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM alarmdata WHERE id IN (");
    // A null array throws NullPointerException here, before any query runs.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in array order from index 1; for {3, 7, 9}, 3 goes to slot 1, 7 to slot 2 and 9 to
    // slot 3.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfTone = CursorUtil.getColumnIndexOrThrow(_cursor, "tone");
      // The list is presized to the row count. Row order comes from SQLite, not from the order of
      // ids, and an id repeated in the array still matches its row only once.
      final List<AlarmData2> _result = new ArrayList<AlarmData2>(_cursor.getCount());
      // If nothing matches, the loop never runs and an empty list is returned, never null.
      while(_cursor.moveToNext()) {
        final AlarmData2 _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Calendar _tmpDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDate);
        _tmpDate = __calendarConverter.fromTimestamp(_tmp);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final boolean _tmpRepeat;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRepeat);
        _tmpRepeat = _tmp_1 != 0;
        final String _tmpDays;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          _tmpDays = _cursor.getString(_cursorIndexOfDays);
        }
        final int _tmpTone;
        _tmpTone = _cursor.getInt(_cursorIndexOfTone);
        _item_1 = new AlarmData2(_tmpId,_tmpDate,_tmpComment,_tmpRepeat,_tmpDays,_tmpTone);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AlarmData2> loadAll() {
    // There is no ORDER BY, so rows arrive in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM alarmdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfTone = CursorUtil.getColumnIndexOrThrow(_cursor, "tone");
      final List<AlarmData2> _result = new ArrayList<AlarmData2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmData2 _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Calendar _tmpDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDate);
        _tmpDate = __calendarConverter.fromTimestamp(_tmp);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final boolean _tmpRepeat;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRepeat);
        _tmpRepeat = _tmp_1 != 0;
        final String _tmpDays;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          _tmpDays = _cursor.getString(_cursorIndexOfDays);
        }
        final int _tmpTone;
        _tmpTone = _cursor.getInt(_cursorIndexOfTone);
        _item = new AlarmData2(_tmpId,_tmpDate,_tmpComment,_tmpRepeat,_tmpDays,_tmpTone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AlarmData2>> observeAll() {
    final String _sql = "SELECT * FROM alarmdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the tracker which table's changes rerun the Callable, and false means
    // the query is not wrapped in a transaction. The Callable runs when the LiveData is observed
    // and again after each change to alarmdata.
    return __db.getInvalidationTracker().createLiveData(new String[]{"alarmdata"}, false, new Callable<List<AlarmData2>>() {
      @Override
      public List<AlarmData2> call() throws Exception {
        // Every rerun opens a fresh cursor over the same statement object, which is why the
        // statement is not released after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
          final int _cursorIndexOfTone = CursorUtil.getColumnIndexOrThrow(_cursor, "tone");
          final List<AlarmData2> _result = new ArrayList<AlarmData2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlarmData2 _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Calendar _tmpDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __calendarConverter.fromTimestamp(_tmp);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final boolean _tmpRepeat;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRepeat);
            _tmpRepeat = _tmp_1 != 0;
            final String _tmpDays;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmpDays = null;
            } else {
              _tmpDays = _cursor.getString(_cursorIndexOfDays);
            }
            final int _tmpTone;
            _tmpTone = _cursor.getInt(_cursorIndexOfTone);
            _item = new AlarmData2(_tmpId,_tmpDate,_tmpComment,_tmpRepeat,_tmpDays,_tmpTone);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, so the bound statement stays available for the next
          // rerun.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement goes back to the pool only when the garbage collector finalizes this
        // Callable.
        _statement.release();
      }
    });
  }

  @Override
  public List<AlarmData2> getAll() {
    // Runs the same query and mapping as loadAll and returns a fresh list on each call.
    final String _sql = "SELECT * FROM alarmdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfTone = CursorUtil.getColumnIndexOrThrow(_cursor, "tone");
      final List<AlarmData2> _result = new ArrayList<AlarmData2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmData2 _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Calendar _tmpDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDate);
        _tmpDate = __calendarConverter.fromTimestamp(_tmp);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final boolean _tmpRepeat;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRepeat);
        _tmpRepeat = _tmp_1 != 0;
        final String _tmpDays;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          _tmpDays = _cursor.getString(_cursorIndexOfDays);
        }
        final int _tmpTone;
        _tmpTone = _cursor.getInt(_cursorIndexOfTone);
        _item = new AlarmData2(_tmpId,_tmpDate,_tmpComment,_tmpRepeat,_tmpDays,_tmpTone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an immutable empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
