/*
 * Keeps one GsonConverterFactory behind a Kotlin lazy value, which is synchronized by default.
 * Every accessor and both alias fields return that same instance.
 */
package app.network.client;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class GsonConverterHolder {
  public static final GsonConverterHolder INSTANCE = null;
  public static final Lazy gsonConverterFactory;
  
  static {
    gsonConverterFactory = kotlin.LazyKt.lazy(GsonConverterFactoryInitializer.INSTANCE);
  }
  
  public static final retrofit2.converter.gson.GsonConverterFactory getGsonConverterFactory() {
    // This throws if the lazy initializer yields null, so callers never receive null.
    Object object = gsonConverterFactory.getValue();
    Intrinsics.checkNotNullExpressionValue(object, "<get-getGsonConverterFactoryInstance>(...)");
    return (retrofit2.converter.gson.GsonConverterFactory)object;
  }

  // the same factory under the names some callers use
  public static final retrofit2.converter.gson.GsonConverterFactory converterFactory = getGsonConverterFactory();
  /**
   * Static initializers run in textual order, so the lazy value is already assigned here. Reading
   * it during class initialization builds the factory as soon as the class loads.
   */
  public static final retrofit2.converter.gson.GsonConverterFactory getGsonConverterFactoryInstance = getGsonConverterFactory();

  public static final retrofit2.converter.gson.GsonConverterFactory getGsonConverterFactoryInstance() {
    return getGsonConverterFactory();
  }

  public static final retrofit2.converter.gson.GsonConverterFactory getGsonConverter() {
    return getGsonConverterFactory();
  }
}
