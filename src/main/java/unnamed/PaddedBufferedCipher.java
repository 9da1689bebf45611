/*
 * Buffers input one cipher block at a time and pads the final block. init sets the direction and
 * resets state. processByte and processBytes fill the buffer and pass full blocks to the cipher,
 * always holding back the last full block. doFinal pads and encrypts the remainder, or decrypts
 * the held block and strips its padding. buffer, bufOff and forEncryption from the base class
 * carry state between calls, and doFinal calls reset on each of its own return and throw paths.
 */
package unnamed;

import org.spongycastle.crypto.DataLengthException;
import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.OutputLengthException;

public class PaddedBufferedCipher extends BufferedCipher {
    public zo padding;
    
    public PaddedBufferedCipher(final xo cipher) {
        // Uses DefaultPadding when no padding is given.
        this(cipher, new DefaultPadding());
    }
    
    public PaddedBufferedCipher(final xo cipher, final zo padding) {
        this.cipher = cipher;
        this.padding = padding;
        // The buffer is exactly one cipher block; the size and flush checks use its length as the
        // block size.
        this.buffer = new byte[cipher.getBlockSize()];
        this.bufOff = 0;
    }
    
    @Override
    public int doFinal(final byte[] array, final int n) throws DataLengthException, IllegalStateException, InvalidCipherTextException {
        final int blockSize = this.cipher.getBlockSize();
        int n2 = 0;
        if (this.forEncryption) {
            // A full held block is emitted first, so the padding then fills a fresh block: input
            // that is an exact multiple of the block size gains one whole padding block, and the
            // check reserves two blocks of output for that case.
            if (this.bufOff == blockSize) {
                if (blockSize * 2 + n > array.length) {
                    this.reset();
                    throw new OutputLengthException("output buffer too short");
                }
                n2 = this.cipher.processBlock(this.buffer, 0, array, n);
                this.bufOff = 0;
            }
            this.padding.addPadding(this.buffer, this.bufOff);
            final int n3 = n2 + this.cipher.processBlock(this.buffer, 0, array, n + n2);
            this.reset();
            return n3;
        }
        // Decryption needs the held block to be full. It is decrypted in place, padCount bytes are
        // dropped from its end and the rest is copied out; reset runs in finally, so a padding
        // error still clears state.
        if (this.bufOff == blockSize) {
            final xo cipher = this.cipher;
            final byte[] buffer = this.buffer;
            final int processBlock = cipher.processBlock(buffer, 0, buffer, 0);
            this.bufOff = 0;
            try {
                final int n4 = processBlock - this.padding.padCount(this.buffer);
                System.arraycopy(this.buffer, 0, array, n, n4);
                return n4;
            }
            finally {
                this.reset();
            }
        }
        this.reset();
        throw new DataLengthException("last block incomplete in decryption");
    }
    
    @Override
    public int getOutputSize(int n) {
        // With block 16, 5 bytes buffered and n = 27, the total of 32 is block-aligned, so
        // encryption reports 48 (a whole padding block) and decryption 32; with n = 20, the total
        // of 25 rounds up to 32.
        n += this.bufOff;
        final int n2 = n % this.buffer.length;
        int n3;
        if (n2 == 0) {
            if (this.forEncryption) {
                n3 = n + this.buffer.length;
            }
            else {
                n3 = n;
            }
        }
        else {
            n3 = n + (this.buffer.length - n2);
        }
        return n3;
    }
    
    @Override
    public int getUpdateOutputSize(int n) {
        // Counts only the bytes an update can release: a block-aligned total holds back one whole
        // block, so a total of 32 reports 16, and so does a total of 25.
        n += this.bufOff;
        final int n2 = n % this.buffer.length;
        if (n2 == 0) {
            n -= this.buffer.length;
        }
        else {
            n -= n2;
        }
        return n;
    }
    
    @Override
    public void init(final boolean forEncryption, final s00 cipherParameters) throws IllegalArgumentException {
        this.forEncryption = forEncryption;
        this.reset();
        // pc3 parameters are split, with b() going to the padding and a() to the cipher; any other
        // parameters go to the cipher whole and the padding gets null.
        if (cipherParameters instanceof pc3) {
            final pc3 wrappedParameters = (pc3)cipherParameters;
            this.padding.init(wrappedParameters.b());
            this.cipher.a(forEncryption, wrappedParameters.a());
        }
        else {
            this.padding.init(null);
            this.cipher.a(forEncryption, cipherParameters);
        }
    }
    
    @Override
    public int processByte(final byte b, final byte[] array, final int n) throws DataLengthException, IllegalStateException {
        int processBlock = 0;
        // A full buffer is flushed only when another byte arrives, so the last block stays held
        // for doFinal.
        if (this.bufOff == this.buffer.length) {
            processBlock = this.cipher.processBlock(this.buffer, 0, array, n);
            this.bufOff = 0;
        }
        final byte[] buffer = this.buffer;
        final int bufOff = this.bufOff;
        this.bufOff = bufOff + 1;
        buffer[bufOff] = b;
        return processBlock;
    }
    
    @Override
    public int processBytes(final byte[] array, int bufOff, int n, final byte[] array2, int n2) throws DataLengthException, IllegalStateException {
        if (n < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        final int blockSize = this.getBlockSize();
        final int updateOutputSize = this.getUpdateOutputSize(n);
        if (updateOutputSize > 0 && updateOutputSize + n2 > array2.length) {
            throw new OutputLengthException("output buffer too short");
        }
        final int n3 = this.buffer.length - this.bufOff;
        int n4 = 0;
        // Only input larger than the free space triggers processing. The buffer is topped up and
        // flushed, then whole blocks go straight from input to output while more than one block
        // remains, leaving 1 to blockSize bytes to buffer.
        if (n > n3) {
            System.arraycopy(array, bufOff, this.buffer, this.bufOff, n3);
            n4 = 0 + this.cipher.processBlock(this.buffer, 0, array2, n2);
            this.bufOff = 0;
            n -= n3;
            bufOff += n3;
            while (n > this.buffer.length) {
                n4 += this.cipher.processBlock(array, bufOff, array2, n2 + n4);
                n -= blockSize;
                bufOff += blockSize;
            }
        }
        System.arraycopy(array, bufOff, this.buffer, this.bufOff, n);
        this.bufOff += n;
        return n4;
    }
}
