package app.net.base;

public final class ApiEmptyResponse<T>
  extends Resource<T>
{
  /**
   * A successful call whose reply has no body (HTTP 204 or an empty body); it has no fields.
   */
  public ApiEmptyResponse()
  {
    super();
  }
}
