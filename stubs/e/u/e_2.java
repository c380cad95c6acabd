// Stand-in for Room's entity insertion adapter, under the name the DAO code uses (see SharedStatement).
package e.u;

import androidx.room.RoomDatabase;

public abstract class e_2<T> extends SharedStatement<T> {
    public e_2(RoomDatabase database) {
        super(database);
    }
}
