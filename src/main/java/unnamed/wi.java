/*
 * Writes a tagged wrapper around P3 in open-ended form: f emits a header, then P3's content unless
 * N3 is set, then two zero bytes. g and i branch on the same N3 and O3 flags.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public class wi
        extends j0 {
    public wi(int tagNo) {
        super(false, tagNo, new ri());
    }

    public wi(int tagNo, o obj) {
        super(true, tagNo, obj);
    }

    public wi(boolean explicit, int tagNo, o obj) {
        super(explicit, tagNo, obj);
    }

    @Override
    public void f(b0 out) throws IOException {
        out.n(160, M3);
        out.e(128);
        if (!N3) {
            if (!O3) {
                Enumeration e;
                // Without O3, P3's elements are written one by one. A z is iterated through an ni,
                // built from z.n() when needed; a d0 is iterated through p() and an f0 through
                // q(). Any other type throws RuntimeException.
                if ((P3 instanceof z)) {

                    if (P3 instanceof ni) {
                        e = ((ni) P3).s();
                    } else {
                        e = new ni(((z) P3).n()).s();
                    }
                } else if ((P3 instanceof d0)) {
                    e = ((d0) P3).p();
                } else if ((P3 instanceof f0)) {
                    e = ((f0) P3).q();
                } else {
                    throw new RuntimeException("not implemented: " + P3.getClass().getName());
                }
                while (e.hasMoreElements()) {
                    out.m((o) e.nextElement());
                }
            } else {
                out.m(P3);
            }
        }
        // two zero bytes end the indefinite-length content
        out.e(0);
        out.e(0);
    }

    @Override
    public int g()
            throws IOException {
        if (!N3) {
            int length = P3.toASN1Primitive().g();
            if (O3) {
                return lk4.b(M3) + lk4.a(length) + length;
            }
            // Without O3 the size is lk4.b(M3) plus P3's encoded length minus one; for example, a
            // 10-byte P3 gives lk4.b(M3) + 9.
            length -= 1;
            return lk4.b(M3)
                    + length;
        }
        // With N3 set, no content is counted, only lk4.b(M3) plus one.
        return lk4.b(M3) + 1;
    }


    @Override
    public boolean i() {
        if (N3) {
            return true;
        } else if (O3) {
            return true;
        } else {
            return P3.toASN1Primitive().j().i();
        }
    }
}
