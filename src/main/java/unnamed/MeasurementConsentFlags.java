package unnamed;

public final class MeasurementConsentFlags implements MeasurementFlagsSource {
    public static final AbstractField gmpAppIdWorkerFixFlag;
    public static final AbstractField suppressFirstPartyGa4Flag;
    static {
        FieldOwner owner = new FieldOwner(FlagConfig.forPackage("com.google.android.gms.measurement")).build();
        suppressFirstPartyGa4Flag = owner.defineBoolean("measurement.client.consent.suppress_1p_in_ga4f_install", true);
        gmpAppIdWorkerFixFlag = owner.defineBoolean("measurement.client.consent.gmpappid_worker_thread_fix", true);
    }
    @Override
    public final boolean isCompiled() {
        return true;
    }
    @Override
    public final boolean isGmpAppIdWorkerThreadFixEnabled() {
        return (Boolean)gmpAppIdWorkerFixFlag.get();
    }
}
