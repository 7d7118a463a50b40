package app.net.base;

public final class ApiEmptyResponse<T>
  extends ApiLoadingResponse<T>
{
  /**
   * A successful call whose reply has no body (HTTP 204 or an empty body); it has no fields. It is
   * the empty reply that many callers know as ApiLoadingResponse.
   */
  public ApiEmptyResponse()
  {
    super();
  }
}
