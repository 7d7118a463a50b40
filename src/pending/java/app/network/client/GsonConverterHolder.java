package app.network.client;

import b.d;
import b.q.b.i_2;

public final class GsonConverterHolder {
  public static final GsonConverterHolder INSTANCE = null;
  public static final d gsonConverterFactory;
  
  static {
    gsonConverterFactory = g.k.a.a.B2(GsonConverterFactoryInitializer.INSTANCE);
  }
  
  /**
   * Returns the factory built by GsonConverterFactoryInitializer.invoke; the cast fails if that
   * ever returns another type.
   */
  public static final o.e0.a.a getGsonConverterFactory() {
    Object object = gsonConverterFactory.getValue();
    i_2.d(object, "<get-getGsonConverterFactoryInstance>(...)");
    return (o.e0.a.a)object;
  }
}
