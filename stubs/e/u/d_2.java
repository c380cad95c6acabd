// Stand-in for Room's entity deletion or update adapter, under the name the DAO code uses (see
// SharedStatement).
package e.u;

import androidx.room.RoomDatabase;

public abstract class d_2<T> extends SharedStatement<T> {
    public d_2(RoomDatabase database) {
        super(database);
    }
}
