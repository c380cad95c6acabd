// Stand-in for the framework statement wrapper the DAO code binds and runs, under the name it uses:
// e (bind) and f (execute) are the one statement compiled by RoomDatabase.compileStatement.
package e.w.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement e;
    public final SupportSQLiteStatement f;

    public f_2(SupportSQLiteStatement statement) {
        this.e = statement;
        this.f = statement;
    }
}
