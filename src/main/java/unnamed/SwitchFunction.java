/*
 * Runs one of several unrelated operations in invoke, chosen by the selector fixed at
 * construction. The argument must be the type that case expects, since each case casts arg without
 * a check. Cases 1 and 4 read unsynced stage_times rows into StageTimeEntity lists, cases 2 and 3
 * count them, and case 9 lists distinct work ids. Every statement a case prepares is closed in a
 * finally block, even when reading fails. Any selector without a case fails only when invoke is
 * called, not at construction.
 */
package unnamed;

import kotlin.Unit;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public final class SwitchFunction implements Callback {
    /**
     * Handled values are 1, 2, 3, 4, 5, 8, 9 and 21.
     */
    public final int selector;

    public SwitchFunction(int selector) {
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object arg) {
        switch (selector) {
            case 1: {
                SqlDatabase _connection = (SqlDatabase) arg;
                // Selects every row not yet synced to the cloud, meaning cloud_synced stores 0.
                final String _sql = "SELECT * FROM stage_times WHERE cloud_synced = 0";
                final SqlStatement _stmt = _connection.prepare(_sql);
                try {
                    // Column positions are looked up by name once, before the loop, so the mapping
                    // does not depend on the column order that SELECT * returns.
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
                    // Each step advances one row and returns false after the last one, so an empty
                    // match returns an empty list.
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
                        // The nullable text columns are checked with isNull first, so SQL NULL
                        // becomes Java null.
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
                        // Flags are stored as integers and any nonzero value reads as true. For
                        // example, 0 gives false and 1 or 2 gives true.
                        _tmp = (int) _stmt.getLong(_columnIndexOfCloudSynced);
                        _tmpCloudSynced = _tmp != 0;
                        final boolean _tmpHubSynced;
                        final int _tmp_1;
                        _tmp_1 = (int) _stmt.getLong(_columnIndexOfHubSynced);
                        _tmpHubSynced = _tmp_1 != 0;
                        final Long _tmpCloudId;
                        // cloud_id is boxed so that a NULL column stays null instead of being read
                        // as a number.
                        if (_stmt.isNull(_columnIndexOfCloudId)) {
                            _tmpCloudId = null;
                        } else {
                            _tmpCloudId = _stmt.getLong(_columnIndexOfCloudId);
                        }
                        // The arguments follow StageTimeEntity's parameter order, so reordering
                        // columns here changes which field gets which value.
                        _item = new StageTimeEntity(_tmpId,_tmpShooterId,_tmpTargetSetId,_tmpTimeSeconds,_tmpDeviceId,_tmpRecordedAt,_tmpSyncedAt,_tmpCloudSynced,_tmpHubSynced,_tmpCloudId);
                        _result.add(_item);
                    }
                    return _result;
                }
                finally {
                    // Closing in finally releases the statement on both the normal return and any
                    // exception thrown during mapping.
                    _stmt.close();
                }
            }
            case 2: {
                SqlDatabase _connection = (SqlDatabase) arg;
                final String _sql = "SELECT COUNT(*) FROM stage_times WHERE cloud_synced = 0";
                final SqlStatement _stmt = _connection.prepare(_sql);
                try {
                    final int _result;
                    // COUNT(*) produces a single row, so the 0 fallback applies only if step finds
                    // no row. The long count is narrowed to int.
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
            case 3: {
                SqlDatabase _connection = (SqlDatabase) arg;
                // Same as case 2, but counts rows with hub_synced = 0.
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
                // Mirrors case 1 for hub_synced = 0, so a change to one row mapping needs the same
                // change in the other.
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
                // Returns the character sequence's text as a String.
                return it.toString();
            }
            case 8: {
                Resources it = (Resources) arg;
                // Keeps uiMode bits 48, Android's UI_MODE_NIGHT_MASK, and tests for 32,
                // UI_MODE_NIGHT_YES. For example, 33 & 48 = 32 gives true, and 17 & 48 = 16 gives
                // false.
                return (it.getConfiguration().uiMode & 48) == 32;
            }
            case 9: {
                SqlDatabase _connection = (SqlDatabase) arg;
                // DISTINCT returns each work_spec_id once, and each one is read from column 0 as
                // text.
                final String _sql = "SELECT DISTINCT work_spec_id FROM SystemIdInfo";
                final SqlStatement _stmt = _connection.prepare(_sql);
                try {
                    final List<String> _result = new ArrayList<String>();
                    while (_stmt.step()) {
                        final String _item;
                        _item = _stmt.getText(0);
                        _result.add(_item);
                    }
                    return _result;
                }
                finally {
                    _stmt.close();
                }
            }
            case 21: {
                SqlStatement it = (SqlStatement) arg;
                // Steps the caller's statement once. This moves its row position and returns
                // whether a row was reached; the statement is not closed here.
                return it.step();
            }
            default:
                // The message includes the selector, which shows which construction asked for an
                // unhandled case.
                throw new IllegalArgumentException("SwitchFunction has no case " + selector);
        }
    }
}
