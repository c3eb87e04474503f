/*
 * Fills a SyncBuilder with the content of one step of a multi-step screen, chosen by the value
 * held in label. Each of the four steps adds a fixed header item, then sections built from the
 * shared MutableState fields, each wrapped in a composable lambda. Label values outside 0 to 3 add
 * nothing. Steps 1 and 2 also add one list item per element of the current selected or list value.
 * The closing section of steps 2 and 3 receives every shared state together with the scope and
 * database. The receiver must be a SyncBuilder, and Unit is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import za.co.cydanix.server.db.AppDatabase;

public final class SyncLambda implements Callback {

    public final long timestamp;

    public final CoroutineScope context;

    public final AppDatabase database;

    public final Callback parent;

    /**
     * Its int value selects the step that invoke builds; ScopeLambda, TimestampLambda and the
     * closing sections also receive it.
     */
    public final IntHolder label;

    public final MutableState countFlow;

    public final MutableState nameFlow;

    public final MutableState sizeFlow;

    public final MutableState rateFlow;

    public final MutableState selectedFlow;

    public final MutableState listFlow;

    public final MutableState scopeFlow;

    public final MutableState jobFlow;


    public SyncLambda(long timestamp, CoroutineScope context, AppDatabase database, Callback parent, IntHolder label, MutableState countFlow, MutableState nameFlow, MutableState sizeFlow, MutableState rateFlow, MutableState selectedFlow, MutableState listFlow, MutableState scopeFlow, MutableState jobFlow) {

        this.label = label;
        this.countFlow = countFlow;
        this.nameFlow = nameFlow;
        this.sizeFlow = sizeFlow;
        this.timestamp = timestamp;
        this.rateFlow = rateFlow;
        this.selectedFlow = selectedFlow;
        this.listFlow = listFlow;
        this.context = context;
        this.database = database;
        this.parent = parent;
        this.scopeFlow = scopeFlow;
        this.jobFlow = jobFlow;
    }


    @Override
    public final Object invoke(Object receiver) {

        SyncBuilder syncBuilder = (SyncBuilder) receiver;

        // Fails with a NullPointerException when the receiver is null.
        syncBuilder.getClass();

        IntHolder label = this.label;
        MutableState countFlow = this.countFlow;
        MutableState nameFlow = this.nameFlow;
        MutableState sizeFlow = this.sizeFlow;
        long timestamp = this.timestamp;
        MutableState rateFlow = this.rateFlow;

        // Only values 0 to 3 have a case; any other value builds nothing.
        switch (label.getIntValue()) {
            case 0 -> {

                // Step 0 adds the header, three sections showing count, name and size, a label, a
                // timestamp row with the rate state and a row that gets the label holder.
                SyncBuilder.add(syncBuilder, ComposableSingletons.HEADER_BUTTON);

                ScreenSectionLambda screenSectionLambda = new ScreenSectionLambda(countFlow, 8);

                SyncBuilder.add(syncBuilder, ComposableLambdaKt.composableLambdaInstance(572799079, true, screenSectionLambda));

                ScreenSectionLambda screenSectionLambda1 = new ScreenSectionLambda(nameFlow, 9);

                SyncBuilder.add(syncBuilder, ComposableLambdaKt.composableLambdaInstance(1221026536, true, screenSectionLambda1));

                ScreenSectionLambda screenSectionLambda2 = new ScreenSectionLambda(sizeFlow, 10);

                SyncBuilder.add(syncBuilder, ComposableLambdaKt.composableLambdaInstance(1869253993, true, screenSectionLambda2));

                SyncBuilder.add(syncBuilder, ComposableSingletons.HEADER_LABEL);

                TimestampLambda timestampLambda = new TimestampLambda(timestamp, rateFlow, 0);

                SyncBuilder.add(syncBuilder, ComposableLambdaKt.composableLambdaInstance(-1129258389, true, timestampLambda));

                ScopeLambda scopeLambda = new ScopeLambda(timestamp, countFlow, label);

                SyncBuilder.add(syncBuilder, ComposableLambdaKt.composableLambdaInstance(-481030932, true, scopeLambda));
            }

            case 1 -> {

                MutableState selectedFlow = this.selectedFlow;

                SyncBuilder.add(syncBuilder, ComposableSingletons.ITEM_ONE);

                // The list is read once, so the item count and the list handed to ItemRange and
                // ItemContent are the same object.
                List value = (List) selectedFlow.getValue();

                int itemCount = value.size();
                ItemRange itemRange = new ItemRange(1, value);
                ItemContent itemContent = new ItemContent(value, selectedFlow, 0);

                ComposableLambda itemBlock = ComposableLambdaKt.composableLambdaInstance(2039820996, true, itemContent);

                // Adds itemCount items in one call; an empty list adds zero items, while the
                // sections around it are still added.
                syncBuilder.content.item(itemCount, new ItemSpec(null, itemRange, itemBlock));

                ScreenSectionLambda intent = new ScreenSectionLambda(selectedFlow, 0);

                SyncBuilder.add(syncBuilder, ComposableLambdaKt.composableLambdaInstance(530012688, true, intent));

                TimestampLambda scope = new TimestampLambda(timestamp, label, 1);

                SyncBuilder.add(syncBuilder, ComposableLambdaKt.composableLambdaInstance(706340945, true, scope));
            }

            case 2 -> {

                MutableState listFlow = this.listFlow;
                CoroutineScope context = this.context;
                AppDatabase database = this.database;
                Callback parent = this.parent;
                MutableState scopeFlow = this.scopeFlow;
                MutableState jobFlow = this.jobFlow;

                SyncBuilder.add(syncBuilder, ComposableSingletons.ITEM_TWO);

                List value = (List) listFlow.getValue();

                int itemCount = value.size();
                ItemRange itemRange = new ItemRange(2, value);
                // Follows the same pattern as step 1, but over listFlow, with 2 passed to
                // ItemRange and variant 1 to ItemContent.
                ItemContent itemContent = new ItemContent(value, listFlow, 1);

                ComposableLambda itemBlock = ComposableLambdaKt.composableLambdaInstance(2039820996, true, itemContent);

                syncBuilder.content.item(itemCount, new ItemSpec(null, itemRange, itemBlock));

                ScreenSectionLambda subtitle = new ScreenSectionLambda(listFlow, 1);

                SyncBuilder.add(syncBuilder, ComposableLambdaKt.composableLambdaInstance(1431080623, true, subtitle));

                // The closing section gets the scope, database, parent callback and every shared
                // state.
                ItemsLambda content = new ItemsLambda(timestamp, context, database, parent, label, rateFlow, listFlow, scopeFlow, jobFlow, countFlow, nameFlow, sizeFlow, selectedFlow);

                SyncBuilder.add(syncBuilder, ComposableLambdaKt.composableLambdaInstance(1607408880, true, content));
            }
            case 3 -> {

                MutableState jobFlow = this.jobFlow;

                SyncBuilder.add(syncBuilder, ComposableSingletons.ITEM_THREE);

                ScreenSectionLambda screenSectionLambda6 = new ScreenSectionLambda(scopeFlow, 5);

                SyncBuilder.add(syncBuilder, ComposableLambdaKt.composableLambdaInstance(-1962818738, true, screenSectionLambda6));

                // Step 3 walks the groups in listFlow with a running index i that counts every
                // group, including skipped ones, so i stays the group's position in the list.
                Iterator iterator = ((List) listFlow.getValue()).iterator();
                int i = 0;

                while (iterator.hasNext()) {

                    Object o = iterator.next();
                    int next = i + 1;
                    // i turns negative only after int overflow, which throws instead of passing a
                    // wrong index.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    EditableRecord group = (EditableRecord) o;

                    // withIndex keeps each entry's position in group.entries, so the filtering
                    // below does not shift the index j handed to ShooterNameLabel.
                    Iterable iterable = CollectionsKt.withIndex(group.entries);

                    ArrayList someList = new ArrayList();

                    Iterator members = iterable.iterator();
                    Iterator memberIterator = members;

                    // keep only shooters whose name is not blank
                    while (memberIterator.hasNext()) {

                        Object item = memberIterator.next();

                        if (!StringsKt.isBlank(((EntryFields) ((IndexedValue) item).getValue()).name)) {

                            someList.add(item);
                        }
                    }

                    // A group with no named entry gets no header. Example: groups [[x, blank],
                    // [blank]] produce a header for group 0 and one label with i 0 and j 0; group
                    // 1 adds nothing but still advances i to 1.
                    if (!someList.isEmpty()) {

                        HeaderLambda function2 = new HeaderLambda(i, 1, group);

                        SyncBuilder.add(syncBuilder, ComposableLambdaKt.composableLambdaInstance(1272396486, true, function2));

                        for (IndexedValue entry : (ArrayList<IndexedValue>) someList) {

                            int j = entry.getIndex();

                            EntryFields shooter = (EntryFields) entry.getValue();

                            // Each label gets the group index, the entry index and scopeFlow,
                            // identifying the entry by both positions.
                            ShooterNameLabel scope = new ShooterNameLabel(i, j, scopeFlow, timestamp, shooter);

                            SyncBuilder.add(syncBuilder, ComposableLambdaKt.composableLambdaInstance(1185410536, true, scope));
                        }
                    }

                    i = next;
                }

                // Added after all groups, so it ends step 3 even when no group produced a header.
                ListUpdateLambda listUpdateLambda = new ListUpdateLambda(timestamp, context, database, parent, label, jobFlow, countFlow, nameFlow, sizeFlow, rateFlow, selectedFlow, listFlow, scopeFlow);

                SyncBuilder.add(syncBuilder, ComposableLambdaKt.composableLambdaInstance(-1786490481, true, listUpdateLambda));
            }
        }

        // Unit is returned for every label value, including values with no case.
        return Unit.INSTANCE;
    }
}
