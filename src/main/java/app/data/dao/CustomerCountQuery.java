/*
 * Runs a pooled Room query and turns the first column of its first row into an Integer; the caller
 * binds the query, and it goes back to the pool only when this object is finalized.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class CustomerCountQuery implements Callable<Integer> {
  public final RoomSQLiteQuery _statement;

  public final CustomerDao dao;

  public CustomerCountQuery(final CustomerDao dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public Integer call() {
    final Cursor _cursor = DBUtil.query(CustomerDao.getDatabase(dao), _statement, false, null);
    try {
      final Integer _result;
      // An empty result and a SQL NULL first value both produce null, so the return value alone
      // does not tell those two cases apart.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    _statement.release();
  }
}
