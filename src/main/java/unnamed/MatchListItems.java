/*
 * Fills a lazy list with one item for each entry of visible, and every item is drawn by one
 * GameListItemContent that receives the same list and all of the import screen's shared inputs.
 * Nothing is drawn here. The scope, HTTP client, base URL, token and database, and the states for
 * local matches, imported ids, the match being imported and errors, are only carried through to
 * the cards.
 */
package unnamed;

import io.ktor.client.HttpClient;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import za.co.cydanix.server.db.AppDatabase;

/** The import list's items (MatchListContent): one GameListItemContent card for each visible match. */
public final class MatchListItems implements Function1<Object, Object> {
    public final List visible;
    public final boolean readOnly;
    public final EffectHandle navigator;
    public final MutableState localMatches;
    public final MutableState importedIds;
    public final CoroutineScope scope;
    public final HttpClient httpClient;
    public final String baseUrl;
    public final AppDatabase database;
    public final String token;
    public final long color;
    public final MutableState importingId;
    public final MutableState errorState;

    public MatchListItems(List visible, boolean readOnly, EffectHandle navigator, MutableState localMatches, MutableState importedIds, CoroutineScope scope, HttpClient httpClient,
            String baseUrl, AppDatabase database, String token, long color, MutableState importingId, MutableState errorState) {
        this.visible = visible;
        this.readOnly = readOnly;
        this.navigator = navigator;
        this.localMatches = localMatches;
        this.importedIds = importedIds;
        this.scope = scope;
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.database = database;
        this.token = token;
        this.color = color;
        this.importingId = importingId;
        this.errorState = errorState;
    }

    /**
     * Called with the list's scope, it registers visible.size() items with no key and no content
     * type. An empty list therefore gives no cards, and a single content object serves every item.
     */
    @Override
    public final Object invoke(Object listScope) {
        ((LazyListScope) listScope).items(this.visible.size(), null, null, new GameListItemContent(this.visible, this.readOnly, this.navigator, this.localMatches, this.importedIds,
                this.scope, this.httpClient, this.baseUrl, this.database, this.token, this.color, this.importingId, this.errorState));
        return Unit.INSTANCE;
    }
}
