package webview;

import androidx.activity.OnBackPressedCallback;

public final class ConsumeBackCallback extends OnBackPressedCallback {

   // Swallows back presses without doing anything.
   @Override
   public final void handleOnBackPressed() {
   }

   public ConsumeBackCallback() {
      // It starts enabled, so it consumes back presses from the moment it is registered.
      super(true);
   }
}
