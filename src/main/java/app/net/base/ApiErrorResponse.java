/*
 * Carries a failed API result as a Resource made of an integer error code and a message. Equality
 * and hashing use only those two values.
 */
package app.net.base;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorResponse<T>
  extends Resource<T>
{
  public final int errorCode;
  public final String errorMessage;
  // the same code under the name some callers use
  public final int code;
  
  public ApiErrorResponse(int errorCode, String errorMessage)
  {
    super();
    // This throws at construction when errorMessage is null, which is why hashCode can call
    // errorMessage.hashCode() without a guard.
    Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
    this.code = errorCode;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if(this == other) {
      return true;
    }
    if(!(other instanceof ApiErrorResponse)) {
      return false;
    }
    ApiErrorResponse otherResponse = (ApiErrorResponse)other;
    // code is left out of equals and hashCode because it always holds errorCode.
    if(errorCode != otherResponse.errorCode) {
      return false;
    }
    if(!Intrinsics.areEqual(errorMessage, otherResponse.errorMessage)) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    // For example, errorCode 404 gives 404 * 31 + errorMessage.hashCode().
    int result = Integer.hashCode(errorCode);
    result = result * 31 + errorMessage.hashCode();
    return result;
  }
  
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder("ApiErrorResponse(errorCode=");
    sb.append(errorCode);
    sb.append(", errorMessage=");
    sb.append(errorMessage);
    sb.append(')');
    return sb.toString();
  }
}
