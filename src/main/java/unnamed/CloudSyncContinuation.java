/*
 * Holds the suspended state of the worker's syncStageTimes call: saved locals such as maps, an
 * iterator, lists, longs, the database and the HTTP client, plus the resume label and the last
 * result. On resumption invokeSuspend records the result, flags label and calls syncStageTimes
 * again with null arguments, passing itself as the continuation.
 */
package unnamed;

import io.ktor.client.HttpClient;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import za.co.cydanix.server.db.AppDatabase;
import za.co.cydanix.server.sync.CloudSyncWorker;

public final class CloudSyncContinuation extends z00 {
    public final CloudSyncWorker worker;
    public String syncToken;
    public String lastSyncCursor;
    public AppDatabase database;
    public HttpClient httpClient;
    public Map savedMap;
    public Map savedOtherMap;
    public Iterator savedIterator;
    public List savedList;
    public List savedOtherList;
    public long savedLong;
    public long savedOtherLong;
    public int label;
    public Object result;

    public CloudSyncContinuation(CloudSyncWorker worker, z00 continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the worker that this call resumes a suspended one
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.worker.syncStageTimes(null, null, null, null, null, null, this);
        return outcome;
    }
}
