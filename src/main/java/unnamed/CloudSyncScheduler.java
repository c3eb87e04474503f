/*
 * Schedules one run of the cloud sync worker. It builds a constraint set that requires a connected
 * network, with the four boolean flags false, both long limits -1 and no triggers, and attaches it
 * to a one-time request. That request is then enqueued as unique work under one fixed name with
 * the KEEP policy, so every call targets the same named work.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import za.co.cydanix.server.sync.CloudSyncWorker;

public final class CloudSyncScheduler {
    public static void scheduleCloudSync(Context context) {
        Object defaultRequest = NetworkRequestSpec.EMPTY;
        LinkedHashSet set = new LinkedHashSet<>();
        NetworkRequestSpec requestSpec = new NetworkRequestSpec(null);
        Set triggers = CollectionUtils.toSet(set);
        Object defaultConfig = WorkRequestConfig.NONE;
        NetworkType networkType = NetworkType.CONNECTED;
        WorkRequestConfig config = new WorkRequestConfig(requestSpec, networkType, false, false, false, false, -1L, -1L, triggers);
        WorkRequestBuilder builder = new WorkRequestBuilder(CloudSyncWorker.class, 0);
        builder.workSpec.constraints = config;
        WorkRequest workRequestA = (WorkRequest) builder.build();
        WorkManagerHelper workManagerVar = WorkManagerHelper.getInstance(context);
        List requests = ListsKt.listOf(workRequestA);
        ExistingPolicy policy = ExistingPolicy.KEEP;
        WorkContinuation workContinuation = new WorkContinuation(workManagerVar, "cydanix_cloud_sync_now", policy, requests, 0);
        workContinuation.enqueue();
    }
}
