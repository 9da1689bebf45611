/*
 * Factory that hands out PreferenceStore2.DEFAULT through a null check, with one shared instance
 * held in InstanceHolder; provide and get both go through provideInstance.
 */
package unnamed;

public final class NullableProvider implements Factory {
  public static NullableProvider create() {
    return InstanceHolder.getInstance();
  }

  public PreferenceStore2 provide() {
    return provideInstance();
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public static PreferenceStore2 provideInstance() {
    return Preconditions.checkNotNullWithMessage(
        PreferenceStore2.DEFAULT,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialized, for example on the first create
   * call.
   */
  public static final class InstanceHolder {
    public static final NullableProvider INSTANCE = new NullableProvider();

    public static NullableProvider getInstance() {
      return INSTANCE;
    }
  }
}
