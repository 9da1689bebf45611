package unnamed;

/**
 * This class is able to invert a squaring matrix over a
 * finite field. The inversion is realized not with Gauss
 * Elimination but with the algorithm of Gauss Jordan.
 */
public class MatrixInverter {
    /**
     * The base vectors, in row order.
     */
    public FieldVector[] basis;
    /**
     * The inverted matrix, in row order.
     */
    public FieldVector[] inverse;
    /**
     * The used finite field.
     */
    public GaloisField field;
    /**
     * The input from which the base vectors are built.
     */
    public FieldVector matrix;

    /**
     * Creates a squaring matrix object, builds its base vectors from the
     * given input and inverts them.
     *
     * @param field  The finite field
     * @param matrix the input from which the base vectors are built
     */
    public MatrixInverter(GaloisField field, FieldVector matrix) {
        this.field = field;
        this.matrix = matrix;
        // initBasis must run first, because invert reads basis.
        initBasis();
        invert();
    }

    /**
     * Swaps rows: The ith row with the jth row.
     *
     * @param mat the matrix in which to swap the row
     * @param i   the position of the first row to be swapped
     * @param j   the position of the second row to be swapped
     */
    public static void swapRows(FieldVector[] mat, int i, int j) {
        FieldVector tmp;
        tmp = mat[i];
        mat[i] = mat[j];
        mat[j] = tmp;
    }

    /**
     * Inverts the matrix using the Gauss-Jordan Algorithm
     * with partial pivot.
     */
    public final void invert() {
        int n = matrix.getLength();
        int i, j, k;
        int coeff;
        boolean foundPivot;
        FieldVector[] mat = new FieldVector[n];
        // inverse is replaced before the reduction starts, so on a singular matrix it is left
        // holding partly reduced rows.
        inverse = new FieldVector[n];

        // Clone matrix with base vectors
        for (i = n - 1; i >= 0; i--) {
            mat[i] = new FieldVector(basis[i]);
        }

        // Initialize inverse matrix to identity matrix
        for (i = n - 1; i >= 0; i--) {
            inverse[i] = new FieldVector(field, i);
        }

        // Inversion with Gauss-Jordan algorithm
        for (i = 0; i < n; i++) {
            foundPivot = true;
            // Search for pivot element
            if (mat[i].getCoefficient(i) == 0) {
                foundPivot = false;
                // Only rows below i are searched, since swapping with a row above would undo a
                // column already reduced.
                for (j = i + 1; j < n; j++) {
                    if (mat[j].getCoefficient(i) != 0) {
                        swapRows(mat, i, j);
                        // The same swap is applied to inverse, so it goes through exactly the row
                        // operations applied to mat.
                        swapRows(inverse, i, j);
                        foundPivot = true;
                        j = n; // break
                    }
                }
                if (!foundPivot) {
                    // There is no inverse Matrix!! Cannot invert matrix.
                    throw new ArithmeticException("Squaring matrix is not " + "invertible.");
                }
            }
            // Normalize row
            coeff = mat[i].getCoefficient(i);
            // The pivot search guarantees coeff is nonzero here, so it has a field inverse. After
            // scaling, mat[i] holds 1 at position i.
            coeff = field.inverse(coeff);
            mat[i].multiplyThisWithElement(coeff);
            inverse[i].multiplyThisWithElement(coeff);

            // eliminate off diagonal elements
            for (j = 0; j < n; j++) {
                if (j != i) {
                    coeff = mat[j].getCoefficient(i);
                    if (coeff != 0) {
                        // Adding, not subtracting, coeff times the pivot row cancels the entry at
                        // i only where x + x = 0, as in characteristic 2.
                        FieldVector dummyRow = mat[i].multiplyWithElement(coeff);
                        FieldVector dummyRowB = inverse[i].multiplyWithElement(coeff);
                        // add
                        mat[j].addToThis(dummyRow);
                        inverse[j].addToThis(dummyRowB);
                    }
                }
            }
        }
    }

    /**
     * Method to init base vector array.
     */
    public final void initBasis() {
        int n = matrix.getLength();
        int i;
        basis = new FieldVector[n];

        // First half: vectors with a single one at position 2i
        for (i = 0; i < n >> 1; i++) {
            // For n = 4 the first half gives coefficient arrays [1] and [0, 0, 1], and the second
            // half starts at i = 2 with a one at index 4. For odd n, n >> 1 rounds down, so n = 5
            // puts i = 2, 3 and 4 in the second half.
            int[] coeffs = new int[(i << 1) + 1];
            coeffs[coeffs.length - 1] = 1;
            basis[i] = new FieldVector(field, coeffs);
        }
        // Second half: the same kind of vectors, reduced by the matrix
        for (; i < n; i++) {
            int[] coeffs = new int[(i << 1) + 1];
            coeffs[coeffs.length - 1] = 1;
            FieldVector dummy = new FieldVector(field, coeffs);
            basis[i] = dummy.reduceBy(matrix);
        }
    }

    /**
     * Returns the inverted matrix.
     *
     * @return The inverted matrix, in row-order.
     */
    public FieldVector[] getInverse() {
        // The array itself is returned, so a caller's changes to it alter this object's state.
        return inverse;
    }

    /**
     * Returns the base vectors.
     *
     * @return The base vectors, in row-order.
     */
    public FieldVector[] getBasis() {
        return basis;
    }
}
