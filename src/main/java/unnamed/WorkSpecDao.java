/*
 * Declares reads and writes over stored WorkSpec records: counts, lookups by id, name, tag, status
 * or time, and state, output and period updates, plus insertion. The List results are raw, so
 * callers must cast their elements.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.List;

public interface WorkSpecDao {
    int countAll();

    int countByNameAfter(String name, long time);

    int countByState(String id);

    void deleteById(String id);

    List findAllPending();

    List findAllRunning();

    List findByName(String name);

    List findByStatusLimit(int limit);

    List findIdsByTag(String tag);

    List findLimited(int limit);

    List findOutputs(String id);

    List findScheduledBefore(long time);

    List findTagsByName(String name);

    int getStateCount(String id);

    androidx.work.WorkInfo.State getState(String id);

    WorkSpec getWorkSpec(String id);

    boolean hasUnfinished();

    void insertWorkSpec(WorkSpec workSpec);

    void setOutput(String id, androidx.work.Data output);

    void setPeriodStart(String id, long time);

    /**
     * The varargs ids let a single call set one state on several records, and an int is returned.
     */
    int updateStateForIds(androidx.work.WorkInfo.State state, String... ids);
}
