package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import za.co.cydanix.server.db.AppDatabase;

/**
 * This builds the content for the current step. Each case adds its header icon first and then
 * keyed blocks in a fixed order, and block order follows insertion.
 */
public final class SyncLambda implements Callback {

    public final long timestamp;

    public final CoroutineScope context;

    public final AppDatabase database;

    public final Callback parent;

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

        // This fails fast with NullPointerException on a null receiver, before any state is read.
        syncBuilder.getClass();

        IntHolder label = this.label;
        MutableState countFlow = this.countFlow;
        MutableState nameFlow = this.nameFlow;
        MutableState sizeFlow = this.sizeFlow;
        long timestamp = this.timestamp;
        MutableState rateFlow = this.rateFlow;

        // The label value selects which step is built. Values other than 0 to 3 add nothing and
        // still return Unit.
        switch (label.getIntValue()) {
            case 0 -> {

                SyncBuilder.add(syncBuilder, NavIcons.HEADER_BUTTON);

                ScreenSectionLambda screenSectionLambda = new ScreenSectionLambda(countFlow, 8);

                SyncBuilder.add(syncBuilder, new KeyedBlock(true, 572799079, screenSectionLambda));

                ScreenSectionLambda screenSectionLambda1 = new ScreenSectionLambda(nameFlow, 9);

                SyncBuilder.add(syncBuilder, new KeyedBlock(true, 1221026536, screenSectionLambda1));

                ScreenSectionLambda screenSectionLambda2 = new ScreenSectionLambda(sizeFlow, 10);

                SyncBuilder.add(syncBuilder, new KeyedBlock(true, 1869253993, screenSectionLambda2));

                SyncBuilder.add(syncBuilder, NavIcons.HEADER_LABEL);

                TimestampLambda timestampLambda = new TimestampLambda(timestamp, rateFlow, 0);

                SyncBuilder.add(syncBuilder, new KeyedBlock(true, -1129258389, timestampLambda));

                ScopeLambda scopeLambda = new ScopeLambda(timestamp, countFlow, label);

                SyncBuilder.add(syncBuilder, new KeyedBlock(true, -481030932, scopeLambda));
            }

            case 1 -> {

                MutableState selectedFlow = this.selectedFlow;

                SyncBuilder.add(syncBuilder, NavIcons.ITEM_ONE);

                List value = (List) selectedFlow.getValue();

                // The item count and the item content come from one read of the state, so they
                // describe the same list.
                int itemCount = value.size();
                ItemRange itemRange = new ItemRange(1, value);
                ItemContent itemContent = new ItemContent(value, selectedFlow, 0);

                KeyedBlock itemBlock = new KeyedBlock(true, 2039820996, itemContent);

                syncBuilder.content.item(itemCount, new ItemSpec(null, itemRange, itemBlock));

                ScreenSectionLambda intent = new ScreenSectionLambda(selectedFlow, 0);

                SyncBuilder.add(syncBuilder, new KeyedBlock(true, 530012688, intent));

                TimestampLambda scope = new TimestampLambda(timestamp, label, 1);

                SyncBuilder.add(syncBuilder, new KeyedBlock(true, 706340945, scope));
            }

            case 2 -> {

                MutableState listFlow = this.listFlow;
                CoroutineScope context = this.context;
                AppDatabase database = this.database;
                Callback parent = this.parent;
                MutableState scopeFlow = this.scopeFlow;
                MutableState jobFlow = this.jobFlow;

                SyncBuilder.add(syncBuilder, NavIcons.ITEM_TWO);

                List value = (List) listFlow.getValue();

                int itemCount = value.size();
                ItemRange itemRange = new ItemRange(2, value);
                ItemContent itemContent = new ItemContent(value, listFlow, 1);

                KeyedBlock itemBlock = new KeyedBlock(true, 2039820996, itemContent);

                syncBuilder.content.item(itemCount, new ItemSpec(null, itemRange, itemBlock));

                ScreenSectionLambda subtitle = new ScreenSectionLambda(listFlow, 1);

                SyncBuilder.add(syncBuilder, new KeyedBlock(true, 1431080623, subtitle));

                // The next step's block receives every state holder, so it can read or reset any
                // earlier step.
                ItemsLambda content = new ItemsLambda(timestamp, context, database, parent, label, rateFlow, listFlow, scopeFlow, jobFlow, countFlow, nameFlow, sizeFlow, selectedFlow);

                SyncBuilder.add(syncBuilder, new KeyedBlock(true, 1607408880, content));
            }
            case 3 -> {

                MutableState jobFlow = this.jobFlow;

                SyncBuilder.add(syncBuilder, NavIcons.ITEM_THREE);

                ScreenSectionLambda screenSectionLambda6 = new ScreenSectionLambda(scopeFlow, 5);

                SyncBuilder.add(syncBuilder, new KeyedBlock(true, -1962818738, screenSectionLambda6));

                // i counts every group, including groups skipped for having no named shooter, so
                // header and label indices match list positions.
                Iterator iterator = ((List) listFlow.getValue()).iterator();
                int i = 0;

                while (iterator.hasNext()) {

                    Object o = iterator.next();
                    int next = i + 1;
                    // i goes negative only after int overflow past Integer.MAX_VALUE. The throw
                    // after the call runs only if throwIndexOverflow returns.
                    if (i < 0) {
                        CloseableUtil.throwIndexOverflow();
                        throw null;
                    }
                    GroupEntry group = (GroupEntry) o;

                    MemberList iterable = Lists.asIterable(group.shooters);

                    ArrayList someList = new ArrayList();

                    Iterator members = iterable.iterator();
                    MemberIterator memberIterator = (MemberIterator) members;

                    // keep only shooters whose name is not blank
                    while (memberIterator.iterator.hasNext()) {

                        Object item = memberIterator.next();

                        if (!Strings.isNullOrBlank(((Shooter) ((IndexedEntry) item).value).name)) {

                            someList.add(item);
                        }
                    }

                    // A group whose shooters all have blank names gets no header and no labels.
                    if (!someList.isEmpty()) {

                        HeaderLambda function2 = new HeaderLambda(i, 1, group);

                        SyncBuilder.add(syncBuilder, new KeyedBlock(true, 1272396486, function2));

                        for (IndexedEntry entry : (ArrayList<IndexedEntry>) someList) {

                            // j comes from the IndexedEntry, so it is the shooter's position in
                            // the full group, not in the filtered list.
                            int j = entry.index;

                            Shooter shooter = (Shooter) entry.value;

                            ShooterNameLabel scope = new ShooterNameLabel(i, j, scopeFlow, timestamp, shooter);

                            SyncBuilder.add(syncBuilder, new KeyedBlock(true, 1185410536, scope));
                        }
                    }

                    i = next;
                }

                // The update block is added after all group rows, so it comes last in this step.
                ListUpdateLambda listUpdateLambda = new ListUpdateLambda(timestamp, context, database, parent, label, jobFlow, countFlow, nameFlow, sizeFlow, rateFlow, selectedFlow, listFlow, scopeFlow);

                SyncBuilder.add(syncBuilder, new KeyedBlock(true, -1786490481, listUpdateLambda));
            }
        }

        return Unit.INSTANCE;
    }
}
