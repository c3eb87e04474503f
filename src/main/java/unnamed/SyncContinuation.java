/*
 * Resumption frame for CursorUtil.syncMatches. On resume it stores the result, sets label's sign
 * bit and calls syncMatches again with this frame and null or zero for every other argument. Its
 * remaining fields are not touched here.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import za.co.cydanix.server.db.AppDatabase;

public final class SyncContinuation extends ContinuationImpl {
    public AppDatabase database;
    public int attempt;
    public Map lookup;
    public Iterator iterator;
    public Map index;
    public String name;
    public Shooter session;
    public long timestamp;
    public Object stateA;
    public List players;
    public Object stateB;
    public Object stateC;
    public List scores;
    public int label;
    public Map cache;
    public String title;
    public String subtitle;
    public List teams;
    public List rounds;
    public Long matchId;
    public Object result;
    public List pending;

    public SyncContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits, e.g. label 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        return CursorUtil.syncMatches(null, 0L, null, null, null, this);
    }
}
