package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of an organization query into an OrganizationEntity, in cursor order.
 */
public class OrganizationListQuery implements Callable<List<OrganizationEntity>> {
    public final OrganizationDao dao;
    public final h.v.k_2 statement;

    public OrganizationListQuery(OrganizationDao organizationDao, h.v.k_2 statement) {
        this.dao = organizationDao;
        this.statement = statement;
    }

    /**
     * Releases the statement when this object is finalized, so the query can be run repeatedly
     * until then.
     */
    @Override
    public void finalize() {
        this.statement.b();
    }

    @Override
    public List<OrganizationEntity> call() {
        // No transaction is opened here because only one statement is read.
        Cursor queryResult = h.v.r.b_2.a(OrganizationDao.getDatabase(this.dao), this.statement, false, null);
        try {
            // Each column name must exist in the result; a missing column throws before any row is
            // read.
            int columnIndexOrThrow = g.a.a.a.a.b(queryResult, "id");
            int columnIndexOrThrow2 = g.a.a.a.a.b(queryResult, "uuid");
            int columnIndexOrThrow3 = g.a.a.a.a.b(queryResult, "org_name");
            int columnIndexOrThrow4 = g.a.a.a.a.b(queryResult, "owner_name");
            int columnIndexOrThrow5 = g.a.a.a.a.b(queryResult, "address");
            int columnIndexOrThrow6 = g.a.a.a.a.b(queryResult, "phone_number");
            int columnIndexOrThrow7 = g.a.a.a.a.b(queryResult, "email");
            int columnIndexOrThrow8 = g.a.a.a.a.b(queryResult, "website");
            int columnIndexOrThrow9 = g.a.a.a.a.b(queryResult, "signature_file_name");
            int columnIndexOrThrow10 = g.a.a.a.a.b(queryResult, "logo_file_name");
            int columnIndexOrThrow11 = g.a.a.a.a.b(queryResult, "other_details");
            int columnIndexOrThrow12 = g.a.a.a.a.b(queryResult, "usage_count");
            int columnIndexOrThrow13 = g.a.a.a.a.b(queryResult, "created_at");
            int columnIndexOrThrow14 = g.a.a.a.a.b(queryResult, "modified_at");
            // Sized to the row count; an empty result gives an empty list, never null.
            ArrayList<OrganizationEntity> result = new ArrayList<>(queryResult.getCount());
            while (queryResult.moveToNext()) {
                // Only id keeps null, while null usage_count, created_at and modified_at come back
                // as zero.
                Long id = queryResult.isNull(columnIndexOrThrow) ? null : Long.valueOf(queryResult.getLong(columnIndexOrThrow));
                String uuid = queryResult.getString(columnIndexOrThrow2);
                String organizationName = queryResult.getString(columnIndexOrThrow3);
                String ownerName = queryResult.getString(columnIndexOrThrow4);
                String address = queryResult.getString(columnIndexOrThrow5);
                String phoneNumber = queryResult.getString(columnIndexOrThrow6);
                String email = queryResult.getString(columnIndexOrThrow7);
                String website = queryResult.getString(columnIndexOrThrow8);
                String signatureFileName = queryResult.getString(columnIndexOrThrow9);
                String logoFileName = queryResult.getString(columnIndexOrThrow10);
                String otherDetails = queryResult.getString(columnIndexOrThrow11);
                int usageCount = queryResult.getInt(columnIndexOrThrow12);
                long createdAt = queryResult.getLong(columnIndexOrThrow13);
                long modifiedAt = queryResult.getLong(columnIndexOrThrow14);
                result.add(new OrganizationEntity(id, uuid, organizationName, ownerName, address, phoneNumber, email, website, signatureFileName, logoFileName, otherDetails, usageCount, createdAt, modifiedAt));
            }
            return result;
        } finally {
            // The cursor is closed even when mapping a row throws.
            queryResult.close();
        }
    }
}
