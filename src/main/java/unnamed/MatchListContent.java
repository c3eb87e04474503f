/*
 * Renders a match list body inside the padding given by an enclosing layout. Each run builds a
 * full-size column and picks the match list and loading flag for the selected tab. It then counts
 * completed matches and drops them from the visible list unless showCompleted is set. Below an
 * optional banner and a summary row, it shows one of four bodies: a spinner, the error text, an
 * empty message or a lazy list. The list content is a remembered MatchListItems, which receives
 * the scope, HTTP client, base URL, database, token and the import-related state holders.
 */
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

public final class MatchListContent implements Lambda3 {
    public final String title;
    public final EffectHandle onOpen;
    public final CoroutineScope scope;
    public final HttpClient httpClient;
    public final String baseUrl;
    public final AppDatabase database;
    public final String token;
    /**
     * Selected tab index. 0 selects matches and loading, and 1 also sets the secondTab flag passed
     * to the list items.
     */
    public final MutableState tab;
    /**
     * Used as the toggle text color and the spinner color, and passed on to MatchListItems.
     */
    public final long accentColor;
    public final MutableState matches;
    public final MutableState otherMatches;
    public final MutableState loading;
    public final MutableState otherLoading;
    /**
     * Decides the filtering and the summary wording. The toggle's click action is a StateAction
     * built over this same holder.
     */
    public final MutableState showCompleted;
    /**
     * Holds an error message or null. Non-null text replaces the list body and also removes the
     * summary row.
     */
    public final MutableState errorState;
    /**
     * This holder and the next two are not read here; they are handed to MatchListItems as they
     * are.
     */
    public final MutableState localMatches;
    public final MutableState importedIds;
    public final MutableState importingId;

    public MatchListContent(String title, EffectHandle onOpen, CoroutineScope scope, HttpClient httpClient, String baseUrl, AppDatabase database, String token, MutableState tab, long accentColor, MutableState matches, MutableState otherMatches, MutableState loading, MutableState otherLoading, MutableState showCompleted, MutableState errorState, MutableState localMatches, MutableState importedIds, MutableState importingId) {
        this.title = title;
        this.onOpen = onOpen;
        this.scope = scope;
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.database = database;
        this.token = token;
        this.tab = tab;
        this.accentColor = accentColor;
        this.matches = matches;
        this.otherMatches = otherMatches;
        this.loading = loading;
        this.otherLoading = otherLoading;
        this.showCompleted = showCompleted;
        this.errorState = errorState;
        this.localMatches = localMatches;
        this.importedIds = importedIds;
        this.importingId = importingId;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ContentPadding expected = (ContentPadding) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        BoxAlignment contentAlignment = Alignment.Center;
        expected.getClass();
        // If the caller left the padding's change state open, the composer compares the padding
        // with its last value and records 4 when it differs or 2 when it matches.
        if ((changed & 6) == 0) {
            changed |= composer.changed(expected) ? 4 : 2;
        }
        // The body runs unless the composer allows skipping and the padding is known to be
        // unchanged. In that case the final else branch skips the whole group.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // The column fills all available space, inset by the incoming padding.
            Modifier rowMeasurePolicy = ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, expected);
            LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignment.Start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier rowMeasurePolicy2 = RowMeasureKt.materializeModifier(composer, rowMeasurePolicy);
            ComposeNodeFactory nodeFactory = ComposeNodeKeys.Constructor;
            // The column's node is created on the first composition at this position and reused
            // after that. Measure policy, composition locals, key hash and modifier are set on it,
            // with InitNode run before the modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, columnPolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, localMap);
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, Integer.valueOf(hashCode));
            ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
            ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, rowMeasurePolicy2);
            composer.startReplaceGroup(-885061864);
            composer.end(false);
            MutableState tab = this.tab;
            // Tab 0 reads matches and loading. Any other tab reads otherMatches and
            // otherLoading.
            List matches = (Integer) tab.getValue() == 0 ? (List) this.matches.getValue() : (List) this.otherMatches.getValue();
            boolean loading = (Integer) tab.getValue() == 0 ? ((Boolean) this.loading.getValue()).booleanValue() : ((Boolean) this.otherLoading.getValue()).booleanValue();
            // True only when the tab is exactly 1. It goes to MatchListItems and into the remember
            // check below.
            boolean secondTab = (Integer) tab.getValue() == 1;
            // Count matches whose status is "completed"
            int index;
            if (matches != null && matches.isEmpty()) {
                index = 0;
            } else {
                Iterator iterator = matches.iterator();
                index = 0;
                while (iterator.hasNext()) {
                    JsonElement status = (JsonElement) ((JsonObject) iterator.next()).get("status");
                    JsonPrimitive primitive;
                    String statusText;
                    if (status != null && !((primitive = JsonElementKt.getJsonPrimitive(status)) instanceof JsonNull)) {
                        statusText = primitive.getContent();
                    } else {
                        statusText = null;
                    }
                    if (Intrinsics.areEqual(statusText, "completed") && ++index < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            MutableState showCompleted = this.showCompleted;
            // Completed matches are hidden unless the user asked to see them
            List visible;
            // When completed matches are shown, visible is the same list object as matches, not a
            // copy.
            if ((Boolean) showCompleted.getValue()) {
                visible = matches;
            } else {
                // The filter reads status the same way as the count, so the number of matches
                // hidden equals index. Matches with no status stay visible.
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
            String title = this.title;
            // A non-null title puts an InfoBanner above everything else. The null branch opens an
            // empty group under a different key, so the composer can tell the two shapes apart.
            if (title != null) {
                composer.startReplaceGroup(-878227294);
                MatchScreens.InfoBanner(title, composer, 0);
            } else {
                composer.startReplaceGroup(-885061864);
            }
            composer.end(false);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            long color = this.accentColor;
            MutableState error = this.errorState;
            EmptyMarker empty = ComposerDefaults.Empty;
            // The summary row needs loading done, no error and a non-empty source list. The test
            // uses matches, not visible, so the row still shows when every match is completed and
            // hidden. That is how the Show completed toggle stays reachable.
            if (!loading && (String) error.getValue() == null && !matches.isEmpty()) {
                composer.startReplaceGroup(-878046812);
                Modifier rowMeasurePolicy3 = ComposableLambdaKt.paddingHV(LayoutModifiers.FillMaxWidth, 20.0f, 8.0f);
                VerticalAlignment verticalAlignment = Alignment.CenterVertically;
                LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, verticalAlignment, composer, 48);
                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
                Modifier rowMeasurePolicy4 = RowMeasureKt.materializeModifier(composer, rowMeasurePolicy3);
                ComposeNodeFactory nodeFactory2 = ComposeNodeKeys.Constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory2);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, rowPolicy);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, localMap2);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, Integer.valueOf(hashCode2));
                ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
                ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, rowMeasurePolicy4);
                String label;
                // Examples: index 1 with showCompleted false gives "1 completed match hidden".
                // Index 3 with it true gives "3 completed matches shown". Index 0 gives the fixed
                // active-only text whatever the flag is.
                if (index > 0 && !((Boolean) showCompleted.getValue()).booleanValue()) {
                    label = index + " completed match" + (index == 1 ? "" : "es") + " hidden";
                } else if (index > 0) {
                    label = index + " completed match" + (index == 1 ? "" : "es") + " shown";
                } else {
                    label = "Showing active matches only";
                }
                ProvidableCompositionLocal typographyLocal = LocalTheme.Local;
                TextStyle textStyle = ((ThemeValues) composer.consume(typographyLocal)).captionStyle;
                long labelColor = ColorKt.color(4284773515L);
                TextKt.Text(label, Weights.fill(), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 384, 0, 131064);
                // The toggle appears only when there is at least one completed match. With none,
                // an empty group under a separate key takes its place.
                if (index > 0) {
                    composer.startReplaceGroup(2022303945);
                    SpacerKt.Spacer(composer, LayoutModifiers.width(modifier, 8.0f));
                    String toggleLabel;
                    if (((Boolean) showCompleted.getValue()).booleanValue()) {
                        toggleLabel = "Hide completed";
                    } else {
                        toggleLabel = "Show completed";
                    }
                    TextStyle toggleStyle = TextStyle.copy(((ThemeValues) composer.consume(typographyLocal)).labelStyle, 0L, 0L, FontWeights.SemiBold, null, 0L, 0L, null, 16777211);
                    Modifier clipped = UiUtils.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(8.0f));
                    // The click action is created once, on the first composition at this slot, and
                    // reused after that. It always wraps the same showCompleted holder, so it
                    // never needs rebuilding.
                    Object toggle = composer.rememberedValue();
                    if (toggle == empty) {
                        toggle = new StateAction(showCompleted, 4);
                        composer.updateRememberedValue(toggle);
                    }
                    TextKt.Text(toggleLabel, ComposableLambdaKt.paddingHV(CardKt.clickable(clipped, false, null, (ComposableSlot) toggle, 15), 8.0f, 4.0f), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, toggleStyle, composer, 384, 0, 131064);
                } else {
                    composer.startReplaceGroup(2014599887);
                }
                // These three ends close, in order, the toggle group, the row node opened by
                // startReusableNode, and the summary row group.
                composer.end(false);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-885061864);
                composer.end(false);
            }
            // Exactly one body follows, tested in this order: loading, error, empty visible list,
            // list. Loading comes first, so the spinner shows even when errorState also holds a
            // message.
            if (loading) {
                composer.startReplaceGroup(803005086);
                Modifier fill = LayoutModifiers.FillMaxSize;
                // Each of the three message bodies centers its content in a full-size box, built
                // the same way as the column above.
                LayoutPolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false);
                int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap3 = composer.currentCompositionLocalMap();
                Modifier rowMeasurePolicy5 = RowMeasureKt.materializeModifier(composer, fill);
                ComposeNodeFactory nodeFactory3 = ComposeNodeKeys.Constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory3);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, boxPolicy);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, localMap3);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, Integer.valueOf(hashCode3));
                ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
                ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, rowMeasurePolicy5);
                ProgressIndicators.circular(null, color, 0.0f, 0L, 0, 0.0f, composer, 48, 61);
                composer.end(true);
                composer.end(false);
            } else if ((String) error.getValue() != null) {
                composer.startReplaceGroup(803010907);
                Modifier fill2 = LayoutModifiers.FillMaxSize;
                LayoutPolicy boxPolicy2 = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false);
                int hashCode4 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap4 = composer.currentCompositionLocalMap();
                Modifier rowMeasurePolicy6 = RowMeasureKt.materializeModifier(composer, fill2);
                ComposeNodeFactory nodeFactory4 = ComposeNodeKeys.Constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory4);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, boxPolicy2);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, localMap4);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, Integer.valueOf(hashCode4));
                ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
                ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, rowMeasurePolicy6);
                // The error string is drawn as it is, in a fixed error color.
                String text = (String) error.getValue();
                long errorColor = ColorKt.color(4293870660L);
                TextKt.Text(text, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                composer.end(true);
                composer.end(false);
            } else if (visible.isEmpty()) {
                composer.startReplaceGroup(803017271);
                Modifier fill3 = LayoutModifiers.FillMaxSize;
                LayoutPolicy boxPolicy3 = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false);
                int hashCode5 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap5 = composer.currentCompositionLocalMap();
                Modifier rowMeasurePolicy7 = RowMeasureKt.materializeModifier(composer, fill3);
                ComposeNodeFactory nodeFactory5 = ComposeNodeKeys.Constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory5);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, boxPolicy3);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, localMap5);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, Integer.valueOf(hashCode5));
                ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
                ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, rowMeasurePolicy7);
                String emptyText;
                // Tells an empty source list apart from one whose matches were all hidden as
                // completed. Example: three matches, all completed, with showCompleted off reach
                // this branch and get the second message.
                if (matches.isEmpty()) {
                    emptyText = "No matches available";
                } else {
                    emptyText = "No upcoming matches — tap 'Show completed' to see older ones";
                }
                long emptyColor = HubScreenKt.MutedTextColor;
                TextKt.Text(emptyText, ComposableLambdaKt.padding(modifier, 32.0f, 0.0f, 2), emptyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 432, 0, 262136);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-875480167);
                Modifier rowMeasurePolicy8 = ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, 20.0f, 0.0f, 2);
                // Items are spaced 8 apart.
                Arrangement arrangement = Arrangement.spacedBy(8.0f);
                ContentPadding listState = new ContentPadding(0f, 0f, 0f, 0f);
                // The non-short-circuit | makes every changed and changedInstance call run on each
                // pass, which keeps the composer's stored comparisons in the same order every
                // time. If any input differs, or nothing is remembered yet, a new MatchListItems
                // replaces the remembered one.
                boolean invalid = composer.changedInstance(visible) | composer.changed(secondTab);
                EffectHandle callback = this.onOpen;
                invalid = invalid | composer.changed(callback);
                CoroutineScope coroutineScope = this.scope;
                invalid = invalid | composer.changedInstance(coroutineScope);
                HttpClient httpClient = this.httpClient;
                invalid = invalid | composer.changedInstance(httpClient);
                String baseUrl = this.baseUrl;
                invalid = invalid | composer.changed(baseUrl);
                AppDatabase database = this.database;
                invalid = invalid | composer.changedInstance(database);
                String token = this.token;
                invalid = invalid | composer.changed(token);
                invalid = composer.changed(null) | invalid;
                // localMatches, importedIds, importingId, accentColor and errorState are not part
                // of the check. The remembered builder keeps the ones from the pass that last
                // created it.
                Object items = composer.rememberedValue();
                if (invalid || items == empty) {
                    items = new MatchListItems(visible, secondTab, callback, this.localMatches, this.importedIds, coroutineScope, httpClient, baseUrl, database, token, color, this.importingId, error);
                    composer.updateRememberedValue(items);
                }
                // The remembered MatchListItems is passed as the lazy list's content function.
                LazyDslKt.LazyColumn(rowMeasurePolicy8, null, listState, arrangement, null, null, false, null, (Function1) items, composer, 24966);
                composer.end(false);
            }
            // Closes the column node started at the top.
            composer.end(true);
        } else {
            // Nothing changed and skipping is allowed, so the content emitted before is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
