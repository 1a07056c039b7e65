/*
 * Loads invoices together with their related organization and customer rows, and returns one
 * InvoiceBundle per result row. All the work happens inside one database transaction, and the
 * cursor is read twice. The first pass collects each distinct organization id and customer id into
 * two id-keyed maps of empty lists. Those maps are then handed to the DAO's loadOrganizations and
 * loadCustomers. The second pass builds each invoice and looks up its lists in the same maps. The
 * bound statement is reused across calls and released only when this object is collected.
 */
package app.data.dao;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class InvoiceDetailsQuery implements Callable<List<InvoiceBundle>> {
    public final InvoiceDao dao;
    public final RoomSQLiteQuery statement;

    public InvoiceDetailsQuery(InvoiceDao invoiceDao, RoomSQLiteQuery statement) {
        this.dao = invoiceDao;
        this.statement = statement;
    }

    /**
     * Releasing here rather than at the end of call() lets call() run again on the same bound
     * statement. Room returns the released statement to its shared pool.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<InvoiceBundle> call() {
        Cursor queryResult;
        // The transaction keeps the main query and the related loads on one consistent view. If
        // anything throws, setTransactionSuccessful is skipped, so endTransaction ends the
        // transaction unmarked.
        this.dao.database.beginTransaction();
        try {
            queryResult = DBUtil.query(this.dao.database, this.statement, true, null);
            try {
                // Columns are found by name, so the SELECT's column order does not matter. A
                // missing column throws here, before any row is read.
                int indexOfId = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
                int indexOfUuid = CursorUtil.getColumnIndexOrThrow(queryResult, "uuid");
                int indexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(queryResult, "organization_id");
                int indexOfCustomerId = CursorUtil.getColumnIndexOrThrow(queryResult, "customer_id");
                int indexOfProductData = CursorUtil.getColumnIndexOrThrow(queryResult, "product_json");
                int indexOfInvoiceNumberTitle = CursorUtil.getColumnIndexOrThrow(queryResult, "invoice_number_title");
                int indexOfDiscountHint = CursorUtil.getColumnIndexOrThrow(queryResult, "discount_hint");
                int indexOfDiscountType = CursorUtil.getColumnIndexOrThrow(queryResult, "discount_type");
                int indexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(queryResult, "discount_value");
                int indexOfTaxHint = CursorUtil.getColumnIndexOrThrow(queryResult, "tax_hint");
                int indexOfTaxValue = CursorUtil.getColumnIndexOrThrow(queryResult, "tax_value");
                int indexOfNotes = CursorUtil.getColumnIndexOrThrow(queryResult, "notes");
                int indexOfPaymentList = CursorUtil.getColumnIndexOrThrow(queryResult, "payment_json");
                int indexOfFinalAmount = CursorUtil.getColumnIndexOrThrow(queryResult, "final_amount");
                int indexOfInvoiceTimeStamp = CursorUtil.getColumnIndexOrThrow(queryResult, "invoice_time_stamp");
                int indexOfDueTimeStamp = CursorUtil.getColumnIndexOrThrow(queryResult, "due_time_stamp");
                int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(queryResult, "created_at");
                int indexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(queryResult, "modified_at");
                int indexOfPaidStatus = CursorUtil.getColumnIndexOrThrow(queryResult, "paid_status");
                int indexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(queryResult, "paid_amount");
                // Raw maps from an id to a list. The initial capacity of 10 only sizes the storage
                // and grows as needed.
                LongSparseArray organizationsById = new LongSparseArray<>(10);
                LongSparseArray customersById = new LongSparseArray<>(10);
                // First pass: collect the related organization and customer ids
                while (queryResult.moveToNext()) {
                    // NULL ids are skipped, and a repeated id keeps its first list, so each
                    // distinct id gets exactly one list. For example, organization ids 3, 3, 7
                    // give two entries.
                    if (!queryResult.isNull(indexOfOrganizationId)) {
                        long organizationId = queryResult.getLong(indexOfOrganizationId);
                        if (organizationsById.get(organizationId) == null) {
                            organizationsById.put(organizationId, new ArrayList());
                        }
                    }
                    if (!queryResult.isNull(indexOfCustomerId)) {
                        long customerId = queryResult.getLong(indexOfCustomerId);
                        if (customersById.get(customerId) == null) {
                            customersById.put(customerId, new ArrayList());
                        }
                    }
                }
                // Rewinds to before the first row. Without this, the second loop's moveToNext
                // would return false at once and no bundles would be built.
                queryResult.moveToPosition(-1);
                // The lists the second pass puts into bundles are these same instances, so
                // whatever these calls add to them is what each bundle carries.
                this.dao.loadOrganizations(organizationsById);
                this.dao.loadCustomers(customersById);
                // Sized to the row count, since each row, even an all-NULL one, adds exactly one
                // bundle.
                ArrayList<InvoiceBundle> bundles = new ArrayList<>(queryResult.getCount());
                // Second pass: build each invoice with its related rows
                while (queryResult.moveToNext()) {
                    InvoiceEntity invoice;
                    // Only a row whose every mapped column is NULL gets a null invoice. A single
                    // non-NULL column is enough for the entity to be built.
                    if (queryResult.isNull(indexOfId) && queryResult.isNull(indexOfUuid) && queryResult.isNull(indexOfOrganizationId) && queryResult.isNull(indexOfCustomerId) && queryResult.isNull(indexOfProductData) && queryResult.isNull(indexOfInvoiceNumberTitle) && queryResult.isNull(indexOfDiscountHint) && queryResult.isNull(indexOfDiscountType) && queryResult.isNull(indexOfDiscountValue) && queryResult.isNull(indexOfTaxHint) && queryResult.isNull(indexOfTaxValue) && queryResult.isNull(indexOfNotes) && queryResult.isNull(indexOfPaymentList) && queryResult.isNull(indexOfFinalAmount) && queryResult.isNull(indexOfInvoiceTimeStamp) && queryResult.isNull(indexOfDueTimeStamp) && queryResult.isNull(indexOfCreatedAt) && queryResult.isNull(indexOfModifiedAt) && queryResult.isNull(indexOfPaidStatus) && queryResult.isNull(indexOfPaidAmount)) {
                        invoice = null;
                    } else {
                        // paid_status is read as an int, and any nonzero value means true: 1 or 2
                        // give true, 0 gives false. id, organization_id and customer_id stay null
                        // when their cells are NULL.
                        invoice = new InvoiceEntity(queryResult.isNull(indexOfId) ? null : Long.valueOf(queryResult.getLong(indexOfId)), queryResult.getString(indexOfUuid), queryResult.isNull(indexOfOrganizationId) ? null : Long.valueOf(queryResult.getLong(indexOfOrganizationId)), queryResult.isNull(indexOfCustomerId) ? null : Long.valueOf(queryResult.getLong(indexOfCustomerId)), queryResult.getString(indexOfProductData), queryResult.getString(indexOfInvoiceNumberTitle), queryResult.getString(indexOfDiscountHint), queryResult.getString(indexOfDiscountType), queryResult.getDouble(indexOfDiscountValue), queryResult.getString(indexOfTaxHint), queryResult.getDouble(indexOfTaxValue), queryResult.getString(indexOfNotes), queryResult.getString(indexOfPaymentList), queryResult.getDouble(indexOfFinalAmount), queryResult.getLong(indexOfInvoiceTimeStamp), queryResult.getLong(indexOfDueTimeStamp), queryResult.getLong(indexOfCreatedAt), queryResult.getLong(indexOfModifiedAt), queryResult.getInt(indexOfPaidStatus) != 0, queryResult.getDouble(indexOfPaidAmount));
                    }
                    // Rows with the same organization id share one list instance. A NULL id, or an
                    // id with no map entry, gets a fresh empty list, so a bundle never holds null
                    // here.
                    ArrayList organizations = !queryResult.isNull(indexOfOrganizationId) ? (ArrayList) organizationsById.get(queryResult.getLong(indexOfOrganizationId)) : null;
                    if (organizations == null) {
                        organizations = new ArrayList<>();
                    }
                    ArrayList customers = !queryResult.isNull(indexOfCustomerId) ? (ArrayList) customersById.get(queryResult.getLong(indexOfCustomerId)) : null;
                    if (customers == null) {
                        customers = new ArrayList<>();
                    }
                    InvoiceBundle invoiceBundle = new InvoiceBundle();
                    invoiceBundle.invoice = invoice;
                    invoiceBundle.organizations = organizations;
                    invoiceBundle.customers = customers;
                    bundles.add(invoiceBundle);
                }
                // Marked successful only after every row has been mapped. An exception before this
                // point leaves the transaction unmarked when endTransaction runs.
                this.dao.database.setTransactionSuccessful();
                return bundles;
            } finally {
                queryResult.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
