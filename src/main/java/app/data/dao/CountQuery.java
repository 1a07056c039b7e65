package app.data.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Runs a single-value count statement and returns its first column as an Integer.
 */
public class CountQuery implements Callable<Integer> {
    public final InvoiceDao dao;
    public final h.v.k_2 statement;

    public CountQuery(InvoiceDao invoiceDao, h.v.k_2 statement) {
        this.dao = invoiceDao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.b();
    }

    @Override
    public Integer call() {
        Cursor queryResult = h.v.r.b_2.a(this.dao.database, this.statement, false, null);
        try {
            // Returns null rather than zero when there is no row or the value is null, so callers
            // must handle null.
            return queryResult.moveToFirst() && !queryResult.isNull(0) ? Integer.valueOf(queryResult.getInt(0)) : null;
        } finally {
            queryResult.close();
        }
    }
}
