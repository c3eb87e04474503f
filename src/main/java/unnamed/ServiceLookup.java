/*
 * Factory that asks the provider to resolve on every call and unwraps the result. Mode 0 casts the
 * result to the resolved type and any other mode to the fallback type, so a mismatched result
 * throws ClassCastException.
 */
package unnamed;

public final class ServiceLookup implements Factory {
    public final ServiceProvider provider;
    public final int mode;

    public ServiceLookup(ServiceProvider provider, int i) {
        this.mode = i;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        ServiceProvider provider = this.provider;
        switch (i) {
            case 0:
                return (ResolvedService) ResultUtil.unwrap(provider.resolve());
            default:
                return (FallbackService) ResultUtil.unwrap(provider.resolve());
        }
    }
}
