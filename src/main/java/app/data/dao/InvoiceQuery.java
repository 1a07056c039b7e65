/*
 * Maps every row of a bound Room query over invoice_table into an InvoiceEntity list. InvoiceDao
 * uses it in two ways: _getInvoices calls call once on the caller's thread, while getInvoices
 * hands it to LiveData, which calls it again on each invalidation. The bound query lives as long
 * as this object and is released on finalization.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class InvoiceQuery implements Callable<List<InvoiceEntity>> {
  public final RoomSQLiteQuery statement;

  public final InvoiceDao dao;

  public InvoiceQuery(final InvoiceDao dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<InvoiceEntity> call() {
    // Unlike CustomerQuery, this reads the database from the dao's public field directly. The
    // cursor is closed in finally, whatever happens while mapping.
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // All twenty columns are looked up by name, so the row layout may change order. A renamed or
      // missing column makes the whole call throw before any row is read.
      final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
      final int cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
      final int cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customer_id");
      final int cursorIndexOfProductData = CursorUtil.getColumnIndexOrThrow(cursor, "product_json");
      final int cursorIndexOfInvoiceNumberTitle = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_number_title");
      final int cursorIndexOfDiscountHint = CursorUtil.getColumnIndexOrThrow(cursor, "discount_hint");
      final int cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(cursor, "discount_type");
      final int cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(cursor, "discount_value");
      final int cursorIndexOfTaxHint = CursorUtil.getColumnIndexOrThrow(cursor, "tax_hint");
      final int cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(cursor, "tax_value");
      final int cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
      final int cursorIndexOfPaymentList = CursorUtil.getColumnIndexOrThrow(cursor, "payment_json");
      final int cursorIndexOfFinalAmount = CursorUtil.getColumnIndexOrThrow(cursor, "final_amount");
      final int cursorIndexOfInvoiceTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "invoice_time_stamp");
      final int cursorIndexOfDueTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "due_time_stamp");
      final int cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
      final int cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
      final int cursorIndexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paid_status");
      final int cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(cursor, "paid_amount");
      // An empty range yields an empty list, never null.
      final List<InvoiceEntity> _result = new ArrayList<InvoiceEntity>(cursor.getCount());
      while(cursor.moveToNext()) {
        final InvoiceEntity _item;
        final Long _tmpId;
        if (cursor.isNull(cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getLong(cursorIndexOfId);
        }
        final String _tmpUuid;
        _tmpUuid = cursor.getString(cursorIndexOfUuid);
        final Long _tmpOrganizationId;
        // organization_id and customer_id, like id, keep NULL as a null Long, so an invoice with
        // no organization or customer stays distinct from one whose id is 0.
        if (cursor.isNull(cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = cursor.getLong(cursorIndexOfOrganizationId);
        }
        final Long _tmpCustomerId;
        if (cursor.isNull(cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = cursor.getLong(cursorIndexOfCustomerId);
        }
        final String _tmpProductData;
        _tmpProductData = cursor.getString(cursorIndexOfProductData);
        final String _tmpInvoiceNumberTitle;
        _tmpInvoiceNumberTitle = cursor.getString(cursorIndexOfInvoiceNumberTitle);
        final String _tmpDiscountHint;
        _tmpDiscountHint = cursor.getString(cursorIndexOfDiscountHint);
        final String _tmpDiscountType;
        _tmpDiscountType = cursor.getString(cursorIndexOfDiscountType);
        final double _tmpDiscountValue;
        // Money and rate columns are read as double, matching bindDouble on the write side.
        _tmpDiscountValue = cursor.getDouble(cursorIndexOfDiscountValue);
        final String _tmpTaxHint;
        _tmpTaxHint = cursor.getString(cursorIndexOfTaxHint);
        final double _tmpTaxValue;
        _tmpTaxValue = cursor.getDouble(cursorIndexOfTaxValue);
        final String _tmpNotes;
        _tmpNotes = cursor.getString(cursorIndexOfNotes);
        final String _tmpPaymentList;
        _tmpPaymentList = cursor.getString(cursorIndexOfPaymentList);
        final double _tmpFinalAmount;
        _tmpFinalAmount = cursor.getDouble(cursorIndexOfFinalAmount);
        final long _tmpInvoiceTimeStamp;
        _tmpInvoiceTimeStamp = cursor.getLong(cursorIndexOfInvoiceTimeStamp);
        final long _tmpDueTimeStamp;
        _tmpDueTimeStamp = cursor.getLong(cursorIndexOfDueTimeStamp);
        final long _tmpCreatedAt;
        _tmpCreatedAt = cursor.getLong(cursorIndexOfCreatedAt);
        final long _tmpModifiedAt;
        _tmpModifiedAt = cursor.getLong(cursorIndexOfModifiedAt);
        final boolean _tmpPaidStatus;
        final int _tmp;
        // paid_status is stored as an integer, and any nonzero value means paid: 1 reads true, 0
        // reads false, and a stored 2 would also read true. InvoiceDao writes only 1 or 0.
        _tmp = cursor.getInt(cursorIndexOfPaidStatus);
        _tmpPaidStatus = _tmp != 0;
        final double _tmpPaidAmount;
        _tmpPaidAmount = cursor.getDouble(cursorIndexOfPaidAmount);
        // The twenty arguments are positional and must stay in the InvoiceEntity constructor's
        // order. Two adjacent double or long values swapped here would still compile but fill the
        // wrong fields.
        _item = new InvoiceEntity(_tmpId,_tmpUuid,_tmpOrganizationId,_tmpCustomerId,_tmpProductData,_tmpInvoiceNumberTitle,_tmpDiscountHint,_tmpDiscountType,_tmpDiscountValue,_tmpTaxHint,_tmpTaxValue,_tmpNotes,_tmpPaymentList,_tmpFinalAmount,_tmpInvoiceTimeStamp,_tmpDueTimeStamp,_tmpCreatedAt,_tmpModifiedAt,_tmpPaidStatus,_tmpPaidAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * Releasing here returns the query to Room's pool. Until the callable is collected, that pooled
   * query stays in use.
   */
  @Override
  public void finalize() {
    statement.release();
  }
}
