package app.data;

/**
 * QuestionDao's update: DeleteQuestionsCallable's transaction loop, run on the update adapter.
 * Returns the sum of the rows each execution changed.
 */
public class UpdateQuestionsCallable extends DeleteQuestionsCallable {

    @Override
    protected e.u.d_2<Question> adapter() {
        return this.daoImpl.updateAdapter;
    }

    public UpdateQuestionsCallable(QuestionDaoImpl daoImpl, Question[] questions) {
        super(daoImpl, questions);
    }
}
