package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import za.co.cydanix.server.db.AppDatabase;

public final class ScoreSyncContinuation extends Continuation2 {
    public List L$18;
    public SyncBatch L$19;
    public SyncBatch L$20;
    public Iterator L$21;
    public SyncItem L$22;
    public long J$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public AppDatabase L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public List L$6;
    public Map L$7;
    public List L$8;
    public List L$9;
    public Map L$10;
    public Long L$11;
    public Map L$12;
    public Iterator L$13;
    public Object L$14;
    public Map L$15;
    public Object L$16;
    public Object L$17;

    public ScoreSyncContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine convention that tells sync it is
        // being resumed with this continuation, rather than called fresh with its other arguments.
        this.label |= Integer.MIN_VALUE;
        return SyncRunner.sync(null, 0L, null, null, null, null, null, this);
    }
}
