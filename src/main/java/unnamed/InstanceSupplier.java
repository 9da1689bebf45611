package unnamed;

/**
 * Supplies a fixed {@link InstanceHolder}.
 *
 */
public final class InstanceSupplier implements AsyncResult {

	public final InstanceHolder delegate;

	public InstanceSupplier(InstanceHolder holder) {
		this.delegate = holder;
	}

	/**
     * @see AsyncResult#get()
     */
	@Override
	public final Object get() {
		// Always the holder given at construction.
		return this.delegate;
	}
}
