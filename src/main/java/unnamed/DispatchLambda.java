package unnamed;

import kotlin.Unit;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * One callback whose kind selects the branch. The types of first, second and argument all depend
 * on kind. A mismatch throws ClassCastException.
 */
public final class DispatchLambda implements EffectHandle {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Same as the four-argument form, but without the ignored leading parameter.
     */
    public DispatchLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        int i = this.kind;
        final Unit unit = Unit.INSTANCE;
        switch (i) {
            case 13:
                ScoreSyncRepository matchDao = (ScoreSyncRepository) this.first;
                ScoreEntity scoreEntity = (ScoreEntity) this.second;
                SqlConnection sqlConnection3 = (SqlConnection) argument;
                sqlConnection3.getClass();
                return matchDao.writeQueue.insertReturningId(sqlConnection3, scoreEntity);
            case 20:
                StageTimeRepository stageDao = (StageTimeRepository) this.first;
                StageTimeEntity stageTimeEntity = (StageTimeEntity) this.second;
                SqlConnection sqlConnection6 = (SqlConnection) argument;
                sqlConnection6.getClass();
                return stageDao.writeLock.insertReturningId(sqlConnection6, stageTimeEntity);
            default:
                throw new IllegalArgumentException("DispatchLambda has no case " + i);
        }
    }

    /**
     * The leading parameter is ignored.
     */
    public DispatchLambda(Object unused, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
