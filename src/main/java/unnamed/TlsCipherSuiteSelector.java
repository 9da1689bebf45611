/*
 * Maps the negotiated code in the inherited selectedCipherSuite field to two things. One is a
 * record cipher built by cipherFactory.createCipher with two integer arguments. The other is a
 * key-exchange object from one of five factory methods. getCipherSuites lists the six codes
 * offered, and each of them has a branch in both getCipher and getKeyExchange. The two lookups are
 * independent, so a code added to the offered list needs a branch in each, or the lookup lacking
 * it throws TlsFatalAlert with code 80.
 */
package unnamed;

import java.io.IOException;

import org.spongycastle.crypto.tls.TlsFatalAlert;

public abstract class TlsCipherSuiteSelector extends TlsProtocolBase {
    public TlsCipherSuiteSelector() {
    }

    public TlsCipherSuiteSelector(CipherFactory cipherFactory) {
        super(cipherFactory);
    }

    @Override
    public RecordCipher getCipher() throws IOException {
        int cipherSuite = this.selectedCipherSuite;
        // Codes 1, 2, 4 and 5 are tested by the nested ifs before the switch, and each is resolved
        // by the returns after it. For example, 2 fails the second test and returns (0, 2), and 4
        // returns (2, 1).
        if (cipherSuite != 1) {
            if (cipherSuite != 2) {
                if (cipherSuite != 4) {
                    if (cipherSuite != 5) {
                        // Each default hands the code to a narrower switch over the next range,
                        // down to the throw at the deepest level. Because no code appears at two
                        // levels, a code is matched by the single case that lists it.
                        switch (cipherSuite) {
                            case 10:
                            case 13:
                            case 16:
                            case 19:
                            case 22:
                            case 49155:
                            case 49160:
                            case 49165:
                            case 49170:
                                // Nine codes share (7, 2): 10, 13, 16, 19 and 22, plus 49155 to
                                // 49170 in steps of 5.
                                return this.cipherFactory.createCipher(this.context, 7, 2);
                            // From 49153 to 49172 the codes form blocks of five, and the position
                            // in a block picks the arguments. Offsets 0 to 4 give (0, 2), (2, 2),
                            // (7, 2), (8, 2) and (9, 2). For example, the offered 49171 is offset
                            // 3 of the block starting at 49168 and gets (8, 2).
                            case 49153:
                            case 49158:
                            case 49163:
                            case 49168:
                                return this.cipherFactory.createCipher(this.context, 0, 2);
                            case 49154:
                            case 49159:
                            case 49164:
                            case 49169:
                                return this.cipherFactory.createCipher(this.context, 2, 2);
                            case 49156:
                            case 49161:
                            case 49166:
                            case 49171:
                                return this.cipherFactory.createCipher(this.context, 8, 2);
                            case 49157:
                            case 49162:
                            case 49167:
                            case 49172:
                                return this.cipherFactory.createCipher(this.context, 9, 2);
                            // Odd codes 49187 to 49193 get (8, 3), and the even ones from 49188 to
                            // 49194 below get (9, 4). The offered 49191 therefore yields
                            // createCipher(context, 8, 3).
                            case 49187:
                            case 49189:
                            case 49191:
                            case 49193:
                                return this.cipherFactory.createCipher(this.context, 8, 3);
                            case 49188:
                            case 49190:
                            case 49192:
                            case 49194:
                                return this.cipherFactory.createCipher(this.context, 9, 4);
                            // The odd codes 49195 to 49201 get (10, 0), including 49199, the first
                            // offered code.
                            case 49195:
                            case 49197:
                            case 49199:
                            case 49201:
                                return this.cipherFactory.createCipher(this.context, 10, 0);
                            case 49196:
                            case 49198:
                            case 49200:
                            case 49202:
                                // This break leaves the outermost switch, so these four even codes
                                // reach the (11, 0) return after it.
                                break;
                            // In 49308 to 49315 the parity and the half choose the first argument:
                            // lower even 15, lower odd 17, upper even 16, upper odd 18. The second
                            // argument is always 0. For example, 49313 gives (18, 0).
                            case 49308:
                            case 49310:
                                return this.cipherFactory.createCipher(this.context, 15, 0);
                            case 49309:
                            case 49311:
                                return this.cipherFactory.createCipher(this.context, 17, 0);
                            case 49312:
                            case 49314:
                                return this.cipherFactory.createCipher(this.context, 16, 0);
                            case 49313:
                            case 49315:
                                return this.cipherFactory.createCipher(this.context, 18, 0);
                            // Only the codes from 65280 up pass 100 or 101. Even codes take 100
                            // and odd codes 101 as the first argument, and from 65296 the second
                            // argument is also 100, so 65297 gives (101, 100).
                            case 65280:
                            case 65282:
                            case 65284:
                            case 65286:
                                return this.cipherFactory.createCipher(this.context, 100, 2);
                            case 65281:
                            case 65283:
                            case 65285:
                            case 65287:
                                return this.cipherFactory.createCipher(this.context, 101, 2);
                            case 65296:
                            case 65298:
                            case 65300:
                            case 65302:
                                return this.cipherFactory.createCipher(this.context, 100, 100);
                            case 65297:
                            case 65299:
                            case 65301:
                            case 65303:
                                return this.cipherFactory.createCipher(this.context, 101, 100);
                            default:
                                // 47 to 51 share (8, 2), so the offered 47 builds the same cipher
                                // arguments as 49171.
                                switch (cipherSuite) {
                                    case 47:
                                    case 48:
                                    case 49:
                                    case 50:
                                    case 51:
                                        return this.cipherFactory.createCipher(this.context, 8, 2);
                                    default:
                                        switch (cipherSuite) {
                                            // 53 to 57 all share (9, 2), the pair the 49157 block
                                            // offsets also use.
                                            case 53:
                                            case 54:
                                            case 55:
                                            case 56:
                                            case 57:
                                                return this.cipherFactory.createCipher(this.context, 9, 2);
                                            default:
                                                switch (cipherSuite) {
                                                    // 59 alone gets (0, 3). 61 is kept apart from 60 and
                                                    // 62 to 64, which share (8, 3), so the offered 60
                                                    // gives (8, 3).
                                                    case 59:
                                                        return this.cipherFactory.createCipher(this.context, 0, 3);
                                                    case 60:
                                                    case 62:
                                                    case 63:
                                                    case 64:
                                                        return this.cipherFactory.createCipher(this.context, 8, 3);
                                                    case 61:
                                                        // Leaves only this switch, continuing to the (9, 3)
                                                        // return that follows it.
                                                        break;
                                                    case 65:
                                                    case 66:
                                                    case 67:
                                                    case 68:
                                                    case 69:
                                                        return this.cipherFactory.createCipher(this.context, 12, 2);
                                                    default:
                                                        // 103 matches the (8, 3) of 60, while 104 to 107
                                                        // share (9, 3), the same pair 61 reaches through its
                                                        // break.
                                                        switch (cipherSuite) {
                                                            case 103:
                                                                return this.cipherFactory.createCipher(this.context, 8, 3);
                                                            case 104:
                                                            case 105:
                                                            case 106:
                                                            case 107:
                                                                return this.cipherFactory.createCipher(this.context, 9, 3);
                                                            default:
                                                                switch (cipherSuite) {
                                                                    // 132 to 136 and, one level down, 150 to 154 each
                                                                    // map a run of five codes to one pair: (13, 2) and
                                                                    // (14, 2).
                                                                    case 132:
                                                                    case 133:
                                                                    case 134:
                                                                    case 135:
                                                                    case 136:
                                                                        return this.cipherFactory.createCipher(this.context, 13, 2);
                                                                    default:
                                                                        switch (cipherSuite) {
                                                                            case 150:
                                                                            case 151:
                                                                            case 152:
                                                                            case 153:
                                                                            case 154:
                                                                                return this.cipherFactory.createCipher(this.context, 14, 2);
                                                                            default:
                                                                                // 156 to 165 alternate by parity. Even codes get
                                                                                // (10, 0) like 49199, and odd codes get (11, 0) like
                                                                                // 49200, so the offered 156 gives (10, 0).
                                                                                switch (cipherSuite) {
                                                                                    case 156:
                                                                                    case 158:
                                                                                    case 160:
                                                                                    case 162:
                                                                                    case 164:
                                                                                        return this.cipherFactory.createCipher(this.context, 10, 0);
                                                                                    case 157:
                                                                                    case 159:
                                                                                    case 161:
                                                                                    case 163:
                                                                                    case 165:
                                                                                        return this.cipherFactory.createCipher(this.context, 11, 0);
                                                                                    default:
                                                                                        // Reached by any code no level lists, such as 3, 52
                                                                                        // or 58.
                                                                                        throw new TlsFatalAlert((short) 80);
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                                // Reached only by 61, since every other branch of
                                                // the switches before it returns or throws.
                                                return this.cipherFactory.createCipher(this.context, 9, 3);
                                        }
                                }
                        }
                        // No nested branch falls through to here, so only the four breaks from the
                        // outermost switch arrive.
                        return this.cipherFactory.createCipher(this.context, 11, 0);
                    }
                    return this.cipherFactory.createCipher(this.context, 2, 2);
                }
                return this.cipherFactory.createCipher(this.context, 2, 1);
            }
            return this.cipherFactory.createCipher(this.context, 0, 2);
        }
        return this.cipherFactory.createCipher(this.context, 0, 1);
    }

    @Override
    public int[] getCipherSuites() {
        // The offered order. Each entry resolves in both lookups: 49199 to (10, 0) with
        // createEcdheKeyExchange(19), 49191 to (8, 3) with 19, 49171 to (8, 2) with 19, then 156
        // to (10, 0), 60 to (8, 3) and 47 to (8, 2), each with createStaticKeyExchange. A new
        // array is built on each call, so changing it does not affect later calls.
        return new int[]{49199, 49191, 49171, 156, 60, 47};
    }

    @Override
    public qu4 getKeyExchange() throws IOException {
        // Every code ends in one of four ways: a direct return, createPskKeyExchange(5) after the
        // labeled switch, createStaticKeyExchange at the end, or the throw. Codes 1, 2, 4 and 5
        // fail the if and go straight to the static exchange.
        int cipherSuite = this.selectedCipherSuite;
        // "break staticKeyExchange" falls back to the static exchange, "break pskKeyExchange" to createPskKeyExchange(5)
        staticKeyExchange:
        {
            if (cipherSuite != 1 && cipherSuite != 2 && cipherSuite != 4 && cipherSuite != 5) {
                pskKeyExchange:
                switch (cipherSuite) {
                    // These nine codes leave the labeled block, so they get the static exchange
                    // just like 1, 2, 4 and 5.
                    case 10:
                    case 49308:
                    case 49309:
                    case 49312:
                    case 49313:
                    case 65280:
                    case 65281:
                    case 65296:
                    case 65297:
                        break staticKeyExchange;
                    case 13:
                        return createDheKeyExchange(7);
                    case 16:
                        return createDheKeyExchange(9);
                    case 19:
                        return createPskKeyExchange(3);
                    // A plain break here leaves the switch labeled pskKeyExchange, the same exit
                    // as a labeled break, so these nine codes get createPskKeyExchange(5).
                    case 22:
                    case 49310:
                    case 49311:
                    case 49314:
                    case 49315:
                    case 65282:
                    case 65283:
                    case 65298:
                    case 65299:
                        break;
                    // Here the block of five decides the factory, whereas getCipher goes by the
                    // offset within a block. 49153 to 49157 use createSrpKeyExchange(16), 49158 to
                    // 49162 createEcdheKeyExchange(17), 49163 to 49167 createSrpKeyExchange(18),
                    // and 49168 to 49172 createEcdheKeyExchange(19). The higher codes listed with
                    // each block join the same group.
                    case 49153:
                    case 49154:
                    case 49155:
                    case 49156:
                    case 49157:
                    case 49189:
                    case 49190:
                    case 49197:
                    case 49198:
                        return createSrpKeyExchange(16);
                    case 49158:
                    case 49159:
                    case 49160:
                    case 49161:
                    case 49162:
                    case 49187:
                    case 49188:
                    case 49195:
                    case 49196:
                    case 65286:
                    case 65287:
                    case 65302:
                    case 65303:
                        return createEcdheKeyExchange(17);
                    case 49163:
                    case 49164:
                    case 49165:
                    case 49166:
                    case 49167:
                    case 49193:
                    case 49194:
                    case 49201:
                    case 49202:
                        return createSrpKeyExchange(18);
                    case 49168:
                    case 49169:
                    case 49170:
                    case 49171:
                    case 49172:
                    case 49191:
                    case 49192:
                    case 49199:
                    // All three offered codes above 49000, namely 49171, 49191 and 49199, get
                    // createEcdheKeyExchange(19) from this group.
                    case 49200:
                    case 65284:
                    case 65285:
                    case 65300:
                    case 65301:
                        return createEcdheKeyExchange(19);
                    default:
                        // 47 to 51 repeat the pattern of 10, 13, 16, 19 and 22: static exchange,
                        // createDheKeyExchange(7), createDheKeyExchange(9),
                        // createPskKeyExchange(3), then createPskKeyExchange(5). 53 to 57, 132 to
                        // 136 and 150 to 154 follow the same pattern.
                        switch (cipherSuite) {
                            case 47:
                                break staticKeyExchange;
                            case 48:
                                return createDheKeyExchange(7);
                            case 49:
                                return createDheKeyExchange(9);
                            case 50:
                                return createPskKeyExchange(3);
                            case 51:
                                break;
                            default:
                                switch (cipherSuite) {
                                    case 53:
                                        break staticKeyExchange;
                                    case 54:
                                        return createDheKeyExchange(7);
                                    case 55:
                                        return createDheKeyExchange(9);
                                    case 56:
                                        return createPskKeyExchange(3);
                                    case 57:
                                        // The labeled break jumps straight out of every nested
                                        // switch to createPskKeyExchange(5).
                                        break pskKeyExchange;
                                    default:
                                        switch (cipherSuite) {
                                            // 59, 60, 61 and 65 all take the static exchange, so
                                            // the offered 60 pairs it with its (8, 3) cipher.
                                            case 59:
                                            case 60:
                                            case 61:
                                            case 65:
                                                break staticKeyExchange;
                                            case 62:
                                            case 66:
                                                return createDheKeyExchange(7);
                                            case 63:
                                            case 67:
                                                return createDheKeyExchange(9);
                                            case 64:
                                            case 68:
                                                return createPskKeyExchange(3);
                                            case 69:
                                                break pskKeyExchange;
                                            default:
                                                // 103 and 107 both go to createPskKeyExchange(5),
                                                // while 104, 105 and 106 follow the pattern of 48 to
                                                // 50.
                                                switch (cipherSuite) {
                                                    case 103:
                                                    case 107:
                                                        break pskKeyExchange;
                                                    case 104:
                                                        return createDheKeyExchange(7);
                                                    case 105:
                                                        return createDheKeyExchange(9);
                                                    case 106:
                                                        return createPskKeyExchange(3);
                                                    default:
                                                        switch (cipherSuite) {
                                                            case 132:
                                                                break staticKeyExchange;
                                                            case 133:
                                                                return createDheKeyExchange(7);
                                                            case 134:
                                                                return createDheKeyExchange(9);
                                                            case 135:
                                                                return createPskKeyExchange(3);
                                                            case 136:
                                                                break pskKeyExchange;
                                                            default:
                                                                switch (cipherSuite) {
                                                                    case 150:
                                                                        break staticKeyExchange;
                                                                    case 151:
                                                                        return createDheKeyExchange(7);
                                                                    case 152:
                                                                        return createDheKeyExchange(9);
                                                                    case 153:
                                                                        return createPskKeyExchange(3);
                                                                    case 154:
                                                                        break pskKeyExchange;
                                                                    default:
                                                                        // Adjacent even and odd codes pair up. 156/157 get
                                                                        // the static exchange, 158/159
                                                                        // createPskKeyExchange(5), 160/161
                                                                        // createDheKeyExchange(9), 162/163
                                                                        // createPskKeyExchange(3), and 164/165
                                                                        // createDheKeyExchange(7). The offered 156 therefore
                                                                        // gets the static exchange.
                                                                        switch (cipherSuite) {
                                                                            case 156:
                                                                            case 157:
                                                                                break staticKeyExchange;
                                                                            case 158:
                                                                            case 159:
                                                                                break pskKeyExchange;
                                                                            case 160:
                                                                            case 161:
                                                                                return createDheKeyExchange(9);
                                                                            case 162:
                                                                            case 163:
                                                                                return createPskKeyExchange(3);
                                                                            case 164:
                                                                            case 165:
                                                                                return createDheKeyExchange(7);
                                                                            default:
                                                                                // The same alert as getCipher. 3, 52 and 58 end here
                                                                                // too, because no level lists them.
                                                                                throw new TlsFatalAlert((short) 80);
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                        // Reached only from case 51, because every deeper branch returns, throws
                        // or uses a labeled break. It then leaves the pskKeyExchange switch.
                        break;
                }
                // The shared exit for the two plain breaks and for every break pskKeyExchange.
                return createPskKeyExchange(5);
            }
        }
        // Reached by 1, 2, 4 and 5 and by every break staticKeyExchange, which includes the
        // offered 47, 60 and 156.
        return createStaticKeyExchange();
    }

    public qu4 createPskKeyExchange(int i) {
        // The third constructor argument is null here and in createDheKeyExchange. The ECDHE and
        // SRP factories instead pass the inherited curve and point-format fields.
        return new PskKeyExchange(i, this.signatureAlgorithms, null);
    }

    public qu4 createDheKeyExchange(int i) {
        return new DheKeyExchange(i, this.signatureAlgorithms, null);
    }

    public qu4 createEcdheKeyExchange(int i) {
        return new EcdheKeyExchange(i, this.signatureAlgorithms, this.namedCurves, this.clientPointFormats, this.serverPointFormats);
    }

    public qu4 createSrpKeyExchange(int i) {
        return new SrpKeyExchange(i, this.signatureAlgorithms, this.namedCurves, this.clientPointFormats, this.serverPointFormats);
    }

    public qu4 createStaticKeyExchange() {
        // Takes only the signature algorithms and no numeric argument, unlike the other four
        // factories.
        return new StaticKeyExchange(this.signatureAlgorithms);
    }
}
