/*
 * Turns the algorithm and, when parameters is not null, the parameters into one c0 by adding them
 * to a new p, algorithm first, and wrapping that p in a wh0.
 */
package unnamed;

public class AlgorithmParameters extends x
{
    public hg5 algorithm;
    public c0 parameters;

    @Override
    public c0 toASN1Primitive()
    {
        p v = new p();

        v.a(algorithm);

        if (parameters != null)
        {
            v.a(parameters);
        }

        return new wh0(v);
    }
}
