/*
 * Runnable that shrinks the fragment's animation view to 1% of its size on both axes and makes it
 * fully opaque.
 */
package app.home;

public final class ScaleInRunnable implements Runnable {
   public final HomeFragment owner;

   @Override
   public final void run() {
      HomeFragment fragment = this.owner;
      fragment.binding.animationView.setScaleX(0.01F);
      fragment.binding.animationView.setScaleY(0.01F);
      // Alpha 1 makes the shrunken view fully visible.
      fragment.binding.animationView.setAlpha(1.0F);
   }

   public ScaleInRunnable(HomeFragment owner) {
      this.owner = owner;
   }
}
