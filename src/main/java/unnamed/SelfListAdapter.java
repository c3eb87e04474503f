/*
 * A vi1 that returns itself as its own list, reports false from h and reports true from isActive.
 */
package unnamed;

public final class SelfListAdapter extends vi1 implements pv0 {
    @Override
    public final SelfListAdapter getList() {
        return this;
    }

    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
