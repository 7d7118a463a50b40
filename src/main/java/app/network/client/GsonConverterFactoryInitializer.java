package app.network.client;

import kotlin.jvm.internal.Lambda;
import com.google.gson.Gson;

public final class GsonConverterFactoryInitializer
  extends Lambda
  implements kotlin.jvm.functions.Function0
{
  public static final GsonConverterFactoryInitializer INSTANCE = new GsonConverterFactoryInitializer();
  
  public GsonConverterFactoryInitializer()
  {
    super(0);
  }
  
  /**
   * Each call builds a new converter around a fresh Gson instance; nothing is cached here.
   */
  @Override
  public final Object invoke()
  {
    Gson gson = new Gson();
    return retrofit2.converter.gson.GsonConverterFactory.create(gson);
  }
}
