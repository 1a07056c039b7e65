/*
 * Runs a prepared Room query against the InvoiceDao's database and returns the first column of the
 * first row as an Integer.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class CountQuery implements Callable<Integer> {
    public final InvoiceDao dao;
    public final RoomSQLiteQuery statement;

    public CountQuery(InvoiceDao invoiceDao, RoomSQLiteQuery statement) {
        this.dao = invoiceDao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public Integer call() {
        Cursor queryResult = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // No row, or a NULL first column, gives null rather than 0. For example, an empty
            // result returns null.
            return queryResult.moveToFirst() && !queryResult.isNull(0) ? Integer.valueOf(queryResult.getInt(0)) : null;
        } finally {
            queryResult.close();
        }
    }
}
