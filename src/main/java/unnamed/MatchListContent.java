package unnamed;

import io.ktor.client.HttpClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import za.co.cydanix.server.db.AppDatabase;

/**
 * Body of the match list: picks the list and loading flag for the current tab, counts completed
 * matches, shows the filter row, then one of loading, error, empty or list content.
 */
public final class MatchListContent implements lo0 {
    public final String $title;
    public final go0 $session;
    public final k20 $token;
    public final HttpClient $this$RenplaController;
    public final String $onAcceptOffer;
    public final AppDatabase $onRetry;
    public final String $onActionableMatchClick;
    public final l22 database;
    public final long $refreshMillis;
    public final kt1 matchState;
    public final kt1 $baseBackground;
    public final kt1 $onBack;
    public final kt1 $containerColor;
    public final kt1 $titleString;
    public final kt1 errorState;
    public final kt1 $onViewActiveMatches;
    public final kt1 onClick;
    public final kt1 $onHost;

    public MatchListContent(String $title, go0 $session, k20 $token, HttpClient $this$RenplaController, String $onAcceptOffer, AppDatabase $onRetry, String $onActionableMatchClick, l22 database, long $refreshMillis, kt1 matchState, kt1 $baseBackground, kt1 $onBack, kt1 $containerColor, kt1 $titleString, kt1 errorState, kt1 $onViewActiveMatches, kt1 onClick, kt1 $onHost) {
        this.$title = $title;
        this.$session = $session;
        this.$token = $token;
        this.$this$RenplaController = $this$RenplaController;
        this.$onAcceptOffer = $onAcceptOffer;
        this.$onRetry = $onRetry;
        this.$onActionableMatchClick = $onActionableMatchClick;
        this.database = database;
        this.$refreshMillis = $refreshMillis;
        this.matchState = matchState;
        this.$baseBackground = $baseBackground;
        this.$onBack = $onBack;
        this.$containerColor = $containerColor;
        this.$titleString = $titleString;
        this.errorState = errorState;
        this.$onViewActiveMatches = $onViewActiveMatches;
        this.onClick = onClick;
        this.$onHost = $onHost;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        q12 expected = (q12) scopeArg;
        op0 actionSheet = (op0) composerArg;
        int changed = (Integer) changedArg;
        kh contentAlignment = ad2.p;
        expected.getClass();
        // When the scope's change bits are still unset, they are filled in: 4 if the scope
        // changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= actionSheet.f(expected) ? 4 : 2;
        }
        // The body is skipped when the masked flags equal 18, meaning the scope is unchanged and
        // nothing forces a recompose; skipping ends at the R call below.
        if (actionSheet.O(changed & 1, (changed & 0x13) != 18)) {
            oq1 rowMeasurePolicy = nz0.H(wt2.b, expected);
            mt columnPolicy = kt.a(ce.c, ad2.x, actionSheet, 0);
            int hashCode = Long.hashCode(actionSheet.T);
            e42 localMap = actionSheet.l();
            oq1 rowMeasurePolicy2 = qe3.t(actionSheet, rowMeasurePolicy);
            zw nodeFactory = yv.b;
            actionSheet.Z();
            // On first insertion the node is created from the factory; otherwise the existing node
            // is reused.
            if (actionSheet.S) {
                actionSheet.k(nodeFactory);
            } else {
                actionSheet.j0();
            }
            // These setters push policy, locals, hash key and modifier onto the node. Every node
            // emitted in this method follows the same order.
            h73.i(yv.e, actionSheet, columnPolicy);
            h73.i(yv.d_2, actionSheet, localMap);
            h73.i(yv.f, actionSheet, Integer.valueOf(hashCode));
            h73.e(actionSheet, yv.g);
            h73.i(yv.c, actionSheet, rowMeasurePolicy2);
            // Empty group keeps the slot layout the same across recompositions.
            actionSheet.W(-885061864);
            actionSheet.p(false);
            l22 tabs = this.database;
            // Tab 0 reads matchState and onBack. Any other tab reads baseBackground and
            // containerColor.
            List matches = tabs.g() == 0 ? (List) this.matchState.getValue() : (List) this.$baseBackground.getValue();
            boolean loading = tabs.g() == 0 ? ((Boolean) this.$onBack.getValue()).booleanValue() : ((Boolean) this.$containerColor.getValue()).booleanValue();
            boolean secondTab = tabs.g() == 1;
            // Count matches whose status is "completed"
            int index;
            if (matches != null && matches.isEmpty()) {
                index = 0;
            } else {
                Iterator iterator = matches.iterator();
                index = 0;
                while (iterator.hasNext()) {
                    // Every element must be a JsonObject. A missing status or a JSON null status
                    // counts as not completed.
                    JsonElement status = (JsonElement) ((JsonObject) iterator.next()).get("status");
                    JsonPrimitive primitive;
                    String statusText;
                    if (status != null && !((primitive = o21.i(status)) instanceof JsonNull)) {
                        statusText = primitive.getContent();
                    } else {
                        statusText = null;
                    }
                    // The count stops with oz0.Z only if it wraps past Integer.MAX_VALUE; the
                    // throw keeps that branch from going on.
                    if (oz0.k(statusText, "completed") && ++index < 0) {
                        oz0.Z();
                        throw null;
                    }
                }
            }
            kt1 showCompleted = this.$titleString;
            // Completed matches are hidden unless the user asked to see them
            List visible;
            // Example: 5 matches with 2 completed gives a count of 2; visible has 3 while hidden,
            // or all 5 when shown.
            if ((Boolean) showCompleted.getValue()) {
                visible = matches;
            } else {
                ArrayList filtered = new ArrayList<>();
                Iterator iterator = matches.iterator();
                while (iterator.hasNext()) {
                    Object match = iterator.next();
                    JsonElement status = (JsonElement) ((JsonObject) match).get("status");
                    JsonPrimitive primitive;
                    String statusText;
                    if (status != null && !((primitive = o21.i(status)) instanceof JsonNull)) {
                        statusText = primitive.getContent();
                    } else {
                        statusText = null;
                    }
                    if (!oz0.k(statusText, "completed")) {
                        filtered.add(match);
                    }
                }
                visible = filtered;
            }
            String title = this.$title;
            // Each branch opens a group with its own key, so the banner and no-banner cases keep
            // separate slots.
            if (title != null) {
                actionSheet.W(-878227294);
                MatchScreens.InfoBanner(title, actionSheet, 0);
            } else {
                actionSheet.W(-885061864);
            }
            actionSheet.p(false);
            lq1 modifier = lq1.a;
            long color = this.$refreshMillis;
            kt1 error = this.errorState;
            kl2 empty = gw.a;
            // The filter row checks matches, not visible, so it still appears when every match is
            // hidden as completed.
            if (!loading && (String) error.getValue() == null && !matches.isEmpty()) {
                actionSheet.W(-878046812);
                oq1 rowMeasurePolicy3 = nz0.J(wt2.a, 20.0f, 8.0f);
                jh verticalAlignment = ad2.v;
                cj2 rowPolicy = bj2.a(ce.a, verticalAlignment, actionSheet, 48);
                int hashCode2 = Long.hashCode(actionSheet.T);
                e42 localMap2 = actionSheet.l();
                oq1 rowMeasurePolicy4 = qe3.t(actionSheet, rowMeasurePolicy3);
                zw nodeFactory2 = yv.b;
                actionSheet.Z();
                if (actionSheet.S) {
                    actionSheet.k(nodeFactory2);
                } else {
                    actionSheet.j0();
                }
                h73.i(yv.e, actionSheet, rowPolicy);
                h73.i(yv.d_2, actionSheet, localMap2);
                h73.i(yv.f, actionSheet, Integer.valueOf(hashCode2));
                h73.e(actionSheet, yv.g);
                h73.i(yv.c, actionSheet, rowMeasurePolicy4);
                String label;
                // Example: a count of 1 gives "1 completed match hidden"; a count of 3 gives "3
                // completed matches hidden".
                if (index > 0) {
                    label = index + " completed match" + (index == 1 ? "" : "es") + " hidden";
                } else {
                    label = "Showing active matches only";
                }
                ed0 typographyLocal = rc3.a;
                i63 textStyle = ((pc3) actionSheet.j(typographyLocal)).l;
                long labelColor = ro1.d(4284773515L);
                n53.b(label, new zb1(1.0f, true), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, actionSheet, 384, 0, 131064);
                // The toggle is offered only when at least one completed match exists.
                if (index > 0) {
                    actionSheet.W(2022303945);
                    we0.e(actionSheet, wt2.j(modifier, 8.0f));
                    String toggleLabel;
                    if (((Boolean) showCompleted.getValue()).booleanValue()) {
                        toggleLabel = "Hide completed";
                    } else {
                        toggleLabel = "Show completed";
                    }
                    i63 toggleStyle = i63.a(((pc3) actionSheet.j(typographyLocal)).n, 0L, 0L, zm0.m, null, 0L, 0L, null, 16777211);
                    oq1 clipped = oz0.s(modifier, yi2.a(8.0f));
                    // The toggle callback is created once and stored in the composition slot.
                    // Later passes reuse the same StateAction, which keeps the first showCompleted
                    // reference.
                    Object toggle = actionSheet.L();
                    if (toggle == empty) {
                        toggle = new StateAction(showCompleted, 4);
                        actionSheet.g0(toggle);
                    }
                    n53.b(toggleLabel, nz0.J(jb3.s(clipped, false, null, (vn0) toggle, 15), 8.0f, 4.0f), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, toggleStyle, actionSheet, 384, 0, 131064);
                } else {
                    actionSheet.W(2014599887);
                }
                // Closes the toggle group, then the row node, then the outer group. The order must
                // mirror how they were opened.
                actionSheet.p(false);
                actionSheet.p(true);
                actionSheet.p(false);
            } else {
                actionSheet.W(-885061864);
                actionSheet.p(false);
            }
            // Precedence is loading, then error, then empty, then the list.
            if (loading) {
                actionSheet.W(803005086);
                ui0 fill = wt2.b;
                yo1 boxPolicy = ni.c(contentAlignment, false);
                int hashCode3 = Long.hashCode(actionSheet.T);
                e42 localMap3 = actionSheet.l();
                oq1 rowMeasurePolicy5 = qe3.t(actionSheet, fill);
                zw nodeFactory3 = yv.b;
                actionSheet.Z();
                if (actionSheet.S) {
                    actionSheet.k(nodeFactory3);
                } else {
                    actionSheet.j0();
                }
                h73.i(yv.e, actionSheet, boxPolicy);
                h73.i(yv.d_2, actionSheet, localMap3);
                h73.i(yv.f, actionSheet, Integer.valueOf(hashCode3));
                h73.e(actionSheet, yv.g);
                h73.i(yv.c, actionSheet, rowMeasurePolicy5);
                s92.a(null, color, 0.0f, 0L, 0, 0.0f, actionSheet, 48, 61);
                actionSheet.p(true);
                actionSheet.p(false);
            } else if ((String) error.getValue() != null) {
                actionSheet.W(803010907);
                ui0 fill2 = wt2.b;
                yo1 boxPolicy2 = ni.c(contentAlignment, false);
                int hashCode4 = Long.hashCode(actionSheet.T);
                e42 localMap4 = actionSheet.l();
                oq1 rowMeasurePolicy6 = qe3.t(actionSheet, fill2);
                zw nodeFactory4 = yv.b;
                actionSheet.Z();
                if (actionSheet.S) {
                    actionSheet.k(nodeFactory4);
                } else {
                    actionSheet.j0();
                }
                h73.i(yv.e, actionSheet, boxPolicy2);
                h73.i(yv.d_2, actionSheet, localMap4);
                h73.i(yv.f, actionSheet, Integer.valueOf(hashCode4));
                h73.e(actionSheet, yv.g);
                h73.i(yv.c, actionSheet, rowMeasurePolicy6);
                String text = (String) error.getValue();
                long errorColor = ro1.d(4293870660L);
                n53.b(text, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, actionSheet, 384, 0, 262138);
                actionSheet.p(true);
                actionSheet.p(false);
            } else if (visible.isEmpty()) {
                actionSheet.W(803017271);
                ui0 fill3 = wt2.b;
                yo1 boxPolicy3 = ni.c(contentAlignment, false);
                int hashCode5 = Long.hashCode(actionSheet.T);
                e42 localMap5 = actionSheet.l();
                oq1 rowMeasurePolicy7 = qe3.t(actionSheet, fill3);
                zw nodeFactory5 = yv.b;
                actionSheet.Z();
                if (actionSheet.S) {
                    actionSheet.k(nodeFactory5);
                } else {
                    actionSheet.j0();
                }
                h73.i(yv.e, actionSheet, boxPolicy3);
                h73.i(yv.d_2, actionSheet, localMap5);
                h73.i(yv.f, actionSheet, Integer.valueOf(hashCode5));
                h73.e(actionSheet, yv.g);
                h73.i(yv.c, actionSheet, rowMeasurePolicy7);
                String emptyText;
                // Tells "no matches at all" apart from "all matches hidden as completed".
                if (matches.isEmpty()) {
                    emptyText = "No matches available";
                } else {
                    emptyText = "No upcoming matches — tap 'Show completed' to see older ones";
                }
                long emptyColor = ro1.d(4287931320L);
                n53.b(emptyText, nz0.K(modifier, 32.0f, 0.0f, 2), emptyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, actionSheet, 432, 0, 262136);
                actionSheet.p(true);
                actionSheet.p(false);
            } else {
                actionSheet.W(-875480167);
                oq1 rowMeasurePolicy8 = nz0.K(wt2.b, 20.0f, 0.0f, 2);
                ae arrangement = new ae(8.0f, new n1(3));
                s12 listState = nz0.d(1);
                // The bitwise or makes every check run on each pass. Each call records a slot, so
                // none may be dropped or reordered.
                boolean invalid = actionSheet.h(visible) | actionSheet.g(secondTab);
                go0 callback = this.$session;
                invalid = invalid | actionSheet.f(callback);
                k20 coroutineScope = this.$token;
                invalid = invalid | actionSheet.h(coroutineScope);
                HttpClient httpClient = this.$this$RenplaController;
                invalid = invalid | actionSheet.h(httpClient);
                String acceptOffer = this.$onAcceptOffer;
                invalid = invalid | actionSheet.f(acceptOffer);
                AppDatabase appDatabase = this.$onRetry;
                invalid = invalid | actionSheet.h(appDatabase);
                String actionableMatch = this.$onActionableMatchClick;
                invalid = invalid | actionSheet.f(actionableMatch);
                // Always-null input kept so the slot count stays fixed.
                invalid = actionSheet.f(null) | invalid;
                Object items = actionSheet.L();
                // The items lambda is rebuilt when any captured input changed or on first
                // composition; otherwise the cached one is reused.
                if (invalid || items == empty) {
                    items = new MatchListItems(visible, secondTab, callback, this.$onViewActiveMatches, this.onClick, coroutineScope, httpClient, acceptOffer, appDatabase, actionableMatch, color, this.$onHost, error);
                    actionSheet.g0(items);
                }
                df0.b(rowMeasurePolicy8, null, listState, arrangement, null, null, false, null, (go0) items, actionSheet, 24966);
                actionSheet.p(false);
            }
            // Closes the column node opened at the top of the body.
            actionSheet.p(true);
        } else {
            actionSheet.R();
        }
        return xd3.a;
    }
}
