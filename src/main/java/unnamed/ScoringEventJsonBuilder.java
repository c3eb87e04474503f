/*
 * Callback that fills a JsonObjectBuilder with one scoring event. It writes id, name, nullable
 * date, location and class type, a dual-class flag, and one nested object per class name. It also
 * writes two constant fields, scoring_type "alrha" and scores_published true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class ScoringEventJsonBuilder implements Callback {
    public final long $eventId;
    public final String $eventName;
    public final String $eventDate;
    public final String $eventLocation;
    public final String $classType;
    public final boolean $isDualClass;
    public final List $classes;

    public ScoringEventJsonBuilder(long eventId, String eventName, String eventDate, String eventLocation, String classType, boolean isDualClass, List classes) {
        this.$eventId = eventId;
        this.$eventName = eventName;
        this.$eventDate = eventDate;
        this.$eventLocation = eventLocation;
        this.$classType = classType;
        this.$isDualClass = isDualClass;
        this.$classes = classes;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonObjectBuilder builder = (JsonObjectBuilder) obj;
        // getClass() makes a null builder fail with NullPointerException before anything is
        // written.
        builder.getClass();
        DbUtil.putNumber(builder, "id", this.$eventId);
        DbUtil.putString(builder, "name", this.$eventName);
        String date = this.$eventDate;
        JsonElement dateElement = null;
        // A null date still writes the key, as JSON null. For example, date null gives "date":
        // null, and date "2020" gives "date": "2020".
        if (date != null) {
            dateElement = JsonElements.ofString(date);
        }
        if (dateElement == null) {
            dateElement = JsonNull.INSTANCE;
        }
        builder.put("date", dateElement);
        String location = this.$eventLocation;
        JsonElement locationElement = location == null ? null : JsonElements.ofString(location);
        if (locationElement == null) {
            locationElement = JsonNull.INSTANCE;
        }
        builder.put("location", locationElement);
        // scoring_type is always the literal "alrha", whatever the captured class values are.
        DbUtil.putString(builder, "scoring_type", "alrha");
        String classType = this.$classType;
        JsonElement classElement = classType == null ? null : JsonElements.ofString(classType);
        if (classElement == null) {
            classElement = JsonNull.INSTANCE;
        }
        builder.put("alrha_class", classElement);
        DbUtil.putBoolean(builder, "is_dual_class", this.$isDualClass);
        ArrayList arrayList = new ArrayList();
        // Each element must be a String, or the cast throws ClassCastException. Each one gets its
        // own builder filled by StringJsonAction in mode 6. Order follows the list, and an empty
        // list writes an empty array.
        Iterator it = this.$classes.iterator();
        while (it.hasNext()) {
            StringJsonAction classWriter = new StringJsonAction((String) it.next(), 6);
            JsonObjectBuilder classBuilder = new JsonObjectBuilder();
            classWriter.invoke(classBuilder);
            arrayList.add(classBuilder.build());
        }
        builder.put("alrha_classes", new JsonArray(arrayList));
        // scores_published is always true for every object this callback builds.
        DbUtil.putBoolean(builder, "scores_published", Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
