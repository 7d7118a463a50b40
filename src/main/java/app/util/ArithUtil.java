/*
 * Wraps single library calls in Kotlin null checks, so callers build the API client, use
 * preferences, format dates and build strings in one call each. A Retrofit setup runs
 * newRetrofitBuilder with the base URL, then addConverterFactory on the converter list, then
 * buildRetrofit and createService on the result. The String name and expression arguments only
 * label the NullPointerException the Intrinsics checks throw. No method keeps state between calls.
 */
package app.util;

import android.widget.TextView;

import app.auth.prefs.AuthPrefs;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.network.adapter.LiveDataCallAdapterFactory;
import app.network.client.HttpClientProvider;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Small shared steps that many classes repeat: building the API's Retrofit, reading and writing
 * preference values, date formatting and string building. Several names stand for the same step,
 * as the callers name them.
 */
public class ArithUtil {
   // Outline and CounterMath are this class under the names some callers use.
   protected ArithUtil() {}

   // region Retrofit

   public static Retrofit.Builder newRetrofitBuilder(String url) {
      // Retrofit needs the base URL's path to end in a slash: a path of /api/ is accepted, while
      // /api throws IllegalArgumentException, as does a malformed URL.
      return new Retrofit.Builder().baseUrl(url);
   }

   public static Retrofit.Builder retrofitBuilder(String url) {
      return newRetrofitBuilder(url);
   }

   /**
    * Adds the Gson converter to the builder's converter list and returns the call adapter factory
    * that the caller adds next.
    */
   public static LiveDataCallAdapterFactory addConverterFactory(List<Converter.Factory> converterFactories, Converter.Factory converterFactory) {
      // The list is changed in place. Retrofit uses the first converter in list order that handles
      // a type, so a factory added after others only gets the types they decline.
      converterFactories.add(Objects.requireNonNull(converterFactory, "factory == null"));
      return new LiveDataCallAdapterFactory();
   }

   public static LiveDataCallAdapterFactory createRequestInterceptor(List<Converter.Factory> converterFactories, Converter.Factory converterFactory) {
      return addConverterFactory(converterFactories, converterFactory);
   }

   /**
    * Sets the shared OkHttp client and builds.
    */
   public static Retrofit buildRetrofit(Retrofit.Builder builder, String expression) {
      // build throws IllegalStateException when no base URL is set, so newRetrofitBuilder must
      // come first; the client is whatever HttpClientProvider.getHttpClient returns.
      Retrofit retrofit = builder.client(HttpClientProvider.getHttpClient()).build();
      Intrinsics.checkNotNullExpressionValue(retrofit, expression);
      return retrofit;
   }

   public static <T> T createService(Retrofit retrofit, Class<T> service, String expression) {
      Intrinsics.checkNotNull(retrofit);
      // create throws IllegalArgumentException unless service is an interface; the null check
      // above carries no parameter name.
      T api = retrofit.create(service);
      Intrinsics.checkNotNullExpressionValue(api, expression);
      return api;
   }

   public static <T> T createApi(Retrofit retrofit, Class<T> service, String expression) {
      return createService(retrofit, service, expression);
   }

   public static String requireValue(String value, String name) {
      // Throws NullPointerException naming the parameter; otherwise the value comes back
      // unchanged, so the check can sit inside an expression.
      Intrinsics.checkNotNullParameter(value, name);
      return value;
   }

   public static String requireNotNull(String value, String name) {
      return requireValue(value, name);
   }

   public static String requireParameter(String value, String name) {
      return requireValue(value, name);
   }

   /**
    * The stored app URL, the base of the app's own API; a missing one fails the null check.
    */
   public static String getStringPref(AuthPrefs.AuthPrefsStore prefs, String name) {
      return requireValue(prefs.getAppUrl(), name);
   }

   public static String readString(AuthPrefs.AuthPrefsStore prefs, String name) {
      return getStringPref(prefs, name);
   }

   // endregion

   // region preferences

   /**
    * A new live value of the preference under key; owner is only null-checked.
    */
   public static PreferenceLiveData<Object> preferenceLiveData(Object owner, String key) {
      Objects.requireNonNull(owner);
      Intrinsics.checkNotNullParameter(key, "key");
      // Each call makes a new object, so two calls with one key give two separate live values.
      return new PreferenceLiveData<>(key);
   }

   /**
    * This and the four methods below return preferenceLiveData's result unchanged.
    */
   public static PreferenceLiveData<Object> prefLiveData(Object owner, String key) {
      return preferenceLiveData(owner, key);
   }

   public static PreferenceLiveData<Object> preference(Object owner, String key) {
      return preferenceLiveData(owner, key);
   }

   public static PreferenceLiveData<Object> preferenceData(Object owner, String key) {
      return preferenceLiveData(owner, key);
   }

   public static PreferenceLiveData<Object> preferenceFor(Object owner, String key) {
      return preferenceLiveData(owner, key);
   }

   public static PreferenceLiveData<Object> getPreferenceLiveData(Object owner, String key) {
      return preferenceLiveData(owner, key);
   }

   /**
    * Null-checks value under its parameter name, then stores it as JSON under key.
    */
   public static boolean savePreference(Object owner, Object value, String name, String key, Object stored) {
      // What gets written is stored, not value, which is only checked; a null value throws before
      // anything is written, and writePreference's boolean is returned as is.
      Objects.requireNonNull(owner);
      Intrinsics.checkNotNullParameter(value, name);
      return new PreferenceLiveData<>(key).writePreference(stored);
   }

   public static boolean saveToPreference(Object owner, Object value, String name, String key, Object stored) {
      return savePreference(owner, value, name, key, stored);
   }

   public static boolean saveList(Object owner, Object value, String name, String key, Object stored) {
      return savePreference(owner, value, name, key, stored);
   }

   public static void checkParameters(Object owner, Object first, String firstName, Object second, String secondName) {
      Objects.requireNonNull(owner);
      // Checks run in argument order, so with both values null the message names firstName.
      Intrinsics.checkNotNullParameter(first, firstName);
      Intrinsics.checkNotNullParameter(second, secondName);
   }

   public static void checkParametersNotNull(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
      Intrinsics.checkNotNullParameter(first, firstName);
      Intrinsics.checkNotNullParameter(second, secondName);
      Intrinsics.checkNotNullParameter(third, thirdName);
   }

   public static void requireAllNonNull(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
      checkParametersNotNull(first, firstName, second, secondName, third, thirdName);
   }

   // endregion

   // region dates and text

   /**
    * Null-checks the date and both patterns, and returns the parser for parsePattern.
    */
   public static SimpleDateFormat newDateParser(String date, String dateName, String pattern, String patternName,
         String parsePattern, String parsePatternName, String parserPattern) {
      // date and pattern are only checked, never used. The parser comes from parserPattern alone,
      // which is unchecked, so a null there makes the SimpleDateFormat constructor throw.
      Intrinsics.checkNotNullParameter(date, dateName);
      Intrinsics.checkNotNullParameter(pattern, patternName);
      Intrinsics.checkNotNullParameter(parsePattern, parsePatternName);
      // A new instance in the default locale on each call, so no formatter is shared between
      // threads; an invalid pattern throws IllegalArgumentException.
      return new SimpleDateFormat(parserPattern);
   }

   public static SimpleDateFormat newParser(String date, String dateName, String pattern, String patternName,
         String parsePattern, String parsePatternName, String parserPattern) {
      return newDateParser(date, dateName, pattern, patternName, parsePattern, parsePatternName, parserPattern);
   }

   public static SimpleDateFormat createCheckedParser(String date, String dateName, String pattern, String patternName,
         String parsePattern, String parsePatternName, String parserPattern) {
      return newDateParser(date, dateName, pattern, patternName, parsePattern, parsePatternName, parserPattern);
   }

   /**
    * formatter.format(parser.parse(date)); a date the parser rejects throws its ParseException.
    */
   public static String formatDate(SimpleDateFormat parser, String date, SimpleDateFormat formatter, String expression) {
      String text;
      try {
         // With parser HH:mm and formatter h:mm a, 14:30 becomes 2:30 PM in an English locale. The
         // parser is lenient, so 25:00 rolls over to 1:00 AM instead of failing.
         text = formatter.format(parser.parse(date));
      } catch (java.text.ParseException e) {
         // The ParseException leaves unwrapped, although no checked exception is declared, so a
         // catch of RuntimeException misses it. The throw keyword only ends the path for the
         // compiler.
         throw ArithUtil.<RuntimeException>rethrow(e);
      }
      Intrinsics.checkNotNullExpressionValue(text, expression);
      return text;
   }

   public static String parseAndFormat(SimpleDateFormat parser, String date, SimpleDateFormat formatter, String expression) {
      return formatDate(parser, date, formatter, expression);
   }

   /**
    * E is inferred as RuntimeException at the call and the cast is erased at run time, so the
    * original throwable is thrown as is.
    */
   @SuppressWarnings("unchecked")
   private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
      throw (E) throwable;
   }

   /**
    * Shows String.format(format, the first count args) in the view.
    */
   public static void setFormattedText(Object[] args, int count, String format, String expression, TextView view) {
      // copyOf cuts args to count or pads them with null: A, B, C with count 2 and format %s-%s
      // give A-B. A negative count throws NegativeArraySizeException, and more specifiers than
      // count throw MissingFormatArgumentException.
      String text = String.format(format, Arrays.copyOf(args, count));
      Intrinsics.checkNotNullExpressionValue(text, expression);
      view.setText(text);
   }

   public static StringBuilder builder(String start) {
      // A null start throws NullPointerException, because the StringBuilder constructor reads its
      // length.
      return new StringBuilder(start);
   }

   public static StringBuilder builderOf(String start) {
      return new StringBuilder(start);
   }

   /**
    * Starting empty lets null parts through as the text null, so a and null give anull.
    */
   public static StringBuilder startBuilder(String first, String second) {
      StringBuilder builder = new StringBuilder();
      builder.append(first);
      builder.append(second);
      return builder;
   }

   /**
    * Appends to the caller's builder in place and returns the same builder for chaining.
    */
   public static StringBuilder appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      return builder;
   }

   public static String appendAndClose(StringBuilder builder, String text, char end) {
      builder.append(text);
      // The builder keeps its contents: builder x=, text 5 and end ')' give x=5), and the builder
      // still holds that text.
      builder.append(end);
      return builder.toString();
   }

   public static String concat(String first, String second, String third) {
      return first + second + third;
   }

   // endregion

   // region counters

   /**
    * Step of the mobile-keys and analytics state counters: the sum of all four values.
    */
   public static int compute(int first, int second, int third, int fourth) {
      // Plain int addition that wraps on overflow with no error: 1, 2, 3, 4 give 10, while
      // Integer.MAX_VALUE, 1, 0, 0 give Integer.MIN_VALUE.
      return first + second + third + fourth;
   }

   /**
    * This and the three methods below return compute's sum unchanged.
    */
   public static int sum(int first, int second, int third, int fourth) {
      return compute(first, second, third, fourth);
   }

   public static int adjust(int first, int second, int third, int fourth) {
      return compute(first, second, third, fourth);
   }

   public static int combine(int first, int second, int third, int fourth) {
      return compute(first, second, third, fourth);
   }

   public static int step(int first, int second, int third, int fourth) {
      return compute(first, second, third, fourth);
   }

   // endregion
}
