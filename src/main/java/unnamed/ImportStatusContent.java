/*
 * ImportStatusContent draws one row for a remote item through a Composer, taking a ColumnScope,
 * the Composer and change flags as its three arguments. The row is full width and padded. It holds
 * a weighted column with the title, an optional subtitle and uppercase badges, followed by an
 * action area. The action area shows an "Imported" icon or an "Up to date" icon, or else a button.
 * The button's click action is a SyncLaunchAction when the item is up to date but has an update,
 * and an ImportAction otherwise. Three nodes are opened with startReusableNode and closed with
 * end(true). Each conditional part sits in a replace group closed with end(false), so these start
 * and end calls must stay paired.
 */
package unnamed;

import io.ktor.client.HttpClient;

import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

import za.co.cydanix.server.db.AppDatabase;

public final class ImportStatusContent implements Lambda3 {
    public final boolean imported;

    public final boolean upToDate;

    public final boolean hasUpdate;

    public final long remoteId;

    public final CoroutineScope coroutineScope;

    public final HttpClient httpClient;

    public final String baseUrl;

    public final AppDatabase database;

    public final String token;

    public final EffectHandle navigator;

    public final boolean readOnly;

    public final String title;

    public final String firstLine;

    public final String secondLine;

    public final String statusText;

    public final long accentColor;

    public final boolean completed;

    public final boolean localOnly;

    public final MutableState importingId;

    public final MutableState localMatches;

    public final MutableState importedIds;

    public final MutableState errorState;

    public ImportStatusContent(boolean imported, boolean upToDate, boolean hasUpdate, long remoteId, CoroutineScope coroutineScope, HttpClient httpClient, String baseUrl, AppDatabase database, String token, EffectHandle navigator, boolean readOnly, String title, String firstLine, String secondLine, String statusText, long accentColor, boolean completed, boolean localOnly, MutableState importingId, MutableState localMatches, MutableState importedIds, MutableState errorState) {
        this.imported = imported;
        this.upToDate = upToDate;
        this.hasUpdate = hasUpdate;
        this.remoteId = remoteId;
        this.coroutineScope = coroutineScope;
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.database = database;
        this.token = token;
        this.navigator = navigator;
        this.readOnly = readOnly;
        this.title = title;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.statusText = statusText;
        this.accentColor = accentColor;
        this.completed = completed;
        this.localOnly = localOnly;
        this.importingId = importingId;
        this.localMatches = localMatches;
        this.importedIds = importedIds;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        CornerShape badgeShape = ColorKt.RectangleShape;
        ColumnScope scope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        int flags = ((Number) p3).intValue();
        // getClass rejects a null scope with a NullPointerException.
        scope.getClass();
        // When this check is false, nothing is emitted and composer.skipToGroupEnd() runs instead.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            // Outer row: details on the left, action on the right.
            Modifier rowModifier = ComposableLambdaKt.padding(LayoutModifiers.FillMaxWidth, 16.0F);
            VerticalAlignment verticalAlignment = Alignment.CenterVertically;
            LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, verticalAlignment, composer, 48);
            // For each node, the key hash, the composition locals and the materialized modifier
            // are taken before startReusableNode, then applied by the setters once the node
            // exists.
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = RowMeasureKt.materializeModifier(composer, rowModifier);
            ComposeNodeFactory nodeFactory = ComposeNodeKeys.Constructor;
            composer.startReusableNode();
            // While inserting, a fresh node is built from nodeFactory; otherwise the node already
            // at this position is used.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setter keys fetched here are reused for the column and the badge row below,
            // always in the order policy, locals, key hash, init, modifier.
            NodeSetter setMeasurePolicy = ComposeNodeKeys.SetMeasurePolicy;
            ComposeNodeSetter.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = ComposeNodeKeys.SetCompositionLocals;
            ComposeNodeSetter.set(setLocals, composer, rowLocals);
            Integer rowKey = rowKeyHash;
            NodeSetter setKeyHash = ComposeNodeKeys.SetCompositeKeyHash;
            ComposeNodeSetter.set(setKeyHash, composer, rowKey);
            NodeSetter applyKeyHash = ComposeNodeKeys.InitNode;
            ComposeNodeSetter.init(composer, applyKeyHash);
            NodeSetter setModifier = ComposeNodeKeys.SetModifier;
            ComposeNodeSetter.set(setModifier, composer, rowMaterialized);
            // Details column: title, subtitle and badges.
            Modifier columnModifier = Weights.fill();
            LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignment.Start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = RowMeasureKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeSetter.set(setLocals, composer, columnLocals);
            // setHashAndInit does in one call the key-hash and init steps that the outer row runs
            // as two calls.
            ComposeNodeSetter.setHashAndInit(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            ComposeNodeSetter.set(setModifier, composer, columnMaterialized);
            FontWeight titleWeight = FontWeights.SemiBold;
            long titleColor = ColorsKt.White;
            TextKt.Text(title, null, titleColor, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262074);
            String firstLine = this.firstLine;
            String secondLine = this.secondLine;
            // If both lines are null, an empty group is opened and there is no subtitle. Otherwise
            // the nulls are dropped and the rest are joined: "A" with null gives "A", and "A" with
            // "B" gives "A — B". Both branches are closed by the single end(false) after them.
            if (firstLine == null && secondLine == null) {
                composer.startReplaceGroup(-1262126757);
            } else {
                composer.startReplaceGroup(-1250023489);
                String subtitle = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{firstLine, secondLine}), " \u2014 ", "", "", -1, "...", null);
                TextStyle subtitleStyle = ((ThemeValues) composer.consume(LocalTheme.Local)).captionStyle;
                TextKt.Text(subtitle, null, HubScreenKt.MutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 384, 0, 131066);
            }
            composer.end(false);
            // Badge row: status label, then optional badges.
            Arrangement badgeArrangement = Arrangement.spacedBy(6.0F);
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            Modifier badgeRowModifier = LayoutModifiers.padding(baseModifier, 0.0F, 2.0F, 0.0F, 0.0F);
            LayoutPolicy badgeRowPolicy = RowKt.rowMeasurePolicy(badgeArrangement, verticalAlignment, composer, 54);
            int badgeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap badgeLocals = composer.currentCompositionLocalMap();
            Modifier badgeMaterialized = RowMeasureKt.materializeModifier(composer, badgeRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, badgeRowPolicy);
            ComposeNodeSetter.set(setLocals, composer, badgeLocals);
            ComposeNodeSetter.setHashAndInit(badgeKeyHash, composer, setKeyHash, composer, applyKeyHash);
            ComposeNodeSetter.set(setModifier, composer, badgeMaterialized);
            Locale locale = Locale.ROOT;
            // Locale.ROOT makes the uppercase label independent of the device locale.
            String label = statusText.toUpperCase(locale);
            label.getClass();
            ProvidableCompositionLocal typographyLocal = LocalTheme.Local;
            TextStyle labelStyle = ((ThemeValues) composer.consume(typographyLocal)).labelSmall;
            long accentColor = this.accentColor;
            // The status label uses accentColor at 0.8 alpha; the same accentColor is later passed
            // into the button content.
            TextKt.Text(label, null, ColorsKt.withAlpha(0.8F, accentColor), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 384, 0, 131066);
            // The completed and local-only badges share one pattern: text clipped to a rounded
            // shape of 4, a background of the badge color at 0.15 alpha, and padding of 6 and 2.
            // When a badge is absent, its branch opens a group with the key -243631657, which both
            // empty branches use, and the group is closed right after.
            if (this.completed) {
                composer.startReplaceGroup(-230426525);
                TextStyle badgeStyle = TextStyle.copy(((ThemeValues) composer.consume(typographyLocal)).labelSmall, 0L, 0L, FontWeights.Medium, null, 0L, 0L, null, 16777211);
                long badgeColor = ColorKt.color(4284773515L);
                TextKt.Text("COMPLETED", ComposableLambdaKt.paddingHV(DrawUtils.background(UiUtils.clip(baseModifier, RoundedCornerShapeKt.RoundedCornerShape(4.0F)), ColorsKt.withAlpha(0.15F, ColorKt.color(4284773515L)), badgeShape), 6.0F, 2.0F),
                        badgeColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, badgeStyle, composer, 390, 0, 131064);
            } else {
                composer.startReplaceGroup(-243631657);
            }
            composer.end(false);
            if (this.localOnly) {
                composer.startReplaceGroup(-229614046);
                TextStyle badgeStyle = TextStyle.copy(((ThemeValues) composer.consume(typographyLocal)).labelSmall, 0L, 0L, FontWeights.Medium, null, 0L, 0L, null, 16777211);
                long badgeColor = ColorKt.color(4294286859L);
                TextKt.Text("LOCAL ONLY", ComposableLambdaKt.paddingHV(DrawUtils.background(UiUtils.clip(baseModifier, RoundedCornerShapeKt.RoundedCornerShape(4.0F)), ColorsKt.withAlpha(0.15F, ColorKt.color(4294286859L)), badgeShape), 6.0F, 2.0F),
                        badgeColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, badgeStyle, composer, 390, 0, 131064);
            } else {
                composer.startReplaceGroup(-243631657);
            }
            composer.end(false);
            // The two end(true) calls close the badge row and then the details column, leaving the
            // outer row open for the action area.
            composer.end(true);
            composer.end(true);
            // imported takes priority over the other flags. If imported is false, upToDate true
            // with hasUpdate false gives the "Up to date" icon, and both true gives the sync
            // button. upToDate false gives the import button whatever hasUpdate is.
            if (this.imported) {
                composer.startReplaceGroup(1304958274);
                IconPainter.Icon(Icons.complete(), "Imported", null, ColorKt.color(4279286145L), composer, 3120, 4);
                composer.end(false);
            } else {
                boolean upToDate = this.upToDate;
                boolean hasUpdate = this.hasUpdate;
                if (upToDate && !hasUpdate) {
                    composer.startReplaceGroup(1305167648);
                    IconPainter.Icon(Icons.complete(), "Up to date", null, ColorKt.color(4279286145L), composer, 3120, 4);
                    composer.end(false);
                } else {
                    // A slot holding emptySlot has nothing remembered yet, so the first pass
                    // always builds and stores an action.
                    EmptyMarker emptySlot = ComposerDefaults.Empty;
                    long remoteId = this.remoteId;
                    CoroutineScope coroutineScope = this.coroutineScope;
                    HttpClient httpClient = this.httpClient;
                    String baseUrl = this.baseUrl;
                    AppDatabase database = this.database;
                    String token = this.token;
                    EffectHandle navigator = this.navigator;
                    MutableState importingId = this.importingId;
                    MutableState localMatches = this.localMatches;
                    MutableState importedIds = this.importedIds;
                    MutableState errorState = this.errorState;
                    if (upToDate && hasUpdate) {
                        composer.startReplaceGroup(1305440510);
                        // The click action is cached in the composer slot and rebuilt only when a
                        // checked input changes or the slot is empty. The MutableState states are not
                        // checked, so changing only those keeps the old action. The checks use |
                        // rather than ||, so every check call runs on each pass.
                        boolean invalid = composer.changed(remoteId) | composer.changedInstance(coroutineScope) | composer.changedInstance(httpClient) | composer.changed(baseUrl) | composer.changedInstance(database) | composer.changed(token) | composer.changed(navigator);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == emptySlot) {
                            // The action is built from all the inputs, including the four
                            // MutableState fields, and is stored in the slot before the button
                            // uses it.
                            SyncLaunchAction action = new SyncLaunchAction(remoteId, coroutineScope, importingId, httpClient, baseUrl, database, token, navigator, localMatches, importedIds, errorState);
                            composer.updateRememberedValue(action);
                            onClick = action;
                        }
                        // The button is enabled only while importingId holds null.
                        Controls.button((ComposableSlot) onClick, null, (Long) importingId.getValue() == null, null, null, null, null, null,
                                ComposableLambdaKt.composableLambda(-593301361, new ActionButtonContent(remoteId, accentColor, importingId, 0), composer), composer, 1572864, 58);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1307652050);
                        boolean invalid = composer.changed(remoteId) | composer.changedInstance(coroutineScope);
                        // readOnly is read only in this branch; the sync action is built without
                        // it.
                        boolean readOnly = this.readOnly;
                        // The import key also covers readOnly and a constant null, so the
                        // sequence of check calls differs from the update branch.
                        boolean invalidAll = invalid | composer.changed(readOnly) | composer.changed(null) | composer.changed(baseUrl) | composer.changedInstance(httpClient) | composer.changedInstance(database) | composer.changed(token) | composer.changed(navigator);
                        Object onClick = composer.rememberedValue();
                        if (invalidAll || onClick == emptySlot) {
                            ImportAction action = new ImportAction(remoteId, coroutineScope, importingId, readOnly, baseUrl, httpClient, database, token, navigator, localMatches, importedIds, errorState);
                            composer.updateRememberedValue(action);
                            onClick = action;
                        }
                        // The same enabled rule applies as for the sync button: clicks are allowed
                        // only while importingId holds null.
                        Controls.button((ComposableSlot) onClick, null, (Long) importingId.getValue() == null, null, null, null, null, null,
                                ComposableLambdaKt.composableLambda(-1194516592, new ActionButtonContent(remoteId, accentColor, importingId, 1), composer), composer, 1572864, 58);
                        composer.end(false);
                    }
                }
            }
            // This closes the outer row, the first node opened.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Both the drawing path and the skip path return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
