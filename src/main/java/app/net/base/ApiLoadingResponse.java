/*
 * Marks a Resource as still loading and carries no data.
 */
package app.net.base;

public class ApiLoadingResponse<T>
  extends Resource<T>
{
  public ApiLoadingResponse()
  {
    super();
  }
}
