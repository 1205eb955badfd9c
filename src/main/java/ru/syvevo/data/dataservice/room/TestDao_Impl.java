/*
 * Runs the TestDao reads and writes for the owner_balance table through Room. The constructor
 * builds three statement adapters, one each for insert, delete and update, and all of them share
 * the same database. Each one supplies its SQL and binds entity fields to the placeholders. Every
 * write method calls begin, then the adapter, then marks success, and ends the transaction in
 * finally, so a thrown exception skips the success mark and the work is rolled back. The read maps
 * the first row of a query to an OwnerUserData.
 */
package ru.syvevo.data.dataservice.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.syvevo.data.model.room.OwnerUserData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDao_Impl implements TestDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<OwnerUserData> insertionAdapterOfOwnerUserData;

    private final EntityDeletionOrUpdateAdapter<OwnerUserData> deletionAdapterOfOwnerUserData;

    private final EntityDeletionOrUpdateAdapter<OwnerUserData> updateAdapterOfOwnerUserData;

    public TestDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfOwnerUserData = new EntityInsertionAdapter<OwnerUserData>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row whose id already exists is overwritten instead of
                // failing.
                return "INSERT OR REPLACE INTO `owner_balance` (`id`,`balance`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OwnerUserData entity) {
                // Placeholder indexes are 1-based and follow the column order in the SQL above.
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getBalance());
            }
        };
        this.deletionAdapterOfOwnerUserData = new EntityDeletionOrUpdateAdapter<OwnerUserData>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `owner_balance` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OwnerUserData entity) {
                stmt.bindLong(1, entity.getId());
            }
        };
        this.updateAdapterOfOwnerUserData = new EntityDeletionOrUpdateAdapter<OwnerUserData>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation abort this statement, and the
                // exception reaches update(), whose transaction is then rolled back.
                return "UPDATE OR ABORT `owner_balance` SET `id` = ?,`balance` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OwnerUserData entity) {
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getBalance());
                // The id is bound twice, once for SET and once for WHERE, so the row is matched by
                // the entity's own id. For id 5 and balance 100 this runs SET id=5, balance=100
                // WHERE id=5.
                stmt.bindLong(3, entity.getId());
            }
        };
    }

    @Override
    public void insert(final OwnerUserData data) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfOwnerUserData.insert(data);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insert(final List<? extends OwnerUserData> data) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any row also undoes
            // the rows already inserted.
            this.insertionAdapterOfOwnerUserData.insert(data);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(final OwnerUserData data) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // A missing id deletes nothing and does not throw here.
            this.deletionAdapterOfOwnerUserData.handle(data);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final OwnerUserData data) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapterOfOwnerUserData.handle(data);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public OwnerUserData getOwnerData() {
        // LIMIT 1 without ORDER BY means that, if there are several rows, which one comes back is
        // not specified.
        final String _sql = "SELECT * FROM owner_balance LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // This throws if the table lacks the column, instead of returning -1.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
            final OwnerUserData _result;
            // An empty table gives null, so callers must handle a null result.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpBalance;
                _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
                _result = new OwnerUserData(_tmpId,_tmpBalance);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to Room's pool even if mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    // The list is empty because both columns map straight to ints and no type converters are
    // involved.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
