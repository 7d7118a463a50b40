package app.network.client;

import b.q.b.k_2;
import g.h.d.j_2;

public final class GsonConverterFactoryInitializer
  extends k_2
  implements b.q.a.a
{
  public static final GsonConverterFactoryInitializer INSTANCE = new GsonConverterFactoryInitializer();
  
  public GsonConverterFactoryInitializer()
  {
    super(0);
  }
  
  /**
   * Each call builds a new converter around a fresh j_2 instance; nothing is cached here.
   */
  @Override
  public final Object invoke()
  {
    j_2 gson = new j_2();
    return new o.e0.a.a(gson);
  }
}
