/*
 * Undoes one registration or releases one group of resources, with the action chosen by an integer
 * kind. Each caller builds one instance holding the two objects that dispose must later act on.
 * Kinds 1, 2, 3, 5, 6 and 8 remove second from a collection or registry held by first. Kind 0
 * releases or closes resources, and kinds 4 and 7 read state before acting. Every other kind
 * undoes a view listener attachment once its counter reaches zero.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class CleanupAction
    implements Disposable {
    /**
     * Selects the branch of dispose: 0 to 8 have their own cases, and every other value, negative
     * ones included, falls into the view-tracker branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CleanupAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void dispose() {
        // Checked exceptions from close or awaitTermination are rethrown as they are through
        // rethrowUnchecked, so dispose needs no throws clause.
        try {
            int kind = this.kind;
            Object second = this.second;
            Object first = this.first;
            ResourceSet resources;
            Iterator iterator;
            boolean terminated;
            switch (kind) {
                case 0:
                    // A handle on the target takes precedence; the resource lists are processed
                    // only when the target has no handle but does have a store.
                    if (((ClearTarget)first).handle != null) {
                        ((ClearContext)second).handle.release();
                    } else if (((ClearTarget)first).store != null) {
                        // Closeables are handled before clearables, and each list is emptied only
                        // after a full pass over it.
                        resources = ((ClearContext)second).resources;
                        ArrayList clearables = resources.clearables;
                        CopyOnWriteArrayList closeables = resources.closeables;
                        iterator = closeables.iterator();
                        iterator.getClass();

                        while (iterator.hasNext()) {
                            Object closeable = iterator.next();
                            if (closeable instanceof AutoCloseable) {
                                ((AutoCloseable)closeable).close();
                            } else if (closeable instanceof ExecutorService) {
                                ExecutorService service = (ExecutorService)closeable;
                                boolean isCommonPool;
                                // The shared common pool is never shut down; any other executor is
                                // shut down only if it has not already terminated.
                                if (service
                                    == ForkJoinPool.commonPool()) {
                                    isCommonPool = true;
                                } else {
                                    isCommonPool = false;
                                }

                                if (!isCommonPool) {
                                    terminated = service.isTerminated();
                                    if (!terminated) {
                                        service.shutdown();
                                        int interrupted = 0;

                                        // Waits in one-day slices until the pool terminates. The
                                        // first interrupt escalates to shutdownNow, and later
                                        // interrupts are absorbed. The thread's interrupt flag is
                                        // restored once the pool has terminated.
                                        while (true) {
                                            if (terminated) {
                                                if (interrupted != 0) {
                                                    Thread.currentThread().interrupt();
                                                }
                                                break;
                                            }

                                            try {
                                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                            } catch (InterruptedException e) {
                                                if (interrupted == 0) {
                                                    service.shutdownNow();
                                                    interrupted = 1;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (closeable instanceof TypedArray) {
                                ((TypedArray)closeable).recycle();
                            } else if (closeable instanceof MediaMetadataRetriever) {
                                ((MediaMetadataRetriever)closeable).release();
                            } else {
                                if (!(closeable instanceof MediaDrm)) {
                                    // A closeable of any type not handled above is rejected; the
                                    // exception stops the pass and leaves both lists uncleared.
                                    throw new IllegalArgumentException();
                                }

                                ((MediaDrm)closeable).release();
                            }
                        }

                        closeables.clear();
                        iterator = clearables.iterator();

                        while (iterator.hasNext()) {
                            ((Clearable)iterator.next()).clear();
                        }

                        clearables.clear();
                    } else {
                        // A target with neither a handle nor a store is treated as an impossible
                        // state.
                        CoroutineErrors.fail("Unreachable");
                    }
                    break;
                case 1:
                    ((LeaderMarker)first).registry.unregister((MarkerListener)second);
                    break;
                case 2:
                    ((MapSource)first).observers.remove(second);
                    break;
                case 3:
                    ((StateOwner)first).getTracker().removeObserver((StateObserver)second);
                    break;
                case 4: {
                    // Kind 4: an empty state does nothing. Otherwise the held value is wrapped and
                    // passed to the initializer, if there is one, and the state is then reset to
                    // null. Each stored value is therefore delivered at most once.
                    MutableState state = (MutableState)first;
                    Probe value = (Probe)state.getValue();
                    if (value != null) {
                        ProbeWrapper wrapper = new ProbeWrapper(value);
                        Initializer initializer = (Initializer)second;
                        if (initializer != null) {
                            initializer.accept(wrapper);
                        }

                        state.setValue(null);
                    }
                    break;
                }
                case 5:
                    ((CallbackRegistry)first).callbacks.remove((Callback)second);
                    break;
                case 6:
                    ((ScopeNode)first).children.remove((ScopeNode)second);
                    break;
                case 7: {
                    ScopeNode node = (ScopeNode)first;
                    // Kind 7: the entry to remove is looked up from the holder's state when
                    // dispose runs; a null state removes nothing.
                    EntryState value = (EntryState)((EntryHolder)second).state.getValue();
                    if (value != null) {
                        NodeEntry entry = value.entry;
                        node.entries.remove(entry);
                    }
                    break;
                }
                case 8:
                    ((ScopeNode)first).entries.remove((NodeEntry)second);
                    break;
                default:
                    ViewInsetsTracker tracker = (ViewInsetsTracker)first;
                    View view = (View)second;
                    // Attachments are reference counted, so the listeners are detached only by the
                    // last dispose. For example, a count of 2 drops to 1 and keeps them, and a
                    // second dispose drops it to 0 and removes them.
                    if (--tracker.attachCount == 0) {
                        int level = ViewSupport.level;
                        InsetsCompat.setListener(view, null);
                        AnimationCompat.setCallback(view, null);
                        view.removeOnAttachStateChangeListener(tracker.attachListener);
                    }
            }

        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so any throwable, checked or not, is thrown
     * without wrapping. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
