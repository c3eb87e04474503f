/*
 * Attaches composable content to a container view and returns the composition that drives it. A
 * call that finds started false first runs a one-time setup: it launches a coroutine on the main
 * context and registers a snapshot apply observer, both sharing one channel. Every call then finds
 * or creates a ComposeHostView as the container's child and hands it the view context. It reuses
 * or builds the HostComposition cached in that view's tag, sets the content and installs a frame
 * scheduler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class ComposeViewBinder {
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static final HostComposition attachComposition(ComposeContainerView container, ComposeViewContext viewContext, ComposableContent content) {
        // Only the caller that flips started from false to true runs the setup, even when calls
        // race across threads.
        boolean firstCall = SnapshotObserverState.started.compareAndSet(false, true);
        if (firstCall) {
            BufferedChannel channel = JobLauncherKt.createChannel(1, 6, null);
            JobLauncherKt.launch(ComposeEffects.scopeOf((ContextChain) AndroidDispatchers.mainContext.getValue()), null, null, new CoroutineLambda(channel, null, 8), 3);
            ObserverLambda observer = new ObserverLambda(channel, 22);
            // The observer list is read, extended and written back under the lock, so concurrent
            // registrations are not lost.
            synchronized (SnapshotRegistry.lock) {
                SnapshotRegistry.applyObservers = CollectionUtils.plus(SnapshotRegistry.applyObservers, observer);
            }
            SnapshotRegistry.advanceGlobal();
        }
        ComposeHostView childAt = null;
        if (container.getChildCount() > 0) {
            View childAt2 = container.getChildAt(0);
            if (childAt2 instanceof ComposeHostView) {
                childAt = (ComposeHostView) childAt2;
            }
            if (childAt != null) {
                childAt.setComposeViewContext(viewContext);
            }
        } else {
            container.removeAllViews();
        }
        // If the container's first child is not a ComposeHostView, a new host view is added after
        // the existing children.
        if (childAt == null) {
            ComposeHostView created = new ComposeHostView(container.getContext(), viewContext);
            container.addView(created.getView(), WRAP_CONTENT_PARAMS);
            childAt = created;
        }
        childAt.setComposeViewContext(viewContext);
        // Usage is counted only when the container already holds a view context, and the host
        // records that the count was raised.
        if (container.getComposeViewContext$ui() != null) {
            viewContext.incrementUsage();
            childAt.setComposeViewContextIncrementedDuringInit$ui(true);
        }
        Object tag = childAt.getTag(2131099771);
        HostComposition composition = tag instanceof HostComposition ? (HostComposition) tag : null;
        if (composition == null) {
            composition = new HostComposition(childAt, new NodeComposition(viewContext.parent, new NodeApplier(childAt.getRoot())));
            childAt.setTag(2131099771, composition);
        }
        composition.setContent(content);
        childAt.setFrameEndScheduler$ui(new FrameScheduler(viewContext.parent));
        return composition;
    }
}
