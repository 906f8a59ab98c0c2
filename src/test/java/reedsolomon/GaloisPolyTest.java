/*
 * Unit tests for the Reed-Solomon field arithmetic and polynomial operations over GF(16). They
 * check the log and exponent tables, how the polynomial constructor normalises input, and how add,
 * monomial multiply, coefficient lookup and toString behave.
 */
package reedsolomon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class GaloisPolyTest {

    static final GaloisField F16 = GaloisField.FIELD_16;

    @Test
    public void fieldTablesAndMultiply() {
        assertArrayEquals(new int[] {1, 2, 4, 8, 3, 6, 12, 11, 5, 10, 7, 14, 15, 13, 9, 1}, F16.expTable);
        // Read off expTable: index 4 holds 3 and index 0 holds 1, so log is the inverse of exp.
        assertEquals(4, F16.logTable[3]);
        assertEquals(0, F16.logTable[1]);
        // a^10 * a^8 = a^3
        assertEquals(8, F16.multiply(7, 5));
        assertEquals(0, F16.multiply(0, 5));
        assertEquals("GF(0x11d,256)", GaloisField.FIELD_256_QR.toString());
    }

    @Test
    public void constructorStripsLeadingZeros() {
        // Coefficients run from the highest degree down.
        assertArrayEquals(new int[] {5, 1}, new GaloisPoly(F16, new int[] {0, 0, 5, 1}).coefficients);
        // An all-zero input collapses to a single zero coefficient rather than an empty array.
        assertArrayEquals(new int[] {0}, new GaloisPoly(F16, new int[] {0, 0}).coefficients);
        assertThrows(IllegalArgumentException.class, () -> new GaloisPoly(F16, new int[0]));
    }

    @Test
    public void addOrSubtract() {
        GaloisPoly a = new GaloisPoly(F16, new int[] {1, 2, 3});
        // Terms are aligned at the low end and XORed: 2^5=7, 3^6=5, and the leading 1 carries
        // over.
        assertArrayEquals(new int[] {1, 7, 5}, a.addOrSubtract(new GaloisPoly(F16, new int[] {5, 6})).coefficients);
        // The leading terms cancel (1^1=0), so the {0,1} result is stripped to {1}.
        assertArrayEquals(new int[] {1}, new GaloisPoly(F16, new int[] {1, 2})
                .addOrSubtract(new GaloisPoly(F16, new int[] {1, 3})).coefficients);
        // Adding zero returns the other operand itself, not a copy.
        assertSame(a, F16.zero.addOrSubtract(a));
        assertSame(a, a.addOrSubtract(F16.zero));
        IllegalArgumentException other = assertThrows(IllegalArgumentException.class,
                () -> a.addOrSubtract(new GaloisPoly(GaloisField.FIELD_64, new int[] {1})));
        assertEquals("GenericGFPolys do not have same GenericGF field", other.getMessage());
    }

    @Test
    public void multiplyByMonomialAndCoefficients() {
        GaloisPoly product = new GaloisPoly(F16, new int[] {3, 1}).multiplyByMonomial(2, 2);
        // 3·2 is exp[4+1]=6, and 1·2=2; the degree shift of 2 appends two zeros.
        assertArrayEquals(new int[] {6, 2, 0, 0}, product.coefficients);
        assertEquals(6, product.getCoefficient(3));
        assertEquals(0, product.getCoefficient(0));
        // The degree is 3, so asking for degree 4 runs off the array.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> product.getCoefficient(4));
        // A zero coefficient yields the field's shared zero instance.
        assertSame(F16.zero, product.multiplyByMonomial(1, 0));
        assertThrows(IllegalArgumentException.class, () -> product.multiplyByMonomial(-1, 1));
    }

    @Test
    public void toStringWritesPowersOfTheGenerator() {
        // 3 is a^4; the zero x term is dropped and a coefficient of 1 is left unwritten.
        assertEquals("x^3 + ax^2 + a^4", new GaloisPoly(F16, new int[] {1, 2, 0, 3}).toString());
        assertEquals("1", new GaloisPoly(F16, new int[] {1}).toString());
        assertEquals("", F16.zero.toString());
    }
}
