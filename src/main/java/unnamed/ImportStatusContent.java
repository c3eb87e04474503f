package unnamed;

import io.ktor.client.HttpClient;

import java.util.Locale;

import za.co.cydanix.server.db.AppDatabase;

/**
 * Row content for one import entry: a title, an optional subtitle, status badges, and on the right
 * either a check icon or an action button. It carries every value the click actions need.
 */
public final class ImportStatusContent implements lo0 {
    public final boolean imported;

    public final boolean upToDate;

    public final boolean hasUpdate;

    public final long timestamp;

    public final k20 clock;

    public final HttpClient httpClient;

    public final String serverUrl;

    public final AppDatabase database;

    public final String apiKey;

    public final EffectHandle syncPolicy;

    public final boolean forceSync;

    public final String title;

    public final String firstLine;

    public final String secondLine;

    public final String statusText;

    public final long progressKey;

    public final boolean completed;

    public final boolean localOnly;

    public final kt1 firstState;

    public final kt1 secondState;

    public final kt1 thirdState;

    public final kt1 fourthState;

    public ImportStatusContent(boolean imported, boolean upToDate, boolean hasUpdate, long timestamp, k20 clock, HttpClient httpClient, String serverUrl, AppDatabase database, String apiKey, EffectHandle syncPolicy, boolean forceSync, String title, String firstLine, String secondLine, String statusText, long progressKey, boolean completed, boolean localOnly, kt1 firstState, kt1 secondState, kt1 thirdState, kt1 fourthState) {
        this.imported = imported;
        this.upToDate = upToDate;
        this.hasUpdate = hasUpdate;
        this.timestamp = timestamp;
        this.clock = clock;
        this.httpClient = httpClient;
        this.serverUrl = serverUrl;
        this.database = database;
        this.apiKey = apiKey;
        this.syncPolicy = syncPolicy;
        this.forceSync = forceSync;
        this.title = title;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.statusText = statusText;
        this.progressKey = progressKey;
        this.completed = completed;
        this.localOnly = localOnly;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ws0 badgeShape = ro1.y;
        nt scope = (nt) p1;
        op0 composer = (op0) p2;
        int flags = ((Number) p3).intValue();
        scope.getClass();
        // When this check is false, nothing is emitted and composer.R() runs instead.
        if (composer.O(flags & 1, (flags & 0x11) != 16)) {
            // Outer row: details on the left, action on the right.
            oq1 rowModifier = nz0.I(wt2.a, 16.0F);
            jh verticalAlignment = ad2.v;
            cj2 rowPolicy = bj2.a(ce.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            e42 rowLocals = composer.l();
            oq1 rowMaterialized = qe3.t(composer, rowModifier);
            zv.c.getClass();
            zw nodeFactory = yv.b;
            // Node setup order: Z(), then a new node from nodeFactory when composer.S is set or
            // j0() otherwise, then measure policy, locals, key hash and modifier. The column and
            // badge row repeat this order. Each node opened here is closed by one p(true).
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            d setMeasurePolicy = yv.e;
            h73.i(setMeasurePolicy, composer, rowPolicy);
            d setLocals = yv.d_2;
            h73.i(setLocals, composer, rowLocals);
            Integer rowKey = rowKeyHash;
            d setKeyHash = yv.f;
            h73.i(setKeyHash, composer, rowKey);
            c5 applyKeyHash = yv.g;
            h73.e(composer, applyKeyHash);
            d setModifier = yv.c;
            h73.i(setModifier, composer, rowMaterialized);
            // Details column: title, subtitle and badges.
            zb1 columnModifier = new zb1(1.0F, true);
            mt columnPolicy = kt.a(ce.c, ad2.x, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            e42 columnLocals = composer.l();
            oq1 columnMaterialized = qe3.t(composer, columnModifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            h73.i(setMeasurePolicy, composer, columnPolicy);
            h73.i(setLocals, composer, columnLocals);
            b02.s(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            h73.i(setModifier, composer, columnMaterialized);
            zm0 titleWeight = zm0.m;
            long titleColor = vs.c;
            n53.b(title, null, titleColor, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262074);
            String firstLine = this.firstLine;
            String secondLine = this.secondLine;
            // A subtitle is shown when at least one line is non-null. The parts are joined with "
            // — ".
            if (firstLine == null && secondLine == null) {
                // Each W(...) group opened in either branch is closed by the single p(false) after
                // the if/else, so every branch must open exactly one group.
                composer.W(-1262126757);
            } else {
                composer.W(-1250023489);
                String subtitle = os.z0(ue.i0(new String[]{firstLine, secondLine}), " \u2014 ", null, null, null, 62);
                i63 subtitleStyle = ((pc3) composer.j(rc3.a)).l;
                n53.b(subtitle, null, ro1.d(4287931320L), 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 384, 0, 131066);
            }
            composer.p(false);
            // Badge row: status label, then optional badges.
            ae badgeArrangement = new ae(6.0F, new n1(3));
            lq1 baseModifier = lq1.a;
            oq1 badgeRowModifier = nz0.M(baseModifier, 0.0F, 2.0F, 0.0F, 13);
            cj2 badgeRowPolicy = bj2.a(badgeArrangement, verticalAlignment, composer, 54);
            int badgeKeyHash = Long.hashCode(composer.T);
            e42 badgeLocals = composer.l();
            oq1 badgeMaterialized = qe3.t(composer, badgeRowModifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            h73.i(setMeasurePolicy, composer, badgeRowPolicy);
            h73.i(setLocals, composer, badgeLocals);
            b02.s(badgeKeyHash, composer, setKeyHash, composer, applyKeyHash);
            h73.i(setModifier, composer, badgeMaterialized);
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the upper-cased label the same whatever the device locale.
            String label = statusText.toUpperCase(locale);
            label.getClass();
            ed0 typographyLocal = rc3.a;
            i63 labelStyle = ((pc3) composer.j(typographyLocal)).o;
            long progressKey = this.progressKey;
            n53.b(label, null, vs.b(0.8F, progressKey), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 384, 0, 131066);
            if (this.completed) {
                composer.W(-230426525);
                i63 badgeStyle = i63.a(((pc3) composer.j(typographyLocal)).o, 0L, 0L, zm0.n, null, 0L, 0L, null, 16777211);
                long badgeColor = ro1.d(4284773515L);
                n53.b("COMPLETED", nz0.J(y5.l(ListsKt.s(baseModifier, yi2.a(4.0F)), vs.b(0.15F, ro1.d(4284773515L)), badgeShape), 6.0F, 2.0F),
                        badgeColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, badgeStyle, composer, 390, 0, 131064);
            } else {
                // Both empty badge branches use the same group key.
                composer.W(-243631657);
            }
            composer.p(false);
            if (this.localOnly) {
                composer.W(-229614046);
                i63 badgeStyle = i63.a(((pc3) composer.j(typographyLocal)).o, 0L, 0L, zm0.n, null, 0L, 0L, null, 16777211);
                long badgeColor = ro1.d(4294286859L);
                n53.b("LOCAL ONLY", nz0.J(y5.l(ListsKt.s(baseModifier, yi2.a(4.0F)), vs.b(0.15F, ro1.d(4294286859L)), badgeShape), 6.0F, 2.0F),
                        badgeColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, badgeStyle, composer, 390, 0, 131064);
            } else {
                composer.W(-243631657);
            }
            composer.p(false);
            // These close the badge row and then the details column. The outer row is closed last,
            // below.
            composer.p(true);
            composer.p(true);
            // Right side: the "Imported" icon if imported; "Up to date" if up to date with no
            // update; an update button if up to date with an update; otherwise an import button.
            if (this.imported) {
                composer.W(1304958274);
                IconPainter.a(nz0.x(), "Imported", null, ro1.d(4279286145L), composer, 3120, 4);
                composer.p(false);
            } else {
                boolean upToDate = this.upToDate;
                boolean hasUpdate = this.hasUpdate;
                if (upToDate && !hasUpdate) {
                    composer.W(1305167648);
                    IconPainter.a(nz0.x(), "Up to date", null, ro1.d(4279286145L), composer, 3120, 4);
                    composer.p(false);
                } else {
                    kl2 emptySlot = gw.a;
                    long timestamp = this.timestamp;
                    k20 clock = this.clock;
                    HttpClient httpClient = this.httpClient;
                    String serverUrl = this.serverUrl;
                    AppDatabase database = this.database;
                    String apiKey = this.apiKey;
                    EffectHandle syncPolicy = this.syncPolicy;
                    kt1 firstState = this.firstState;
                    kt1 secondState = this.secondState;
                    kt1 thirdState = this.thirdState;
                    kt1 fourthState = this.fourthState;
                    if (upToDate && hasUpdate) {
                        composer.W(1305440510);
                        // The click action is cached in the composer slot and rebuilt only when a
                        // checked input changes or the slot is empty. The kt1 states are not
                        // checked, so changing only those keeps the old action. The checks use |
                        // rather than ||, so every check call runs on each pass.
                        boolean invalid = composer.e(timestamp) | composer.h(clock) | composer.h(httpClient) | composer.f(serverUrl) | composer.h(database) | composer.f(apiKey) | composer.f(syncPolicy);
                        Object onClick = composer.L();
                        if (invalid || onClick == emptySlot) {
                            UpdateAction action = new UpdateAction(timestamp, clock, firstState, httpClient, serverUrl, database, apiKey, syncPolicy, secondState, thirdState, fourthState);
                            composer.g0(action);
                            onClick = action;
                        }
                        // The button is enabled only while firstState holds null.
                        ListsKt.f((vn0) onClick, null, (Long) firstState.getValue() == null, null, null,
                                nz0.V(-593301361, new ActionButtonContent(timestamp, progressKey, firstState, 0), composer), composer, 1572864, 58);
                        composer.p(false);
                    } else {
                        composer.W(1307652050);
                        boolean invalid = composer.e(timestamp) | composer.h(clock);
                        boolean forceSync = this.forceSync;
                        // The import key also covers forceSync and a constant null, so the
                        // sequence of check calls differs from the update branch.
                        boolean invalidAll = invalid | composer.g(forceSync) | composer.f(null) | composer.f(serverUrl) | composer.h(httpClient) | composer.h(database) | composer.f(apiKey) | composer.f(syncPolicy);
                        Object onClick = composer.L();
                        if (invalidAll || onClick == emptySlot) {
                            ImportAction action = new ImportAction(timestamp, clock, firstState, forceSync, serverUrl, httpClient, database, apiKey, syncPolicy, secondState, thirdState, fourthState);
                            composer.g0(action);
                            onClick = action;
                        }
                        ListsKt.f((vn0) onClick, null, (Long) firstState.getValue() == null, null, null,
                                nz0.V(-1194516592, new ActionButtonContent(timestamp, progressKey, firstState, 1), composer), composer, 1572864, 58);
                        composer.p(false);
                    }
                }
            }
            composer.p(true);
        } else {
            composer.R();
        }
        return xd3.a;
    }
}
