/*
 * Runs a prepared SELECT against the DAO's database and builds one Question per result row,
 * reading columns by name. The DAO acquires and binds the query, then hands it here. From then on
 * this class owns the query and releases it. Both the unanswered and the answered lookups share
 * this mapping.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Maps every row of the query to a Question. The cursor is closed and query.release() is called in
 * finally, even when reading fails.
 */
public class QueryAllQuestionsCallable implements Callable<java.util.List<Question>> {
    public final QuestionDaoImpl daoImpl;
    public final RoomSQLiteQuery query;

        @Override
        public java.util.List<Question> call() {
            // false asks for the cursor without copying it first, and null passes no cancellation
            // signal. The cursor therefore stays open until the finally block.
            final Cursor _cursor = DBUtil.query(this.daoImpl.database, query, false, null);
            try {
                // Column positions are looked up once, not once per row. getColumnIndexOrThrow
                // throws if a column such as "idiom" is absent, so a mismatched table fails before
                // any row is read.
                int idColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int questionColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                int answerColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
                int genderColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                int idiomColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
                int typeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                // Presized to the row count. A query with no matches returns an empty list, never
                // null.
                java.util.List<Question> _result = new java.util.ArrayList<Question>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final Integer _item;
                    // The id is checked for NULL so that a missing id becomes null rather than the
                    // 0 that getInt would return.
                    if (_cursor.isNull(idColumnIndex)) {
                        _item = null;
                    } else {
                        _item = _cursor.getInt(idColumnIndex);
                    }
                    final String _item_1;
                    // The text columns need no NULL check because getString already returns null
                    // for them.
                    _item_1 = _cursor.getString(questionColumnIndex);
                    final String _item_2;
                    _item_2 = _cursor.getString(answerColumnIndex);
                    final String _item_3;
                    _item_3 = _cursor.getString(genderColumnIndex);
                    final String _item_4;
                    _item_4 = _cursor.getString(idiomColumnIndex);
                    final String _item_5;
                    _item_5 = _cursor.getString(typeColumnIndex);
                    final Question _item_6;
                    // The arguments follow Question's constructor order: id, question, answer,
                    // gender, idiom, type.
                    _item_6 = new Question(_item,_item_1,_item_2,_item_3,_item_4,_item_5);
                    _result.add(_item_6);
                }
                return _result;
            } finally {
                _cursor.close();
                query.release();
            }
        }

    public QueryAllQuestionsCallable(QuestionDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

}
