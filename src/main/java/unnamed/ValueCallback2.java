/*
 * Callback with one method that receives a single value of type T.
 */
package unnamed;

public interface ValueCallback2<T>
{
    public void onValue(T value);
}
