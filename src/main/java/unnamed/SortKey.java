/*
 * Orders keys by ascending rank and breaks ties by subRank, while code and label are not compared.
 * The constructor rejects a null code or label with NullPointerException.
 */
package unnamed;

public final class SortKey implements Comparable {
    public final int rank;
    public final int subRank;
    public final String code;
    public final String label;

    public SortKey(int rank, int subRank, String code, String label) {
        code.getClass();
        label.getClass();
        this.rank = rank;
        this.subRank = subRank;
        this.code = code;
        this.label = label;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        SortKey sortKey = (SortKey) other;
        sortKey.getClass();
        int i = this.rank - sortKey.rank;
        return i == 0 ? this.subRank - sortKey.subRank : i;
    }
}
