package app.data.dao;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads every invoice row with its linked organization and customer lists, reading the cursor
 * twice so the related rows can be fetched in one batch between the passes.
 */
public class InvoiceDetailsQuery implements Callable<List<InvoiceBundle>> {
    public final InvoiceDao dao;
    public final RoomSQLiteQuery statement;

    public InvoiceDetailsQuery(InvoiceDao invoiceDao, RoomSQLiteQuery statement) {
        this.dao = invoiceDao;
        this.statement = statement;
    }

    /**
     * The statement is released only when this object is finalized, so it can be run again each
     * time call() is invoked until then.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<InvoiceBundle> call() {
        Cursor queryResult;
        // The transaction keeps both passes and the two related loads reading from one consistent
        // state; without it another write could land between the passes.
        this.dao.database.beginTransaction();
        try {
            queryResult = DBUtil.query(this.dao.database, this.statement, true, null);
            try {
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryResult, "uuid");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryResult, "organization_id");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryResult, "customer_id");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryResult, "product_json");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryResult, "invoice_number_title");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryResult, "discount_hint");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(queryResult, "discount_type");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(queryResult, "discount_value");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(queryResult, "tax_hint");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(queryResult, "tax_value");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(queryResult, "notes");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(queryResult, "payment_json");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(queryResult, "final_amount");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(queryResult, "invoice_time_stamp");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(queryResult, "due_time_stamp");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(queryResult, "created_at");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(queryResult, "modified_at");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(queryResult, "paid_status");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(queryResult, "paid_amount");
                // Both maps start empty and get one empty list per distinct id, so a repeated
                // organization or customer id adds no second entry.
                LongSparseArray organizationsById = new LongSparseArray<>(10);
                LongSparseArray customersById = new LongSparseArray<>(10);
                // First pass: collect the related organization and customer ids
                while (queryResult.moveToNext()) {
                    // Rows with a null organization id add nothing, and their bundle later gets an
                    // empty organization list.
                    if (!queryResult.isNull(columnIndexOrThrow4)) {
                        long organizationId = queryResult.getLong(columnIndexOrThrow4);
                        if (organizationsById.get(organizationId) == null) {
                            organizationsById.put(organizationId, new ArrayList());
                        }
                    }
                    if (!queryResult.isNull(columnIndexOrThrow5)) {
                        long customerId = queryResult.getLong(columnIndexOrThrow5);
                        if (customersById.get(customerId) == null) {
                            customersById.put(customerId, new ArrayList());
                        }
                    }
                }
                // Rewinds to before the first row so the second pass sees every row again;
                // skipping this would make the second loop see no rows at all.
                queryResult.moveToPosition(-1);
                // These calls must run before the second pass, because that pass only reads the
                // lists they fill.
                this.dao.loadOrganizations(organizationsById);
                this.dao.loadCustomers(customersById);
                int i = queryResult.getCount();
                ArrayList<InvoiceBundle> bundles = new ArrayList<>(i);
                // Second pass: build each invoice with its related rows
                while (queryResult.moveToNext()) {
                    InvoiceEntity value;
                    // A row is mapped to a null invoice only when all twenty columns are null; a
                    // single non-null column builds an entity.
                    if (queryResult.isNull(columnIndexOrThrow2) && queryResult.isNull(columnIndexOrThrow3) && queryResult.isNull(columnIndexOrThrow4) && queryResult.isNull(columnIndexOrThrow5) && queryResult.isNull(columnIndexOrThrow6) && queryResult.isNull(columnIndexOrThrow7) && queryResult.isNull(columnIndexOrThrow8) && queryResult.isNull(columnIndexOrThrow9) && queryResult.isNull(columnIndexOrThrow10) && queryResult.isNull(columnIndexOrThrow11) && queryResult.isNull(columnIndexOrThrow12) && queryResult.isNull(columnIndexOrThrow13) && queryResult.isNull(columnIndexOrThrow14) && queryResult.isNull(columnIndexOrThrow15) && queryResult.isNull(columnIndexOrThrow16) && queryResult.isNull(columnIndexOrThrow17) && queryResult.isNull(columnIndexOrThrow18) && queryResult.isNull(columnIndexOrThrow19) && queryResult.isNull(columnIndexOrThrow20) && queryResult.isNull(columnIndexOrThrow21)) {
                        value = null;
                    } else {
                        // Nullable ids stay null, but null numeric columns read through getDouble,
                        // getLong or getInt become zero, and paid_status is true for any non-zero
                        // value.
                        value = new InvoiceEntity(queryResult.isNull(columnIndexOrThrow2) ? null : Long.valueOf(queryResult.getLong(columnIndexOrThrow2)), queryResult.getString(columnIndexOrThrow3), queryResult.isNull(columnIndexOrThrow4) ? null : Long.valueOf(queryResult.getLong(columnIndexOrThrow4)), queryResult.isNull(columnIndexOrThrow5) ? null : Long.valueOf(queryResult.getLong(columnIndexOrThrow5)), queryResult.getString(columnIndexOrThrow6), queryResult.getString(columnIndexOrThrow7), queryResult.getString(columnIndexOrThrow8), queryResult.getString(columnIndexOrThrow9), queryResult.getDouble(columnIndexOrThrow10), queryResult.getString(columnIndexOrThrow11), queryResult.getDouble(columnIndexOrThrow12), queryResult.getString(columnIndexOrThrow13), queryResult.getString(columnIndexOrThrow14), queryResult.getDouble(columnIndexOrThrow15), queryResult.getLong(columnIndexOrThrow16), queryResult.getLong(columnIndexOrThrow17), queryResult.getLong(columnIndexOrThrow18), queryResult.getLong(columnIndexOrThrow19), queryResult.getInt(columnIndexOrThrow20) != 0, queryResult.getDouble(columnIndexOrThrow21));
                    }
                    // Lookups for the same id return the same list object, so invoices sharing an
                    // organization share one list.
                    ArrayList organizations = !queryResult.isNull(columnIndexOrThrow4) ? (ArrayList) organizationsById.get(queryResult.getLong(columnIndexOrThrow4)) : null;
                    if (organizations == null) {
                        organizations = new ArrayList<>();
                    }
                    ArrayList customers = !queryResult.isNull(columnIndexOrThrow5) ? (ArrayList) customersById.get(queryResult.getLong(columnIndexOrThrow5)) : null;
                    if (customers == null) {
                        customers = new ArrayList<>();
                    }
                    InvoiceBundle invoiceBundle = new InvoiceBundle();
                    invoiceBundle.invoice = value;
                    invoiceBundle.organizations = organizations;
                    invoiceBundle.customers = customers;
                    bundles.add(invoiceBundle);
                }
                // Marks the transaction successful only after every bundle is built; an exception
                // before this line leaves the work unmarked when it ends.
                this.dao.database.setTransactionSuccessful();
                return bundles;
            } finally {
                queryResult.close();
            }
        } finally {
            // Always ends the transaction, whether it was marked successful or not.
            this.dao.database.endTransaction();
        }
    }
}
