/*
 * Turns every row of a bound Room query over customer_table into a CustomerEntity list. When used
 * by search, LiveData invokes call again on each invalidation, so the same bound query may run
 * many times. Finalization releases the query back to Room's pool.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CustomerQuery implements Callable<List<CustomerEntity>> {
  public final RoomSQLiteQuery statement;

  public final CustomerDao dao;

  public CustomerQuery(final CustomerDao dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<CustomerEntity> call() {
    // Each call opens a fresh cursor over the same bound query, and the finally block closes it
    // even if mapping throws.
    final Cursor cursor = DBUtil.query(CustomerDao.getDatabase(dao), statement, false, null);
    try {
      // Columns are located by name once per call, so SELECT * column order does not matter. A
      // missing column throws IllegalArgumentException before any row is read.
      final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
      final int cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(cursor, "org_name");
      final int cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "owner_name");
      final int cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
      final int cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
      final int cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
      final int cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "website");
      final int cursorIndexOfOtherDetails = CursorUtil.getColumnIndexOrThrow(cursor, "other_details");
      final int cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(cursor, "usage_count");
      final int cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
      final int cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
      // Sizing the list to the row count avoids regrowth. An empty result returns an empty list,
      // never null.
      final List<CustomerEntity> _result = new ArrayList<CustomerEntity>(cursor.getCount());
      while(cursor.moveToNext()) {
        final CustomerEntity _item;
        final Long _tmpId;
        // Only id goes through a NULL check, which keeps a NULL id as a null Long instead of a
        // number; the other columns are read as they are.
        if (cursor.isNull(cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getLong(cursorIndexOfId);
        }
        final String _tmpUuid;
        _tmpUuid = cursor.getString(cursorIndexOfUuid);
        final String _tmpOrganizationName;
        _tmpOrganizationName = cursor.getString(cursorIndexOfOrganizationName);
        final String _tmpOwnerName;
        _tmpOwnerName = cursor.getString(cursorIndexOfOwnerName);
        final String _tmpAddress;
        _tmpAddress = cursor.getString(cursorIndexOfAddress);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = cursor.getString(cursorIndexOfPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = cursor.getString(cursorIndexOfEmail);
        final String _tmpWebsite;
        _tmpWebsite = cursor.getString(cursorIndexOfWebsite);
        final String _tmpOtherDetails;
        _tmpOtherDetails = cursor.getString(cursorIndexOfOtherDetails);
        final int _tmpUsageCount;
        _tmpUsageCount = cursor.getInt(cursorIndexOfUsageCount);
        final long _tmpCreatedAt;
        _tmpCreatedAt = cursor.getLong(cursorIndexOfCreatedAt);
        final long _tmpModifiedAt;
        _tmpModifiedAt = cursor.getLong(cursorIndexOfModifiedAt);
        // Arguments are positional and must match the CustomerEntity constructor's order: id,
        // uuid, the seven text columns, usage count, then the two timestamps.
        _item = new CustomerEntity(_tmpId,_tmpUuid,_tmpOrganizationName,_tmpOwnerName,_tmpAddress,_tmpPhoneNumber,_tmpEmail,_tmpWebsite,_tmpOtherDetails,_tmpUsageCount,_tmpCreatedAt,_tmpModifiedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * Returns the pooled query only when this callable is garbage collected, so the bound arguments
   * stay valid for every rerun until then.
   */
  @Override
  public void finalize() {
    statement.release();
  }
}
