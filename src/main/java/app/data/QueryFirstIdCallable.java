/*
 * Reads the first column of the first result row as an Integer and always closes the cursor and
 * releases the query. The DAO uses it for its COUNT(*) queries.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class QueryFirstIdCallable implements Callable<Integer> {
    public final QuestionDaoImpl daoImpl;
    public final RoomSQLiteQuery query;

        @Override
        public Integer call() throws Exception {
            final Cursor _cursor = DBUtil.query(this.daoImpl.database, this.query, false, null);
            try {
                final Integer _result;
                // An empty result and a NULL value both give null. A COUNT(*) without GROUP BY
                // always returns one row, so an empty table gives 0, not null.
                if (_cursor.moveToFirst()) {
                    if (_cursor.isNull(0)) {
                        _result = null;
                    } else {
                        _result = _cursor.getInt(0);
                    }
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _cursor.close();
                this.query.release();
            }
        }

    public QueryFirstIdCallable(QuestionDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

}
