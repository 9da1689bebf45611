package unnamed;

public final class MeasurementPixieFlags implements PixieFlagsSource {
    public static final AbstractField pixieEesFlag;
    public static final AbstractField pixieFixArrayFlag;
    static {
        FieldOwner owner = new FieldOwner(FlagConfig.forPackage("com.google.android.gms.measurement")).build();
        pixieEesFlag = owner.defineBoolean("measurement.module.pixie.ees", true);
        pixieFixArrayFlag = owner.defineBoolean("measurement.module.pixie.fix_array", true);
    }
    @Override
    public final boolean isCompiled() {
        return true;
    }
    @Override
    public final boolean isFixArrayEnabled() {
        return (Boolean)pixieFixArrayFlag.get();
    }
}
