/*
 * Carries the single required navigation argument link for WebViewFragment, read from a Bundle by
 * fromBundle, with equality and hashing based on link.
 */
package webview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFragmentArgs implements NavArgs {

   public final String link;


   public WebViewFragmentArgs(String link) {
      this.link = link;
   }

   public static final WebViewFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Sets the class loader before any read so the bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
      // A missing key and a key holding null are separate errors, and both throw
      // IllegalArgumentException rather than falling back to a default.
      if (bundle.containsKey("link")) {
         String link = bundle.getString("link");
         if (link == null) {
            throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
         } else {
            return new WebViewFragmentArgs(link);
         }
      } else {
         throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof WebViewFragmentArgs) {
            WebViewFragmentArgs args = (WebViewFragmentArgs)other;
            // areEqual is null-safe, so two instances both holding a null link compare equal here.
            if (Intrinsics.areEqual(this.link, args.link)) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      return this.link.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("WebViewFragmentArgs(link=");
      builder.append(this.link);
      builder.append(')');
      return builder.toString();
   }
}
