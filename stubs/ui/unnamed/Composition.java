package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for a Compose composition with its recomposer: runs the root content, applies what the
 * pass remembered and forgot (effects start and stop), and shows the emitted nodes as Android views
 * in a host FrameLayout. A state read during a pass recomposes, on the main looper when it changes,
 * the restart scope that read it (the whole content when it was read outside one).
 */
public final class Composition {
    private static final List<Composition> active = new ArrayList<>();

    final Activity activity;
    final FrameLayout host;
    private final Function2 content;
    private final Composer composer = new ActionSheet(this);
    private final Composer.Group root = new Composer.Group(0, false, 0L);
    private final UiNode rootNode = new UiNode(UiNode.BOX);
    private final Map<Object, Object> rootLocals = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private static final ThreadLocal<Composition> current = new ThreadLocal<>();
    private final java.util.Set<Object> read = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    private boolean scheduled;
    private final List<ScopeUpdateScope> invalid = new ArrayList<>();
    private boolean composing;
    private boolean disposed;

    public Composition(Activity activity, FrameLayout host, Function2 content) {
        this.activity = activity;
        this.host = host;
        this.content = content;
        rootLocals.put(AndroidCompositionLocals.LocalContext, activity);
        rootLocals.put(CompositionLocals.LocalUiController, new KeyboardController(activity));
    }

    /** Composes the content now, then applies and renders the result. */
    public void compose() {
        if (disposed) {
            return;
        }
        scheduled = false;
        synchronized (invalid) {
            invalid.clear();
        }
        composing = true;
        read.clear();
        synchronized (active) {
            if (!active.contains(this)) {
                active.add(this);
            }
        }
        current.set(this);
        composer.begin(root, rootNode, rootLocals);
        try {
            content.invoke(composer, 1);
        } finally {
            composer.finish();
            composing = false;
            current.remove();
        }
        apply();
        ViewRenderer.render(rootNode, host);
    }

    private void apply() {
        List<RememberObserver> gone = new ArrayList<>(composer.forgotten);
        List<RememberObserver> added = new ArrayList<>(composer.remembered);
        composer.forgotten.clear();
        composer.remembered.clear();
        for (RememberObserver observer : gone) {
            if (!added.remove(observer)) {
                observer.onForgotten();
            }
        }
        for (RememberObserver observer : added) {
            observer.onRemembered(this);
        }
    }

    /** Forgets everything the content remembered and stops recomposing. */
    public void dispose() {
        disposed = true;
        synchronized (active) {
            active.remove(this);
        }
        composer.begin(root, rootNode, rootLocals);
        root.slotIndex = 0;
        root.children.clear();
        composer.finish();
        apply();
        composer.forgotten.clear();
    }

    /** Notes that the pass running on this thread read state. */
    static void stateRead(Object state) {
        Composition composition = current.get();
        if (composition != null && !composition.composer.readInScope(state)) {
            composition.read.add(state);
        }
    }

    /** Called from any thread when a state changes: compositions that read it compose again. */
    static void stateChanged(Object state) {
        List<Composition> targets = new ArrayList<>();
        synchronized (active) {
            for (Composition composition : active) {
                if (composition.read.contains(state)) {
                    targets.add(composition);
                }
            }
        }
        for (Composition composition : targets) {
            composition.schedule();
        }
        synchronized (active) {
            targets = new ArrayList<>(active);
        }
        for (Composition composition : targets) {
            for (ScopeUpdateScope scope : composition.composer.scopes.toArray(new ScopeUpdateScope[0])) {
                if (scope.reads.contains(state)) {
                    composition.invalidate(scope);
                }
            }
        }
    }

    private void invalidate(ScopeUpdateScope scope) {
        synchronized (invalid) {
            if (invalid.contains(scope)) {
                return;
            }
            invalid.add(scope);
            if (invalid.size() > 1) {
                return;
            }
        }
        handler.post(this::recomposeScopes);
    }

    /** Runs the block of each scope a changed state invalidated, then applies and renders. */
    private void recomposeScopes() {
        List<ScopeUpdateScope> due;
        synchronized (invalid) {
            due = new ArrayList<>(invalid);
            invalid.clear();
        }
        if (disposed || scheduled || due.isEmpty()) {
            return;
        }
        boolean whole = false;
        composing = true;
        current.set(this);
        try {
            for (ScopeUpdateScope scope : due) {
                if (!scope.dropped && !composer.recompose(scope)) {
                    whole = true;
                    break;
                }
            }
        } finally {
            composing = false;
            current.remove();
        }
        if (whole) {
            compose();
            return;
        }
        apply();
        ViewRenderer.render(rootNode, host);
    }

    void schedule() {
        synchronized (this) {
            if (scheduled) {
                return;
            }
            scheduled = true;
        }
        handler.post(this::compose);
    }

    /** The composer of the pass running on this thread: how Kotlin content called without one finds it. */
    public static Composer currentComposer() {
        return current.get().composer;
    }

    /** The composition running on this thread now, if any. */
    static Composition composing() {
        return current.get();
    }

    Composer composer() {
        return composer;
    }
}
