package unnamed;

import io.ktor.client.HttpClient;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import za.co.cydanix.server.db.AppDatabase;

/**
 * Body of the match list: picks the list and loading flag for the current tab, counts completed
 * matches, shows the filter row, then one of loading, error, empty or list content.
 */
public final class MatchListContent implements Lambda3 {
    public final String $title;
    public final EffectHandle $session;
    public final CoroutineScope $token;
    public final HttpClient $this$RenplaController;
    public final String $onAcceptOffer;
    public final AppDatabase $onRetry;
    public final String $onActionableMatchClick;
    public final MutableState database;
    public final long $refreshMillis;
    public final MutableState matchState;
    public final MutableState $baseBackground;
    public final MutableState $onBack;
    public final MutableState $containerColor;
    public final MutableState $titleString;
    public final MutableState errorState;
    public final MutableState $onViewActiveMatches;
    public final MutableState onClick;
    public final MutableState $onHost;

    public MatchListContent(String $title, EffectHandle $session, CoroutineScope $token, HttpClient $this$RenplaController, String $onAcceptOffer, AppDatabase $onRetry, String $onActionableMatchClick, MutableState database, long $refreshMillis, MutableState matchState, MutableState $baseBackground, MutableState $onBack, MutableState $containerColor, MutableState $titleString, MutableState errorState, MutableState $onViewActiveMatches, MutableState onClick, MutableState $onHost) {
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
        ContentPadding expected = (ContentPadding) scopeArg;
        op0 actionSheet = (op0) composerArg;
        int changed = (Integer) changedArg;
        BoxAlignment contentAlignment = Alignment.Center;
        expected.getClass();
        // When the scope's change bits are still unset, they are filled in: 4 if the scope
        // changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= actionSheet.f(expected) ? 4 : 2;
        }
        // The body is skipped when the masked flags equal 18, meaning the scope is unchanged and
        // nothing forces a recompose; skipping ends at the R call below.
        if (actionSheet.O(changed & 1, (changed & 0x13) != 18)) {
            Modifier rowMeasurePolicy = ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, expected);
            LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignment.Start, actionSheet, 0);
            int hashCode = Long.hashCode(actionSheet.compoundKeyHash);
            CompositionLocalMap localMap = actionSheet.l();
            Modifier rowMeasurePolicy2 = RowMeasureKt.materializeModifier(actionSheet, rowMeasurePolicy);
            ComposeNodeFactory nodeFactory = ComposeNodeKeys.Constructor;
            actionSheet.Z();
            // On first insertion the node is created from the factory; otherwise the existing node
            // is reused.
            if (actionSheet.inserting) {
                actionSheet.k(nodeFactory);
            } else {
                actionSheet.j0();
            }
            // These setters push policy, locals, hash key and modifier onto the node. Every node
            // emitted in this method follows the same order.
            ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, actionSheet, columnPolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, actionSheet, localMap);
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, actionSheet, Integer.valueOf(hashCode));
            ComposeNodeSetter.init(actionSheet, ComposeNodeKeys.InitNode);
            ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, actionSheet, rowMeasurePolicy2);
            // Empty group keeps the slot layout the same across recompositions.
            actionSheet.W(-885061864);
            actionSheet.p(false);
            MutableState tabs = this.database;
            // Tab 0 reads matchState and onBack. Any other tab reads baseBackground and
            // containerColor.
            List matches = (Integer) tabs.getValue() == 0 ? (List) this.matchState.getValue() : (List) this.$baseBackground.getValue();
            boolean loading = (Integer) tabs.getValue() == 0 ? ((Boolean) this.$onBack.getValue()).booleanValue() : ((Boolean) this.$containerColor.getValue()).booleanValue();
            boolean secondTab = (Integer) tabs.getValue() == 1;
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
                    if (status != null && !((primitive = JsonElementKt.getJsonPrimitive(status)) instanceof JsonNull)) {
                        statusText = primitive.getContent();
                    } else {
                        statusText = null;
                    }
                    // The count stops with oz0.Z only if it wraps past Integer.MAX_VALUE; the
                    // throw keeps that branch from going on.
                    if (Intrinsics.areEqual(statusText, "completed") && ++index < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            MutableState showCompleted = this.$titleString;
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
                    if (status != null && !((primitive = JsonElementKt.getJsonPrimitive(status)) instanceof JsonNull)) {
                        statusText = primitive.getContent();
                    } else {
                        statusText = null;
                    }
                    if (!Intrinsics.areEqual(statusText, "completed")) {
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
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            long color = this.$refreshMillis;
            MutableState error = this.errorState;
            EmptyMarker empty = ComposerDefaults.Empty;
            // The filter row checks matches, not visible, so it still appears when every match is
            // hidden as completed.
            if (!loading && (String) error.getValue() == null && !matches.isEmpty()) {
                actionSheet.W(-878046812);
                Modifier rowMeasurePolicy3 = ComposableLambdaKt.paddingHV(LayoutModifiers.FillMaxWidth, 20.0f, 8.0f);
                VerticalAlignment verticalAlignment = Alignment.CenterVertically;
                LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, verticalAlignment, actionSheet, 48);
                int hashCode2 = Long.hashCode(actionSheet.compoundKeyHash);
                CompositionLocalMap localMap2 = actionSheet.l();
                Modifier rowMeasurePolicy4 = RowMeasureKt.materializeModifier(actionSheet, rowMeasurePolicy3);
                ComposeNodeFactory nodeFactory2 = ComposeNodeKeys.Constructor;
                actionSheet.Z();
                if (actionSheet.inserting) {
                    actionSheet.k(nodeFactory2);
                } else {
                    actionSheet.j0();
                }
                ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, actionSheet, rowPolicy);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, actionSheet, localMap2);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, actionSheet, Integer.valueOf(hashCode2));
                ComposeNodeSetter.init(actionSheet, ComposeNodeKeys.InitNode);
                ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, actionSheet, rowMeasurePolicy4);
                String label;
                // Example: a count of 1 gives "1 completed match hidden"; a count of 3 gives "3
                // completed matches hidden".
                if (index > 0 && !((Boolean) showCompleted.getValue()).booleanValue()) {
                    label = index + " completed match" + (index == 1 ? "" : "es") + " hidden";
                } else if (index > 0) {
                    label = index + " completed match" + (index == 1 ? "" : "es") + " shown";
                } else {
                    label = "Showing active matches only";
                }
                ProvidableCompositionLocal typographyLocal = LocalTheme.Local;
                TextStyle textStyle = ((ThemeValues) actionSheet.j(typographyLocal)).captionStyle;
                long labelColor = ColorKt.color(4284773515L);
                TextKt.Text(label, Weights.fill(), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, actionSheet, 384, 0, 131064);
                // The toggle is offered only when at least one completed match exists.
                if (index > 0) {
                    actionSheet.W(2022303945);
                    SpacerKt.Spacer(actionSheet, LayoutModifiers.width(modifier, 8.0f));
                    String toggleLabel;
                    if (((Boolean) showCompleted.getValue()).booleanValue()) {
                        toggleLabel = "Hide completed";
                    } else {
                        toggleLabel = "Show completed";
                    }
                    TextStyle toggleStyle = TextStyle.copy(((ThemeValues) actionSheet.j(typographyLocal)).labelStyle, 0L, 0L, FontWeights.SemiBold, null, 0L, 0L, null, 16777211);
                    Modifier clipped = UiUtils.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(8.0f));
                    // The toggle callback is created once and stored in the composition slot.
                    // Later passes reuse the same StateAction, which keeps the first showCompleted
                    // reference.
                    Object toggle = actionSheet.L();
                    if (toggle == empty) {
                        toggle = new StateAction(showCompleted, 4);
                        actionSheet.g0(toggle);
                    }
                    TextKt.Text(toggleLabel, ComposableLambdaKt.paddingHV(CardKt.clickable(clipped, false, null, (ComposableSlot) toggle, 15), 8.0f, 4.0f), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, toggleStyle, actionSheet, 384, 0, 131064);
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
                Modifier fill = LayoutModifiers.FillMaxSize;
                LayoutPolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false);
                int hashCode3 = Long.hashCode(actionSheet.compoundKeyHash);
                CompositionLocalMap localMap3 = actionSheet.l();
                Modifier rowMeasurePolicy5 = RowMeasureKt.materializeModifier(actionSheet, fill);
                ComposeNodeFactory nodeFactory3 = ComposeNodeKeys.Constructor;
                actionSheet.Z();
                if (actionSheet.inserting) {
                    actionSheet.k(nodeFactory3);
                } else {
                    actionSheet.j0();
                }
                ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, actionSheet, boxPolicy);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, actionSheet, localMap3);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, actionSheet, Integer.valueOf(hashCode3));
                ComposeNodeSetter.init(actionSheet, ComposeNodeKeys.InitNode);
                ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, actionSheet, rowMeasurePolicy5);
                ProgressIndicators.circular(null, color, 0.0f, 0L, 0, 0.0f, actionSheet, 48, 61);
                actionSheet.p(true);
                actionSheet.p(false);
            } else if ((String) error.getValue() != null) {
                actionSheet.W(803010907);
                Modifier fill2 = LayoutModifiers.FillMaxSize;
                LayoutPolicy boxPolicy2 = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false);
                int hashCode4 = Long.hashCode(actionSheet.compoundKeyHash);
                CompositionLocalMap localMap4 = actionSheet.l();
                Modifier rowMeasurePolicy6 = RowMeasureKt.materializeModifier(actionSheet, fill2);
                ComposeNodeFactory nodeFactory4 = ComposeNodeKeys.Constructor;
                actionSheet.Z();
                if (actionSheet.inserting) {
                    actionSheet.k(nodeFactory4);
                } else {
                    actionSheet.j0();
                }
                ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, actionSheet, boxPolicy2);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, actionSheet, localMap4);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, actionSheet, Integer.valueOf(hashCode4));
                ComposeNodeSetter.init(actionSheet, ComposeNodeKeys.InitNode);
                ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, actionSheet, rowMeasurePolicy6);
                String text = (String) error.getValue();
                long errorColor = ColorKt.color(4293870660L);
                TextKt.Text(text, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, actionSheet, 384, 0, 262138);
                actionSheet.p(true);
                actionSheet.p(false);
            } else if (visible.isEmpty()) {
                actionSheet.W(803017271);
                Modifier fill3 = LayoutModifiers.FillMaxSize;
                LayoutPolicy boxPolicy3 = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false);
                int hashCode5 = Long.hashCode(actionSheet.compoundKeyHash);
                CompositionLocalMap localMap5 = actionSheet.l();
                Modifier rowMeasurePolicy7 = RowMeasureKt.materializeModifier(actionSheet, fill3);
                ComposeNodeFactory nodeFactory5 = ComposeNodeKeys.Constructor;
                actionSheet.Z();
                if (actionSheet.inserting) {
                    actionSheet.k(nodeFactory5);
                } else {
                    actionSheet.j0();
                }
                ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, actionSheet, boxPolicy3);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, actionSheet, localMap5);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, actionSheet, Integer.valueOf(hashCode5));
                ComposeNodeSetter.init(actionSheet, ComposeNodeKeys.InitNode);
                ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, actionSheet, rowMeasurePolicy7);
                String emptyText;
                // Tells "no matches at all" apart from "all matches hidden as completed".
                if (matches.isEmpty()) {
                    emptyText = "No matches available";
                } else {
                    emptyText = "No upcoming matches — tap 'Show completed' to see older ones";
                }
                long emptyColor = ColorKt.color(4287931320L);
                TextKt.Text(emptyText, ComposableLambdaKt.padding(modifier, 32.0f, 0.0f, 2), emptyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, actionSheet, 432, 0, 262136);
                actionSheet.p(true);
                actionSheet.p(false);
            } else {
                actionSheet.W(-875480167);
                Modifier rowMeasurePolicy8 = ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, 20.0f, 0.0f, 2);
                Arrangement arrangement = Arrangement.spacedBy(8.0f);
                ContentPadding listState = new ContentPadding(0f, 0f, 0f, 0f);
                // The bitwise or makes every check run on each pass. Each call records a slot, so
                // none may be dropped or reordered.
                boolean invalid = actionSheet.h(visible) | actionSheet.g(secondTab);
                EffectHandle callback = this.$session;
                invalid = invalid | actionSheet.f(callback);
                CoroutineScope coroutineScope = this.$token;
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
                LazyDslKt.LazyColumn(rowMeasurePolicy8, null, listState, arrangement, null, null, false, null, (Function1) items, actionSheet, 24966);
                actionSheet.p(false);
            }
            // Closes the column node opened at the top of the body.
            actionSheet.p(true);
        } else {
            actionSheet.R();
        }
        return Unit.INSTANCE;
    }
}
