package app.data.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Runs a prepared query and returns the integer in the first column of the first row.
 */
public class CustomerCountQuery implements Callable<Integer> {
  public final h.v.k_2 _statement;

  public final CustomerDao dao;

  public CustomerCountQuery(final CustomerDao dao, final h.v.k_2 _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public Integer call() {
    final Cursor _cursor = h.v.r.b_2.a(CustomerDao.getDatabase(dao), _statement, false, null);
    try {
      final Integer _result;
      // Returns null both when there is no row and when the value is NULL.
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
    _statement.b();
  }
}
