// Stand-in for the part of Room's entity adapters that Room keeps to itself (the cached statement,
// its lock, acquire, release and bind), under the names the DAO code uses. One base serves both the
// insertion adapter (e_2) and the deletion or update adapter (d_2).
package e.u;

import androidx.room.RoomDatabase;

import e.w.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement<T> {
    /** Set while the cached statement is handed out. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The cached statement, compiled on first use. */
    public f_2 c;
    private final RoomDatabase database;

    protected SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String c();

    /** Binds the entity's fields to the statement. */
    public abstract void a(f_2 statement, T entity);

    /** Acquires the cached statement, or a new one while the cached one is in use. */
    public f_2 a() {
        database.assertNotMainThread();
        if (!a.compareAndSet(false, true)) {
            return new f_2(database.compileStatement(c()));
        }
        if (c == null) {
            c = new f_2(database.compileStatement(c()));
        }
        return c;
    }

    /** Hands a statement back; the cached one becomes free again. */
    public void a(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
