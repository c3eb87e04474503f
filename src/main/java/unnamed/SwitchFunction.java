package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches on selector, so each instance performs one fixed conversion or query, and arg must be
 * the type that branch casts to. A wrong type fails with ClassCastException.
 */
public final class SwitchFunction implements Callback {
    public final int selector;

    public SwitchFunction(ReflectedType unused) {
        // Whatever argument is passed, this builds the type-projection renderer at selector 23.
        this(23);
    }

    public SwitchFunction(int selector) {
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object arg) {
        switch (selector) {
            case 0: {
                NoOpPayload it = (NoOpPayload) arg;
                return Unit.INSTANCE;
            }
            case 1: {
                // Loads every stage time not yet cloud-synced. Column indexes are looked up by
                // name once before the loop, and getColumnIndexOrThrow fails at once if the schema
                // lacks a column.
                SqlDatabase _connection = (SqlDatabase) arg;
                final String _sql = "SELECT * FROM stage_times WHERE cloud_synced = 0";
                final SqlStatement _stmt = _connection.prepare(_sql);
                try {
                    final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _columnIndexOfShooterId = CursorUtil.getColumnIndexOrThrow(_stmt, "shooter_id");
                    final int _columnIndexOfTargetSetId = CursorUtil.getColumnIndexOrThrow(_stmt, "target_set_id");
                    final int _columnIndexOfTimeSeconds = CursorUtil.getColumnIndexOrThrow(_stmt, "time_seconds");
                    final int _columnIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stmt, "device_id");
                    final int _columnIndexOfRecordedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "recorded_at");
                    final int _columnIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "synced_at");
                    final int _columnIndexOfCloudSynced = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_synced");
                    final int _columnIndexOfHubSynced = CursorUtil.getColumnIndexOrThrow(_stmt, "hub_synced");
                    final int _columnIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_id");
                    final ArrayList<StageTimeEntity> _result = new ArrayList<StageTimeEntity>();
                    while (_stmt.step()) {
                        final StageTimeEntity _item;
                        final long _tmpId;
                        _tmpId = _stmt.getLong(_columnIndexOfId);
                        final long _tmpShooterId;
                        _tmpShooterId = _stmt.getLong(_columnIndexOfShooterId);
                        final long _tmpTargetSetId;
                        _tmpTargetSetId = _stmt.getLong(_columnIndexOfTargetSetId);
                        final double _tmpTimeSeconds;
                        _tmpTimeSeconds = _stmt.getDouble(_columnIndexOfTimeSeconds);
                        final String _tmpDeviceId;
                        // Nullable text columns are tested with isNull first, so SQL NULL reaches
                        // the entity as Java null.
                        if (_stmt.isNull(_columnIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
                        }
                        final String _tmpRecordedAt;
                        if (_stmt.isNull(_columnIndexOfRecordedAt)) {
                            _tmpRecordedAt = null;
                        } else {
                            _tmpRecordedAt = _stmt.getText(_columnIndexOfRecordedAt);
                        }
                        final String _tmpSyncedAt;
                        if (_stmt.isNull(_columnIndexOfSyncedAt)) {
                            _tmpSyncedAt = null;
                        } else {
                            _tmpSyncedAt = _stmt.getText(_columnIndexOfSyncedAt);
                        }
                        final boolean _tmpCloudSynced;
                        final int _tmp;
                        // Flags are stored as integers, and any nonzero value reads as true.
                        _tmp = (int) _stmt.getLong(_columnIndexOfCloudSynced);
                        _tmpCloudSynced = _tmp != 0;
                        final boolean _tmpHubSynced;
                        final int _tmp_1;
                        _tmp_1 = (int) _stmt.getLong(_columnIndexOfHubSynced);
                        _tmpHubSynced = _tmp_1 != 0;
                        final Long _tmpCloudId;
                        // Boxed Long, so a missing cloud id stays null instead of becoming 0.
                        if (_stmt.isNull(_columnIndexOfCloudId)) {
                            _tmpCloudId = null;
                        } else {
                            _tmpCloudId = _stmt.getLong(_columnIndexOfCloudId);
                        }
                        _item = new StageTimeEntity(_tmpId,_tmpShooterId,_tmpTargetSetId,_tmpTimeSeconds,_tmpDeviceId,_tmpRecordedAt,_tmpSyncedAt,_tmpCloudSynced,_tmpHubSynced,_tmpCloudId);
                        _result.add(_item);
                    }
                    return _result;
                }
                finally {
                    // Closing in finally releases the statement even when a column lookup or row
                    // read throws.
                    _stmt.close();
                }
            }
            case 2: {
                SqlDatabase _connection = (SqlDatabase) arg;
                final String _sql = "SELECT COUNT(*) FROM stage_times WHERE cloud_synced = 0";
                final SqlStatement _stmt = _connection.prepare(_sql);
                try {
                    final int _result;
                    // COUNT(*) yields one row. The zero fallback covers the case where step still
                    // reports none.
                    if (_stmt.step()) {
                        // Narrowing to int truncates counts above Integer.MAX_VALUE.
                        _result = (int) (_stmt.getLong(0));
                    } else {
                        _result = 0;
                    }
                    return _result;
                }
                finally {
                    _stmt.close();
                }
            }
            case 3: {
                SqlDatabase _connection = (SqlDatabase) arg;
                final String _sql = "SELECT COUNT(*) FROM stage_times WHERE hub_synced = 0";
                final SqlStatement _stmt = _connection.prepare(_sql);
                try {
                    final int _result;
                    if (_stmt.step()) {
                        _result = (int) (_stmt.getLong(0));
                    } else {
                        _result = 0;
                    }
                    return _result;
                }
                finally {
                    _stmt.close();
                }
            }
            case 4: {
                SqlDatabase _connection = (SqlDatabase) arg;
                // Same row mapping as the cloud query, but filtered on hub_synced.
                final String _sql = "SELECT * FROM stage_times WHERE hub_synced = 0";
                final SqlStatement _stmt = _connection.prepare(_sql);
                try {
                    final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _columnIndexOfShooterId = CursorUtil.getColumnIndexOrThrow(_stmt, "shooter_id");
                    final int _columnIndexOfTargetSetId = CursorUtil.getColumnIndexOrThrow(_stmt, "target_set_id");
                    final int _columnIndexOfTimeSeconds = CursorUtil.getColumnIndexOrThrow(_stmt, "time_seconds");
                    final int _columnIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stmt, "device_id");
                    final int _columnIndexOfRecordedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "recorded_at");
                    final int _columnIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "synced_at");
                    final int _columnIndexOfCloudSynced = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_synced");
                    final int _columnIndexOfHubSynced = CursorUtil.getColumnIndexOrThrow(_stmt, "hub_synced");
                    final int _columnIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_id");
                    final ArrayList<StageTimeEntity> _result = new ArrayList<StageTimeEntity>();
                    while (_stmt.step()) {
                        final StageTimeEntity _item;
                        final long _tmpId;
                        _tmpId = _stmt.getLong(_columnIndexOfId);
                        final long _tmpShooterId;
                        _tmpShooterId = _stmt.getLong(_columnIndexOfShooterId);
                        final long _tmpTargetSetId;
                        _tmpTargetSetId = _stmt.getLong(_columnIndexOfTargetSetId);
                        final double _tmpTimeSeconds;
                        _tmpTimeSeconds = _stmt.getDouble(_columnIndexOfTimeSeconds);
                        final String _tmpDeviceId;
                        if (_stmt.isNull(_columnIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
                        }
                        final String _tmpRecordedAt;
                        if (_stmt.isNull(_columnIndexOfRecordedAt)) {
                            _tmpRecordedAt = null;
                        } else {
                            _tmpRecordedAt = _stmt.getText(_columnIndexOfRecordedAt);
                        }
                        final String _tmpSyncedAt;
                        if (_stmt.isNull(_columnIndexOfSyncedAt)) {
                            _tmpSyncedAt = null;
                        } else {
                            _tmpSyncedAt = _stmt.getText(_columnIndexOfSyncedAt);
                        }
                        final boolean _tmpCloudSynced;
                        final int _tmp;
                        _tmp = (int) _stmt.getLong(_columnIndexOfCloudSynced);
                        _tmpCloudSynced = _tmp != 0;
                        final boolean _tmpHubSynced;
                        final int _tmp_1;
                        _tmp_1 = (int) _stmt.getLong(_columnIndexOfHubSynced);
                        _tmpHubSynced = _tmp_1 != 0;
                        final Long _tmpCloudId;
                        if (_stmt.isNull(_columnIndexOfCloudId)) {
                            _tmpCloudId = null;
                        } else {
                            _tmpCloudId = _stmt.getLong(_columnIndexOfCloudId);
                        }
                        _item = new StageTimeEntity(_tmpId,_tmpShooterId,_tmpTargetSetId,_tmpTimeSeconds,_tmpDeviceId,_tmpRecordedAt,_tmpSyncedAt,_tmpCloudSynced,_tmpHubSynced,_tmpCloudId);
                        _result.add(_item);
                    }
                    return _result;
                }
                finally {
                    _stmt.close();
                }
            }
            case 5: {
                CharSequence it = (CharSequence) arg;
                return it.toString();
            }
            case 6: {
                ValueReceiver receiver = (ValueReceiver) arg;
                PropertyHandle[] delegates = ReceiverProperties.delegates;
                ReceiverKey key = ReceiverKeys.booleanKey;
                PropertyHandle property = ReceiverProperties.delegates[5];
                // Publishes TRUE under the boolean key. The caller gets Unit regardless.
                receiver.deliver(key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 7: {
                Operator operator = (Operator) arg;
                return Unit.INSTANCE;
            }
            case 8: {
                Resources it = (Resources) arg;
                // 48 and 32 are Configuration.UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES, so this is
                // true only in night mode.
                return (it.getConfiguration().uiMode & 48) == 32;
            }
            case 9: {
                SqlDatabase _connection = (SqlDatabase) arg;
                final String _sql = "SELECT DISTINCT work_spec_id FROM SystemIdInfo";
                final SqlStatement _stmt = _connection.prepare(_sql);
                try {
                    final List<String> _result = new ArrayList<String>();
                    while (_stmt.step()) {
                        final String _item;
                        // Column 0 is read as text with no null check.
                        _item = _stmt.getText(0);
                        _result.add(_item);
                    }
                    return _result;
                }
                finally {
                    _stmt.close();
                }
            }
            case 10: {
                TextFieldEditor it = (TextFieldEditor) arg;
                String text = it.buffer.text;
                long selection = it.selection;
                int rangeMarker = TextRange.UNSET;
                // The cursor is the low 32 bits of the packed selection.
                int cursor = (int) (selection & 0xffffffffL);
                int max;
                // At offset 0 nothing precedes the cursor, so the result is null and no delete is
                // issued.
                if (cursor > 0) {
                    BreakFinder breakIterator = Dimens.breakFinder();
                    if (breakIterator == null) {
                        // Stepping back one code point keeps a surrogate pair together. For
                        // example, cursor 5 after an emoji gives max 3, which deletes 2 chars.
                        max = Character.offsetByCodePoints(text, cursor, -1);
                    } else {
                        max = breakIterator.preceding(text, cursor - 1);
                        // A negative result from the break finder means no boundary, so fall back
                        // to one code point.
                        if (max < 0) {
                            max = Character.offsetByCodePoints(text, cursor, -1);
                        }
                    }
                } else {
                    max = -1;
                }
                return max == -1 ? null : new DeleteSurroundingText((int) (it.selection & 0xffffffffL) - max, 0);
            }
            case 11: {
                TextFieldEditor it = (TextFieldEditor) arg;
                String text = it.buffer.text;
                long selection = it.selection;
                int rangeMarker = TextRange.UNSET;
                // -1 means nothing follows the cursor, and the branch then returns null.
                int max = Dimens.nextCodePointOffset((int) (selection & 0xffffffffL), text);
                // Length runs forward from the cursor. For example, cursor 4 and next offset 6
                // delete 2 chars after it.
                return max == -1 ? null : new DeleteSurroundingText(0, max - (int) (it.selection & 0xffffffffL));
            }
            case 12: {
                TextFieldEditor it = (TextFieldEditor) arg;
                Number target = it.previousWordOffset();
                // A null target means no word boundary, so nothing is deleted.
                if (target == null) {
                    return null;
                }
                int intValue = target.intValue();
                long selection = it.selection;
                int rangeMarker = TextRange.UNSET;
                // Chars before the cursor, for example cursor 10 and word start 6 give 4.
                return new DeleteSurroundingText((int) (selection & 0xffffffffL) - intValue, 0);
            }
            case 13: {
                TextFieldEditor it = (TextFieldEditor) arg;
                Number target = it.nextWordOffset();
                if (target == null) {
                    return null;
                }
                int intValue = target.intValue();
                long selection = it.selection;
                int rangeMarker = TextRange.UNSET;
                // Chars after the cursor up to the word end.
                return new DeleteSurroundingText(0, intValue - (int) (selection & 0xffffffffL));
            }
            case 14: {
                TextFieldEditor it = (TextFieldEditor) arg;
                Number target = it.lineStartOffset();
                if (target == null) {
                    return null;
                }
                int intValue = target.intValue();
                long selection = it.selection;
                int rangeMarker = TextRange.UNSET;
                // Deletes back to the line start, with the same arithmetic as the word case.
                return new DeleteSurroundingText((int) (selection & 0xffffffffL) - intValue, 0);
            }
            case 15: {
                TextFieldEditor it = (TextFieldEditor) arg;
                Number target = it.lineEndOffset();
                if (target == null) {
                    return null;
                }
                int intValue = target.intValue();
                long selection = it.selection;
                int rangeMarker = TextRange.UNSET;
                // Deletes forward to the line end.
                return new DeleteSurroundingText(0, intValue - (int) (selection & 0xffffffffL));
            }
            case 16: {
                // Restores saved state. The list order is fixed: index 0 is the Float offset and
                // index 1 is the Boolean vertical flag.
                List<? extends Object> list = (List) arg;
                Object saver = ScrollerPosition.SAVER;
                Object obj = list.get(1);
                boolean vertical = ((Boolean) obj).booleanValue();
                return new ScrollerPosition(vertical ? Orientation.Vertical : Orientation.Horizontal, ((Float) list.get(0)).floatValue());
            }
            case 17: {
                AckEvent observe = (AckEvent) arg;
                return Unit.INSTANCE;
            }
            case 18: {
                TextLayout htmlText = (TextLayout) arg;
                return Unit.INSTANCE;
            }
            case 19: {
                TextSpanState jsonObj = (TextSpanState) arg;
            {
                TextSpanState context = jsonObj;
                Object item = context.item;
                // A link with any style, even only focused, hovered or pressed, gets an extra span
                // over the same range. The original span is kept first.
                if (item instanceof LinkSpan) {
                    LinkStyles style = ((LinkSpan) item).styles();
                    if (style != null &&
                            (style.style != null ||
                                    style.focusedStyle != null ||
                                    style.hoveredStyle != null ||
                                    style.pressedStyle != null)) {
                        item = context.item;
                        LinkStyles style2 = ((LinkSpan) item).styles();
                        int start = context.start;
                        SpanStyle spanStyle = style2 != null ? style2.style : null;
                        // With no base style, a default SpanStyle still marks the range.
                        if (spanStyle == null) {
                            spanStyle = new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }

                        return CoreUtil.listOf(new TextSpanState[]{context, new TextSpanState(start, context.end, spanStyle)});
                    }
                }

                return CoreUtil.listOf(new TextSpanState[]{jsonObj});
            }}
            case 20: {
                ValueReceiver receiver = (ValueReceiver) arg;
                receiver.deliver(ReceiverKeys.unitKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                SqlStatement it = (SqlStatement) arg;
                // True only if the statement produced a row.
                return it.step();
            }
            case 22: {
                SqlStatement it = (SqlStatement) arg;

                GrowableList values = new GrowableList();
                while (it.step()) {
                    // Column 0 of every row is narrowed to int.
                    values.add((int) it.getLong(0));
                }

                return Lists.build(values);
            }
            case 23: {
                ContentTypes classFilePart = (ContentTypes) arg;
            {
                ContentTypes buffer = (ContentTypes) classFilePart;
                Variance projection = buffer.variance;
                // A null variance is a star projection.
                if (projection == null) {
                    return "*";
                } else {
                    KType type = buffer.type;
                    // Reflected types use their own renderer, and any other type falls back to
                    // String.valueOf, which also handles null.
                    String typeDescr = ((ReflectedType)(!(type instanceof ReflectedType) ? null : type)) != null
                            ? ((ReflectedType)(!(type instanceof ReflectedType) ? null : type)).render(true)
                            : String.valueOf(type);
                    switch (projection) {
                        case INVARIANT:
                            return typeDescr;
                        case IN_VARIANCE:
                            return "in " + typeDescr;
                        case OUT_VARIANCE:
                            return "out " + typeDescr;
                        // Only reached by a Variance constant not listed above.
                        default:
                            FillContent.noWhenBranchMatched();
                            return null;
                    }
                }
            }}
            case 24: {
                Float it = (Float) arg;
                return new Vector1D(it);
            }
            case 25: {
                Integer it = (Integer) arg;
                return new Vector1D(it);
            }
            case 26: {
                Vector1D textUnit = (Vector1D) arg;
                // The cast truncates toward zero, so 2.9 becomes 2.
                return (int) textUnit.value;
            }
            case 27: {
                FloatUtil backStackEntryModel = (FloatUtil) arg;
            {
                FloatUtil model = backStackEntryModel;
                float value = model.value;
                return new Vector1D(value);
            }}
            case 28: {
                Vector1D sectionId = (Vector1D) arg;
            {
                Vector1D sectionName = (Vector1D) sectionId;
                float value = sectionName.value;
                return new FloatUtil(value);
            }}
            default: {
                PackedOffset jsonObj = (PackedOffset) arg;
                // Unpacks the high 32 bits as x and the low 32 bits as y, each as raw float bits.
                return new Vector2D(Float.intBitsToFloat((int)(jsonObj.packedValue >> 32)), Float.intBitsToFloat((int)(jsonObj.packedValue & 4294967295L)));
            }
        }
    }
}
