/*
 * Stores an ASN.1 sequence whose content length is summed once from its elements and cached in N3.
 * f writes a header with that length and then each element, and g adds the header size to that
 * length.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A sequence that caches the length of its encoded content.
 */
public class wh0 extends d0 {


    // cached content length, computed on first use
    public int N3 = -1;

    public wh0() {
    }

    public wh0(o obj) {
        super(obj);
    }

    public wh0(o[] array) {
        super(array);
    }

    public wh0(p vector) {
        super(vector);
    }

    public final int t() throws IOException {
        // The sum is kept after the first call, so the elements must not change once t has run or
        // the length goes stale.
        if (N3 < 0) {
            int count = 0;
            Enumeration e = p();
            while (e.hasMoreElements()) {
                Object obj = e.nextElement();
                c0 p = ((o) obj).toASN1Primitive();

                count += p.j().g();
            }
            N3 = count;
        }
        return N3;
    }

    @Override
    public void f(b0 out) throws IOException {
        b0 derOut = out.c();
        int length = t();
        out.e(48);
        out.k(length);
        Enumeration e = p();
        while (e.hasMoreElements()) {
            derOut.m((o) e.nextElement());
        }
    }

    @Override
    public int g() throws IOException {
        int len = t();
        return 1 + lk4.a(len) + len;
    }
}
