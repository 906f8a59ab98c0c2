/*
 * Models a finite field of size elements as paired exponent and logarithm tables built from a
 * primitive polynomial, with six preset fields created at class load. multiply turns a product
 * into a sum of logarithms mapped back through the exponent table. GaloisPoly reads logTable to
 * print coefficients as powers and returns zero as its shared zero polynomial.
 */
package reedsolomon;

public final class GaloisField {

   public static final GaloisField FIELD_4096;
   public static final GaloisField FIELD_1024;
   public static final GaloisField FIELD_64;
   public static final GaloisField FIELD_16;
   public static final GaloisField FIELD_256_QR;
   public static final GaloisField FIELD_256_DATA_MATRIX;
   public final int[] expTable;
   public final int[] logTable;
   public final GaloisPoly zero;

   public final int generatorBase;
   public final int primitive;
   public final int size;

   public GaloisField(int primitive, int size, int generatorBase) {
      this.primitive = primitive;
      this.size = size;
      this.generatorBase = generatorBase;
      this.expTable = new int[size];
      this.logTable = new int[size];
      int x = 1;

      // Build the exponent table by repeated doubling modulo the primitive polynomial.
      int shifted;
      // Example with FIELD_256_QR: x runs 1, 2, 4, ..., 128; doubling 128 gives 256, which reaches
      // size, so 256 ^ 285 = 29, the mask keeps 29, and expTable[8] = 29.
      for(int i = 0; i < size; ++i) {
         this.expTable[i] = x;
         shifted = x << 1;
         x = shifted;
         if (shifted >= size) {
            x = shifted ^ primitive;
            x &= size - 1;
         }
      }

      // The last exponent entry is skipped and logTable[0] keeps a meaningless 0, which is why
      // multiply and GaloisPoly.toString treat zero separately.
      for(int i = 0; i < size - 1; ++i) {
         this.logTable[this.expTable[i]] = i;
      }

      this.zero = new GaloisPoly(this, new int[]{0});
      new GaloisPoly(this, new int[]{1});
   }

   public final int multiply(int a, int b) {
      // Zero has no logarithm, so it is handled first; otherwise exponents add modulo size - 1.
      // Example in FIELD_256_QR: multiply(128, 2) sums logs 7 + 1 = 8, giving expTable[8] = 29.
      return a != 0 && b != 0 ? this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)] : 0;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GF(0x");
      builder.append(Integer.toHexString(this.primitive));
      builder.append(',');
      builder.append(this.size);
      builder.append(')');
      return builder.toString();
   }

   static {
      FIELD_4096 = new GaloisField(4201, 4096, 1);
      FIELD_1024 = new GaloisField(1033, 1024, 1);
      FIELD_64 = new GaloisField(67, 64, 1);
      FIELD_16 = new GaloisField(19, 16, 1);
      FIELD_256_QR = new GaloisField(285, 256, 0);
      FIELD_256_DATA_MATRIX = new GaloisField(301, 256, 1);
   }
}
