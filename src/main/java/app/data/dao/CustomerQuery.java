package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a prepared customer query and maps every row to a CustomerEntity.
 */
public class CustomerQuery implements Callable<List<CustomerEntity>> {
  public final h.v.k_2 statement;

  public final CustomerDao dao;

  public CustomerQuery(final CustomerDao dao, final h.v.k_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<CustomerEntity> call() {
    // The cursor is closed in the finally block on every path, including when mapping a row
    // throws.
    final Cursor cursor = h.v.r.b_2.a(CustomerDao.getDatabase(dao), statement, false, null);
    try {
      // Columns are looked up by name, so the query's column order does not matter, but each named
      // column must be present.
      final int cursorIndexOfId = g.a.a.a.a.b(cursor, "id");
      final int cursorIndexOfUuid = g.a.a.a.a.b(cursor, "uuid");
      final int cursorIndexOfOrganizationName = g.a.a.a.a.b(cursor, "org_name");
      final int cursorIndexOfOwnerName = g.a.a.a.a.b(cursor, "owner_name");
      final int cursorIndexOfAddress = g.a.a.a.a.b(cursor, "address");
      final int cursorIndexOfPhoneNumber = g.a.a.a.a.b(cursor, "phone_number");
      final int cursorIndexOfEmail = g.a.a.a.a.b(cursor, "email");
      final int cursorIndexOfWebsite = g.a.a.a.a.b(cursor, "website");
      final int cursorIndexOfOtherDetails = g.a.a.a.a.b(cursor, "other_details");
      final int cursorIndexOfUsageCount = g.a.a.a.a.b(cursor, "usage_count");
      final int cursorIndexOfCreatedAt = g.a.a.a.a.b(cursor, "created_at");
      final int cursorIndexOfModifiedAt = g.a.a.a.a.b(cursor, "modified_at");
      // Sized from the row count; an empty result gives an empty list, never null.
      final List<CustomerEntity> _result = new ArrayList<CustomerEntity>(cursor.getCount());
      while(cursor.moveToNext()) {
        final CustomerEntity _item;
        final Long _tmpId;
        // id is read as nullable; the other text columns come back as null when the cell is NULL.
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
        _item = new CustomerEntity(_tmpId,_tmpUuid,_tmpOrganizationName,_tmpOwnerName,_tmpAddress,_tmpPhoneNumber,_tmpEmail,_tmpWebsite,_tmpOtherDetails,_tmpUsageCount,_tmpCreatedAt,_tmpModifiedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * The statement is released only when this object is finalized, not after each call, so call()
   * can be run more than once.
   */
  @Override
  public void finalize() {
    statement.b();
  }
}
