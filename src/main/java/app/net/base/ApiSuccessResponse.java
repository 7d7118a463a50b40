/*
 * Carries a successful API result as a Resource made of a body, which may be null, and an integer
 * success code. Equality and hashing use both values.
 */
package app.net.base;

import kotlin.jvm.internal.Intrinsics;

public final class ApiSuccessResponse<T>
  extends Resource<T>
{
  public final T body;
  public final int successCode;
  // the same body under the name some callers use
  public final T data;
  
  public ApiSuccessResponse(T body, int successCode)
  {
    super();
    this.body = body;
    this.successCode = successCode;
    this.data = body;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if(this == other) {
      return true;
    }
    if(!(other instanceof ApiSuccessResponse)) {
      return false;
    }
    ApiSuccessResponse otherResponse = (ApiSuccessResponse)other;
    // data is not compared because it always holds the same reference as body.
    if(!Intrinsics.areEqual(body, otherResponse.body)) {
      return false;
    }
    if(successCode != otherResponse.successCode) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    // A null body hashes as 0, so a null body with successCode 200 gives 0 * 31 + 200 = 200.
    int result = (body == null ? 0 : body.hashCode());
    result = result * 31 + Integer.hashCode(successCode);
    return result;
  }
  
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder("ApiSuccessResponse(body=");
    sb.append(body);
    sb.append(", successCode=");
    sb.append(successCode);
    sb.append(')');
    return sb.toString();
  }
}
