/*
 * Represents a polynomial over a GaloisField as coefficients ordered from highest degree down to
 * the constant term. The constructor normalizes them so index 0 is nonzero unless the polynomial
 * is the single-entry zero. isZero relies on that form, and results of addOrSubtract and
 * multiplyByMonomial pass back through the constructor to restore it. Arithmetic uses the field's
 * multiply and XOR, and toString prints coefficients as powers of a through the field's logTable.
 */
package reedsolomon;

import java.util.Objects;

public final class GaloisPoly {

   public final GaloisField field;
   public final int[] coefficients;

   /**
    * An empty array is rejected. Example: {0, 0, 3, 1} becomes {3, 1}, meaning 3x + 1, and {0, 0}
    * becomes {0}. An array of length one or starting nonzero is stored itself, not copied, so
    * later writes to it change this polynomial.
    */
   public GaloisPoly(GaloisField field, int[] coefficients) {
      if (coefficients.length == 0) {
         throw new IllegalArgumentException();
      } else {
         this.field = field;
         int length = coefficients.length;
         int firstNonZero;
         if (length > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients.
            for(firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; ++firstNonZero) {
            }

            if (firstNonZero == length) {
               this.coefficients = new int[]{0};
            } else {
               length -= firstNonZero;
               this.coefficients = new int[length];
               System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, length);
            }
         } else {
            this.coefficients = coefficients;
         }

      }
   }

   public final GaloisPoly addOrSubtract(GaloisPoly other) {
      // GaloisField does not override equals, so this is an identity check and two separately
      // built fields with equal parameters are rejected.
      if (!this.field.equals(other.field)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      } else if (this.isZero()) {
         return other;
      } else if (other.isZero()) {
         return this;
      } else {
         int[] larger = this.coefficients;
         int[] smaller = other.coefficients;
         // After the swap larger holds the longer array; with equal lengths the swap changes
         // nothing that matters.
         if (larger.length <= smaller.length) {
            int[] temp = larger;
            larger = smaller;
            smaller = temp;
         }

         int[] sum = new int[larger.length];
         int lengthDiff = larger.length - smaller.length;
         // The leading lengthDiff terms exist only in the longer polynomial and are copied;
         // aligned lower terms are XORed, since addition and subtraction are both XOR here.
         // Example: {1, 2, 3} plus {5, 6} gives {1, 2 ^ 5, 3 ^ 6} = {1, 7, 5}.
         System.arraycopy(larger, 0, sum, 0, lengthDiff);

         for(int i = lengthDiff; i < larger.length; ++i) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
         }

         // Top terms can cancel, so the constructor strips any new leading zeros.
         return new GaloisPoly(this.field, sum);
      }
   }

   public final int getCoefficient(int degree) {
      int[] coefficients = this.coefficients;
      // Degree counts from the end, so degree 0 is the last entry; a degree at or beyond the
      // length throws ArrayIndexOutOfBoundsException.
      return coefficients[coefficients.length - 1 - degree];
   }

   public final boolean isZero() {
      // Correct only because the constructor leaves a leading zero solely in the {0} form.
      return this.coefficients[0] == 0;
   }

   public final GaloisPoly multiplyByMonomial(int degree, int coefficient) {
      if (degree < 0) {
         throw new IllegalArgumentException();
      } else if (coefficient == 0) {
         return this.field.zero;
      } else {
         int length = this.coefficients.length;
         // Only the first length slots are filled; the trailing degree slots stay zero, shifting
         // every term up. Example: {3, 1} times c at degree 2 gives {3·c, 1·c, 0, 0}.
         int[] product = new int[degree + length];

         for(int i = 0; i < length; ++i) {
            product[i] = this.field.multiply(this.coefficients[i], coefficient);
         }

         return new GaloisPoly(this.field, product);
      }
   }

   public String toString() {
      StringBuilder builder = new StringBuilder((this.coefficients.length - 1) * 8);
      int degree = this.coefficients.length;

      // Walks degrees from highest to zero, skipping zero terms. Example in FIELD_256_QR: {1, 2,
      // 1} prints x^2, then + ax since logTable[2] = 1, then + 1 since logTable[1] = 0, giving x^2
      // + ax + 1.
      while(true) {
         while(true) {
            --degree;
            if (degree < 0) {
               return builder.toString();
            }

            int coefficient = this.getCoefficient(degree);
            if (coefficient != 0) {
               int absCoefficient = coefficient;
               if (coefficient < 0) {
                  builder.append(" - ");
                  absCoefficient = -coefficient;
               } else if (builder.length() > 0) {
                  builder.append(" + ");
               }

               // A coefficient of 1 is left implicit except on the constant term.
               if (degree == 0 || absCoefficient != 1) {
                  GaloisField field = this.field;
                  Objects.requireNonNull(field);
                  if (absCoefficient == 0) {
                     throw new IllegalArgumentException();
                  }
                  int exponent = field.logTable[absCoefficient];
                  switch(exponent) {
                  case 0:
                     builder.append('1');
                     break;
                  case 1:
                     builder.append('a');
                     break;
                  default:
                     builder.append("a^");
                     builder.append(exponent);
                  }
               }

               if (degree != 0) {
                  if (degree == 1) {
                     builder.append('x');
                  } else {
                     builder.append("x^");
                     builder.append(degree);
                  }
               }
            }
         }
      }
   }
}
