/*
 * Builds the VMPC state from a key and IV as a KSA3 schedule. permutation starts as the identity
 * 0..255, and three 768-step passes then scramble it. state and counter are reset around the
 * passes, and all these fields come from VmpcCipher.
 */
package unnamed;

public class VmpcKsa3KeySchedule
    extends VmpcCipher
{
    // KSA3: mixes in the key, then the IV, then the key again
    @Override
    public void initKey(byte[] key, byte[] iv)
    {
        state = 0;
        permutation = new byte[256];
        for (int i = 0; i != 256; i++)
        {
            permutation[i] = ((byte)i);
        }

        // 768 steps visit each of the 256 positions three times. The key repeats cyclically, so a
        // 16-byte key is read 48 times per pass, and an empty key or IV throws ArithmeticException
        // from the modulo.
        for (int i = 0; i < 768; i++)
        {
            byte[] perm = permutation;
            byte current = state;
            byte keyByte = key[i % key.length];
            byte swapped = perm[i & 0xFF];
            // + binds tighter than &, so the signed bytes are summed as ints and then masked. For
            // example, current -1, swapped 2 and keyByte 3 sum to 4, giving index 4.
            byte next = perm[current + swapped + keyByte & 0xFF];
            state = next;
            perm[i & 0xFF] = perm[(next & 0xFF)];
            perm[(next & 0xFF)] = swapped;
        }

        for (int i = 0; i < 768; i++)
        {
            byte[] perm = permutation;
            byte current = state;
            byte ivByte = iv[i % iv.length];
            byte swapped = perm[i & 0xFF];
            byte next = perm[current + swapped + ivByte & 0xFF];
            state = next;
            perm[i & 0xFF] = perm[(next & 0xFF)];
            perm[(next & 0xFF)] = swapped;
        }

        for (int i = 0; i < 768; i++)
        {
            byte[] perm = permutation;
            byte current = state;
            byte keyByte = key[i % key.length];
            byte swapped = perm[i & 0xFF];
            byte next = perm[current + swapped + keyByte & 0xFF];
            state = next;
            perm[i & 0xFF] = perm[(next & 0xFF)];
            perm[(next & 0xFF)] = swapped;
        }

        counter = 0;
    }

    @Override
    public String getAlgorithmName()
    {
        return "VMPC-KSA3";
    }
}
