/*
 * IdMap is a value holder for six Long-to-Long maps, one local-to-hub and one hub-to-local pair
 * each for shooters, gongs and target sets. Its equality, hashing and text form are built field by
 * field. The fields are final, but they keep the exact map references the caller passes in, so
 * changes made through those references show up here. equals, hashCode and toString all read the
 * six maps in the same declaration order.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps local ids to hub ids and back for shooters, gongs and target sets.
 */
public final class IdMap {
    public IdMap(Map<Long, Long> shooterLocalToHub, Map<Long, Long> shooterHubToLocal, Map<Long, Long> gongLocalToHub, Map<Long, Long> gongHubToLocal, Map<Long, Long> targetSetLocalToHub, Map<Long, Long> targetSetHubToLocal) {
        // Each getClass call throws a NullPointerException for a null map, so a partly built IdMap
        // is never created.
        shooterLocalToHub.getClass();
        shooterHubToLocal.getClass();
        gongLocalToHub.getClass();
        gongHubToLocal.getClass();
        targetSetLocalToHub.getClass();
        targetSetHubToLocal.getClass();
        this.shooterLocalToHub = shooterLocalToHub;
        this.shooterHubToLocal = shooterHubToLocal;
        this.gongLocalToHub = gongLocalToHub;
        this.gongHubToLocal = gongHubToLocal;
        this.targetSetLocalToHub = targetSetLocalToHub;
        this.targetSetHubToLocal = targetSetHubToLocal;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        // The instanceof check also returns false for a null argument.
        if (!(o instanceof IdMap))
            return false;
        IdMap other = (IdMap) o;
        // Equal only when all six pairs pass the same Intrinsics.areEqual check; the first failing pair
        // returns false.
        if (!Intrinsics.areEqual(shooterLocalToHub, other.shooterLocalToHub))
            return false;
        if (!Intrinsics.areEqual(shooterHubToLocal, other.shooterHubToLocal))
            return false;
        if (!Intrinsics.areEqual(gongLocalToHub, other.gongLocalToHub))
            return false;
        if (!Intrinsics.areEqual(gongHubToLocal, other.gongHubToLocal))
            return false;
        if (!Intrinsics.areEqual(targetSetLocalToHub, other.targetSetLocalToHub))
            return false;
        if (!Intrinsics.areEqual(targetSetHubToLocal, other.targetSetHubToLocal))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each map's hash is folded in with multiplier 31 in field order. With hashes h1 to h6,
        // the result is ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6, and int overflow wraps silently.
        // Swapping two maps between fields generally changes the result.
        int hash0 = shooterLocalToHub.hashCode() * 31;
        int hash1 = (shooterHubToLocal.hashCode() + hash0) * 31;
        int hash2 = (gongLocalToHub.hashCode() + hash1) * 31;
        int hash3 = (gongHubToLocal.hashCode() + hash2) * 31;
        int hash4 = (targetSetLocalToHub.hashCode() + hash3) * 31;
        return targetSetHubToLocal.hashCode() + hash4;
    }

    @Override
    public final String toString() {
        // Each map is printed with its own toString, in declaration order.
        return "IdMap(shooterLocalToHub=" + shooterLocalToHub + ", shooterHubToLocal=" + shooterHubToLocal + ", gongLocalToHub=" + gongLocalToHub + ", gongHubToLocal=" + gongHubToLocal + ", targetSetLocalToHub=" + targetSetLocalToHub + ", targetSetHubToLocal=" + targetSetHubToLocal + ")";
    }

    public final Map<Long, Long> shooterLocalToHub;
    public final Map<Long, Long> shooterHubToLocal;
    public final Map<Long, Long> gongLocalToHub;
    public final Map<Long, Long> gongHubToLocal;
    public final Map<Long, Long> targetSetLocalToHub;
    public final Map<Long, Long> targetSetHubToLocal;
}
