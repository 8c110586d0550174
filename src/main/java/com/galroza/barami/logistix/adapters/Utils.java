/*
 * Static helpers shared by the screens: they turn ResultCode values and throwables into localized
 * messages, check and read EditText input, test connectivity, start the auth screen or a phone
 * call, map letters between two alphabet strings, read device account and phone data, parse and
 * format dates with a pattern the caller passes in, and keep strings in the default shared
 * preferences. getThrowableText feeds into getErrorText, and validateNotEmpty uses
 * showRequiredError to mark a field. getSavedLocale reads the "locale" key through getPreference,
 * and applySavedLocale pushes that value into the process default and the context's resources.
 */
package com.galroza.barami.logistix.adapters;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.widget.EditText;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.responses.ResultCode;
import com.galroza.barami.logistix.ui.activities.ActivityAuth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.http.conn.ConnectTimeoutException;

public class Utils {

  /**
   * Only Success yields null, and a null code yields the default error. TokenError,
   * ApplicationSessionError and AppSessionError also start ActivityAuth and finish the caller by
   * casting context to Activity, so a non-Activity context makes those three cases throw
   * ClassCastException. JSONException, UnsupportedEncodingException and PostSupportOnly append ":
   * " and the code's value to the default message.
   */
  public static String getErrorText(ResultCode code, Context context) {
    if (code == null) {
      return context.getString(R.string.error_default);
    }
    String text = null;
    switch (code) {

      case Success:
        text = null;
        break;
      case Error:
        text = context.getString(R.string.error_default);
        break;
      case UsernamePasswordError:
        text = context.getString(R.string.invalid_username_password);
        break;
      case ParametersError:
        text = context.getString(R.string.invalid_parameters);
        break;
      case TokenError:
        startAuthActivity((Activity) context);
        text = context.getString(R.string.error_default);
        break;
      case ApplicationSessionError:
        startAuthActivity((Activity) context);
        text = context.getString(R.string.resign);
        break;
      case AppSessionError:
        startAuthActivity((Activity) context);
        text = context.getString(R.string.resign);
        break;
      case CargoTypesError:
        text = context.getString(R.string.error_default);
        break;
      case GetTrackingsError:
        text = context.getString(R.string.error_default);
        break;
      case DeleteAddressError:
        text = context.getString(R.string.error_default);
        break;
      case TrackingNotFound:
        text = context.getString(R.string.tracking_not_found);
        break;
      case CreatePickupRequestError:
        text = context.getString(R.string.error_default);
        break;
      case AddressInsertError:
        text = context.getString(R.string.error_default);
        break;
      case UserExists:
        text = context.getString(R.string.user_exists);
        break;
      case NoAddresses:
        text = context.getString(R.string.address_not_found);
        break;
      case JSONException:
        text = context.getString(R.string.error_default) + ": " + code.getCode();
        break;
      case UnsupportedEncodingException:
        text = context.getString(R.string.error_default) + ": " + code.getCode();
        break;
      case PostSupportOnly:
        text = context.getString(R.string.error_default) + ": " + code.getCode();
        break;
      case TrackingCountError:
        text = context.getString(R.string.error_default);
        break;
      case BalanceError:
        text = context.getString(R.string.balance_error);
        break;
      case NO_INTERNET:
        text = context.getString(R.string.no_internet);
        break;
      default:
        text = context.getString(R.string.error_default);
    }
    return text;
  }

  /**
   * Only ConnectTimeoutException counts as a missing connection. Every other throwable, null
   * included, takes the null-code branch of getErrorText and gets the default message.
   */
  public static String getThrowableText(Throwable throwable, Context context) {
    if (throwable instanceof ConnectTimeoutException) {
      return getErrorText(ResultCode.NO_INTERNET, context);
    } else {
      return getErrorText(null, context);
    }
  }


  /**
   * Null or empty text shows the styled required error and returns false, but whitespace-only text
   * passes. On success any earlier error is cleared, so a corrected field loses its marker.
   */
  public static boolean validateNotEmpty(EditText editText) {
    if (editText.getText() == null || editText.getText().toString().isEmpty()) {
      showRequiredError(editText);
      return false;
    }
    editText.setError(null);
    return true;
  }

  /**
   * Type names are compared case-insensitively. Any connected WIFI or MOBILE entry makes the
   * result true, and all other network types are ignored.
   */
  public static boolean hasNetworkConnection(Context context) {
    boolean haveConnectedWifi = false;
    boolean haveConnectedMobile = false;

    ConnectivityManager cm = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo[] netInfo = cm.getAllNetworkInfo();
    for (NetworkInfo ni : netInfo) {
      if ("WIFI".equalsIgnoreCase(ni.getTypeName())) {
        if (ni.isConnected()) {
          haveConnectedWifi = true;
        }
      }
      if ("MOBILE".equalsIgnoreCase(ni.getTypeName())) {
        if (ni.isConnected()) {
          haveConnectedMobile = true;
        }
      }
    }
    return haveConnectedWifi | haveConnectedMobile;
  }

  /**
   * An empty field gives "" and not null, so null comes back only when the field or its text is
   * null.
   */
  public static String getTextOrNull(EditText editText) {
    if (editText != null && editText.getText() != null) {
      return editText.getText().toString();
    }
    return null;
  }

  /**
   * Zero comes back only for a null field or null text. Empty or non-numeric text makes
   * Double.valueOf throw NumberFormatException, and this method does not catch it.
   */
  public static double getDoubleValue(EditText editText) {
    if (editText != null && editText.getText() != null) {
      return Double.valueOf(editText.getText().toString());
    }
    return 0;
  }

  /**
   * The span covers the whole message, from 0 to its length, so the error popup shows all of it in
   * main_green.
   */
  private static void showRequiredError(EditText editText) {
    int color = editText.getContext().getResources().getColor(R.color.main_green);
    String errorStr = editText.getContext().getString(R.string.required_field);
    ForegroundColorSpan fgcspan = new ForegroundColorSpan(color);
    SpannableStringBuilder ssbuilder = new SpannableStringBuilder(errorStr);
    ssbuilder.setSpan(fgcspan, 0, errorStr.length(), 0);
    editText.setError(ssbuilder);
  }

  /**
   * With CLEAR_TOP, if ActivityAuth is already in the task, the activities above it are removed.
   * finish() drops the caller so that Back does not return to it.
   */
  public static void startAuthActivity(Activity activity) {
    Intent intent = new Intent(activity, ActivityAuth.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
    activity.finish();
  }

  /**
   * ACTION_CALL places the call at once instead of opening the dialer, and Android requires the
   * CALL_PHONE permission for it.
   */
  public static void dialNumber(String phone, Context context) {
    Intent intent = new Intent(Intent.ACTION_CALL);
    intent.setData(Uri.parse("tel:" + phone));
    context.startActivity(intent);
  }

  /**
   * Each character found in alph_geo is replaced by the character at the same index in alph_eng,
   * and all other characters are copied unchanged. For example, a letter at index 3 of alph_geo
   * becomes alph_eng.charAt(3). The two strings must line up index by index, and alph_eng must be
   * at least as long.
   */
  public static String transliterateGeorgian(String word, Context context) {
    String geu = context.getString(R.string.alph_geo);
    String enu = context.getString(R.string.alph_eng);

    StringBuilder result = new StringBuilder();
    String currentChar;
    for (int i = 0; i < word.length(); i++) {
      char letter = word.charAt(i);

      currentChar = new String(new char[]{letter});
      if (geu.contains(currentChar)) {
        int index = geu.indexOf(currentChar);
        result.append(enu.charAt(index));
      } else {
        result.append(letter);
      }
    }
    return result.toString();
  }

  /**
   * Returns the first account name that matches the email pattern. It returns null when no account
   * matches or there are none.
   */
  public static String findAccountEmail(Context context) {
    String possibleEmail = null;
    Pattern emailPattern = Patterns.EMAIL_ADDRESS;
    Account[] accounts = AccountManager.get(context).getAccounts();
    for (Account account : accounts) {
      if (emailPattern.matcher(account.name).matches()) {
        possibleEmail = account.name;
        break;
      }
    }
    return possibleEmail;
  }

  /**
   * getLine1Number can return null or an empty string when the SIM does not store the number.
   */
  public static String getPhoneNumber(Context context) {
    TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return tMgr.getLine1Number();
  }

  /**
   * A null input or unparsable text gives null. Each call builds its own SimpleDateFormat, which
   * uses the default locale that applySavedLocale may have set.
   */
  public static Date parseDate(String pDate, String pFormat) {
    if (pDate != null) {
      SimpleDateFormat format = new SimpleDateFormat(pFormat);

      try {
        return format.parse(pDate);
      } catch (ParseException e) {
        return null;
      }
    }
    return null;
  }

  /**
   * A null date is shown as "-" rather than as an empty string.
   */
  public static String formatDate(Date pDate, String pFormat) {
    if (pDate == null) {
      return "-";
    }
    SimpleDateFormat format = new SimpleDateFormat(pFormat);
    return format.format(pDate);
  }

  /**
   * commit() writes synchronously and blocks until the value is stored.
   */
  public static void savePreference(Context context, String key, String value) {
    PreferenceManager.getDefaultSharedPreferences(context)
        .edit()
        .putString(key, value)
        .commit();
  }

  public static String getPreference(Context context, String key) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getString(key, null);
  }

  public static String getSavedLocale(Context context) {
    return getPreference(context, "locale");
  }

  /**
   * Nothing changes when no locale is saved. Otherwise the saved string is used as the language
   * code, set as the JVM default so formatters pick it up, and applied to this context's resources
   * through a Configuration that has only its locale set.
   */
  public static void applySavedLocale(Context context) {
    String savedLocale = getSavedLocale(context);
    if (savedLocale != null) {
      Locale currentLocale = new Locale(savedLocale);
      Locale.setDefault(currentLocale);
      Configuration config = new Configuration();
      config.locale = currentLocale;
      context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
  }


}
