/*
 * Keeps a running long total: addElapsed adds to it, setElapsed replaces it, reset zeroes it, and
 * a() returns it.
 */
package unnamed;

@s13
public class ElapsedCounter implements uy1 {

    public long elapsed = 0;

    @Override
    public long a() {
        return this.elapsed;
    }

    public void addElapsed(long amount) {
        this.elapsed += amount;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    @Override
    public void reset() {
        this.elapsed = 0;
    }

}
